/*
 * Shows an ad detail page in a WebView, configured by a serializable XQADPageConfig passed in the
 * intent extras. onCreate finishes at once if there is no config or its app sign is empty.
 * Otherwise it styles the action bar and status bar from the config and wires refresh, retry, back
 * and title handling plus both web clients. It then loads the ad link, either directly or once a
 * permission request returns. Links on the list-link host stay in the WebView, and other links go
 * to external apps. Page file-chooser requests wait in two callback fields until onActivityResult
 * answers them.
 */
package com.elririo.sdklibrary.page;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elririo.sdklibrary.R;
import com.elririo.sdklibrary.constants.Constants;
import com.elririo.sdklibrary.helper.XQADPage;
import com.elririo.sdklibrary.helper.XQADPageConfig;
import com.elririo.sdklibrary.utils.AndroidInterface;
import com.elririo.sdklibrary.utils.AppUtils;
import com.elririo.sdklibrary.utils.LogUtil;
import com.elririo.sdklibrary.utils.StatusBarUtil;
import com.elririo.sdklibrary.utils.Utils;
import com.elririo.sdklibrary.utils.XQConfigManager;
import com.elririo.sdklibrary.widgets.refreshlayout.XQSwipeRefreshLayout;
import com.elririo.sdklibrary.widgets.webview.BaseWebChromeClient;
import com.elririo.sdklibrary.widgets.webview.BaseWebViewClient;
import com.elririo.sdklibrary.widgets.webview.XQWebView;

import java.util.List;

/**
 * 广告详情页
 */
public class XQWebActivity extends AppCompatActivity {

    /**
     * Bundle key that both startActivity overloads use to store the config and that onCreate uses
     * to read it back.
     */
    public static final String WEB_PAGE_CONFIGS = "web_page_configs";

    private XQSwipeRefreshLayout swipeLayout; //下拉刷新
    private XQWebView webView;
    private ImageView backView;
    private TextView titleView;
    private View actionBarView;
    private BaseWebViewClient mWebViewClient;
    private BaseWebChromeClient mWebChromeClient;
    private boolean isFirst = true;
    private String deviceID, msaOAID;

    private AndroidInterface androidInterface;
    private String actionTitle;
    /**
     * Page type from the config; when it is 0 and the WebView has no history, both title callbacks
     * show the configured action title instead of the page title.
     */
    private int mode;
    private XQADPageConfig config;
    private View errorView;

    private Context mContext;
    private Activity activity;
    /**
     * Only one of this field and the next is filled for a request; onActivityResult answers
     * whichever is set and nulls it so the WebView never receives a second value.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the runtime permission prompt; onRequestPermissionsResult acts only on this
     * code.
     */
    private final static int REQUEST_PHONE_STATE = 100;
    private final static int REQUEST_FILE_CHOOSER_CODE = 102;
    private static final String TAG = "XQWebActivity";

    /**
     * Starts from the context returned by Utils.getContext() rather than an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required and no result comes back.
     */
    public static void startActivity(XQADPageConfig config) {
        Intent intent = new Intent(Utils.getContext(), XQWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WEB_PAGE_CONFIGS, config);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        Utils.getContext().startActivity(intent);
    }

    /**
     * Variant for callers that want a result: it launches from their Activity with the given
     * requestCode, so no new-task flag is needed.
     */
    public static void startActivity(Activity activity, XQADPageConfig config, int requestCode) {
        Intent intent = new Intent(activity, XQWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WEB_PAGE_CONFIGS, config);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //获取公共部分页面相关的数据
            config = (XQADPageConfig) bundle.getSerializable(WEB_PAGE_CONFIGS);
        }
        // A missing config or an empty app sign ends the page before any layout is set; the return
        // keeps the view lookups and initCommonView from running on a finishing activity.
        if (config == null || TextUtils.isEmpty(config.getAppSign())) {
            finish();
            return;
        }
        mode = config.getPageType();
        int layoutID = R.layout.activity_xq_web;
        setContentView(layoutID);

