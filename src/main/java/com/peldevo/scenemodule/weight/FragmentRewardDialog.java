/*
 * Shows a reward popup with a close countdown, a pulsing multiplier badge, rotating lights, a
 * banner ad and a button that plays a rewarded video. The instance built from an Activity and a
 * FragRewardBean acts as a builder. createDialog fills this instance's view fields from the
 * inflated layout, wires the clicks, and wraps that view in a second FragmentRewardDialog, which
 * it returns without showing. The dismiss listener, the timer and the video callbacks all run on
 * the builder instance, so the OnRefreshListener must be registered on the builder. On dismiss the
 * listener gets onRefresh and, when no draws remain, onDraw.
 */
package com.peldevo.scenemodule.weight;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowBannerUtil;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.model.FragRewardBean;
import com.peldevo.scenemodule.util.LogUtil;

import java.util.List;

/**
 * <p>
 * 通用碎片奖励dialog
 * </p>
 */
public class FragmentRewardDialog extends BaseDialog {

    private LinearLayout mWholeShowLl;//碎片布局
    private FrameLayout mBannerContainer;
    private RelativeLayout mMulRl;
    /**
     * Two or three fragments go into the top slots, and initData shows only as many slots as there
     * are fragments.
     */
    private LinearLayout mFragMoreLl, mWhole1Ll, mWhole2Ll, mWhole3Ll, mTopFrag1Ll, mTopFrag2Ll, mTopFrag3Ll;//碎片展示更多的布局
    private RelativeLayout mSingleRl;
    /**
     * mTimerRtv is both the countdown label and the close button.
     */
    private TextView mTimerRtv, mGoldtv, mDrawNumTv, mGoldIntroTv, mSingleNumTv, mSingleNameTv;
    private TextView mTopFrag1NumTv, mTopFrag2NumTv, mTopFrag3NumTv, mTopFrag1NameTv, mTopFrag2NameTv, mTopFrag3NameTv;
    private ImageView mLightIv, mLight1Iv, mLight2Iv, mLight3Iv, mSingleIv, mTopFrag1Iv, mTopFrag2Iv, mTopFrag3Iv;
    private RoundTextView mOpenAdVideoRtv, mCreativeButton;

    /**
     * sa1 shrinks the multiplier badge and sa2 restores it. Each animation starts the other when
     * it ends, so the badge pulses without stopping.
     */
    private ScaleAnimation sa1, sa2;
    /**
     * objectAnimator spins the light behind the single fragment. objectAnimator1 to
     * objectAnimator3 spin the lights behind top slots 1 to 3.
     */
    private ObjectAnimator objectAnimator, objectAnimator1, objectAnimator2, objectAnimator3;


    private RoundTextView mMulRtv, mWhole1Rtv, mWhole2Rtv, mWhole3Rtv;


    private RoundedImageView mWhole1Iv, mWhole2Iv, mWhole3Iv;

    private boolean mHasShowDownloadActive;
    /**
     * Once true, neither pulse half starts the other again, so the badge stops after its current
     * half cycle.
     */
    private boolean isAnimCancle;
    /**
     * Stays false for the first three seconds. Until initTime's countdown finishes, the close
     * button ignores clicks.
     */
    private boolean isCanClose;
    /**
     * Makes initData write the remaining-draw count only on its first run with a non-null bean.
     */
    private boolean isInit;

    /**
     * Null on instances made by the themed constructor, so only an instance built with an Activity
     * can run createDialog.
     */
    private Activity activity;

    private float jinbi;//可领取金币数

    /**
     * The popup that createDialog builds and returns; the close button dismisses this one.
     */
    private FragmentRewardDialog dialog;

    private OnRefreshListener listener;
    /**
     * Handed unchanged to onRefresh when the popup is dismissed.
     */
    private String refreshJson;


    private FragRewardBean bean;//接口请求数据

    /**
     * Both callbacks come from the popup's dismiss listener: onRefresh first, then onDraw if it
     * applies.
     */
    public interface OnRefreshListener {
        void onRefresh(String json);//自动刷新数据Json
        void onDraw(int num, int keling);//自动打开一次抽奖
    }


