/*
 * Shows the result dialog after an idiom quiz answer. createDialog inflates the layout, fills it
 * from the constructor data, wires the click handlers and returns a second, themed instance that
 * hosts the view, while the handlers keep reading this builder's fields. initTime blocks closing
 * for three seconds and then sets isCanClose. On a correct answer a rewarded video can be opened;
 * its reward callback posts itemid to a doubling endpoint and, on status 1, shows twice the gold.
 * A wrong answer loads an interstitial on continue unless isHomePage is set.
 */
package com.peldevo.scenemodule.weight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowBannerUtil;
import com.peldevo.scenemodule.adutil.ShowInterAdUtil;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.model.NormalCallBack;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class IdiomRewardDialogCopy extends BaseDialog {
    /**
     * When true, the continue button skips the interstitial after a wrong answer; it is read at
     * click time, so it can be set any time before that click.
     */
    public boolean isHomePage=false;
    /**
     * The instance that is actually shown, built in createDialog; every dismiss call in the
     * handlers targets it, not this builder.
     */
    private IdiomRewardDialogCopy dialog;
    private Activity activity;
    private FrameLayout mBannerContainer;
    private RoundTextView mContinueRtv;
    private RoundTextView mOpenAdVideoRtv;
    private TextView mGoldtv;
    private TextView mResultTv;
    private TextView mIdiomTitleTv;
    private ImageView mLeftIv;
    private ImageView mRightIv;
    private TextView mExplainTv;
    private ImageView mIdiomResultIv;
    private int mul;
    private int logid;
    private String explain1;
    private String explain2;
    private String source1;
    private String source2;
    private String idiom1;
    private String idiom2;
    private TextView mSourceTv;
    /**
     * 1 means correct; createDialog treats any other value as wrong, but continue only loads an
     * interstitial when the value is exactly 0, so a value of 2 shows the wrong-answer view with
     * no interstitial.
     */
    private int isCorrect;
    private int itemid;
    private float gold;
    /**
     * Stays false until the countdown finishes, so taps on the close icon and the continue button
     * are ignored for the first three seconds.
     */
    private boolean isCanClose;
    ImageView imageClose;
    AnimationDrawable animationDrawable;
    String unitStr="";
    /**
     * logid is kept in itemid and later sent as the logid parameter of the doubling request; the 1
     * and 2 strings are the two idioms that the arrow icons switch between, and unitStr becomes
     * the intro text.
     */
    public IdiomRewardDialogCopy(Activity activity, int logid, float gold, int isCorrect, String explain1, String explain2, String source1, String source2, String idiom1, String idiom2, String unitStr) {
        super(activity);
        this.activity = activity;
        this.itemid = logid;
        this.gold = gold;
        this.isCorrect=isCorrect;
        this.explain1=explain1;
        this.explain2=explain2;
        this.source1=source1;
        this.source2=source2;
        this.idiom1=idiom1;
        this.idiom2=idiom2;
        this.unitStr=unitStr;
    }
    public void setHomePage(boolean isHomePage){
        this.isHomePage=isHomePage;
    }



    /**
     * Used by createDialog to host the layout; this constructor leaves activity, the data fields
     * and the views unset.
     */
    public IdiomRewardDialogCopy(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IdiomRewardDialogCopy createDialog() {
        WindowManager wManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wl =  getWindow().getAttributes();
        int width = wManager.getDefaultDisplay().getWidth();
        int height = wManager.getDefaultDisplay().getHeight();
        // Integer math multiplies first, so a 1080 px wide display gives 5400 / 6 = 900 px.
        wl.width =  width*5/6;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_idiom_reward, null);
        mBannerContainer=layout.findViewById(R.id.banner_container);
        mContinueRtv=layout.findViewById(R.id.continue_rtv);
        mOpenAdVideoRtv=layout.findViewById(R.id.open_advideo_rtv);
        mResultTv=layout.findViewById(R.id.result_tv);
        mGoldtv=layout.findViewById(R.id.gold_tv);
        mIdiomTitleTv=layout.findViewById(R.id.idiom_title_tv);
        mExplainTv=layout.findViewById(R.id.explain_tv);
        mSourceTv=layout.findViewById(R.id.source_tv);
        mLeftIv=layout.findViewById(R.id.left_iv);
        mRightIv=layout.findViewById(R.id.right_iv);
        TextView add_imv=layout.findViewById(R.id.add_tv);
        TextView intro_tv=layout.findViewById(R.id.intro_tv);
        mIdiomResultIv=layout.findViewById(R.id.idiom_result_iv);
        ImageView ad_show_iv=layout.findViewById(R.id.ad_show_iv);
        // The drawable must be set before the cast, because getDrawable returns whatever the view
        // currently holds.
        ad_show_iv.setImageResource(R.drawable.anim_ad_show);
        animationDrawable= (AnimationDrawable) ad_show_iv.getDrawable();
        animationDrawable.start();
        // A null or unusable unitStr leaves the intro text empty instead of keeping the layout
        // default.
        if (StringUtilMy.stringAvalable(unitStr)){
            intro_tv.setText(unitStr);
        }else {
            intro_tv.setText("");
        }
        imageClose =  layout.findViewById(R.id.idiom_close_iv);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClose) {
                    dialog.dismiss();
                }
            }
        });
        mExplainTv.setText(explain1);
        mSourceTv.setText(source1);
        // Only the idiom titles go through Html.fromHtml, so markup in them is rendered, while the
        // explanation and source are shown as plain text.
        mIdiomTitleTv.setText(Html.fromHtml(idiom1));
        // The correct branch shows the gold row and the video button; the wrong branch hides both
        // and swaps the result image.
        if (isCorrect==1){
            mGoldtv.setText(String.valueOf(gold));
            mResultTv.setText("回答正确");
            add_imv.setVisibility(View.VISIBLE);
            intro_tv.setVisibility(View.VISIBLE);
            mGoldtv.setVisibility(View.VISIBLE);
            mIdiomResultIv.setImageResource(R.drawable.idiom_right);
            mOpenAdVideoRtv.setVisibility(View.VISIBLE);
        }else {
            mResultTv.setText("回答错误");
            add_imv.setVisibility(View.GONE);
            intro_tv.setVisibility(View.GONE);
            mGoldtv.setVisibility(View.GONE);
            mIdiomResultIv.setImageResource(R.drawable.idiom_error);
            mOpenAdVideoRtv.setVisibility(View.GONE);
        }
        // Only one arrow is visible at a time: the left arrow restores idiom 1 and shows the right
        // arrow, and the right arrow does the reverse with idiom 2.
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRightIv.setVisibility(View.VISIBLE);
                mLeftIv.setVisibility(View.GONE);
                mIdiomTitleTv.setText(Html.fromHtml(idiom1));
                mExplainTv.setText(explain1);
                mSourceTv.setText(source1);
            }
        });
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLeftIv.setVisibility(View.VISIBLE);
                mRightIv.setVisibility(View.GONE);
                mIdiomTitleTv.setText(Html.fromHtml(idiom2));
                mExplainTv.setText(explain2);
                mSourceTv.setText(source2);
            }
        });
        mContinueRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClose) {
                    dialog.dismiss();
                    // Runs after the dismiss, so the interstitial is requested once the result
                    // dialog is gone.
                    if (isCorrect==0&&!isHomePage){
                        try {
                            new ShowInterAdUtil(activity, 0, 0).loadInterAd();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mOpenAdVideoRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isCorrect==1){
                        // Hiding the button first prevents a second tap from starting another
                        // video while the first one loads.
                        mOpenAdVideoRtv.setVisibility(View.GONE);
                        showVideoAd(activity);
                    }else {
                        if (listener!=null){
                            listener.doShare();
                        }
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialog = new IdiomRewardDialogCopy(activity, com.peldevo.scenemodule.R.style.Dialog);
        // wl comes from this builder's window attributes, so the 5/6 width set above applies to
        // the shown instance.
        dialog.addContentView(layout, wl);
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.setCanceledOnTouchOutside(false);
        // With cancel and outside touches off, the back key and outside taps do nothing, so the
        // only exits are the close icon, continue, or the share path.
        dialog.setCancelable(false);

        loadBannerAd(layout);
        // The timer starts last, after the view and its handlers exist, because its ticks write to
        // mContinueRtv and imageClose.
        initTime();
        return dialog;
    }

    //倒计时3秒后才允许关闭
    private void initTime() {
        CountDownTimer countDownTimer=new CountDownTimer(3000,1000){

            @Override
            public void onTick(long l) {
                // l is the time remaining in ms, cut by integer division: about 3000 shows 3s,
                // while 2990 shows 2s.
                mContinueRtv.setText(String.format("%ss", String.valueOf(l / 1000)));
            }

            @Override
            public void onFinish() {
                isCanClose=true;
                mContinueRtv.setText("下一关");
                imageClose.setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();
    }

    /**
     * The int parameter gold shadows the field inside this method, so 10 is shown as "10" rather
     * than "10.0"; it writes to this builder's views, so createDialog must have run first.
     */
    public void initData(int id,int gold,int iscorrect) {
        this.itemid=id;
        this.gold=gold;
        this.isCorrect=iscorrect;
        if (isCorrect==1){
            mGoldtv.setText(String.valueOf(gold));
            mResultTv.setText("回答正确");
            mOpenAdVideoRtv.setVisibility(View.VISIBLE);
        }else {
            mResultTv.setText("回答错误");
            mOpenAdVideoRtv.setVisibility(View.GONE);
        }
    }

    public interface OnShareListener {
        void doShare();
    }

    private OnShareListener listener;
    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }
    private void rewardDouble() {
        // itemid is sent as the logid form field, with the base request settings from OkNetUtils.
        PostRequest request=(PostRequest) OkNetUtils.getBasePostRequest(activity, "https://api.example/index.php/bu/reward_double").params("logid",itemid);
        request.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                try {
                    NormalCallBack obj = response.body();
                    if (null != obj) {
                        if (obj.getStatus() == 1) {
                            // Only the text changes, and it uses the float field: a gold of 12.5
                            // shows as 25.0.
                            mGoldtv.setText(String.valueOf(gold*2));
                        } else {
                            // Appending "" turns a null message into the text "null" rather than
                            // throwing.
                            ToastUtilsOld.showShort(activity, obj.getMsg() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载广告
     */
    private void loadBannerAd(View view) {
        // The banner goes into mBannerContainer of the builder's layout; the view parameter is not
        // used.
        ShowBannerUtil showBannerUtil=new ShowBannerUtil(activity,mBannerContainer,290,0);
        showBannerUtil.loadBannerPar();
    }

    //listener
    public void videoCloseCallback() {
        try {
            // Guarded because the builder's button may not exist yet if this is called before
            // createDialog.
            mOpenAdVideoRtv.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void videoRewardCallback() {
        LogUtil.e("videoRewardCallback----");
        try {
            // Only the reward event triggers doubling; the complete and close events do not.
            rewardDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //视频播放完毕
    public void videoCompleteCallBack() {
    }

    public void showVideoAd(Context context) {
        try {
            // The cast assumes the context is an Activity; a ClassCastException is caught and
            // printed.
            showTTVideo((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTTVideo(Activity activity) {
        ShowVideoUtil showVideoUtil = new ShowVideoUtil(activity);
        // Each event is forwarded to this class: load success and load failure both call
        // hindDialog, reward calls rewardDouble through videoRewardCallback, and close hides the
        // video button.
        showVideoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void loadSuccess() {
                hindDialog();
            }

            @Override
            public void loadFail() {
                hindDialog();
            }

            @Override
            public void videoReward() {
                videoRewardCallback();
            }

            @Override
            public void videoComplete() {
                videoCompleteCallBack();
            }

            @Override
            public void videoClose() {
                LogUtil.e("ttvideoClose");
                videoCloseCallback();
            }

        });
        showVideoUtil.showVideoAd();
    }
}
