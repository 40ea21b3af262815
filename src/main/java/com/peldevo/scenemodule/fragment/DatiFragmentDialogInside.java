/*
 * Hosts a quiz web page in an AgentWeb WebView inside a fragment and links the page's JavaScript
 * to native reward dialogs, rewarded video ads and server POST requests. The page calls methods on
 * the object registered as "android". Most of them store a videoType code, sometimes with an id,
 * count or callback, and start a video ad. When the ad closes, videoCloseCallback picks a server
 * call by that code and pushes a successful result back into the page through callJs. A native
 * result panel, opened by overQaGame through showPannel, covers the page, cannot be dismissed for
 * three seconds, and offers to double the credit by watching another ad. The fields videoType,
 * rewardState, reviveId, adTimes, vCallBackUrl and jsCallBack carry state from the JS call to the
 * ad-close callback, so a second JS call made before an ad closes replaces them.
 */
package com.peldevo.scenemodule.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.activity.BaseActivity;
import com.peldevo.scenemodule.activity.WebActivity;
import com.peldevo.scenemodule.adutil.ShowBannerUtil;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.listener.OpenFileChooserCallBack;
import com.peldevo.scenemodule.model.AnswerReviveBean;
import com.peldevo.scenemodule.model.FragRewardBean;
import com.peldevo.scenemodule.model.GetAnswerCardBean;
import com.peldevo.scenemodule.model.GetAnswerDoubleCardBean;
import com.peldevo.scenemodule.model.GoWebBean;
import com.peldevo.scenemodule.model.InviteDrawNumBean;
import com.peldevo.scenemodule.model.InviteEnergyBean;
import com.peldevo.scenemodule.model.JsRefreshMethodBean;
import com.peldevo.scenemodule.model.NormalCallBack;
import com.peldevo.scenemodule.model.QaGameRewardBean;
import com.peldevo.scenemodule.model.TurnTableRewardBean;
import com.peldevo.scenemodule.util.GsonUtils;
import com.peldevo.scenemodule.util.HttpParamUtils;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.peldevo.scenemodule.util.Utils;
import com.peldevo.scenemodule.weight.FragmentRewardDialog;
import com.peldevo.scenemodule.weight.JbRoundTextView;
import com.peldevo.scenemodule.weight.ToastUtilsOld;
import com.peldevo.scenemodule.weight.TurnTableRewardDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.model.Response;

public class DatiFragmentDialogInside extends BaseFragment {

    private final String TAG = DatiFragmentDialogInside.class.getSimpleName();
    private Activity mContext;
    private AgentWeb agentWeb;
    /**
     * Starts as the quiz page address built in initView, then onPageFinished replaces it with each
     * finished page address. onEventRefresh matches against it and errorClick checks it for
     * emptiness.
     */
    private String url = "";
    private String firstUrl;
    /**
     * Null until the first setLoadingView call inflates its ViewStub. initView makes that call, so
     * stopCountdown can read its visibility afterwards.
     */
    private View loadingView;
    private AnimationDrawable animationDrawable;
    private TextView mTitleTv;
    private ImageView mBackIv;
    private TextView mFinishTv;
    /**
     * Stays false until the first progress report of 100 hides the loading overlay. After that,
     * later page loads do not touch the overlay through onProgressChanged.
     */
    private boolean isNotFirst;
    /**
     * Works with isDownload so that the download-started toast is shown at most once.
     */
    private boolean isload;
    /**
     * Reset to false each time showTTVideo starts an ad and set true only by videoReward. It gates
     * the doubling request and the videoType 1 reward request.
     */
    private boolean rewardState = false; //激励广告

    private View errorView;
    /**
     * Written by the JS bridge before an ad starts and read by videoCloseCallback after it closes.
     * Code 9 is the generic flow from commonVideoAd. Any value with no matching branch makes the
     * close do nothing.
     */
    private int videoType;  //1:轮盘加倍,再来一次。2:轮盘广告获取水滴现金。3:刮刮卡获取抽奖次数  4:刷新刮刮卡的次数
    // 5:答题加倍，6:答题续命，7：答题加答题卡，8：答题领取答题等级礼包
    private int adTimes;