    /**
     * Used by createDialog for the popup itself. This constructor leaves activity, bean and all
     * view fields null.
     */
    public FragmentRewardDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builder constructor. It keeps the Activity for system services, Glide and the ads, and keeps
     * the bean that initData renders.
     */
    public FragmentRewardDialog(Activity activity, FragRewardBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
    }


    public FragmentRewardDialog createDialog() {
        // The window width is five sixths of the screen's, e.g. a 1080 px wide display gives 900
        // px. The layout parameters come from this builder's window and are applied to the popup's
        // content view; only the width is changed.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window win = getWindow();
        int mScreenWidth = display.getWidth();
        int mScreenHeight = display.getHeight();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = mScreenWidth * 5 / 6;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_fragment_reward, null);
        // initView must run before the click listeners and before loadBannerAd, initTime and
        // initData, since all of them use the views it finds.
        initView(dialogView);
        mTimerRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during the three-second countdown do nothing.
                if (isCanClose) {
                    dialog.dismiss();
                }
            }
        });
        mOpenAdVideoRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开视频
                showCsjVideo();
            }
        });
        // The popup is a new instance with the Dialog style. The inflated view and the parameters
        // above go into it, not into this builder.
        dialog = new FragmentRewardDialog(activity, R.style.Dialog);
        dialog.addContentView(dialogView, lp);
        // Outside taps and the back key cannot close it, so within this class only the timer
        // button, once enabled, dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                // Clears the badge animation, then reports back through the listener. If no
                // listener is set, dismissing does nothing more.
                if (mMulRtv != null) {
                    mMulRtv.clearAnimation();
                }
                if (listener != null) {
                    listener.onRefresh(refreshJson);
                    // When the bean's remaining draw count is 0, the caller is also asked to open
                    // a draw with the bean's bottle count and keling.
                    if (bean.getNumber() == 0) {
                        listener.onDraw(bean.getBottlenum(), bean.getKeling());
                    }
                }
            }
        });
        loadBannerAd();
        initTime();
        initData(bean);
        return dialog;
    }

    /**
     * Finds every view in the inflated layout and builds all animators. It starts the badge pulse
     * right away, before initData has set the badge text.
     */
    private void initView(View view) {
        mSingleRl = view.findViewById(R.id.single_rl);
        mSingleIv = view.findViewById(R.id.single_frag_icon);
        mSingleNumTv = view.findViewById(R.id.single_num_tv);
        mSingleNameTv = view.findViewById(R.id.single_name_tv);
        mWholeShowLl = view.findViewById(R.id.whole_show_ll);
        mWhole1Ll = view.findViewById(R.id.whole1_ll);
        mWhole1Iv = view.findViewById(R.id.whole1_iv);
        mWhole1Rtv = view.findViewById(R.id.whole1_rtv);
        mWhole2Ll = view.findViewById(R.id.whole2_ll);
        mWhole2Iv = view.findViewById(R.id.whole2_iv);
        mWhole2Rtv = view.findViewById(R.id.whole2_rtv);
        mWhole3Ll = view.findViewById(R.id.whole3_ll);
        mWhole3Iv = view.findViewById(R.id.whole3_iv);
        mWhole3Rtv = view.findViewById(R.id.whole3_rtv);
        mMulRtv = view.findViewById(R.id.mul_rtv);
        mTopFrag1Ll = view.findViewById(R.id.top_frag1_ll);
        mTopFrag1Iv = view.findViewById(R.id.top_frag1_icon);
        mTopFrag1NumTv = view.findViewById(R.id.top_frag1_num_tv);
        mTopFrag1NameTv = view.findViewById(R.id.top_frag1_name_tv);
        mTopFrag2Ll = view.findViewById(R.id.top_frag2_ll);
        mTopFrag2Iv = view.findViewById(R.id.top_frag2_icon);
        mTopFrag2NumTv = view.findViewById(R.id.top_frag2_num_tv);
        mTopFrag2NameTv = view.findViewById(R.id.top_frag2_name_tv);
        mTopFrag3Ll = view.findViewById(R.id.top_frag3_ll);
        mTopFrag3Iv = view.findViewById(R.id.top_frag3_icon);
        mTopFrag3NumTv = view.findViewById(R.id.top_frag3_num_tv);
        mTopFrag3NameTv = view.findViewById(R.id.top_frag3_name_tv);
        mFragMoreLl = view.findViewById(R.id.frag_more_ll);
        mBannerContainer = view.findViewById(R.id.banner_container);
        mTimerRtv = view.findViewById(R.id.timer_rtv);
        mOpenAdVideoRtv = view.findViewById(R.id.open_advideo_rtv);
        mDrawNumTv = view.findViewById(R.id.draw_num_tv);
        mGoldIntroTv = view.findViewById(R.id.gold_intro_tv);
        mLightIv = view.findViewById(R.id.light_iv);
        mLight1Iv = view.findViewById(R.id.light1_iv);
        mLight2Iv = view.findViewById(R.id.light2_iv);
        mLight3Iv = view.findViewById(R.id.light3_iv);
        // Both scales pivot on the view's centre (0.5 of its own width and height). sa1 goes from
        // full size to 70% and sa2 back again, one second each, so one pulse lasts two seconds.
        sa1 = new ScaleAnimation(1.0f,
                0.7f, 1.0f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa2 = new ScaleAnimation(0.7f, 1.0f,
                0.7f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Each light turns a full 360 degrees every five seconds at constant speed and repeats
        // without end. initData starts only the lights whose slots it shows.
        objectAnimator = ObjectAnimator.ofFloat(mLightIv, "rotation", 0.0F, 360.0F);
        objectAnimator.setDuration(5 * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);


        objectAnimator1 = ObjectAnimator.ofFloat(mLight1Iv, "rotation", 0.0F, 360.0F);
        objectAnimator1.setDuration(5 * 1000);
        objectAnimator1.setInterpolator(new LinearInterpolator());
        objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator1.setRepeatMode(ValueAnimator.RESTART);

        objectAnimator2 = ObjectAnimator.ofFloat(mLight2Iv, "rotation", 0.0F, 360.0F);
        objectAnimator2.setDuration(5 * 1000);
        objectAnimator2.setInterpolator(new LinearInterpolator());
        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2.setRepeatMode(ValueAnimator.RESTART);

        objectAnimator3 = ObjectAnimator.ofFloat(mLight3Iv, "rotation", 0.0F, 360.0F);
        objectAnimator3.setDuration(5 * 1000);
        objectAnimator3.setInterpolator(new LinearInterpolator());
        objectAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator3.setRepeatMode(ValueAnimator.RESTART);

        sa1.setDuration(1000);
        sa2.setDuration(1000);
        sa1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This is the hand-off that keeps the pulse going; videoCloseCallback breaks it by
                // setting isAnimCancle.
                if (!isAnimCancle) {
                    mMulRtv.startAnimation(sa2);
                }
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
                if (!isAnimCancle) {
                    mMulRtv.startAnimation(sa1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mMulRtv.startAnimation(sa1);
    }

    /**
     * Renders the bean in three steps: fragment slots by list size, whole-item progress by list
     * size, then the type-specific texts, the multiplier and the draw count. A null bean leaves
     * the layout exactly as inflated.
     */
    private void initData(FragRewardBean bean) {
        if (bean != null) {
            List<FragRewardBean.FraglistBean> fraglist = bean.getFraglist();
            if (fraglist != null) {
                // Sizes other than 1 to 3, including an empty list, leave the fragment layouts as
                // inflated and start no light.
                if (fraglist.size() == 1) {
                    mFragMoreLl.setVisibility(View.GONE);
                    mSingleRl.setVisibility(View.VISIBLE);
                    mSingleNameTv.setVisibility(View.VISIBLE);
                    objectAnimator.start();
                    FragRewardBean.FraglistBean item = fraglist.get(0);
                    initFrag(item, mSingleNumTv, mSingleIv, mSingleNameTv);
                } else if (fraglist.size() == 2) {
                    // Two fragments use the first two top slots and hide the third, e.g. items 0
                    // and 1 go to slots 1 and 2 and only lights 1 and 2 turn.
                    mFragMoreLl.setVisibility(View.VISIBLE);
                    mSingleRl.setVisibility(View.GONE);
                    mSingleNameTv.setVisibility(View.GONE);
                    FragRewardBean.FraglistBean item = fraglist.get(0);
                    FragRewardBean.FraglistBean item1 = fraglist.get(1);
                    mTopFrag1Ll.setVisibility(View.VISIBLE);
                    mTopFrag2Ll.setVisibility(View.VISIBLE);
                    mTopFrag3Ll.setVisibility(View.GONE);
                    objectAnimator1.start();
                    objectAnimator2.start();
                    initFrag(item, mTopFrag1NumTv, mTopFrag1Iv, mTopFrag1NameTv);
                    initFrag(item1, mTopFrag2NumTv, mTopFrag2Iv, mTopFrag2NameTv);
                } else if (fraglist.size() == 3) {
                    mFragMoreLl.setVisibility(View.VISIBLE);
                    mSingleRl.setVisibility(View.GONE);
                    mSingleNameTv.setVisibility(View.GONE);
                    FragRewardBean.FraglistBean item = fraglist.get(0);
                    FragRewardBean.FraglistBean item1 = fraglist.get(1);
                    FragRewardBean.FraglistBean item2 = fraglist.get(2);
                    mTopFrag1Ll.setVisibility(View.VISIBLE);
                    mTopFrag2Ll.setVisibility(View.VISIBLE);
                    mTopFrag3Ll.setVisibility(View.VISIBLE);
                    objectAnimator1.start();
                    objectAnimator2.start();
                    objectAnimator3.start();
                    initFrag(item, mTopFrag1NumTv, mTopFrag1Iv, mTopFrag1NameTv);
                    initFrag(item1, mTopFrag2NumTv, mTopFrag2Iv, mTopFrag2NameTv);
                    initFrag(item2, mTopFrag3NumTv, mTopFrag3Iv, mTopFrag3NameTv);
                }
            }
            List<FragRewardBean.WholelistBean> wholelist = bean.getWholelist();
            if (wholelist != null) {
                // Lists of one to three items show the same number of progress slots. Any other
                // size leaves the slots as inflated.
                if (wholelist.size() == 1) {
                    mWhole1Ll.setVisibility(View.VISIBLE);
                    mWhole2Ll.setVisibility(View.GONE);
                    mWhole3Ll.setVisibility(View.GONE);
                    FragRewardBean.WholelistBean item = wholelist.get(0);
                    initWhole(item, mWhole1Iv, mWhole1Rtv);
                } else if (wholelist.size() == 2) {
                    mWhole1Ll.setVisibility(View.VISIBLE);
                    mWhole2Ll.setVisibility(View.VISIBLE);
                    mWhole3Ll.setVisibility(View.GONE);
                    FragRewardBean.WholelistBean item = wholelist.get(0);
                    FragRewardBean.WholelistBean item1 = wholelist.get(1);
                    initWhole(item, mWhole1Iv, mWhole1Rtv);
                    initWhole(item1, mWhole2Iv, mWhole2Rtv);
                } else if (wholelist.size() == 3) {
                    mWhole1Ll.setVisibility(View.VISIBLE);
                    mWhole2Ll.setVisibility(View.VISIBLE);
                    mWhole3Ll.setVisibility(View.VISIBLE);
                    FragRewardBean.WholelistBean item = wholelist.get(0);
                    FragRewardBean.WholelistBean item1 = wholelist.get(1);
                    FragRewardBean.WholelistBean item2 = wholelist.get(2);
                    initWhole(item, mWhole1Iv, mWhole1Rtv);
                    initWhole(item1, mWhole2Iv, mWhole2Rtv);
                    initWhole(item2, mWhole3Iv, mWhole3Rtv);
                }
            }
            // Types 1 and 2 show the fragment collection and fragment counts; type 2 also relabels
            // the video button. Type 3 shows a gold amount instead. Any other type skips this
            // block.
            if (bean.getType() == 1 || bean.getType() == 2) {//渲染碎片展示
                mGoldIntroTv.setVisibility(View.GONE);
                mWholeShowLl.setVisibility(View.VISIBLE);
                mSingleNumTv.setVisibility(View.VISIBLE);
                if (bean.getType() == 2) {
                    mOpenAdVideoRtv.setText("再得一个幸运礼包");
                }
            } else if (bean.getType() == 3) {//金币领取
                jinbi = bean.getJinbi();
                // The single name view shows the gold amount followed by 金币, replacing any
                // fragment name written above.
                mSingleNameTv.setText(String.format("%s金币", bean.getJinbi()));
                mGoldIntroTv.setVisibility(View.VISIBLE);
                mWholeShowLl.setVisibility(View.GONE);
                mSingleNumTv.setVisibility(View.GONE);
            }
            // The badge shows the bean's multiplier prefixed by x.
            mMulRtv.setText(String.format("x%s", bean.getBeishu()));
            if (!isInit) {
                // The remaining draw count is placed inside the sentence in red (#FF0036) through
                // Html.fromHtml.
                mDrawNumTv.setText(Html.fromHtml(String.format("抽奖剩余<font color='#FF0036'>%s</font>次", bean.getNumber())));
                isInit = true;
            }
        }
    }

    /**
     * Loads the item icon with Glide and shows num and all joined by a slash, i.e. collected over
     * total.
     */
    private void initWhole(FragRewardBean.WholelistBean item, RoundedImageView iv, RoundTextView rtv) {
        Glide.with(activity).load(item.getIcon()).into(iv);
        rtv.setText(String.format("%s/%s", item.getNum(), item.getAll()));
    }

    /**
     * Sets the name, loads the icon with Glide, and shows the count prefixed by x.
     */
    private void initFrag(FragRewardBean.FraglistBean item, TextView tv, ImageView iv, TextView nametv) {
        nametv.setText(item.getName());
        Glide.with(activity).load(item.getIcon()).into(iv);
        tv.setText(String.format("x%s", item.getNum()));
    }

    /**
     * Counts down 3000 ms with a tick every 1000 ms. Each tick shows the whole seconds left,
     * truncated, e.g. 2400 ms left shows 2s. When the countdown finishes, the button turns into
     * the white-text 我知道了 close button, and isCanClose lets clicks dismiss the popup.
     */
    private void initTime() {
        //3秒之后才能关闭弹窗
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                mTimerRtv.setText(String.format("%ss", String.valueOf(l / 1000)));
            }

            @Override
            public void onFinish() {
                isCanClose = true;
                mTimerRtv.setText("我知道了");
                mTimerRtv.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_fragreward_know_bg));
                mTimerRtv.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        }.start();
    }


    /**
     * Must be called on the builder instance, because the dismiss listener reads this instance's
     * field.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }


    /**
     * 显示Banner广告
     */
    private void loadBannerAd() {
        // Loads a banner ad into mBannerContainer, which initView must already have found.
        ShowBannerUtil bannerUtil = new ShowBannerUtil(activity, mBannerContainer, 290, 0);
        bannerUtil.loadBannerPar();
    }

    /**
     * 打开穿山甲广告
     */
    private void showCsjVideo() {
        // The video button's click reaches the ad through this method, then showVideoAd, then
        // showTTVideo.
        showVideoAd(activity);
    }

    /**
     * 关闭视频广告回调
     */
    public void videoCloseCallback() {
        // Called when the video closes. It hides the video button and the multiplier badge, and
        // sets isAnimCancle so the pulse does not restart. Exceptions are printed and ignored.
        try {
            mOpenAdVideoRtv.setVisibility(View.GONE);
            isAnimCancle = true;
            mMulRtv.clearAnimation();
            mMulRtv.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频广告完成回调
     */
    public void videoCompleteCallBack() {
    }

    /**
     * 视频广告奖励回调
     */
    public void videoRewardCallback() {
        LogUtil.e("videoRewardCallback----");
        // Exceptions from rewardDouble are printed and ignored, so the video flow continues.
        try {
            rewardDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示激励视频
     */
    public void showVideoAd(Context context) {
        // The context must be an Activity; if the cast fails or anything else throws, the error is
        // printed and no video is shown.
        try {
            showTTVideo((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTTVideo(Activity context) {
        // Builds a ShowVideoUtil, routes its callbacks to this instance, and then asks it to show
        // the ad.
        ShowVideoUtil videoUtil = new ShowVideoUtil(context);
        videoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void loadSuccess() {
                // Hides BaseDialog's loading spinner, if one is showing, whether the ad loaded or
                // failed.
                hindDialog();
            }

            @Override
            public void loadFail() {
                hindDialog();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void videoReward() {
                // Reward, completion and close each go to the matching public callback on this
                // instance.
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


    private void rewardDouble() {

    }

}
