/*
 * Shows a quiz-result popup built from a JSON reward record. createDialog parses the JSON, fills
 * the layout and returns a second QuestionRewardDialog that holds the view, while this instance
 * keeps the parsed state and the ad listener. A three-second countdown sets isCanClose, which
 * gates both dismiss paths. For a correct answer the multiply button plays a rewarded video: the
 * reward event sets rewardState and posts the record's logid, and the close event then shows a
 * coin toast computed from credit and the multiplier.
 */
package com.peldevo.scenemodule.weight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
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
import com.peldevo.scenemodule.model.NormalCallBack;
import com.peldevo.scenemodule.model.QaGameRewardBean;
import com.peldevo.scenemodule.util.GsonUtils;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class QuestionRewardDialog extends BaseDialog {
    /**
     * The instance built and returned by createDialog. The click handlers dismiss this one, not
     * the outer instance that holds the fields.
     */
    private QuestionRewardDialog dialog;
    private FrameLayout mBannerContainer;
    private JbRoundTextView mContinueRtv;
    private JbRoundTextView mOpenAdVideoRtv;
    private TextView mResultTv;
    private TextView mGoldtv;
    private TextView mQuesTitleTv;
    private ImageView mIdiomResultIv;
    private TextView mAnswerTv;
    private OnShareListener listener;
    private QaGameRewardBean gameRewardBean;
    private float rewardCoinNum;
    /**
     * Starts empty and is replaced by the record's unit in createDialog. The toast appends it
     * directly after the amount.
     */
    private String unitStr="";
    public boolean isHomePage=false;
    private Activity activity;
    private String json;
    /**
     * Reward multiplier, overwritten by getBei. The button label and the toast amount both use
     * beiNum - 1.
     */
    private int beiNum=2;

    /**
     * createDialog reads both activity and json, so it must be called on an instance made with
     * this constructor.
     */
    public QuestionRewardDialog(Activity activity, String json) {
        super(activity);
        this.activity=activity;
        this.json=json;
    }

    public void setHomePage(boolean homePage) {
        this.isHomePage = homePage;
    }

    /**
     * Leaves activity and json unset; createDialog uses this constructor only for the shown
     * dialog, which never calls createDialog itself.
     */
    public QuestionRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public QuestionRewardDialog createDialog() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = this.getWindow();
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The popup width is five sixths of the display width, for example 1080 * 5 / 6 = 900
        // pixels. The height is left unchanged.
        layoutParams.width = width * 5 / 6;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.dialog_question_reward, null);
        // Every later read of gameRewardBean depends on this parse, so it has to come before the
        // field lookups.
        gameRewardBean= GsonUtils.fromJson(json, QaGameRewardBean.class);
        mBannerContainer = mView.findViewById(R.id.banner_container);
        mContinueRtv = mView.findViewById(R.id.continue_rtv);
        mOpenAdVideoRtv = mView.findViewById(R.id.open_advideo_rtv);
        mResultTv = mView.findViewById(R.id.result_tv);
        mGoldtv = mView.findViewById(R.id.gold_tv);
        mQuesTitleTv = mView.findViewById(R.id.question_title_tv);
        TextView addTv = mView.findViewById(R.id.add_tv);
        TextView introTv = mView.findViewById(R.id.intro_tv);
        mIdiomResultIv = mView.findViewById(R.id.idiom_result_iv);
        mAnswerTv = mView.findViewById(R.id.answer_tv);
        ImageView dialogQuesTitleimg_iv=mView.findViewById(R.id.dialog_ques_titleimg);
        rewardCoinNum=gameRewardBean.getCredit();
        unitStr=gameRewardBean.getUnit();
        beiNum=gameRewardBean.getBei();
        // The header image is chosen only when a unit is present. With no unit the intro text is
        // cleared and the layout's default image stays.
        if(StringUtilMy.stringAvalable(unitStr)){
            introTv.setText(unitStr);
            if("BT".equals(unitStr)){
                dialogQuesTitleimg_iv.setImageResource(R.drawable.question_header_bt);
            }else{
                dialogQuesTitleimg_iv.setImageResource(R.drawable.question_header);
            }
        }else{
            introTv.setText("");
        }
        // With bei 3 the label reads "立即翻2倍". A multiplier of 2 or less gets the plain "立即翻倍"
        // label.
        if(beiNum>2){
            mOpenAdVideoRtv.setText(String.format("立即翻%s倍",beiNum-1));
        }else{
            mOpenAdVideoRtv.setText("立即翻倍");
        }
        ViewGroup layoutIdiomCoinnum = mView.findViewById(R.id.layout_idiom_coinnum);
        ImageView adShowIv = mView.findViewById(R.id.ad_show_iv);
        adShowIv.setImageResource(R.drawable.anim_ad_show);
        // The cast holds only while anim_ad_show is an animation-list drawable.
        animationDrawable = (AnimationDrawable) adShowIv.getDrawable();
        animationDrawable.start();
        imageClose = mView.findViewById(R.id.idiom_close_iv);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanClose stays false until the countdown finishes, so taps before then do
                // nothing.
                if(isCanClose){
                    dialog.dismiss();
                }
            }
        });
        // Only is_correct == 1 shows the coin views and the video button. Any other value takes
        // the wrong-answer branch.
        if(gameRewardBean.getIs_correct()==1){
            mGoldtv.setText(String.valueOf( gameRewardBean.getCredit()));
            mResultTv.setText("回答正确");
            addTv.setVisibility(View.VISIBLE);
            introTv.setVisibility(View.VISIBLE);
            mGoldtv.setVisibility(View.VISIBLE);
            mIdiomResultIv.setImageResource(R.drawable.idiom_right);
            mOpenAdVideoRtv.setVisibility(View.VISIBLE);
        }else{
            mResultTv.setText("回答错误");
            addTv.setVisibility(View.GONE);
            introTv.setVisibility(View.GONE);
            mGoldtv.setVisibility(View.GONE);
            mIdiomResultIv.setImageResource(R.drawable.idiom_error);
            mOpenAdVideoRtv.setVisibility(View.GONE);
        }
        mQuesTitleTv.setText(gameRewardBean.getAnswer_title());
        mAnswerTv.setText(gameRewardBean.getTrue_answer());
        mContinueRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanClose){
                    dialog.dismiss();
                    if(gameRewardBean.getIs_correct()==0){
                        if(isHomePage){
                        }
                    }
                }
            }
        });
        mOpenAdVideoRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden before the video starts, so a second tap cannot launch
                // another ad.
                if(gameRewardBean.getIs_correct()==1){
                    mOpenAdVideoRtv.setVisibility(View.GONE);
                    showCsjVideo();
                }
            }
        });

        // The inflated view goes into a fresh instance with the Dialog style. The params come from
        // this instance's window after the width was set.
        dialog = new QuestionRewardDialog(activity,R.style.Dialog);
        dialog.addContentView(mView, layoutParams);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
       dialog.getWindow().setGravity(Gravity.CENTER);
       // Back press and outside taps are disabled, so only the two buttons can dismiss the popup
       // after the countdown.
       dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // When coin mode is off, the coin row and the video button are hidden even for a correct
        // answer, which overrides the visibility set above. The banner loads only in coin mode.
        if(!ConfigUtil.isCoinType){
            layoutIdiomCoinnum.setVisibility(View.GONE);
            mOpenAdVideoRtv.setVisibility(View.GONE);
        }else{
           new ShowBannerUtil(activity,mBannerContainer, 290,0).loadBannerPar();
        }
        // The timer starts last, after the views it updates have been looked up.
        initTime();
        return dialog;
    }
    private void initTime(){
        // The timer runs 3000 ms with a 1000 ms interval. onTick shows whole seconds, for example
        // 2999 / 1000 gives "2s".
        CountDownTimer countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mContinueRtv.setText(String.format("%ss", String.valueOf(l/1000)));
            }
            @Override
            public void onFinish() {
                // Unlocks both the close icon and the continue button, and shows the icon.
                isCanClose=true;
                mContinueRtv.setText("继续答题");
                imageClose.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }
    public interface OnShareListener {
        void doShare();
    }
    private boolean rewardState=false;
    private boolean isCanClose;
    AnimationDrawable animationDrawable;
    ImageView imageClose;
    /**
     * Runs from videoRewardCallback after the ad reports a reward. It sends the record's logid
     * through the shared POST request builder.
     */
    private void rewardDouble(){
        String rewardUrl= "https://api.example/index.php/wenda/quesbei";
        PostRequest postRequest=OkNetUtils.getBasePostRequest(activity,rewardUrl);
        postRequest.params("logid",gameRewardBean.getLogid());
        postRequest.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                try {
                    NormalCallBack callBack=response.body();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    private void showCsjVideo(){
        showVideoAd(activity);//视频广告
    }

    /**
     * Only logs. The reward itself is handled in videoRewardCallback.
     */
    public void videoCompleteCallBack(){
        try {
            LogUtil.e("videoCompleteCallBack----");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void videoCloseCallback(){
        LogUtil.e("videoCloseCallback----");
        try {
            // The toast appears only if a reward event came during this showing. For example,
            // credit 10 with bei 3 gives (int)(10 * 2) = 20. If bei is 1 or less the product is
            // not positive, so the plain credit is shown instead. Fractions are truncated, so 2.5
            // with bei 2 shows 2.
            if(rewardState&&rewardCoinNum>0){
                int showNum_b=(int)(rewardCoinNum*(beiNum-1));
                int showNum=showNum_b<=0?(int)rewardCoinNum:showNum_b;
                ToastCoinNum.showImageToas(activity, "+" + showNum + unitStr);
            }
            // Hidden again on close, whether or not a reward was earned.
            mOpenAdVideoRtv.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void videoRewardCallback(){
        LogUtil.e("videoRewardCallback----");
        try {
            rewardDouble();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 激励视频
     */
    public void showVideoAd(Context context) {
        try{
            // Reset before each showing so a video closed without a reward event shows no toast.
            rewardState=false;
            // The cast requires the context to be an Activity; any failure is caught and only
            // printed.
            showTTVideo((Activity)context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void showTTVideo(final Activity activity){
        ShowVideoUtil showVideoUtil=new ShowVideoUtil(activity);
        showVideoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void videoClose() {
                LogUtil.e("ttvideoClose");
                videoCloseCallback();
            }
            @Override
            public void loadFail() {
            }

            @Override
            public void videoComplete() {
                videoCompleteCallBack();
            }

            @Override
            public void loadSuccess() {
            }



            @Override
            public void videoReward() {
                // Set before the server call so the later videoClose callback sees the reward.
                rewardState=true;
                videoRewardCallback();
            }

            @Override
            public void onAdShow() {
            }
        });
        // The listener must be set before showing, because the video events arrive through it.
        showVideoUtil.showVideoAd();
    }
}