    private JbRoundTextView mContinueRtv; //继续答题
    private JbRoundTextView mOpenAdVideoRtv; //观看视频
    private TextView mResultTv, mGoldtv, mQuesTitleTv, mAnswerTv; //答题结果
    private ImageView mIdiomResultIv;

    /**
     * Shared by two flows. answerRevive stores its id here and it is later sent as "logid".
     * receiveQaLevel stores its id here and it is later sent as "level".
     */
    private int reviveId;
    /**
     * Parsed from the JSON in showPannel. The panel's button listeners read it, and rewardDouble
     * reads its logid and credit.
     */
    private QaGameRewardBean gameRewardBean;
    private FrameLayout mBannerContainer;

    private boolean isDownload;
    private TTNativeExpressAd mTTAd;


    private boolean isTown;
    /**
     * Becomes true when initTime's countdown finishes. Until then, taps on the close icon and the
     * continue button are ignored.
     */
    private boolean isCanClose;
    /**
     * Set by commonVideoAd and consumed after a videoType 9 ad closes. It is cleared to "" once
     * its JS callback has run.
     */
    private String vCallBackUrl;
    private String jsCallBack;
    LinearLayout dati_dialog_layout;
    ImageView dialog_ques_titleimg;
    ImageView imageClose;
    TextView mAddTv;
    TextView mIntroTv;
    ImageView mAdShowIv;

