/*
 * Hosts an H5 page in an AgentWeb WebView and registers a JavaScript bridge named "android".
 * Through the bridge the page can open screens, show reward dialogs and ask for rewarded video
 * ads. Each ad request stores a purpose code in videoType, plus values such as adTimes, reviveId
 * or the type-9 callback strings, and then calls showCsjVideoAd. When the ad closes,
 * videoCloseCallback reads those shared fields to pick a POST request, and a successful reply is
 * handed back to the page as a JavaScript call. The loading overlay shows from initView until the
 * first load reaches 100 percent. MyWebViewClient keeps url set to the last finished page, and the
 * error overlay reloads it.
 */
package com.peldevo.scenemodule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.adutil.ShowInterAdUtil;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.constant.ConfigUtil;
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
import com.peldevo.scenemodule.model.TurnTableRewardBean;
import com.peldevo.scenemodule.util.GsonUtils;
import com.peldevo.scenemodule.util.HttpParamUtils;
import com.peldevo.scenemodule.util.LogUtil;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.StatusBarUtils;
import com.peldevo.scenemodule.util.StringUtilMy;
import com.peldevo.scenemodule.util.Utils;
import com.peldevo.scenemodule.weight.FragmentRewardDialog;
import com.peldevo.scenemodule.weight.QuestionRewardDialog;
import com.peldevo.scenemodule.weight.TurnTableRewardDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/** 显示WebView的Activity */
public class WebActivity extends BaseActivity {
    /**
     * Request code passed with the gallery chooser started in gotoPhoto.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111;
    /**
     * Starts as the "url" intent extra and is then overwritten with each finished page URL in
     * onPageFinished. onEventRefresh matches against it, and errorClick checks it before
     * reloading.
     */
    private String url;
    private AnimationDrawable animationDrawable;
    private TextView mTitleTv;
    private ImageView mBackIv;
    private AgentWeb agentWeb;
    private View loadingView;
    private View errorView;
    private String firstUrl;
    /**
     * Stays false until the first load reports 100 percent. After that, progress callbacks no
     * longer touch the loading overlay.
     */
    private boolean isNotFirst;

    private Uri photoUri;
    /**
     * Reset to false each time showTTVideo starts an ad and set true by the ad's videoReward
     * callback. Only videoType 1 checks it when the ad closes.
     */
    private boolean rewardState = false;
    private TextView mFinishTv;
    /**
     * Purpose code of the ad being shown, set by whichever bridge method launched it.
     * videoCloseCallback acts on values 1 to 9; any other value shows the ad and does nothing on
     * close.
     */
    private int videoType;
    /**
     * Server URL for a type-9 ad. If it is non-empty when the ad closes, it is posted to before
     * the JavaScript callback runs.
     */
    private String vCallBackUrl;
    /**
     * JavaScript run for a type-9 ad, either directly or after the type-9 POST succeeds. It is
     * cleared together with vCallBackUrl once it has run.
     */
    private String jsCallBack;
/**
 * Sent as the "times" parameter by ttExtraReward after a type-1 ad earns its reward.
 */
private int adTimes;
private int gameID;
/**
 * Shared by two flows: answerRevive sends it as "logid", and receiveQaLevelReward sends it as both
 * "level" and "task_id".
 */
private int reviveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_scene;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // On checkpoint2 pages, and only when ConfigUtil.isCoinType is false, "&showBonus=2" is
        // appended. The "&" assumes the URL already has a query, so "…/Wenda/checkpoint2?x=1"
        // becomes "…/Wenda/checkpoint2?x=1&showBonus=2".
        if (StringUtilMy.stringAvalable(url)&&url.contains("Wenda/checkpoint2")&&!ConfigUtil.isCoinType){
            url =url+"&showBonus=2";
        }
        LogUtil.e("url=" + url);
        boolean showHeader = intent.getBooleanExtra("showHeader", false);
        FrameLayout mWebLayout = (FrameLayout) getViewById(R.id.webLayout_scene);
        LinearLayout headerLl = getViewById(R.id.header_ll_scene);
        mTitleTv = getViewById(R.id.title_tv);
        mBackIv = getViewById(R.id.back_iv);
        mFinishTv = getViewById(R.id.finish_tv);
        // The status-bar spacer is sized only when the header is visible; without the header the
        // page runs under the transparent status bar.
        if (showHeader) {
            headerLl.setVisibility(View.VISIBLE);
            initStatusBar();
        } else {
            headerLl.setVisibility(View.GONE);
        }

