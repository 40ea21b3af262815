/*
 * Shows a reward popup after a turntable spin or a scratch card, with a spinning light, a pulsing
 * multiplier badge, a banner ad and a countdown that unlocks closing. createDialog must be called
 * on the instance built with the reward bean: it inflates the layout into that instance's fields,
 * then puts the view inside a second, themed dialog instance, which it returns for the caller to
 * show. After the countdown, tapping the video button dismisses that dialog and plays a rewarded
 * video. The video's reward callback posts a double-reward request and, on success, rewrites the
 * gold texts; the close callback stops and hides the multiplier badge.
 */
package com.peldevo.scenemodule.weight;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowBannerUtil;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.model.NormalCallBack;
import com.peldevo.scenemodule.model.TurnTableRewardBean;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.peldevo.scenemodule.util.Utils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 转盘奖励dialog
 */

public class TurnTableRewardDialog extends BaseDialog{
    private Activity activity;
    /**
     * The themed instance created in createDialog that holds the content view; both click handlers
     * dismiss this one, not the instance running createDialog.
     */
    private TurnTableRewardDialog dialog;
    private ImageView mCloseIv;
    private JbRoundTextView mOpenAdVideoRtv;
    private RoundTextView mMulRtv;
    private TurnTableRewardBean tableRewardBean;
    private ScaleAnimation sa1,sa2;
    private RelativeLayout mMulRl;
    private FrameLayout mBannerContainer;
    private TextView mGoldtv,mGoldAllTv;
    /**
     * Set only by videoCloseCallback; each scale step checks it on end, so the pulse loop in
     * initAnim stops instead of restarting.
     */
    private boolean isAnimCancle;
    AnimationDrawable animationDrawable;
    //1 转盘，2刮卡片
    private int type;
    private RoundTextView mCreativeButton;
    /**
     * Keeps the activity, reward data and type that createDialog and onMulReward read later.
     */
    public TurnTableRewardDialog(Activity activity, TurnTableRewardBean tableRewardBean,int type) {
        super(activity);
        this.activity=activity;
        this.tableRewardBean=tableRewardBean;
        this.type=type;
    }