    /**
     * Stored from putGameId on the bridge thread. The shown code only assigns it.
     */
    private int gameID;// 正在答的题的id

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Packs the given address into the fragment's arguments bundle under the key "url".
     */
    public static DatiFragmentDialogInside newInstance(String url) {
        DatiFragmentDialogInside fragment = new DatiFragmentDialogInside();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * Does nothing until the WebView exists and the loading overlay has been hidden, meaning the
     * first full load has finished. Only while the result panel is hidden, value 1 calls the
     * page's tenTime() and value 2 calls suspendTime(). Any other value is ignored. Exceptions are
     * printed and swallowed.
     */
    public void stopCountdown(int actionValue) {// 1离开   2回来
        try {
            if (mActivity == null || agentWeb == null) {
                return;
            }
            if (loadingView.getVisibility() == View.GONE) {
                if (actionValue == 1) {
                    if (dati_dialog_layout.getVisibility() == View.GONE) {
                        agentWeb.getJsAccessEntrace().callJs("javascript:tenTime()");
                    }
                } else if (actionValue == 2) {
                    if (dati_dialog_layout.getVisibility() == View.GONE) {
                        agentWeb.getJsAccessEntrace().callJs("javascript:suspendTime()");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(ViewGroup container, Bundle state) {
        setContentView(R.layout.fragment_dati, container);
        // The common request parameters fill the %s as the "b" query value, and
        // OkNetUtils.serverUrl processes the whole address before it is stored in url.
        url = OkNetUtils.serverUrl(String.format("https://task.service.example/index.php/Wenda/checkpoint2?backshow=2&b=%s", HttpParamUtils.initCommonParam(mActivity)));
        LogUtil.e("百万答题url=" + url);
        mContext = getActivity();
        FrameLayout webLayout = getViewById(R.id.webLayout_scene);
        LinearLayout llHeader = getViewById(R.id.header_ll_scene);
        mTitleTv = getViewById(R.id.title_tv);
        mBackIv = getViewById(R.id.back_iv);
        mFinishTv = getViewById(R.id.finish_tv);
        // The header stays hidden; onReceivedTitle still writes page titles into the hidden title
        // view.
        llHeader.setVisibility(View.GONE);

        firstUrl = url;
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(new MyWebChromeClient(new OpenFileChooserCallBack() {
                    @Override
                    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {

                    }

                    @Override
                    public void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                    }
                }))// 设置 Web 加载过程监听，用于展示网页 title
                .setWebViewClient(new MyWebViewClient())
                .addJavascriptInterface("android", new WebAppInterface())
                .createAgentWeb()
                .ready()
                .go(url);

        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);//禁止滑动后边线发白
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);//禁止水平滑块
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);//禁止垂直滑块

        initWebSetting();
        // The overlay stays visible until MyWebChromeClient first reports progress 100.
        setLoadingView(true);

        initPannelView(mContentView);

    }

    @Override
    protected void processLogic(Bundle state) {


    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(this);
        mFinishTv.setOnClickListener(this);
    }

    /**
     * 初始化奖励界面
     *
     * @param view
     */
    public void initPannelView(View view) {
        // Finds the result panel's views once and leaves the panel hidden. showPannel later fills
        // these views and makes the panel visible.
        dati_dialog_layout = view.findViewById(R.id.dati_dialog_layout);
        mBannerContainer = view.findViewById(R.id.banner_container);
        mContinueRtv = view.findViewById(R.id.continue_rtv);
        mOpenAdVideoRtv = view.findViewById(R.id.open_advideo_rtv);
        mResultTv = view.findViewById(R.id.result_tv);
        mGoldtv = view.findViewById(R.id.gold_tv);
        mQuesTitleTv = view.findViewById(R.id.question_title_tv);
        mAddTv = view.findViewById(R.id.add_tv);
        mIntroTv = view.findViewById(R.id.intro_tv);
        mIdiomResultIv = view.findViewById(R.id.idiom_result_iv);
        mAnswerTv = view.findViewById(R.id.answer_tv);
        mAdShowIv = view.findViewById(R.id.ad_show_iv);
        dati_dialog_layout.setVisibility(View.GONE);
        dialog_ques_titleimg = view.findViewById(R.id.dialog_ques_titleimg);
        imageClose = view.findViewById(R.id.idiom_close_iv);

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the countdown ends the tap is ignored. After it ends, the panel is hidden
                // and Jhstarttime() resumes the page's quiz timer.
                if (isCanClose) {
                    dati_dialog_layout.setVisibility(View.GONE);
                    agentWeb.getJsAccessEntrace().callJs("javascript:Jhstarttime()");
                }

            }
        });


    }

    /**
     * 答题结果展示界面
     *
     * @param condition
     */
    public void showPannel(String condition) {
        try {
            if (StringUtilMy.stringAvalable(condition)) {
                dati_dialog_layout.setVisibility(View.VISIBLE);
                imageClose.setVisibility(View.GONE);
                gameRewardBean = GsonUtils.fromJson(condition, QaGameRewardBean.class);
                //广告素材直接使用Frame动画。
                mAdShowIv.setImageResource(R.drawable.anim_ad_show);
                ((AnimationDrawable) mAdShowIv.getDrawable()).start();
                String unitStr = gameRewardBean.getUnit();
                int bei = gameRewardBean.getBei();
                if (StringUtilMy.stringAvalable(unitStr)) {
                    mIntroTv.setText(unitStr);
                    if ("BT".equals(unitStr)) {
                        dialog_ques_titleimg.setImageResource(R.drawable.question_header);
                    } else {
                        dialog_ques_titleimg.setImageResource(R.drawable.question_header);
                    }
                } else {
                    mIntroTv.setText(""); //单位
                }
                // The button names the extra multiple, bei minus one. For example, bei 3 gives
                // "立即翻2倍" and bei 4 gives "立即翻3倍", while bei 2 or less gives the plain "立即翻倍".
                if (bei > 2) {
                    mOpenAdVideoRtv.setText(String.format("立即翻%s倍", bei - 1));
                } else {
                    mOpenAdVideoRtv.setText("立即翻倍");
                }
                //是否答对
                if (gameRewardBean.getIs_correct() == 1) {
                    mGoldtv.setText(String.valueOf(gameRewardBean.getCredit())); //获得金币数
                    mResultTv.setText("回答正确");
                    mAddTv.setVisibility(View.VISIBLE);
                    mIntroTv.setVisibility(View.VISIBLE);
                    mGoldtv.setVisibility(View.VISIBLE);
                    mIdiomResultIv.setImageResource(R.drawable.idiom_right);
                    mOpenAdVideoRtv.setVisibility(View.VISIBLE);
                } else {
                    mResultTv.setText("回答错误");
                    mAddTv.setVisibility(View.GONE);
                    mIntroTv.setVisibility(View.GONE);
                    mGoldtv.setVisibility(View.GONE);
                    mIdiomResultIv.setImageResource(R.drawable.idiom_error);
                    mOpenAdVideoRtv.setVisibility(View.GONE);

                }

                mQuesTitleTv.setText(gameRewardBean.getAnswer_title());
                mAnswerTv.setText(gameRewardBean.getTrue_answer()); //正确答案

                // A new listener replaces the previous one each time the panel is shown, so every
                // click reads the latest gameRewardBean.
                mContinueRtv.setOnClickListener(new View.OnClickListener() {//继续答题
                    @Override
                    public void onClick(View v) {
                        if (isCanClose) {
                            dati_dialog_layout.setVisibility(View.GONE);
                            agentWeb.getJsAccessEntrace().callJs("javascript:Jhstarttime()");
                            if (gameRewardBean.getIs_correct() == 1) {

                            }

                        }
                    }
                });

                mOpenAdVideoRtv.setOnClickListener(new View.OnClickListener() { //观看视频
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("点击了翻倍按钮" + gameRewardBean.getIs_correct());
                        if (gameRewardBean.getIs_correct() == 1) {
                            // The button is hidden before the ad starts so that it cannot be
                            // tapped again. Flag 2 makes the ad close call rewardDouble, and only
                            // if the ad granted its reward.
                            mOpenAdVideoRtv.setVisibility(View.GONE);
                            showVideoAd(getActivity(), 2);
                        }
                    }
                });

                // A new banner loader is created and loaded every time a result panel is shown.
                ShowBannerUtil bannerUtil = new ShowBannerUtil(getActivity(), mBannerContainer,290,0);
                bannerUtil.loadBannerPar();
                //倒计时
                initTime();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initTime() {
        // Counts down 3000 ms in 1000 ms steps. Each tick shows the remaining whole seconds after
        // integer division, so 2999 ms shows "2s". When it finishes, the button reads "继续答题", the
        // close icon appears and isCanClose allows dismissing.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                mContinueRtv.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)));
            }

            public void onFinish() {
                isCanClose = true;
                mContinueRtv.setText("继续答题");
                imageClose.setVisibility(View.VISIBLE);
            }
        }.start();
    }


    /**
     * 双倍奖励(点击立即翻倍按钮:)
     */
    private void rewardDouble() {
        OkNetUtils.getBasePostRequest(getActivity(), "https://task.service.example/index.php/wenda/quesbei")
                .params("logid", gameRewardBean.getLogid())
                .execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
                    @Override
                    public void onSuccess(Response<NormalCallBack> response) {
                        NormalCallBack body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                mGoldtv.setText(String.valueOf(gameRewardBean.getCredit() * 2));
                            } else {
                                ToastUtilsOld.showShort(getActivity(), body.getMsg() + "");
                            }
                        }
                    }
                });
    }

    private void initWebSetting() {
        // Later calls override earlier ones on the same settings object. For example, the cache
        // mode ends as LOAD_DEFAULT, not LOAD_NO_CACHE.
        WebSettings ws = agentWeb.getAgentWebSettings().getWebSettings();
        ws.setJavaScriptEnabled(true);//设定支持javascript
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ws.setDomStorageEnabled(true);

        ws.setAppCacheEnabled(true);// 应用可以有缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);// 根据cache-control决定是否从网络上取数据
        ws.setDatabaseEnabled(true);// 设置可以使用数据库存储

        ws.setSupportZoom(false);    //不支持缩放
        ws.setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode makes the page lay out at its declared width
        // and scale to fit the screen.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Handles only id 8. actionValue must be JSON for JsRefreshMethodBean, and its js is run only
     * when the current page address contains its suffix. For example, the suffix "checkpoint2"
     * matches the initial quiz page. The work is posted to the UI thread because the bridge calls
     * this method. A null activity or a parse error is caught and printed.
     */
    public void onEventRefresh(int id, String actionValue) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (id == 8) {
                            if (StringUtilMy.stringAvalable(actionValue)) {
                                JsRefreshMethodBean jsRefreshMethod = GsonUtils.fromJson(actionValue, JsRefreshMethodBean.class);
                                if (jsRefreshMethod != null) {
                                    if (url.contains(jsRefreshMethod.getSuffix())) {// 若包含字段才刷新
                                        agentWeb.getJsAccessEntrace().callJs(jsRefreshMethod.getJs());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------Js交互逻辑/视频--------------------------

    public class WebAppInterface {

        @JavascriptInterface
        public void doAction(final int action, final String actionValue) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("WebAct action=" + action + "  actionValue=" + actionValue);
                    switch (action) {
                        case 1:
                            try {
                                Class<?> clazz = Class.forName(actionValue);
                                if (BaseActivity.class.isAssignableFrom(clazz)) {//只打开本模块的页面
                                    startActivity(clazz);
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            Utils.copyText(mContext, actionValue);
                            break;
                        case 14:
                            // "?b=" is appended directly, so actionValue must be an address
                            // without its own query string.
                            Utils.gotoNoHeaderWebActivity(mContext, actionValue + "?b=" + HttpParamUtils.initCommonParam(mContext), true);
                            break;
                        case 18:
                            Bundle bundle = new Bundle();
                            bundle.putString("url", actionValue + "?b=" + HttpParamUtils.initCommonParam(mContext));
                            bundle.putBoolean("town", true);
                            bundle.putBoolean("showHeader", false);
                            startActivity(WebActivity.class, bundle);
                            break;
                        case 24:
                            GoWebBean goWebBean = GsonUtils.fromJson(actionValue, GoWebBean.class);
                            if (goWebBean != null) {
                                // When islogin is 1, the common parameters and the bean's paramstr
                                // follow "?b=". Otherwise the address is opened as given.
                                if (goWebBean.getIslogin() == 1) {
                                    Utils.gotoNoHeaderWebActivity(mContext, goWebBean.getUrl()
                                            + "?b=" + HttpParamUtils.initCommonParam(mContext) + goWebBean.getParamstr(), false);
                                } else {
                                    Utils.gotoNoHeaderWebActivity(mContext, goWebBean.getUrl(), false);
                                }
                            }
                            break;
                        case 33:
                            onEventRefresh(8, actionValue);
                            break;
                        default:
                            break;
                    }
                }
            });
        }


        @JavascriptInterface
        public void ttReward(final String condition) {//普通转盘
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("走到这里了111111111" + condition);
                    TurnTableRewardBean rewardItemBean = GsonUtils.fromJson(condition, TurnTableRewardBean.class);

                    TurnTableRewardDialog turnTableRewardDialog = new TurnTableRewardDialog(mContext, rewardItemBean, 1).createDialog();
                    turnTableRewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            agentWeb.getJsAccessEntrace().callJs("javascript:openbtn()");
                        }
                    });
                    turnTableRewardDialog.show();

                }
            });
        }

        @JavascriptInterface
        public void cardReward(final String condition) {//刮刮卡
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("走到这里了222222222" + condition);
                    TurnTableRewardBean rewardItemBean = GsonUtils.fromJson(condition, TurnTableRewardBean.class);

                    TurnTableRewardDialog turnTableRewardDialog = new TurnTableRewardDialog(mContext, rewardItemBean, 2).createDialog();
                    turnTableRewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            agentWeb.getJsAccessEntrace().callJs("javascript:closePop()");
                        }
                    });
                    turnTableRewardDialog.show();

                }
            });
        }


        @JavascriptInterface
        public void giftReward() {
            LogUtil.e("转到礼包了---------------");
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    agentWeb.getJsAccessEntrace().callJs("javascript:openbtn()");
                }
            });
        }

        @JavascriptInterface
        public void extraReward(int actionValue) {//看视频获取额外奖励（actionValue为次数）
            adTimes = actionValue;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = 1;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void extraReward(int actionValue, int type) {//看视频获取额外奖励（actionValue为次数）
            adTimes = actionValue;
            videoType = 1;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void commonVideoAd(int num, String callbackUrl,String js) {//通用播放广告方法（看视频）
            vCallBackUrl = callbackUrl;
            jsCallBack = js;
            videoType = 9;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void answerRevive(int id, int type) {//答题复活
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reviveId = id;
                    videoType = 6;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void receiveQaLevel(int id, int type) {//答题领取答题等级礼包
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reviveId = id;
                    videoType = 8;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void overQaGame(String condition) {//答题结束
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showPannel(condition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        @JavascriptInterface
        public void putGameId(int actionValue) {
            gameID = actionValue;
        }

        @JavascriptInterface
        public void openVidepAd(final int actionValue, int type) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    videoType = actionValue;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void refreshCardNum(final int type) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = type;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface
        public void fragReward(final String condition) {//碎片奖励弹窗
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragRewardBean fragRewardBean = GsonUtils.fromJson(condition, FragRewardBean.class);
                    FragmentRewardDialog fragmentRewardDialog = new FragmentRewardDialog(mContext, fragRewardBean);
                    fragmentRewardDialog.setOnRefreshListener(new FragmentRewardDialog.OnRefreshListener() {
                        @Override
                        public void onRefresh(String desh) {
                            if (!TextUtils.isEmpty(desh)) {
                                agentWeb.getJsAccessEntrace().callJs(String.format("javascript:getDeshu('%s')", desh));
                            }
                        }

                        @Override
                        public void onDraw(int chace, int keyGuide) {
                            agentWeb.getJsAccessEntrace().callJs(String.format("javascript:lastChace('%s','%s')", chace, keyGuide));
                        }
                    });
                    fragmentRewardDialog.createDialog().show();
                }
            });
        }


        @JavascriptInterface
        public void energyInvite(final int type) {//获取邀请能量
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = type;
                    showCsjVideoAd();
                }
            });
        }

    }

    /**
     * Flag 1 makes the ad close run videoCloseCallback, which picks its work by videoType.
     */
    private void showCsjVideoAd() {
        showVideoAd(getActivity(), 1);
    }

    /**
     * 通用广告通知接口
     */
    private void commonCallback() {
        OkNetUtils.getBasePostRequest(mContext, vCallBackUrl).execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                NormalCallBack body = response.body();
                if (body != null) {
                    if (body.getStatus() == 1) {
                        if (!TextUtils.isEmpty(jsCallBack)) {
                            agentWeb.getJsAccessEntrace().callJs(jsCallBack);
                            vCallBackUrl = "";
                            jsCallBack = "";
                        }
                    }
                }
            }
        });
    }

    /**
     * 权益广告额外奖励
     */
    private void ttExtraReward() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/Zhuanpan/additReward").
                params("times", adTimes).execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                NormalCallBack body = response.body();
                if (body != null) {
                    if (body.getStatus() == 1) {
                        agentWeb.getJsAccessEntrace().callJs("javascript:reover()");
                    }
                }
            }
        });
    }

    /**
     * 邀请能量
     */
    private void inviteEnergy() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/jsp/getbottle").
                execute(new NormalTypeCallback<InviteEnergyBean>(InviteEnergyBean.class) {
                    @Override
                    public void onSuccess(Response<InviteEnergyBean> response) {
                        InviteEnergyBean body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                agentWeb.getJsAccessEntrace().
                                        callJs(String.format("javascript:changeBot(%s)", body.getBottlenum()));
                            }
                        }
                    }
                });
    }


    /**
     * 看视频后可以增加幸运抽奖的抽奖次数
     */
    private void inviteDrawNum() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/jsp/getnumber").
                execute(new NormalTypeCallback<InviteDrawNumBean>(InviteDrawNumBean.class) {
                    @Override
                    public void onSuccess(Response<InviteDrawNumBean> response) {
                        InviteDrawNumBean body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                agentWeb.getJsAccessEntrace().
                                        callJs(String.format("javascript:changeLuck(%s)", body.getNumber()));
                            }
                        }
                    }
                });
    }

    /**
     * 看视频获取答题翻倍卡
     */
    private void getAnswerDoubleCard() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/Wenda/getBeiCard").
                execute(new NormalTypeCallback<GetAnswerDoubleCardBean>(GetAnswerDoubleCardBean.class) {
                    @Override
                    public void onSuccess(Response<GetAnswerDoubleCardBean> response) {
                        GetAnswerDoubleCardBean body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                agentWeb.getJsAccessEntrace().
                                        callJs(String.format("javascript:jhGetbeinum('%s')", GsonUtils.toJson(body)));
                            }
                        }
                    }
                });
    }

    /**
     * 看视频获取答题卡
     */
    private void getAnswerWenCard() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/Wenda/getWendaCard").
                execute(new NormalTypeCallback<GetAnswerCardBean>(GetAnswerCardBean.class) {
                    @Override
                    public void onSuccess(Response<GetAnswerCardBean> response) {
                        GetAnswerCardBean body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                agentWeb.getJsAccessEntrace().
                                        callJs(String.format("javascript:jhGetanswer('%s')", GsonUtils.toJson(body)));
                            }
                        }
                    }
                });
    }

    /**
     * 答题复活，一定要带上logid
     */
    private void answerRevive() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/Wenda/fuhuo")
                .params("logid", reviveId)
                .execute(new NormalTypeCallback<AnswerReviveBean>(AnswerReviveBean.class) {
                    @Override
                    public void onSuccess(Response<AnswerReviveBean> response) {
                        AnswerReviveBean body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                agentWeb.getJsAccessEntrace().
                                        callJs(String.format("javascript:jhrevive('%s')", GsonUtils.toJson(body)));
                            }
                        }
                    }
                });
    }

    /**
     * 答题完成，领取答题奖励
     *
     * @param logid
     */
    private void answerFinish(int logid) {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/Wenda/getReward")
                .params("logid", logid)
                .execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
                    @Override
                    public void onSuccess(Response<NormalCallBack> response) {

                    }
                });
    }

    /**
     * 领取答题等级礼包
     */
    private void receiveQaLevelReward() {
        OkNetUtils.getBasePostRequest(mContext, "https://task.service.example/index.php/wenda/bonus")
                .params("level", reviveId)
                .execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
                    @Override
                    public void onSuccess(Response<NormalCallBack> response) {
                        NormalCallBack body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                agentWeb.getJsAccessEntrace().
                                        callJs("javascript:getreward()");
                                Toast.makeText(getActivity(), "" + body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * On render success, the interaction ad is shown through mTTAd rather than the ad passed in.
     * Ads that are not download-type return before a download listener is attached.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {


            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mTTAd.showInteractionExpressAd(mContext);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // The toast waits for the second active report. The first call only sets
                // isDownload; the second shows "已开始下载" and sets isload, so later reports stay
                // silent.
                if (isDownload && !isload) {
                    ToastUtilsOld.showShort(mContext, "已开始下载");
                    isload = true;
                }
                isDownload = true;

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * Inflates the error ViewStub on first use and reuses it afterwards. The click listener is set
     * on every call. Tapping the view runs errorClick.
     */
    public void setErrorView(boolean isShow) {
        if (errorView == null) {
            errorView = ((ViewStub) getViewById(R.id.error_viewstub)).inflate();
        }
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick();
            }
        });
        errorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the error view for the loading overlay. With an empty url there is nothing to reload,
     * so the overlay is hidden after 1000 ms. Otherwise the current page is reloaded.
     */
    private void errorClick() {
        setErrorView(false);
        setLoadingView(true);
        if (TextUtils.isEmpty(url)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLoadingView(false);
                }
            }, 1000);
        } else {
            agentWeb.getUrlLoader().reload();
        }
    }


    /**
     * The first call inflates the loading ViewStub and caches its frame animation. Later calls
     * only start or stop that animation together with the overlay's visibility.
     */
    public void setLoadingView(boolean isVisibility) {
        if (loadingView == null) {
            loadingView = ((ViewStub) getViewById(R.id.loading_viewstub)).inflate();
            ImageView loadgifIv = loadingView.findViewById(R.id.loadgif_iv);
            loadgifIv.setImageResource(R.drawable.anim_h5_load);
            animationDrawable = (AnimationDrawable) loadgifIv.getDrawable();
        }
        if (isVisibility) {
            animationDrawable.start();
            loadingView.setVisibility(View.VISIBLE);
        } else {
            animationDrawable.stop();
            loadingView.setVisibility(View.GONE);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String _url) {
            // The parameter is named _url so that the assignment reaches the fragment's url field;
            // onEventRefresh later matches against that field.
            super.onPageFinished(view, _url);
            DatiFragmentDialogInside.this.url = _url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            if (url.endsWith(".mp4")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setDataAndType(uri, "video/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            }
            //屏蔽tel sms mailto邮件发送,让系统处理
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                    || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            }
            if (url.startsWith("mailto:")) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/html");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                i.putExtra(Intent.EXTRA_CC, mailTo.getCc());
                i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                // This call goes through the fragment's startActivity, while the other branches
                // use the WebView's context with FLAG_ACTIVITY_NEW_TASK.
                startActivity(i);
                return true;
            }

            // The "http" prefix also covers https, so both go to the default handling.
            if (!url.startsWith("http")) {
                try {
                    // 以下固定写法
                    final Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector, and adding CATEGORY_BROWSABLE, makes
                    // the system resolve the intent only by its action and data among browsable
                    // activities.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    public class MyWebChromeClient extends com.just.agentweb.WebChromeClient {
        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
            mOpenFileChooserCallBack = openFileChooserCallBack;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // This runs only once, at the first 100 progress report, so later loads do not hide
            // the overlay.
            if(!isNotFirst && newProgress==100){
                setLoadingView(false);
                isNotFirst = true;
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is confirmed at once and no dialog is shown. Returning true tells the
            // WebView the alert was handled, so page scripts continue.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles that are only an address, starting with "http" or the page host prefix, are
            // shown as empty.
            if (title.startsWith("http") || title.startsWith("page.service.example/")) {
                mTitleTv.setText("");
            } else {
                mTitleTv.setText(title);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean preComposed) {
            super.onReceivedTouchIconUrl(view, url, preComposed);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the WebView expects filePathCallback to be answered by the held
            // OpenFileChooserCallBack.
            mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
            return true;
        }

        /**
         * These overloads are not overrides; they match the file chooser methods that older
         * WebView versions looked up by name. The three forms lead into the two-argument one.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mOpenFileChooserCallBack.openFileChooserCallBack(valueCallback, acceptType);

        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }
    }

    //-------------------------------------视频---------------------------------------------

    /**
     * 展示广告视频(1普通,2答题奖励翻倍)
     */

    public void showVideoAd(final Context context, final int type) {
        try {
            LogUtil.e("进来看视频了===");
            showTTVideo((Activity) context, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * rewardState is reset before the new ad starts, so a reward from an earlier ad cannot leak
     * into this one. With flag 1, the close always runs videoCloseCallback, and only videoType 1
     * there checks rewardState. With flag 2, the close calls rewardDouble only if videoReward
     * fired.
     */
    private void showTTVideo(final Activity mContext, final int flag) {//1:关闭后按videoType回调   2:答题奖励翻倍
        showDialog(mContext);
        rewardState = false;
        ShowVideoUtil showVideoUtil = new ShowVideoUtil(mContext);
        showVideoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void videoComplete() {

            }

            @Override
            public void videoReward() {
                rewardState = true;

            }

            @Override
            public void videoClose() {
                LogUtil.e("ttvideoClose");
                if (flag == 1) {
                    videoCloseCallback();
                } else if (flag == 2) {
                    try {
                        if (rewardState) {
                            rewardDouble();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void loadSuccess() {

            }

            @Override
            public void loadFail() {

            }

            @Override
            public void onAdShow() {
            }
        });
        showVideoUtil.showVideoAd();

    }

    /**
     * Example: the page calls answerRevive(42, 0), which sets reviveId 42 and videoType 6. When
     * the ad closes, answerRevive() posts logid 42 and, on status 1, passes the body to jhrevive.
     * For videoType 9, a callback address sends the request first. With only JS, the JS runs at
     * once and both fields are cleared. With neither, nothing happens.
     */
    public void videoCloseCallback() {
        try {
            if (videoType == 1) {
                if (rewardState) {
                    ttExtraReward();
                }
            } else if (videoType == 2) { //视频获取邀请能量
                inviteEnergy();
            } else if (videoType == 3) {  //视频获取幸运抽奖次数
                inviteDrawNum();
            } else if (videoType == 4) { //看视频刷新刮刮卡的次数
                agentWeb.getJsAccessEntrace().callJs("javascript:refreshcard()");
            } else if (videoType == 5) {//看视频答题翻倍卡
                getAnswerDoubleCard();
            } else if (videoType == 6) {//看视频答题复活
                answerRevive();
            } else if (videoType == 7) {//看视频答题领取答题卡
                getAnswerWenCard();
            } else if (videoType == 8) {//领取答题等级礼包
                receiveQaLevelReward();
            } else if (videoType == 9) {
                if (!TextUtils.isEmpty(vCallBackUrl)) {
                    commonCallback();
                } else if (!TextUtils.isEmpty(jsCallBack)) {
                    agentWeb.getJsAccessEntrace().callJs(jsCallBack);
                    vCallBackUrl = "";
                    jsCallBack = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        // Pauses the WebView through AgentWeb's lifecycle before the fragment's own pause.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the WebView together with the fragment so that paused page timers and media
        // continue.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            agentWeb.getWebLifeCycle().onDestroy();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
