/*
 * Shows the result popup after an idiom quiz answer and handles the optional reward-video
 * doubling. The constructor copies the answer data and chosen reward out of an IdiomGameBean.
 * createDialog() then inflates the layout into a second, themed IdiomRewardDialog and wires its
 * buttons. That inner dialog shares this object's fields, and it stays uncloseable until a
 * three-second timer ends. Tapping the double button starts a rewarded video. The video callbacks
 * mark the reward, post the doubling request and, when the video closes, show the bonus toast.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowBannerUtil;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.model.IdiomGameBean;
import com.peldevo.scenemodule.model.NormalCallBack;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * The instance built by the Activity constructor holds the state and listeners, while
 * createDialog() returns a separate instance made with R.style.Dialog that actually displays the
 * content.
 */
public class IdiomRewardDialog extends BaseDialog {
    private RoundTextView mContinueRtv, mOpenAdVideoRtv;
    private TextView mResultTv, mGoldtv, mIdiomTitleTv, mExplainTv, mSourceTv;
    private OnShareListener listener;
    private ImageView mLeftIv, mRightIv, mIdiomResultIv;

    /**
     * Answer data copied from the bean; the "1" fields describe the first idiom and the "2" fields
     * the second, which the left and right arrows switch between.
     */
    private int logid, itemid, isCorrect;
    private String explain1, explain2, source1, source2, idiom1, idiom2;
    private FrameLayout mBannerContainer;
    private Activity activity;
    IdiomGameBean mIdiomGameBean;
    public boolean isHomePage = false;

    /**
     * Java runs the field initializers before this body, so the bean values here replace the
     * defaults such as is_fail_award = 2 and unitStr = "".
     */
    public IdiomRewardDialog(Activity activity, IdiomGameBean idiomGameBean) {
        super(activity);
        this.mIdiomGameBean = idiomGameBean;
        this.activity = activity;
        itemid = mIdiomGameBean.getLogid();
        isCorrect = mIdiomGameBean.getIs_correct();
        explain1 = mIdiomGameBean.getExplain1();
        explain2 = mIdiomGameBean.getExplain2();
        source1 = mIdiomGameBean.getChu1();
        source2 = mIdiomGameBean.getChu2();
        idiom1 = mIdiomGameBean.getCy1();
        idiom2 = mIdiomGameBean.getCy2();
        unitStr = mIdiomGameBean.getUnit();
        beiNum = mIdiomGameBean.getBei();
        // A correct answer (isCorrect == 1) takes the normal gold and multiplier; any other value
        // takes the fail gold and fail multiplier, so rewardCoinNum and beiNum always match the
        // answer shown.
        if (isCorrect == 1) {
            rewardCoinNum = mIdiomGameBean.getGold();
            beiNum = mIdiomGameBean.getBei();
        } else {
            rewardCoinNum = mIdiomGameBean.getFail_gold();
            beiNum = mIdiomGameBean.getFail_bei();
        }
        is_fail_award = mIdiomGameBean.getIs_fail_award();
        fail_gold = mIdiomGameBean.getFail_gold();


    }

    /**
     * Used by createDialog() to build the themed display dialog; it leaves every answer field at
     * its default, so this form is only a shell for the content view.
     */
    public IdiomRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private IdiomRewardDialog dialog;
    AnimationDrawable animationDrawable;
    ImageView imageClose;

    public void setHomePage(boolean homePage) {
        isHomePage = homePage;
    }

    /**
     * Must be called after the Activity constructor, because it reads the bean-derived fields; the
     * returned dialog is the one to show, and further calls each build a fresh one.
     */
    @SuppressWarnings("deprecation")
    public IdiomRewardDialog createDialog() {
        WindowManager m = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        Window win = this.getWindow();
        int displayWidth = m.getDefaultDisplay().getWidth();
        int displayHeight = m.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The popup takes five sixths of the screen width, e.g. 1080 px gives 900 px, with integer
        // division dropping any remainder.
        lp.width = displayWidth * 5 / 6;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_idiom_reward, null);
        mBannerContainer = view.findViewById(R.id.banner_container);
        mContinueRtv = view.findViewById(R.id.continue_rtv);
        mOpenAdVideoRtv = view.findViewById(R.id.open_advideo_rtv);
        mResultTv = view.findViewById(R.id.result_tv);
        mGoldtv = view.findViewById(R.id.gold_tv);
        mIdiomTitleTv = view.findViewById(R.id.idiom_title_tv);
        mExplainTv = view.findViewById(R.id.explain_tv);
        mSourceTv = view.findViewById(R.id.source_tv);
        mLeftIv = view.findViewById(R.id.left_iv);
        mRightIv = view.findViewById(R.id.right_iv);
        TextView textdialogadd = (TextView) view.findViewById(R.id.add_tv);
        TextView intro = (TextView) view.findViewById(R.id.intro_tv);
        mIdiomResultIv = view.findViewById(R.id.idiom_result_iv);
        ImageView imageView = (ImageView) view.findViewById(R.id.ad_show_iv);
        imageView.setImageResource(R.drawable.anim_ad_show);
        ViewGroup idiomCoinLayout = (ViewGroup) view.findViewById(R.id.layout_idiom_coinnum);
        // The ad icon's drawable is an animation list, so the cast holds and start() makes the
        // icon animate.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();