        firstUrl = url;
        // The -1 layout sizes are MATCH_PARENT. The bridge is registered under "android", so the
        // page calls window.android.doAction(...) and similar. go(url) starts loading at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebLayout, new FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(new MyWebChromeClient())
                .setWebViewClient(new MyWebViewClient())
                .addJavascriptInterface("android", new WebAppInterface())
                .createAgentWeb()
                .ready()
                .go(url);
        // Removes overscroll glow and scroll bars so the H5 page looks like a native screen.
        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);

        initWebSetting();
        // This runs before any progress callback arrives, because those are delivered later on the
        // main thread. MyWebChromeClient hides the overlay at 100 percent.
        setLoadingView(true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(this);
        mFinishTv.setOnClickListener(this);
    }

    private void initStatusBar() {
        // Switches the status bar to light mode so its icons stay readable. The spacer is then set
        // to the status bar height, so the header starts below the bar made transparent in
        // initView.
        StatusBarUtils.statusBarLightMode(mContext);
        int statusHeight = getStatusHeight(mContext);
        View statusBarView = getViewById(R.id.statusbar_view);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBarView
                .getLayoutParams();
        lp.height = statusHeight;
        statusBarView.setLayoutParams(lp);
    }

    private void initWebSetting() {
        // Settings are changed after AgentWeb is created and the load has started. When the same
        // setting is set twice, the later call wins.
        WebSettings webSetting = agentWeb.getAgentWebSettings().getWebSettings();
        webSetting.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置在WebView内部是否允许访问文件
        webSetting.setAllowFileAccess(true);
        // 支持自动适配手机屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE); // 设置应用缓存容量
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // This is the last cache-mode call, so LOAD_DEFAULT is the mode in effect, not the
        // LOAD_NO_CACHE set above.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDatabaseEnabled(true);
        // 关闭缩放功能
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back icon first steps back in the WebView history. The activity finishes only when
        // there is no earlier page; the finish text closes it directly.
        if (v.getId() == R.id.back_iv) {
            if (!agentWeb.back()) {
                finish();
            }
        } else if (v.getId() == R.id.finish_tv) {
            finish();
        }
    }


    private void gotoPhoto() {
        // 打开手机中的相册
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wraps the gallery pick in a system chooser. The picked image comes back to
        // onActivityResult tagged with REQUEST_CODE_PICK_IMAGE.
        Intent wrapperIntent = Intent.createChooser(innerIntent, "请选择图片");
        startActivityForResult(wrapperIntent, REQUEST_CODE_PICK_IMAGE);
    }


    private void showCsjVideoAd() {
        // Passes this activity as the Context, which showVideoAd then casts back to Activity.
        showVideoAd(this);
    }

    /**
     * 页面通知刷新：type为8时按后缀匹配当前网址并执行对应的js
     */
    public void onEventRefresh(final int type, final String actionValue) {
        // Acts only on type 8 with a non-empty JSON value naming a suffix and a script. The script
        // runs when the current url contains the suffix anywhere, not just at the end: suffix
        // "checkpoint2" matches "…/Wenda/checkpoint2?x=1". Parse errors or a null suffix throw
        // inside the inner try and are only logged.
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (type == 8 && StringUtilMy.stringAvalable(actionValue)) {
                            JsRefreshMethodBean methodBean = GsonUtils.fromJson(actionValue, JsRefreshMethodBean.class);
                            if (methodBean != null && url.contains(methodBean.getSuffix())) {
                                agentWeb.getJsAccessEntrace().callJs(methodBean.getJs());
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


    @Override
    public void onBackPressed() {
        // 监听返回键看webview能否回退
        if (!agentWeb.back()) {
            // 如果不能回退finish()
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    public class MyWebChromeClient extends WebChromeClient {
        /**
         * When this is null, both chooser entry points answer with null at once. That cancels the
         * page's file input rather than leaving it waiting, since WebView expects the callback to
         * be answered before another chooser can open.
         */
        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 判断只展示第一次的加载进度条
            if (!isNotFirst) {
                if (newProgress == 100) {
                    // 加载完成
                    setLoadingView(false);
                    isNotFirst = true;
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null or empty title leaves the previous text in place. A title that starts with
            // "http" or with the service host prefix is treated as a raw address and blanks the
            // header instead of showing it.
            if (StringUtilMy.stringAvalable(title)) {
                if (title.startsWith("http") || title.startsWith("api.example/")) {
                    mTitleTv.setText("");
                } else {
                    mTitleTv.setText(title);
                }
            }
        }


        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The older WebView overloads all funnel into the two-argument form, which treats a
            // missing accept type as "".
            openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (mOpenFileChooserCallBack == null) {
                uploadMsg.onReceiveValue(null);
                return;
            }
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (mOpenFileChooserCallBack == null) {
                filePathCallback.onReceiveValue(null);
                return true;
            }
            mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
            return true;// 返回true，以免弹出两个选择窗口
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Confirms every alert() at once and returns true, so no dialog appears and the page
            // script carries on as if the user pressed OK.
            result.confirm();
            return true;
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Keeps the shared url on the page the user is viewing, so onEventRefresh matches
            // against it.
            WebActivity.this.url = url;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 特殊情况网页上面的链接，交给自己操作
            if (url.endsWith(".mp4")) { // 视频的加载
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setDataAndType(uri, "video/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("tel:")
                    || url.startsWith("sms:")
                    || url.startsWith("smsto:")
                    || url.startsWith("mms:")
                    || url.startsWith("mmsto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("mailto:")) {
                // 邮箱
                MailTo mailTo = MailTo.parse(url);
                // The mailto fields are copied into the send intent: "mailto:a@b?subject=Hi" fills
                // EXTRA_EMAIL with one recipient and EXTRA_SUBJECT with "Hi".
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/html");
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{mailTo.getTo()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        mailTo.getSubject());
                emailIntent.putExtra(Intent.EXTRA_CC,
                        mailTo.getCc());
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        mailTo.getBody());
                startActivity(emailIntent);
                return true;
            } else if (!url.startsWith("http")) {
                try {
                    // 其他协议按intent方式打开
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing the component and selector limits the parsed
                    // intent to activities that accept browsable links. The URI cannot name an
                    // explicit target class.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


    }

    public class WebAppInterface {

        @JavascriptInterface
        public void doAction(final int action, final String actionValue) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("WebAct action=" + action + "  actionValue=" + actionValue);
                    // Codes not listed here, and code 12, do nothing.
                    switch (action) {
                        case 1://按类名打开页面
                            try {
                                String className = actionValue;
                                Class<?> cls = Class.forName(className);
                                // Only classes that extend BaseActivity are started. Other classes
                                // are ignored silently, and an unknown class name is only logged.
                                if (BaseActivity.class.isAssignableFrom(cls)) {//只打开本模块的页面
                                    startActivity(cls);
                                }
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            Utils.copyText(mContext, actionValue);
                            break;
                        case 3://返回上一页（在H5页面中使用）
                            WebActivity.this.onBackPressed();
                            break;

                        case 12:
                            break;

                        case 14://跳转到新的h5（带公共参数）
                            // "?b=" plus the common parameters is appended directly, so
                            // actionValue must have no query of its own: "page.html" becomes
                            // "page.html?b=<params>".
                            Utils.gotoNoHeaderWebActivity(mContext, actionValue + "?b=" + HttpParamUtils.initCommonParam(mContext), true);
                            break;
                        case 16://退出h5页面，销毁
                        case 17://返回
                            finish();
                            break;
                        case 18://新开h5页面（带公共参数）
                            Bundle bundle18 = new Bundle();
                            bundle18.putString("url", actionValue + "?b=" + HttpParamUtils.initCommonParam(mContext));
                            bundle18.putBoolean("town", true);
                            bundle18.putBoolean("showHeader", false);
                            startActivity(WebActivity.class, bundle18);
                            break;
                        case 19://退出h5页面，销毁
                            finish();
                            break;
                        case 20://成语游戏
                            Bundle bundle20 = new Bundle();
                            bundle20.putBoolean("town", true);
                            startActivity(IdiomGameActivity.class, bundle20);
                            break;
                        case 24://跳转h5页面，需要登陆时拼接公共参数
                            // When islogin is 1, the common parameters are added and paramstr
                            // follows right after them, so it should begin with "&": url "a.html"
                            // with paramstr "&id=3" gives "a.html?b=<params>&id=3". Any other
                            // islogin opens the URL unchanged, and a null parse result opens
                            // nothing.
                            GoWebBean goWebBean = GsonUtils.fromJson(actionValue, GoWebBean.class);
                            if (goWebBean != null) {
                                int type = goWebBean.getIslogin();
                                if (type == 1) {//需要登陆
                                    Utils.gotoNoHeaderWebActivity(mContext, goWebBean.getUrl() + "?b=" + HttpParamUtils.initCommonParam(mContext) + goWebBean.getParamstr(), false);
                                } else {
                                    Utils.gotoNoHeaderWebActivity(mContext, goWebBean.getUrl(), false);
                                }
                            }
                            break;
                        case 25://关闭webview
                            finish();
                            break;
                        case 33://通知页面刷新

                            // Forwards the page's JSON as type 8, the only type onEventRefresh
                            // acts on.
                            onEventRefresh(8, actionValue);
                            break;
                    }
                }
            });
        }

        @JavascriptInterface//转盘
        public void ttReward(final String json) {
            LogUtil.e("转盘=");
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("走到这里了111111111" + json);
                        TurnTableRewardBean rewardBean = GsonUtils.fromJson(json, TurnTableRewardBean.class);
                        TurnTableRewardDialog rewardDialog = new TurnTableRewardDialog(mContext, rewardBean, 1)
                                .createDialog();
                        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                WebActivity.this.agentWeb.getJsAccessEntrace().callJs(
                                        "javascript:openbtn()");
                            }
                        });
                        rewardDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface//翻牌
        public void cardReward(final String json) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("走到这里了222222222" + json);
                    TurnTableRewardBean rewardBean = GsonUtils.fromJson(json, TurnTableRewardBean.class);
                    if (rewardBean != null) {
                        TurnTableRewardDialog rewardDialog = new TurnTableRewardDialog(mContext, rewardBean, 2)
                                .createDialog();
                        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                WebActivity.this.agentWeb.getJsAccessEntrace().callJs(
                                        "javascript:closePop()");
                            }
                        });
                        rewardDialog.show();
                    }
                }
            });
        }

        @JavascriptInterface
        public void giftReward() {
            LogUtil.e("转到礼包了---------------");
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The interstitial is requested only when an ad ID is configured. openbtn() is
                    // called right away in either case, without waiting for the interstitial.
                    if(StringUtilMy.stringAvalable(ConfigUtil.CSJ_Interaction_ID)){
                        loadInterialAd();
                    }
                    WebActivity.this.agentWeb.getJsAccessEntrace().callJs(
                            "javascript:openbtn()");
                }
            });
        }


        @JavascriptInterface
        public void extraReward(final int i) {
        // adTimes is stored on the bridge thread before the post. videoType 1 means that after the
        // ad closes with a reward earned, ttExtraReward sends this count.
        adTimes = i;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = 1;
                    showCsjVideoAd();
                }
            });
        }
        
        @JavascriptInterface//额外奖励
        public void extraReward(final int i, final int z) {
        adTimes = i;
        videoType = 1;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCsjVideoAd();
                }
            });
        }
        
        @JavascriptInterface//通用
        public void commonVideoAd(final int type,final String callBackUrl,final String jsCallBackName) {
        vCallBackUrl=callBackUrl;
        jsCallBack=jsCallBackName;
            videoType = 9;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCsjVideoAd();
                }
            });
        }
        
        @JavascriptInterface//复活
        public void answerRevive(final int id,final int revive) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reviveId=id;
                    videoType = 6;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface//答题关卡奖励
        public void receiveQaLevel(final int id, final int coin) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("receiveQaLevel="+id);
                    reviveId=id;
                    videoType = 8;
                    showCsjVideoAd();
                }
            });
        }
        
        @JavascriptInterface
        public void overQaGame(final String json) {
        LogUtil.e("overQaGame="+json);
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        QuestionRewardDialog rewardDialog = new QuestionRewardDialog(mContext, json)
                                .createDialog();
                        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                WebActivity.this.agentWeb.getJsAccessEntrace().callJs(
                                        "javascript:Jhstarttime()");
                            }
                        });
                        rewardDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        
        @JavascriptInterface
        public void putGameId(final int id) {
        gameID=id;
        }
        
        @JavascriptInterface
        public void openVidepAd(final int type,final int a) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = type;
                    showCsjVideoAd();
                }
            });
        }
        
        @JavascriptInterface//广告
        public void refreshCardNum(final int i) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = i;
                    showCsjVideoAd();
                }
            });
        }

        @JavascriptInterface//抽手机
        public void fragReward(final String json) {
            LogUtil.e("抽手机="+json);
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FragRewardBean rewardBean=GsonUtils.fromJson(json, FragRewardBean.class);
                        FragmentRewardDialog rewardDialog=new FragmentRewardDialog(mContext,rewardBean);
                        FragmentRewardDialog.OnRefreshListener onRefreshListener = new FragmentRewardDialog.OnRefreshListener() {
                            @Override
                            public void onRefresh(String shuzi) {
                                if(!TextUtils.isEmpty(shuzi)){
                                WebActivity.this.agentWeb.getJsAccessEntrace().
                                callJs(String.format("javascript:getDeshu('%s')", shuzi));
                                }
                            }
                            @Override
                            public void onDraw(int ming, int num) {
                            
                            WebActivity.this.agentWeb.getJsAccessEntrace().
                                callJs(String.format("javascript:lastChace('%s','%s')", ming,num));
                            }
                        };
                        rewardDialog.setOnRefreshListener(onRefreshListener);
                        rewardDialog.createDialog()
                        .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface//能量瓶邀请
        public void energyInvite(final int i) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoType = i;
                    showCsjVideoAd();
                }
            });
        }

    }


    /**
     * 错误页面
     *
     * @param show true为显示，否则为不显示
     */
    public void setErrorView(boolean show) {
        // The ViewStub can be inflated only once, so the inflated view is kept and reused. Even a
        // first call with false inflates it before hiding it.
        if (errorView == null) {
            ViewStub viewStub = getViewById(R.id.error_viewstub);
            errorView = viewStub.inflate();
        }
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorClick();
            }
        });
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }



    /**
     * 错误页面点击事件
     */
    private void errorClick() {
        // 设置错误页面为false
        this.setErrorView(false);
        // 设置加载页面
        this.setLoadingView(true);
        // With no URL there is nothing to reload, so the loading animation runs for 1000 ms and is
        // then hidden. Otherwise the current page is reloaded.
        if (TextUtils.isEmpty(url)) {
            // 网址为空时，延时后关闭加载动画
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 停掉加载动画
                    WebActivity.this.setLoadingView(false);
                }
            }, 1000);
        } else {
            // 刷新
            agentWeb.getUrlLoader().reload();
        }

    }

    /**
     * 页面加载
     *
     * @param show true为显示，否则为不显示
     */
    public void setLoadingView(boolean show) {
        // Inflated on first use. The drawable cast requires anim_h5_load to be an animation list.
        // animationDrawable is assigned only here, so it is never null when start or stop runs
        // below.
        if (loadingView == null) {
            ViewStub viewStub = getViewById(R.id.loading_viewstub);
            loadingView = viewStub.inflate();
            ImageView loadingImg = loadingView.findViewById(R.id.loadgif_iv);
            loadingImg.setImageResource(R.drawable.anim_h5_load);
            animationDrawable = (AnimationDrawable) loadingImg.getDrawable();

        }
        if (show) {
            animationDrawable.start();
            loadingView.setVisibility(View.VISIBLE);
        } else {
            animationDrawable.stop();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Forwards the pause to AgentWeb before super, so the WebView pauses along with the
        // activity; onResume mirrors this.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // AgentWeb tears down the WebView before super.onDestroy. An exception from either call is
        // logged instead of propagating.
        try {
            agentWeb.getWebLifeCycle().onDestroy();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showVideoAd(Context context) {
        // The cast means a non-Activity Context throws ClassCastException, which is logged, and no
        // ad is shown.
        try {
            showTTVideo((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void showTTVideo(final Activity activity) {
        // Clearing the flag first keeps a reward from an earlier ad from counting for this one. A
        // new ShowVideoUtil is built for every ad.
        rewardState = false;
        ShowVideoUtil showVideoUtil = new ShowVideoUtil(activity);
        showVideoUtil.setVideoAdListener(new VideoAdListener() {
            @Override
            public void loadSuccess() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void loadFail() {

            }

            @Override
            public void videoReward() {
                rewardState = true;

            }

            @Override
            public void videoComplete() {

            }

            @Override
            public void videoClose() {
                LogUtil.e("ttvideoClose");
                // Every close, rewarded or not, goes through videoCloseCallback, which reads the
                // videoType of the most recent request.
                videoCloseCallback();
            }
        });
        showVideoUtil.showVideoAd();
    }

    public void videoCloseCallback() {
        try {
        // Only type 1 waits for rewardState. Types 2 to 9 act on close whether or not the reward
        // callback fired. Type 4 calls the page directly; the other types send a request first.
        // Any thrown exception is logged.
        if(videoType==1){
            if (rewardState) {
                ttExtraReward();
            } 
        }else if(videoType==2){//能量瓶
        inviteEnergy();
        }else if(videoType==3){
            inviteDrawNum();
        }else if(videoType==4){
        agentWeb.getJsAccessEntrace().callJs(
                            "javascript:refreshcard()");
        }else if(videoType==5){
            getAnswerDoubleCard();
        }else if(videoType==6){
            answerRevive();
        }else if(videoType==7){
        getAnswerWenCard();
        }else if(videoType==8){
            receiveQaLevelReward();
            }else if(videoType==9){
            // A callback URL takes priority. The JavaScript callback runs directly only when no
            // URL was given, and both fields are then cleared.
            if(!TextUtils.isEmpty(vCallBackUrl)){
                commonCallback();
            } else if (!TextUtils.isEmpty(jsCallBack)){
            agentWeb.getJsAccessEntrace().callJs(
                                jsCallBack);
                                vCallBackUrl="";
                                jsCallBack="";
            }
            
            }
        }catch (Exception e){
        e.printStackTrace();
        }
    }
    
    private void commonCallback() {
    // Posts to the page-supplied URL. Only a reply with status 1 and a non-empty jsCallBack runs
    // the script and clears both fields. Other replies leave them for the next type-9 request to
    // overwrite.
    OkNetUtils.getBasePostRequest(mContext,vCallBackUrl)
                .execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
                    @Override
                    public void onSuccess(Response<NormalCallBack> response) {
                
                NormalCallBack reBean = response.body();
                            if (reBean != null && reBean.getStatus() == 1) {
                if(!TextUtils.isEmpty(jsCallBack)){
                agentWeb.getJsAccessEntrace().callJs(
                            jsCallBack);
                            vCallBackUrl="";
                            jsCallBack="";
                }
                            
                            }
                    }
                });
    
    }
    
    private void ttExtraReward() {
        // Claims the extra turntable reward for adTimes. On status 1 it calls reover() so the page
        // can update.
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/Zhuanpan/additReward");
        request.params("times", adTimes);
        request.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                NormalCallBack reBean = response.body();
                if (reBean != null && reBean.getStatus() == 1) {
                    agentWeb.getJsAccessEntrace().callJs(
                            "javascript:reover()");
                }
            }
        });
    }


    
    private void inviteEnergy() {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/jsp/getbottle");
        request.execute(new NormalTypeCallback<InviteEnergyBean>(InviteEnergyBean.class) {
            @Override
            public void onSuccess(Response<InviteEnergyBean> response) {
                InviteEnergyBean reBean = response.body();
                if (reBean != null && reBean.getStatus() == 1) {
                    // %s inserts the bottle count without quotes, so a count of 3 produces
                    // "javascript:changeBot(3)" and the page receives a number.
                    agentWeb.getJsAccessEntrace().callJs(
                            String.format("javascript:changeBot(%s)", reBean.getBottlenum()));
                }
            }
        });
    }
    
    private void inviteDrawNum() {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/jsp/getnumber");
        request.execute(new NormalTypeCallback<InviteDrawNumBean>(InviteDrawNumBean.class) {
            @Override
            public void onSuccess(Response<InviteDrawNumBean> response) {
                InviteDrawNumBean reBean = response.body();
                if (reBean != null && reBean.getStatus() == 1) {
                    // Same pattern as inviteEnergy: a number of 4 produces
                    // "javascript:changeLuck(4)".
                    agentWeb.getJsAccessEntrace().callJs(
                            String.format("javascript:changeLuck(%s)", reBean.getNumber()));
                }
            }
        });
    }
    
    private void getAnswerDoubleCard() {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/Wenda/getBeiCard");
        request.execute(new NormalTypeCallback<GetAnswerDoubleCardBean>(GetAnswerDoubleCardBean.class) {
            @Override
            public void onSuccess(Response<GetAnswerDoubleCardBean> response) {
                GetAnswerDoubleCardBean reBean = response.body();
                if (reBean != null && reBean.getStatus() == 1) {
                    // The whole reply bean is serialized back to JSON and wrapped in single
                    // quotes, so the page receives jhGetbeinum('<json>') and must parse the string
                    // itself.
                    agentWeb.getJsAccessEntrace().callJs(
                            String.format("javascript:jhGetbeinum('%s')", GsonUtils.toJson(reBean)));
                }
            }
        });
    }
    
    private void getAnswerWenCard() {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/Wenda/getWendaCard");
        request.execute(new NormalTypeCallback<GetAnswerCardBean>(GetAnswerCardBean.class) {
            @Override
            public void onSuccess(Response<GetAnswerCardBean> response) {
                GetAnswerCardBean reBean = response.body();
                if (reBean != null && reBean.getStatus() == 1) {
                    // Same pattern as getAnswerDoubleCard: the serialized reply goes to
                    // jhGetanswer as a quoted string.
                    agentWeb.getJsAccessEntrace().callJs(
                            String.format("javascript:jhGetanswer('%s')", GsonUtils.toJson(reBean)));
                }
            }
        });
    }
    
    private void answerRevive() {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/Wenda/fuhuo");
        // reviveId comes from the last answerRevive bridge call. On status 1 the serialized reply
        // is passed to jhrevive as a quoted string.
        request.params("logid", reviveId);
        request.execute(new NormalTypeCallback<AnswerReviveBean>(AnswerReviveBean.class) {
            @Override
            public void onSuccess(Response<AnswerReviveBean> response) {
                AnswerReviveBean reBean = response.body();
                if (reBean != null && reBean.getStatus() == 1) {
                    agentWeb.getJsAccessEntrace().callJs(
                            String.format("javascript:jhrevive('%s')", GsonUtils.toJson(reBean)));
                }
            }
        });
    }
    
    private void answerFinish(int id) {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/Wenda/getReward");
        request.params("logid", id);
        request.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
            }
        });
    }

    private void receiveQaLevelReward() {
        PostRequest request = OkNetUtils.getBasePostRequest(mContext,
                "https://api.example/index.php/wenda/bonus");
        request.params("level", reviveId);
        request.params("task_id", reviveId);
        request.execute(new NormalTypeCallback<NormalCallBack>(NormalCallBack.class) {
            @Override
            public void onSuccess(Response<NormalCallBack> response) {
                try {
                    NormalCallBack reBean = response.body();
                    if(reBean!=null){
                    LogUtil.e("receiveQaLevelReward  json=" + GsonUtils.toJson(reBean));
                    // On status 1 the page's getreward() runs, then the server message is shown as
                    // a toast. Other statuses are only logged, and request failures reach onError,
                    // which logs them.
                    if (reBean.getStatus() == 1) {
                        agentWeb.getJsAccessEntrace().callJs(
                                "javascript:getreward()");
                    ToastShort(""+reBean.getMsg());
                    }
                    }
                }catch (Exception e){
                e.printStackTrace();
                LogUtil.e("receiveQaLevelReward  异常了");
                }
            }
        
            @Override
            public void onError(Response<NormalCallBack> response) {
                super.onError(response);
                LogUtil.e("receiveQaLevelReward  失败");
            }
        });
    }

    
    public void loadInterialAd() {
        try {
            // A new interstitial helper is built on each call. Errors while building or loading
            // are logged, and the page flow in giftReward continues either way.
            new ShowInterAdUtil(this, 0,
                    0).loadInterAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