    /**
     * Leaves activity, bean and type unset; createDialog uses it only as the themed window it
     * returns.
     */
    public TurnTableRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stays false until the 3-second countdown in initTime finishes; the close icon and the video
     * button both ignore taps until then.
     */
    private boolean isCanClose;
    public TurnTableRewardDialog createDialog() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window win = getWindow();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams params = win.getAttributes();
        // The dialog spans five sixths of the screen width, e.g. 1080 px gives 900 px.
        params.width = width*5/6;

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_turntable_reward, null);

        mBannerContainer=view.findViewById(R.id.banner_container);
        mCloseIv=view.findViewById(R.id.close_iv);
        mOpenAdVideoRtv=view.findViewById(R.id.open_advideo_rtv);
        mMulRtv=view.findViewById(R.id.mul_rtv);
        mMulRl=view.findViewById(R.id.mul_rl);

        mGoldAllTv=view.findViewById(R.id.gold_all_tv);

        TextView mUnitTv=view.findViewById(R.id.unit_tv);
        String unitStr=tableRewardBean.getUnit();
        // When StringUtilMy.stringAvalable rejects the unit, the label is set empty rather than
        // left with its layout text.
        if (StringUtilMy.stringAvalable(unitStr))mUnitTv.setText(unitStr);
        else  mUnitTv.setText("");
        LogUtil.e("TurnTableRewardDialog unitStr=="+unitStr);
        TextView mImgNumTv=view.findViewById(R.id.img_num_tv);
        ImageView mAdShowIv=view.findViewById(R.id.ad_show_iv);
        //光圈无限旋转动画
        final ObjectAnimator objAnim = ObjectAnimator.ofFloat( view.findViewById(R.id.light_iv), "rotation", 0, 360);
        objAnim.setDuration(5000);// 动画持续时间
        objAnim.setInterpolator(new LinearInterpolator());// 不停顿
        objAnim.setRepeatCount(-1);// 无限重复
        objAnim.setRepeatMode(ValueAnimator.RESTART);// 动画重新从头开始执行
        objAnim.start();

        // Only scratch-card rewards show how many matching pictures were scratched, taken from the
        // bean's vonum.
        if (type==2){
            mImgNumTv.setVisibility(View.VISIBLE);
            mImgNumTv.setText(String.format("恭喜你刮中%s个相同图案",tableRewardBean.getVonum()));
        }

        mMulRtv.setText(String.format("X%s",tableRewardBean.getBei()));

        mGoldtv=view.findViewById(R.id.gold_tv);
        mGoldtv.setText(String.valueOf(tableRewardBean.getCredit()));
        // The total line shows mycredit, then the result of Utils.div on mycredit and rate with 3
        // as the last argument, rendered in a colored span through Html.fromHtml.
        mGoldAllTv.setText(Html.fromHtml(String.format("%s≈<font color='#FFCC33'>%s元</font>",tableRewardBean.getMycredit(), Utils.div(tableRewardBean.getMycredit(), tableRewardBean.getRate(), 3))));

        mAdShowIv.setImageResource(R.drawable.anim_ad_show);
        // The cast relies on the anim_ad_show resource set just above being a frame animation.
        animationDrawable = (AnimationDrawable) mAdShowIv.getDrawable();
        animationDrawable .start();
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClose){
                    objAnim.cancel();
                    dialog.dismiss();
                }
            }
        });

        mOpenAdVideoRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClose){
                    objAnim.cancel();
                    // The dialog is dismissed first and the video started afterwards; the reward
                    // and close callbacks still reach this layout's views through the fields.
                    dialog.dismiss();
                    showCsjVideo();
                }

            }
        });

        dialog = new TurnTableRewardDialog(activity,R.style.Dialog);
        dialog.addContentView(view, params);
        // Touch-outside and back-key cancel are both off, leaving the close icon and the video
        // button as this layout's ways to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        loadBannerAd(view);
        initTime();
        mOpenAdVideoRtv.setVisibility(View.VISIBLE);
        mMulRtv.setVisibility(View.VISIBLE);
        initAnim();
        return dialog;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initAnim() {
        // sa1 shrinks the badge from full size to 70% around its center over one second and sa2
        // grows it back; each listener starts the other when it ends, giving an endless pulse
        // until isAnimCancle is set.
        sa1 = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        sa1.setDuration(1000);
        sa2.setDuration(1000);

        sa1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(!isAnimCancle)
                mMulRl.startAnimation(sa2);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        sa2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!isAnimCancle)
                    mMulRl.startAnimation(sa1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mMulRl.startAnimation(sa1);

    }


    private void loadBannerAd(View view) {
        ShowBannerUtil bannerUtil=new ShowBannerUtil(activity,mBannerContainer,290,0);
        bannerUtil.loadBannerPar();
    }

    /**
     * 开启倒计时
     */
    private void initTime() {
        // Counts 3000 ms with 1000 ms ticks that do nothing; only onFinish has an effect.
        CountDownTimer countDownTimer = new CountDownTimer(3000,1000L) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Unlocks both tap handlers and reveals the close icon three seconds after
                // createDialog runs.
                isCanClose=true;
                mCloseIv.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }


    /**
     * 双倍奖励
     */
    private void onMulReward() {
        String url="https://reward.example/index.php/Zhuanpan/doubleReward";
        // Type 1 posts to the turntable double-reward endpoint; any other type, including 2, uses
        // the scratch-card endpoint.
        if (type!=1){
            url="https://reward.example/index.php/guaka/endouble";
        }
        PostRequest request = OkNetUtils.getBasePostRequest(activity,url);
        request.params("itemid", tableRewardBean.getItemid());
        request.params("logid", tableRewardBean.getLogid());
        request.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {

            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                try {
                    NormalCallBack turnRewardBean = response.body();
                    // A null body is dropped without feedback; any exception thrown while updating
                    // the views is caught and printed.
                    if (null==turnRewardBean)return;
                    if (turnRewardBean.getStatus()==1){
                        // Status 1 means the doubling was accepted: the reward becomes credit
                        // times bei, e.g. 100 with bei 3 shows 300.
                        mGoldtv.setText(String.valueOf(tableRewardBean.getCredit()*tableRewardBean.getBei()));
                        // Swaps the single credit inside mycredit for the multiplied one: mycredit
                        // 500, credit 100 and bei 3 give 500 - 100 + 300 = 700.
                        float allMoney= tableRewardBean.getMycredit()-tableRewardBean.getCredit()+tableRewardBean.getCredit()*tableRewardBean.getBei();
                        mGoldAllTv.setText(Html.fromHtml(String.format("%s≈<font color='#FFCC33'>%s元</font>",allMoney, Utils.div(allMoney, tableRewardBean.getRate(), 3))));

                    }else {
                        // Any other status shows the server message; appending an empty string
                        // turns a null message into the text "null".
                        ToastUtilsOld.showShort(activity,turnRewardBean.getMsg()+"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


        });

    }


    private void showCsjVideo() {
        showVideoAd(activity);
    }
    /**
     * 视频关闭回调
     */
    public void videoCloseCallback() {
        LogUtil.e("videoCloseCallback=");
        try {
            // Once the video is closed, this stops the pulse loop, clears the running animation
            // and hides the multiplier badge.
            isAnimCancle=true;
            mMulRl.clearAnimation();
            mMulRl.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 视频奖励回调
     */
    public void videoRewardCallback() {
        LogUtil.e("videoRewardCallback----");
        try {
            // A reward from the video triggers the double-reward request; exceptions thrown while
            // building it are only printed.
            onMulReward();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Completion triggers nothing; the reward and close callbacks carry all the state changes.
     */
    public void videoCompleteCallBack() {

    }
    public void showVideoAd(Context context){
        try {
            // The cast requires an Activity; any other context throws here, and the exception is
            // caught and printed.
            showTTVideo((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 激励视频
     */
    private void showTTVideo(Activity activity) {
        ShowVideoUtil videoUtil=new ShowVideoUtil(activity);
        // Only videoReward, videoComplete and videoClose are forwarded to this dialog; load and
        // show events do nothing.
        videoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void loadFail() {

            }

            @Override
            public void loadSuccess() {

            }

            @Override
            public void onAdShow() {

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
        videoUtil.showVideoAd();
    }


}