        actionBarView = findViewById(R.id.rl_action_bar);
        backView = (ImageView) findViewById(R.id.action_bar_back);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        swipeLayout = (XQSwipeRefreshLayout) findViewById(R.id.swipe_container);
        webView = (XQWebView) findViewById(R.id.webView);
        errorView = (View) findViewById(R.id.errorPage);

        // Must follow the findViewById calls because it dereferences every view, and must precede
        // initData so that the clients and the JS bridge are attached before the first URL loads.
        initCommonView();

        // Only when AppUtils.verCodeInMQ() is true and a permission in Constants.PERMISSIONS is
        // missing is loading deferred to onRequestPermissionsResult; every other path loads
        // immediately.
        if (AppUtils.verCodeInMQ()) {
            if (AppUtils.lacksPermissions(mContext, Constants.PERMISSIONS)) {
                //如果没有权限就去申请权限
                ActivityCompat.requestPermissions(this, Constants.PERMISSIONS, REQUEST_PHONE_STATE);
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    /**
     * 初始化界面控件
     */
    private void initViewByReflect() {
        //页面布局
        setContentView(AppUtils.getIdByName(getApplication(), "layout", "activity_xq_web"));
        //控件
        actionBarView = findViewById(AppUtils.getIdByName(getApplication(), "id", "rl_action_bar"));
        // Each id is resolved by name through AppUtils.getIdByName against the application, so
        // these views come from the same names without the R constants.
        backView = (ImageView) findViewById(AppUtils.getIdByName(getApplication(), "id", "action_bar_back"));
        titleView = (TextView) findViewById(AppUtils.getIdByName(getApplication(), "id", "action_bar_title"));
        swipeLayout = (XQSwipeRefreshLayout) findViewById(AppUtils.getIdByName(getApplication(), "id", "swipe_container"));
        webView = (XQWebView) findViewById(AppUtils.getIdByName(getApplication(), "id", "webView"));
        errorView = (View) findViewById(AppUtils.getIdByName(getApplication(), "id", "errorPage"));
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        //控件
        actionBarView = findViewById(R.id.rl_action_bar);
        backView = (ImageView) findViewById(R.id.action_bar_back);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        swipeLayout = (XQSwipeRefreshLayout) findViewById(R.id.swipe_container);
        webView = (XQWebView) findViewById(R.id.webView);
        errorView = (View) findViewById(R.id.errorPage);
    }

    /**
     * 初始化界面控件
     */
    private void initCommonView() {
        // Missing config values fall back to these defaults; a configured color string that
        // Color.parseColor cannot parse throws IllegalArgumentException here and stops onCreate.
        String bgColor = Utils.getNotNullDefault(config.getActionBarBgColor(), "#FF4081");
        String fontColor = Utils.getNotNullDefault(config.getActionBarTitleColor(), "#ffffff");
        // A resource id of 0 or less counts as unset and selects the bundled return icon.
        int backRes = config.getActionBarBackImageRes() > 0 ? config.getActionBarBackImageRes() : R.mipmap.icon_return_clicked;
        // When XQConfigManager reports light mode, the status bar is tinted from the title color
        // at 0.2f; otherwise it is made immersive, and both bar and WebView then get status-bar
        // padding.
        boolean islight = XQConfigManager.getActionMode();
        actionTitle = Utils.getNotNullDefault(config.getActionBarTitle(), "乐游");
        actionBarView.setBackgroundColor(Color.parseColor(bgColor));
        swipeLayout.setColorSchemeColors(Color.parseColor(bgColor));
        titleView.setTextColor(Color.parseColor(fontColor));
        backView.setImageResource(backRes);
        titleView.setTextSize(Constants.XW_HOME_TITLE_SIZE);
        if (islight) {
            StatusBarUtil.darkMode(this, Color.parseColor(fontColor), 0.2f);
        } else {
            StatusBarUtil.immersive(this);
        }
        StatusBarUtil.setPaddingSmart(this, actionBarView);
        StatusBarUtil.setPaddingSmart(this, webView);

        //刷新事件
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current URL; the spinner it starts is stopped by
                // onProgressChanged at 100 or by either client's error listener.
                if (webView != null) {
                    webView.loadUrl(webView.getUrl());
                }
            }
        });
        //失败刷新事件
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    // A tap on the error view is not a pull gesture, so the spinner is started by
                    // hand before reloading.
                    swipeLayout.setRefreshing(true);
                    webView.reload();
                }
            }
        });

        //返回事件
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the hardware back key: step back in WebView history if possible, else
                // close the page.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // 如果滚动视图的子元素需要进行滚动，则需要在这里设定条件
        swipeLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Returning true while the page is scrolled down stops the layout from taking the
                // gesture, so a pull refreshes only at scrollY 0.
                return webView != null && webView.getScrollY() > 0;
            }
        });

        //web loadUrl请求监听
        mWebViewClient = new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for an empty URL leaves the load to the WebView itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                //别的站点的网页交给浏览器打开，本页的JS接口只给广告页的站点
                if ((url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp"))
                        && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Constants.DEFAULT_XQ_LIST_LINK).getHost())) {
                    // A URL whose host equals the host of Constants.DEFAULT_XQ_LIST_LINK stays
                    // inside. Below API 26 it is loaded here and claimed with true, and from 26 on
                    // the decision goes to the base client.
                    if (Build.VERSION.SDK_INT < 26) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                // Any other URL is offered to external apps as ACTION_VIEW and started only if
                // some activity matches. True is returned even when none matches, so the WebView
                // never loads it, while an exception during parsing or lookup returns false and
                // lets the WebView try.
                try {
                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    List<ResolveInfo> resolveInfo =
                            getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfo.size() > 0) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    return false;
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Empty titles and titles containing ".com" are skipped, leaving the previous
                // text; otherwise a page deeper in history shows its own title, and the first page
                // shows actionTitle when mode is 0.
                if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().contains(".com")) {
                    if (webView == null || webView.canGoBack()) {
                        titleView.setText(view.getTitle());
                    } else {
                        if (mode == 0) {
                            titleView.setText(actionTitle);
                        } else {
                            titleView.setText(view.getTitle());
                        }
                    }
                }
            }

        };
        // Errors from either client only stop the refresh spinner; the error view's visibility is
        // not changed here.
        mWebViewClient.setOnErrorListener(new BaseWebViewClient.OnErrorListener() {
            @Override
            public void onError() {
                LogUtil.d(TAG, "mWebViewClient onError: ");
                swipeLayout.setRefreshing(false);
            }
        });

        //web Title及进度监听
        mWebChromeClient = new BaseWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Null titles become empty so the contains check below cannot throw; as in
                // onPageFinished, mode 0 on the first page substitutes the configured title.
                if (title == null) {
                    title = "";
                }
                if (webView != null && !webView.canGoBack() && mode == 0) {
                    title = actionTitle;
                }
                if (!title.contains(".com")) {
                    titleView.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The spinner stops only at full progress, e.g. 100; at 80 it keeps spinning.
                if (swipeLayout != null && newProgress >= 100) {
                    swipeLayout.setRefreshing(false);
                }
            }

            // These three overloads carry no @Override. Each stores the single-URI callback in
            // mUploadMessage and opens the image chooser under REQUEST_FILE_CHOOSER_CODE, and the
            // result arrives in onActivityResult.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                AppUtils.openImageChooserActivity(activity, REQUEST_FILE_CHOOSER_CODE);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                AppUtils.openImageChooserActivity(activity, REQUEST_FILE_CHOOSER_CODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                AppUtils.openImageChooserActivity(activity, REQUEST_FILE_CHOOSER_CODE);
            }

            // Returning true tells the WebView that this client now owns filePathCallback, which
            // onActivityResultAboveL must complete with onReceiveValue.
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                AppUtils.openImageChooserActivity(activity, REQUEST_FILE_CHOOSER_CODE);
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Each console message from page scripts goes to LogUtil before the base client's
                // return value is passed on.
                LogUtil.d(TAG, "LOG level->%s  "
                        + consoleMessage.messageLevel() +
                        "lineNumber-> %s  " + consoleMessage.lineNumber() +
                        "/n sourceID->%s " + consoleMessage.sourceId() +
                        " message -> %s" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);

            }
        };
        mWebChromeClient.setOnErrorListener(new BaseWebChromeClient.OnErrorListener() {
            @Override
            public void onError() {
                LogUtil.d(TAG, "mWebChromeClient onError: ");
                swipeLayout.setRefreshing(false);
            }
        });

        //初始化WebView
        initWebView();

        //配置对WebView的监听
        webView.setWebChromeClient(mWebChromeClient);
        // Both clients are attached after initWebView has applied the settings, and before the
        // bridge and the first load.
        webView.setWebViewClient(mWebViewClient);

        //初始化WebView的JS监听
        androidInterface = new AndroidInterface(webView, mContext);
        // Exposes AndroidInterface to page scripts under the name android; onDestroy removes it
        // under the same name.
        webView.addJavascriptInterface(androidInterface, "android");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        //初始化WebView的设置
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);//设置WebView是否允许执行JavaScript脚本，默认false，不允许
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // LOAD_NO_CACHE makes every load, including pull-to-refresh, go to the network instead of
        // the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true); //开启DOM storage API功能
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    private void initData() {
        // The device id is passed to XQADPage.getADLink, which builds the ad URL from the config;
        // this runs from onCreate or from the permission callback.
        deviceID = AppUtils.getDeviceId(mContext);
        String url = XQADPage.getADLink(config, deviceID);
        LogUtil.d(TAG, "initData: url->" + url);
        webView.loadUrl(url);
    }

    /**
     * 是否显示网络错误页面
     */
    private void showErrorPage(boolean visible) {
        // Shows exactly one of the error view and the WebView.
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        webView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards pause and resume to the WebView; the null checks cover an activity that
        // finished in onCreate before any view was found.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        if (webView != null) {
            // Replacing the page with empty content and clearing history comes before detaching
            // and destroying, and destroy() is called only once the view is out of its parent.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory(); //清除历史记录

            webView.removeAllViews();
            webView.removeJavascriptInterface("android");
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }

        if (androidInterface != null) {
            // The bridge gets its own teardown call and is dropped after the WebView, which
            // referenced it, has been destroyed.
            androidInterface.onDestroy();
            androidInterface = null;
        }

        mContext = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks WebView history first; only at the first page does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The ad loads whether or not the prompt was granted; only the storage permissions are
        // checked again, and if they are missing a toast says downloads won't work.
        if (requestCode == REQUEST_PHONE_STATE) {
            if (AppUtils.lacksPermissions(mContext, Constants.STORAGE_PERMISSIONS)) {
                Toast.makeText(mContext, "缺少存储权限，将无法使用下载功能", Toast.LENGTH_SHORT).show();
            }
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER_CODE) {
            // Chooser results arriving with no pending callback are ignored.
            if (mUploadMessage == null && uploadMessageAboveL == null) {
                return;
            }

            // A URI is taken only on RESULT_OK with a non-null intent; a cancel gives null, which
            // tells the WebView nothing was picked.
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            // The Lollipop-style callback is checked first and answered in onActivityResultAboveL;
            // the single-URI callback gets the result directly.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result fills one slot per ClipData item, e.g. three picked images
                // give an array of length 3. A non-null data string, if also present, is assigned
                // afterwards and replaces that array with a single URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Null results on cancel or a missing intent complete the request as empty; clearing the
        // field lets the next chooser request start fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