        if (StringUtilMy.stringAvalable(unitStr)) {
            intro.setText(unitStr);
        } else {
            intro.setText("");

        }
        // The label shows the extra multiple rather than the total, e.g. beiNum 3 shows 2; at 2 or
        // below it falls back to the plain doubling text.
        if (beiNum > 2){
            mOpenAdVideoRtv.setText(String.format("立即翻%s倍",beiNum-1));
        }else {
            mOpenAdVideoRtv.setText("立即翻倍");
        }

        imageClose = view.findViewById(R.id.idiom_close_iv);
        // Close only works once isCanClose has been set by the countdown; before that, taps are
        // ignored.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClose) {
                    dialog.dismiss();
                }
            }
        });

        mExplainTv.setText(explain1);
        mSourceTv.setText(source1);
        mIdiomTitleTv.setText(Html.fromHtml(idiom1));
        // The reward row and double button are shown for a correct answer, or for a wrong one only
        // when is_fail_award is 1 and fail_gold is positive.
        if (isCorrect == 1){
            mGoldtv.setText(String.valueOf(rewardCoinNum));
            mResultTv.setText("回答正确");
            textdialogadd.setVisibility(View.VISIBLE);
            intro.setVisibility(View.VISIBLE);
            mGoldtv.setVisibility(View.VISIBLE);
            mIdiomResultIv.setImageResource(R.drawable.idiom_right);
            mOpenAdVideoRtv.setVisibility(View.VISIBLE);
        }else {
            if (is_fail_award == 1 && fail_gold > 0){
                mGoldtv.setText(String.valueOf(rewardCoinNum));
                mResultTv.setText("回答错误");
                textdialogadd.setVisibility(View.VISIBLE);
                intro.setVisibility(View.VISIBLE);
                mGoldtv.setVisibility(View.VISIBLE);
                mIdiomResultIv.setImageResource(R.drawable.idiom_error);
                mOpenAdVideoRtv.setVisibility(View.VISIBLE);
            }else {
                mResultTv.setText("回答错误");
                textdialogadd.setVisibility(View.GONE);
                intro.setVisibility(View.GONE);
                mGoldtv.setVisibility(View.GONE);
                mIdiomResultIv.setImageResource(R.drawable.idiom_error);
                mOpenAdVideoRtv.setVisibility(View.GONE);
            }
        }
        // The arrows swap roles: tapping one shows its idiom's title, explanation and source,
        // hides itself and reveals the other.
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRightIv.setVisibility(View.VISIBLE);
                mLeftIv.setVisibility(View.GONE);
                mIdiomTitleTv.setText(Html.fromHtml(idiom1));
                mExplainTv.setText(explain1);
                mSourceTv.setText(source1);
            }
        });
        mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLeftIv.setVisibility(View.VISIBLE);
                mRightIv.setVisibility(View.GONE);
                mIdiomTitleTv.setText(Html.fromHtml(idiom2));
                mExplainTv.setText(explain2);
                mSourceTv.setText(source2);
            }
        });
        // Like the close icon, this does nothing until the countdown has finished.
        mContinueRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanClose){
                    dialog.dismiss();
                    if (isCorrect == 0) {
                    }
                }
            }
        });

        mOpenAdVideoRtv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Hiding the button first keeps a second tap from starting another video.
                    mOpenAdVideoRtv.setVisibility(View.GONE);
                    showVideoAd(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The content view goes into the new themed instance, so dismiss() calls in the listeners
        // act on this.dialog, not on the object holding the state.
        this.dialog = new IdiomRewardDialog(this.activity,
                R.style.Dialog);
        this.dialog.addContentView(view, lp);
        this.dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        this.dialog.getWindow().setGravity(Gravity.TOP);
        // With outside touches and the back key disabled, the close icon and the continue button
        // are the only ways out, and both wait for isCanClose.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        // This runs after the answer branch, so when not in coin mode it hides the coin row and
        // double button even for a correct answer, and no banner is loaded.
        if (!ConfigUtil.isCoinType) {
            idiomCoinLayout.setVisibility(View.GONE);
            mOpenAdVideoRtv.setVisibility(View.GONE);
        }else {
            loadBannerAd(view);
        }
        initTime();
        return this.dialog;
    }

    /**
     * 开启定时
     */
    private void initTime() {
        // Counts three seconds in one-second ticks; until onFinish the dialog cannot be closed.
        CountDownTimer times = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so a tick at 2999 ms left shows "2s".
                mContinueRtv.setText(String.format("%ss",String.valueOf(millisUntilFinished / 1000)));
            }

            // Unlocks both close paths, relabels the continue button and reveals the close icon.
            public void onFinish() {
                isCanClose = true;
                mContinueRtv.setText("下一关");
                imageClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private boolean isCanClose;


    public void setOnShareListener(OnShareListener mListener) {
        this.listener = mListener;
    }

    public interface OnShareListener {
        void doShare();
    }


    private void rewardDouble() {

        // Posts the game item's id under the "logid" key to the doubling endpoint.
        PostRequest<NormalCallBack> postRequest = OkNetUtils.getBasePostRequest(activity, "https://api.example/index.php/bu/reward_double");

        postRequest.params("logid", itemid).execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                try {
                    NormalCallBack mResponse = response.body();
                    if (mResponse != null) {
                        int status = mResponse.getStatus();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadBannerAd(View baseContentView) {
        // Fills the banner container inside the inflated layout, which is why this is only called
        // after the views are found.
        ShowBannerUtil mShowBannerUtil = new ShowBannerUtil(activity, mBannerContainer, 290, 0);
        mShowBannerUtil.loadBannerPar();
    }

    /**
     * rewardState records whether the current video granted its reward; showVideoAd() clears it
     * and videoRewardCallback() sets it.
     */
    private boolean rewardState = false;
    private float rewardCoinNum;
    private int mul = 0, beiNum;

    /**
     * 视频关闭回调
     */

    public void videoCloseCallback() {
        try {
            // The toast appears only when the video reached its reward and there is a positive
            // base amount to multiply.
            if (rewardState) {
                if (rewardCoinNum > 0) {
                    // The toast shows the extra coins only, e.g. 10.5 coins with beiNum 3 gives
                    // (int)(10.5 × 2) = 21.
                    int bonus = (int)(rewardCoinNum * (beiNum - 1));
                    // A multiplier of 1 or less yields zero or less, so the base amount is shown
                    // instead, e.g. 10.5 with beiNum 1 shows 10.
                    if(bonus <= 0){
                        bonus = (int) rewardCoinNum;
                    }
                    ToastCoinNum.showImageToas(activity,"+"+bonus+unitStr);
                }
            }
            // The button stays hidden after the video closes whether or not the reward was earned,
            // so doubling is offered once per dialog.
            mOpenAdVideoRtv.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * 视频奖励回调
     */

    public void videoRewardCallback() {
        LogUtil.e("videoRewardCallback----");
        try {
            // The flag is set before the request, so the later close callback shows the toast even
            // if the request fails.
            rewardState = true;
            rewardDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示激励视频
     */
    public void showVideoAd(Context mActivity) {
        try {
            // Clearing the flag first means a video closed without reward shows no toast.
            rewardState = false;
            showTTVideo((Activity) mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adapts the video ad listener to this dialog's callbacks: both load outcomes call
     * hindDialog(), and reward, complete and close each go to their own method.
     */
    private void showTTVideo(Activity activity) {
        ShowVideoUtil mShowVideoUtil = new ShowVideoUtil(activity);
        mShowVideoUtil.setVideoAdListener(new VideoAdListener() {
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

            @Override
            public void onAdShow() {

            }
        });
        mShowVideoUtil.showVideoAd();
    }

    /**
     * 抽象出来的视频播放完成回调
     */

    public void videoCompleteCallBack() {

    }

    /**
     * Set from the bean in the constructor; together they decide whether a wrong answer still
     * shows a reward and the double button.
     */
    private int is_fail_award = 2;//是否打开奖励
    private int fail_gold = 0;//奖励金币的数量
    String unitStr = "";
}
