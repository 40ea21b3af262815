/*
 * Hosts a web page in a WebView and links it to native features in both directions. The page calls
 * into the activity through the object registered as "xnNative". The activity answers by running
 * functions on the page's xyApplication object, such as goback, getColor, getAppToken and juge.
 * onCreate reads its setup from the launching Intent and configures the WebView; openUrl runs once
 * READ_PHONE_STATE is granted, either at once or from the permission result. APK downloads run in
 * AppDownLoad tasks and are tracked per URL in the static isDownByJieTu map, and the back button
 * and back control compare the page URL mCurrentUrl with mUrl to choose between in-page back and
 * closing.
 */
package com.selmedex.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selmedex.sdk.category.gaoead.JieTuAd;
import com.selmedex.sdk.common.bean.InitBean;
import com.selmedex.sdk.common.bean.MyWebChromeClientJieTu;
import com.selmedex.sdk.common.bean.SmallCodeBean;
import com.selmedex.sdk.common.constant.Constants;
import com.selmedex.sdk.common.dialog.BottomListAlertDialog;
import com.selmedex.sdk.common.dialog.IosAlertDialog;
import com.selmedex.sdk.common.help.GaoEContract;
import com.selmedex.sdk.common.help.gaoead.GaoEPresenter;
import com.selmedex.sdk.common.listener.GaoEListener;
import com.selmedex.sdk.util.ApkUtils;
import com.selmedex.sdk.util.SPHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements GaoEContract.View so the GaoEPresenter built in onCreate can call showInit back;
 * getNewData is what starts that init round trip.
 */
public class WebViewJieTuActivity extends AppCompatActivity implements GaoEContract.View {

    /**
     * Holds 100, the same value as mRequestCode and as the literal used in onCreate, so the
     * phone-state request and the storage/camera request both reach the same branch of
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_STATE = 100;
    private WebView webView;
    private ProgressBar mProgressBar;
    private ProgressBar mProgressBar_loadApp;
    /**
     * Start URL from the "url" Intent extra; it is compared against mCurrentUrl on back handling
     * and in onResume, while openUrl loads the URL stored in SPHelper instead.
     */
    private String mUrl;
    /**
     * Byte length the server reported for the running download; getContentLength gives -1 when
     * unknown, which switches progress to a single 100 at the end.
     */
    private int contentLen;
    private LinearLayout comeback;
    private TextView mTextView;
    private TextView close;
    private GaoEContract.Presenter mPresenter;
    private String uid;
    private String adType;
    private String appkey;
    private MyWebChromeClientJieTu mMyWebChromeClient;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Last URL reported by the chrome client listener; null until the first report, which the back
     * handlers treat as an empty string.
     */
    private String mCurrentUrl;
    private String myColor;
    private String oaid;
    /**
     * Static and shared by every instance, keyed by download URL: false means a download is
     * running, true means it finished, failed or was cancelled, and a missing key means it was
     * never started.
     */
    public static HashMap<String, Boolean> isDownByJieTu = new HashMap<>();
    LinearLayout part2;
    TextView index_t1;
    TextView index_t2;
    ImageView icon_try;
    ImageView icon_my;
    LinearLayout index_try;
    LinearLayout index_my;
    /**
     * Resets both tabs to their normal icons and grey #999999 text.
     */
    private void setDefault() {
        icon_try.setImageResource(R.drawable.ico_shiwan_normal);
        icon_my.setImageResource(R.drawable.ico_wode_normal);
        index_t1.setTextColor(Color.parseColor("#999999"));
        index_t2.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 多权限申请:
     * 1、先检验该权限是不是已经有了 — ContextCompat.checkSelfPermission()
     * 2、权限没有开启的话，开始请求权限 — ActivityCompat.requestPermissions()
     * 3、请求权限反馈的结果，是否开启了权限 — onRequestPermissionsResult()
     * */
    private final int mRequestCode = 100;//权限请求码
    /**
     * The three permissions initPermission asks for together; READ_PHONE_STATE is not among them
     * and is requested separately in onCreate.
     */
    String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Rebuilt on every initPermission call and holds only the entries of permissions that are not
     * yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Order matters here: views and the presenter are bound first, Intent extras read, and the
     * WebView configured before openUrl can load anything.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_list_1);

        webView = (WebView) findViewById(R.id.webview);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mProgressBar_loadApp = (ProgressBar) findViewById(R.id.progressBar_loadApp);
        // The presenter receives this activity both as its context and as the view it reports back
        // to through showInit.
        mPresenter = new GaoEPresenter(this, this);
        // Any of these extras may be null when the caller did not set them; they are stored and
        // only used later by getNewData and the back checks.
        mUrl = getIntent().getStringExtra("url");
        appkey = getIntent().getStringExtra("appkey");
        uid = getIntent().getStringExtra("uid");
        adType = getIntent().getStringExtra("adType");
        oaid = getIntent().getStringExtra("oaid");
        initWebView();


        showBackBtn();
        initEvent();
        // If the phone-state permission is already granted the page opens at once; otherwise
        // opening waits for onRequestPermissionsResult, and a denial there closes the activity
        // without loading.
        int checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            openUrl();
        }


        comeback = (LinearLayout) findViewById(R.id.comeback);
        mTextView = (TextView) findViewById(R.id.title);
        // Strips the query and forces a trailing slash on both URLs before comparing, so
        // "page/list?id=3" and "page/list/" both become "page/list/"; a difference means the user
        // is inside the page, so the page is told to go back, otherwise the activity closes.
        comeback.setOnClickListener(view -> {
            String urlA = "";
            if (mUrl.contains("?")) {
                urlA = mUrl.substring(0, mUrl.indexOf("?"));
                if (!urlA.endsWith("/")) {
                    urlA = urlA + "/";
                }
            } else {
                urlA = mUrl;
                if (!urlA.endsWith("/")) {
                    urlA = urlA + "/";
                }
            }
            // A null or empty current URL becomes "" and then "/", so it only matches a start URL
            // that also normalizes to "/".
            if (TextUtils.isEmpty(mCurrentUrl)) {
                mCurrentUrl = "";
            }
            String urlB = "";
            if (mCurrentUrl.contains("?")) {
                urlB = mCurrentUrl.substring(0, mCurrentUrl.indexOf("?"));
                if (!urlB.endsWith("/")) {
                    urlB = urlB + "/";
                }
            } else {
                urlB = mCurrentUrl;
                if (!urlB.endsWith("/")) {
                    urlB = urlB + "/";
                }
            }
            Log.d("tag", "原始加载的url是 " + mUrl);
            Log.d("tag", "界面返回加载的url是 " + mCurrentUrl);
            if (!urlA.equals(urlB)) {
                // Posted to the WebView's thread; releaseDown cancels any running download and
                // hides its progress bar before the page navigates back.
                webView.post(() -> {
                    releaseDown();
                    // evaluateJavascript exists only from API 19, so older devices load the
                    // javascript: URL instead; the result is ignored either way.
                    if (Build.VERSION.SDK_INT < 19) {
                        if (webView != null) {
                            webView.loadUrl("javascript:xyApplication.goback()");
                        }
                    } else {
                        if (webView != null) {
                            webView.evaluateJavascript("javascript:xyApplication.goback()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    }
                });

            } else {
                releaseDown();
                finish();
            }
        });
        close = (TextView) findViewById(R.id.colse);
        // Closes immediately without asking the page, after stopping any download.
        close.setOnClickListener(view -> {
            releaseDown();
            finish();
        });
        //下拉刷新------------------------------------------------------------------------------------------
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // The four colors cycle in the pull-to-refresh spinner.
        swipeLayout.setColorScheme(
                R.color.selmedex_holo_blue_bright,
                R.color.selmedex_holo_green_light,
                R.color.selmedex_holo_orange_light,
                R.color.selmedex_holo_red_light);

        // Reloads the current URL and turns the spinner off right away rather than when the page
        // finishes.
        swipeLayout.setOnRefreshListener(() -> {
            webView.loadUrl(webView.getUrl());
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void initEvent() {
        // A long press on an image or an image link opens a two-item bottom list whose index 0
        // saves the image; any other index just closes it.
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult hr = webView.getHitTestResult();
            if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE || hr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // The image URL from the hit test is kept in the pic field, which the background
                // save thread reads.
                pic = hr.getExtra();
                List<String> list=new ArrayList<>();
                list.add("保存图片到本地");
                list.add("取消");
                BottomListAlertDialog dialog=new BottomListAlertDialog(this,list).builder();
                dialog.show();
                dialog.setMyListener(integer -> {
                    if(integer==0){
                        dialog.dismiss();
                        // Only write access is checked; without it a toast is shown and nothing is
                        // requested or saved.
                        if (ActivityCompat.checkSelfPermission(WebViewJieTuActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(WebViewJieTuActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Download and file writing run on a new thread because network access on
                        // the UI thread would throw.
                        new Thread(() -> saveImage1(pic)).start();

                    }else{
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press for images; false lets other content keep
                // its default long-press behaviour.
                return true;
            }
            return false;
        });
    }

    String pic;
    /**
     * Runs on a background thread: downloads the URL, decodes it to a Bitmap and hands it to
     * save2Album; any exception posts the failure toast to the UI thread.
     */
    public void saveImage1(String picUrl) {
        Bitmap bitmap;
        try {
            URL url = new URL(picUrl);
            URLConnection conn = url.openConnection();
            // The content length becomes the buffer size below; when the server sends none it is
            // -1, the BufferedInputStream constructor rejects it, and the save ends in the failure
            // toast. A URL whose connection is not HTTP makes this cast throw and ends the same
            // way.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            // A stream that does not decode yields null, and then nothing is saved and no toast
            // appears.
            if (bitmap != null) {
                // Name is "SXS_" plus year to second and ".jpg", so two saves within the same
                // second get the same name and the later one overwrites the file.
                String fileName = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault())
                        .format(new Date()) + ".jpg";
                save2Album(bitmap, fileName);
            }

        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(WebViewJieTuActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }

    }

    /**
     * Writes the bitmap into the public DCIM folder and reports success or failure with a toast
     * posted to the UI thread.
     */
    private void save2Album(Bitmap bitmap, String filename) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, giving the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            runOnUiThread(() -> {
                // The media-scanner broadcast makes the new file visible to gallery apps without
                // waiting for a rescan.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(WebViewJieTuActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            });

        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(WebViewJieTuActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        } finally {
            // Closes again in all cases and swallows any error, including the one thrown when the
            // stream was never opened and fos is still null.
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }


    private void showBackBtn() {
        //显示标题栏上的返回箭头
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sends myColor to the page's getColor function; does nothing while myColor is empty or null.
     * It is called after every page finish.
     */
    public void toGiveColor() {
        if (!TextUtils.isEmpty(myColor)) {
            webView.post(() -> {
                if (Build.VERSION.SDK_INT < 19) {
                    String loadUrl = "javascript:xyApplication.getColor(\"" + myColor + "\")";
                    if (webView != null) {
                        webView.loadUrl(loadUrl);
                    }
                } else {
                    String loadUrl = "javascript:xyApplication.getColor(\"" + myColor + "\")";
                    if (webView != null) {
                        webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }
            });
        }
    }


    private void showNavigation(int adType) {

    }

    /**
     * Presenter callback after init succeeds; it forwards the freshly stored token to the page
     * through toGiveToken.
     */
    @Override
    public void showInit(InitBean initResponse) {
        toGiveToken();
    }

    @Override
    public void getNewData() {
        mPresenter.init(appkey, uid, adType, 2, oaid);
    }

    /**
     * createInstance must come before getInstance on older Android versions, and sync writes the
     * cookie store so the WebView sends the cookie on its next request.
     */
    public void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Removes every cookie in the app's WebView cookie store, not just the token cookie.
     */
    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Wires the chrome client, the page client and the JavaScript bridge, then sets the token
     * cookie and loads the URL saved under Constants.URL; it runs only after READ_PHONE_STATE is
     * granted.
     */
    private void openUrl() {
        mMyWebChromeClient = new MyWebChromeClientJieTu(this, mUrl, mProgressBar);
        mMyWebChromeClient.setMyLisenter(new MyWebChromeClientJieTu.MyLisenter() {
            @Override
            public void fun(String title, String currentUrl) {
                mTextView.setText(title);
                mCurrentUrl = currentUrl;
                Log.e("tag", "mCurrentUrl " + mCurrentUrl);
            }

            @Override
            public void permission(String type) {
                // Both request types ask for the same storage and camera set; any other type is
                // ignored.
                if ("1".equals(type)) {
                    initPermission();
                } else if ("2".equals(type)) {
                    initPermission();
                }
            }
        });
        webView.setWebChromeClient(mMyWebChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("tag", "加载的路径 " + view.getUrl());
                // Defers to the default behaviour, so the WebView loads every link itself; the log
                // shows the URL of the page being left.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Re-sends the color after every finished page, since a new page does not keep
                // what the previous one received.
                toGiveColor();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // proceeding.
                handler.cancel();
            }
        });
        // The page reaches the bridge as window.xnNative, and only methods marked
        // @JavascriptInterface are callable from it.
        webView.addJavascriptInterface(new AndroidtoJs(), "xnNative");
        // The empty listener means links the WebView would treat as downloads do nothing; APK
        // downloads go through getSkipUrl instead.
        webView.setDownloadListener((s, s1, s2, s3, l) -> {
        });
        // Cookies are cleared and the token cookie set on the base URL picked by the "isdebug"
        // flag before the first load, so that request already carries sdk_acce_token.
        removeCookie(this);

        // Both values default to "" when nothing is stored; an empty stored URL is still passed to
        // loadUrl.
        String token=(String) SPHelper.get(this, Constants.TOKEN, "");
        String str=(String) SPHelper.get(this, Constants.URL, "");

        synCookies(this, ((boolean) SPHelper.get(this, "isdebug",false)) ? Constants.BASEURL2_DEBUG : Constants.BASEURL2, "sdk_acce_token=" + token);

        if (webView != null) {
            webView.loadUrl(str);
            Log.d("version", "当前版本号:" + AppUtils.getAppVersionName());
        }
    }


    /**
     * 初始化wenView
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initWebView() {


        // JavaScript, DOM storage, database and app cache are on; file access from the page is
        // off; and on Lollipop and later mixed HTTP content is allowed in compatibility mode.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }


    /**
     * Calls the page's global miniprogramback function; onResume calls it every time the activity
     * comes back to the foreground.
     */
    public void toGiveDialog() {
        Log.e("tag", "toGiveDialog");
        webView.post(() -> {
            if (Build.VERSION.SDK_INT < 19) {
                if (webView != null) {
                    webView.loadUrl("javascript:miniprogramback()");
                }
            } else {
                if (webView != null) {
                    webView.evaluateJavascript("javascript:miniprogramback()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Resets the token cookie and then passes the token into the page's getAppToken; the token is
     * read from SPHelper again when the posted block runs.
     */
    public void toGiveToken() {
        removeCookie(WebViewJieTuActivity.this);
        synCookies(this, ((boolean) SPHelper.get(this, "isdebug",false)) ? Constants.BASEURL2_DEBUG : Constants.BASEURL2, "sdk_acce_token=" + (String) SPHelper.get(this, Constants.TOKEN, ""));

        webView.post(() -> {
            if (Build.VERSION.SDK_INT < 19) {
                String loadUrl = "javascript:xyApplication.getAppToken(\"" + (String) SPHelper.get(this, Constants.TOKEN, "") + "\")";
                if (webView != null) {
                    webView.loadUrl(loadUrl);
                }
            } else {
                String loadUrl = "javascript:xyApplication.getAppToken(\"" + (String) SPHelper.get(this, Constants.TOKEN, "") + "\")";
                if (webView != null) {
                    webView.evaluateJavascript(loadUrl, value -> {
                    });
                }
            }
        });
    }

    /**
     * Asks before leaving the app: confirming opens the URL in an external app through ACTION_VIEW
     * and reports status 0 to juge, cancelling reports -1. Touching outside does not close the
     * dialog.
     */
    private void goToBrowse(String url, String fromWhere) {
        IosAlertDialog iosAlertDialog=new IosAlertDialog(this).builder();
        iosAlertDialog.setPositiveButton("确定",v->{
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT < 19) {
                        String loadUrl = "javascript:xyApplication.juge(\"" + url + "\",0,\"" + fromWhere + "\")";
                        if (webView != null) {
                            webView.loadUrl(loadUrl);
                        }
                    } else {
                        String loadUrl = "javascript:xyApplication.juge(\"" + url + "\",0,\"" + fromWhere + "\")";
                        if (webView != null) {
                            webView.evaluateJavascript(loadUrl, value -> {
                            });
                        }
                    }

                }
            });
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.post(() -> {
                    if (Build.VERSION.SDK_INT < 19) {
                        String loadUrl = "javascript:xyApplication.juge(\"" + url + "\",-1,\"" + fromWhere + "\")";
                        if (webView != null) {
                            webView.loadUrl(loadUrl);
                        }
                    } else {
                        String loadUrl = "javascript:xyApplication.juge(\"" + url + "\",-1,\"" + fromWhere + "\")";
                        if (webView != null) {
                            webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        }
                    }
                });
            }
        }).setTitle("注意啦").setMsg("是否跳转到浏览器去下载").setCanceledOnTouchOutside(false);
        iosAlertDialog.show();

    }

    /**
     * Refuses a second start for a URL whose entry is false, marks it false and starts a new
     * AppDownLoad. Only the latest task is kept in mAppDownLoad, so releaseDown cancels only that
     * one.
     */
    private void gotoDownApp(String url, String fromWhere, boolean isShowDownOk) {
        if (isDownByJieTu.containsKey(url) && !isDownByJieTu.get(url)) {
            Toast.makeText(getApplicationContext(), "正在努力下载，请耐心等待", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isDownByJieTu != null) {
            isDownByJieTu.put(url, false);
        }
        mAppDownLoad = new AppDownLoad(url, fromWhere, isShowDownOk);
        // The thread-pool executor lets downloads run side by side instead of queuing behind other
        // AsyncTasks on the default serial executor.
        mAppDownLoad.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the chrome client before the default handling.
        if (mMyWebChromeClient != null) {
            mMyWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("JavascriptInterface")
    public class AndroidtoJs {
        /**
         * Both fields keep the arguments of the most recent three-argument getSkipUrl call.
         */
        String mDownUrl;
        String mFromWhere;
        @JavascriptInterface
        public void getToken() {
            Log.d("heihei", "JS调用了Android的我的方法告诉我 它需要token,重新发起初始化界面，给与token");
            getNewData();
        }
        /**
         * 复制文字
         *
         * @param str 复制内容
         */
        @JavascriptInterface
        public void copyText(final String str) {
            // The toast shows the copied text followed by the success message.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(str);
            Toast.makeText(WebViewJieTuActivity.this, str + "复制成功", Toast.LENGTH_SHORT).show();
        }


        /**
         * 刷新当前页面.
         */
        @JavascriptInterface
        public void refresh() {
            // reload must run on the UI thread, so it is posted, and webView is checked again
            // because the activity may be destroyed before the post runs.
            if (webView != null) {
                webView.post(() -> {
                    if (webView != null) {
                        webView.reload();
                    }
                });
            }
        }

        /**
         * 跳转浏览器
         */
        @JavascriptInterface
        public void getSkipUrl(String url) {
            // The one-argument form only offers to open the URL externally and reports nothing
            // back to the page, unlike goToBrowse.
            IosAlertDialog iosAlertDialog=new IosAlertDialog(WebViewJieTuActivity.this).builder();
            iosAlertDialog.setPositiveButton("确定",v->{
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }).setNegativeButton("取消", v->{

            }).setTitle("注意啦").setMsg("是否跳转到浏览器去下载").setCanceledOnTouchOutside(false);
            iosAlertDialog.show();

        }

        /**
         * 下载或打开app，其他链接跳转浏览器
         */
        @JavascriptInterface
        public void getSkipUrl(String url, String packageName, String fromWhere) {
            // Routes by fromWhere: "utask" downloads .apk URLs without the final success report
            // and sends other URLs to the browser; "detail", "gaoe" and "quick" download an .apk
            // only when the package is missing, launch it and report 200 when installed, and send
            // non-APK URLs to the browser. Any other fromWhere value does nothing.
            Log.d("heihei", "JS调用了Android的我的方法告诉我 需要下载app");
            Log.d("heihei: ", fromWhere + " " + url);
            mFromWhere = fromWhere;
            mDownUrl = url;

            if ("utask".equals(fromWhere)) {
                if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                    Log.d("heihei", "apk结尾需要下载app");
                    gotoDownApp(url, fromWhere, false);
                } else {
                    Log.d("heihei", "其他结尾需要下载app");
                    goToBrowse(url, fromWhere);
                }
            } else if ("detail".equals(fromWhere) || "gaoe".equals(fromWhere) || "quick".equals(fromWhere)) {
                if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                    if (!AppUtils.isAppInstalled(packageName)) {
                        gotoDownApp(url, fromWhere, true);
                    } else {//已经安装
                        try {
                            AppUtils.launchApp(packageName);
                            webView.post(() -> {
                                if (Build.VERSION.SDK_INT < 19) {
                                    String loadUrl = "javascript:xyApplication.juge(\"" + url + "\",200,\"" + fromWhere + "\")";
                                    if (webView != null) {
                                        webView.loadUrl(loadUrl);
                                    }
                                } else {
                                    String loadUrl = "javascript:xyApplication.juge(\"" + url + "\",200,\"" + fromWhere + "\")";
                                    if (webView != null) {
                                        webView.evaluateJavascript(loadUrl, value -> {
                                        });
                                    }
                                }

                            });
                        } catch (Exception e) {
                            // A launch failure shows the exception message in a short toast and
                            // sends no status to the page.
                            ToastUtils.showShort("打开失败：" + e.getMessage());
                        }
                    }
                } else {
                    goToBrowse(url, fromWhere);
                }
            }
        }

        @JavascriptInterface
        public void didShare_Android(String str) {
            Log.d("heihei",str);
            if(!TextUtils.isEmpty(str)) {
                SmallCodeBean codeBean = JSON.parseObject(str, SmallCodeBean.class);
                codeBean.setShare_goto("1");
                GaoEListener gaoEListener = JieTuAd.mMap.get("gaoEListener");
                if (gaoEListener != null) {
                    gaoEListener.onSuccess(codeBean);
                }
            }
        }
        @JavascriptInterface
        public void skipWeChatMiniProgram_Android(String str) {
            Log.d("heihei",str);
            if(!TextUtils.isEmpty(str)) {
                SmallCodeBean codeBean = JSON.parseObject(str, SmallCodeBean.class);
                // Same path as didShare_Android but tagged "2" so the listener can tell the two
                // requests apart.
                codeBean.setShare_goto("2");
                GaoEListener gaoEListener = JieTuAd.mMap.get("gaoEListener");
                if (gaoEListener != null) {
                    gaoEListener.onSuccess(codeBean);
                }
            }
        }
    }

    /**
     * 下载app
     */
    class AppDownLoad extends AsyncTask<String, Integer, String> {
        /**
         * AsyncTask order: onPreExecute and onProgressUpdate run on the UI thread, doInBackground
         * on a worker, then onPostExecute, or onCancelled if the task was cancelled. Status codes
         * sent to juge are 0 at start, 100 on success and -1 on failure or cancel.
         */
        File apkFile = null;
        String apkName;
        /**
         * Set once progress reaches 100 so that a cancel arriving afterwards, such as the one from
         * releaseDown, does not show the cancel toast or report -1.
         */
        boolean isDownComplete = false;
        String fromWhere;
        /**
         * This mUrl hides the activity's mUrl inside the task and holds the download URL, which is
         * also the isDownByJieTu key.
         */
        String mUrl;
        boolean isShowDownOk;

        public AppDownLoad(String url, String fromWhere, boolean isShowDownOk) {
            this.fromWhere = fromWhere;
            this.mUrl = url;
            this.isShowDownOk = isShowDownOk;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("tag", "告诉前端下载开始");
            webView.post(() -> {
                // The progress bar is shown only if it was hidden, so a second download does not
                // reset its visibility.
                if (mProgressBar_loadApp != null && mProgressBar_loadApp.getVisibility() == View.GONE) {
                    mProgressBar_loadApp.setVisibility(View.VISIBLE);
                }
                if (Build.VERSION.SDK_INT < 19) {
                    String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\",0,\"" + fromWhere + "\")";
                    if (webView != null) {
                        webView.loadUrl(loadUrl);
                    }
                } else {
                    String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\",0,\"" + fromWhere + "\")";
                    if (webView != null) {
                        webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }

            });

        }

        @Override
        protected String doInBackground(String... params) {
            Log.e("dddd", "当前进度 " + Thread.currentThread().getName());
            try {
                // params[0] is the same URL the constructor stored in mUrl.
                String upLoadUrl = params[0];
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                // Connecting and each read give up after 10 seconds; a timeout lands in the catch
                // and the task returns null.
                connection.setConnectTimeout(1000 * 10);
                connection.setReadTimeout(1000 * 10);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                // Written to the activity field, so two downloads running together overwrite each
                // other's length.
                contentLen = connection.getContentLength();
                // Keeps everything after the last slash, so "dl/app.apk" gives "app.apk".
                apkName = upLoadUrl.substring(upLoadUrl.lastIndexOf("/") + 1, upLoadUrl.length());

                //以下方法没输入储存卡（外部存储）权限
                apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);

                // An existing file is deleted and a missing one created; either way the
                // FileOutputStream below creates or truncates it.
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                } else {
                    apkFile.delete();
                }
                BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(apkFile));
                byte[] b = new byte[1024 * 10];
                int count = 0;
                int lena = 0;
                while ((lena = bis.read(b)) != -1) {
                    bos.write(b, 0, lena);
                    bos.flush();
                    count = count + lena;
                    if (contentLen > 0) {
                        // The multiplication is done in long to avoid int overflow: 30,000,000
                        // bytes times 100 exceeds the int range, while 5,120,000 of 20,480,000
                        // gives 25.
                        publishProgress((int) (count * 100L / contentLen));
                    }
                    // Cancellation is checked after each 10 KB chunk; the URL is marked finished
                    // and the loop stops, and AsyncTask then calls onCancelled instead of
                    // onPostExecute.
                    if (isCancelled()) {
                        if (isDownByJieTu != null) {
                            isDownByJieTu.put(mUrl, true);
                        }
                        break;
                    }
                }
                bis.close();
                bos.close();
                // With an unknown length no progress was published during the loop, so a single
                // 100 is published here to trigger installation.
                if (contentLen <= 0 && !isCancelled()) {
                    publishProgress(100);
                }
                // Any exception skips this return and yields null, which onPostExecute turns into
                // status -1.
                return "下载完成";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread; the post only queues the title and bar update.
            int currentProgress = values[0];
            //告诉前台下载进度
            mTextView.post(() -> {
                mTextView.setText("正在下载:" + currentProgress + "%");
                mProgressBar_loadApp.setProgress(currentProgress);
            });
            // At 100 the URL is marked finished, the bar is released, the file is made readable
            // and the system installer is started, all before onPostExecute runs.
            if (100 == currentProgress) {
                if (isDownByJieTu != null) {
                    isDownByJieTu.put(mUrl, true);
                }
                mTextView.post(() -> releaseDown());
                isDownComplete = true;
                ApkUtils.setPermission(apkFile.getAbsolutePath());
                AppUtils.installApp(apkFile);
                // isShowDownOk is true only for the "detail", "gaoe" and "quick" routes, so the
                // page may receive 100 both here and from onPostExecute.
                if (isShowDownOk) {
                    webView.post(() -> {
                        if (Build.VERSION.SDK_INT < 19) {
                            String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\",100,\"" + fromWhere + "\")";
                            if (webView != null) {
                                webView.loadUrl(loadUrl);
                            }
                        } else {
                            String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\",100,\"" + fromWhere + "\")";
                            if (webView != null) {
                                webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                    }
                                });
                            }
                        }

                    });
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Marks the URL finished whatever the result, which lets the same URL be downloaded
            // again.
            super.onPostExecute(s);
            Log.e("dddd", "下载完成!!!!");
            if (isDownByJieTu != null) {
                isDownByJieTu.put(mUrl, true);
            }
            //告诉前台下载完成
            final int status = s == null ? -1 : 100;
            // status is -1 when doInBackground returned null and 100 otherwise; nothing is sent
            // once onDestroy has cleared webView.
            if (webView == null) {
                return;
            }
            webView.post(() -> {

                if (Build.VERSION.SDK_INT < 19) {
                    String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\"," + status + ",\"" + fromWhere + "\")";
                    if (webView != null) {
                        webView.loadUrl(loadUrl);
                    }
                } else {
                    String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\"," + status + ",\"" + fromWhere + "\")";
                    if (webView != null) {
                        webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }

            });
        }


        @Override
        protected void onCancelled() {
            if (!isDownComplete) {
                ToastUtils.showShort("取消下载");
                if (isDownByJieTu != null) {
                    isDownByJieTu.put(mUrl, true);
                }
                if (Build.VERSION.SDK_INT < 19) {
                    String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\",-1,\"" + fromWhere + "\")";
                    if (webView != null) {
                        webView.loadUrl(loadUrl);
                    }
                } else {
                    String loadUrl = "javascript:xyApplication.juge(\"" + mUrl + "\",-1,\"" + fromWhere + "\")";
                    if (webView != null) {
                        webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                }

            }
        }
    }

    private AppDownLoad mAppDownLoad;

    /**
     * toKeyDown returns true whenever the WebView exists, so the exit dialog only appears once
     * webView is null; returning false then skips the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!toKeyDown()) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setMessage("确定要退出吗?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
                return false;
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same normalization as the back control: strips the query and forces a trailing slash before
     * comparing. It returns true whenever webView exists, whether it asked the page to go back or
     * closed the activity.
     */
    private boolean toKeyDown() {
        if (webView != null) {
            String urlA = mUrl;
            String urlB = mCurrentUrl;
            if (mUrl.contains("?")) {
                urlA = mUrl.substring(0, mUrl.indexOf("?"));
                if (!urlA.endsWith("/")) {
                    urlA = urlA + "/";
                }
            } else {
                urlA = mUrl;
                if (!urlA.endsWith("/")) {
                    urlA = urlA + "/";
                }
            }
            if (TextUtils.isEmpty(mCurrentUrl)) {
                mCurrentUrl = "";
            }
            if (mCurrentUrl.contains("?")) {
                urlB = mCurrentUrl.substring(0, mCurrentUrl.indexOf("?"));
                if (!urlB.endsWith("/")) {
                    urlB = urlB + "/";
                }
            } else {
                urlB = mCurrentUrl;
                if (!urlB.endsWith("/")) {
                    urlB = urlB + "/";
                }
            }
            if (!urlA.equals(urlB)) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseDown();
                        if (Build.VERSION.SDK_INT < 19) {
                            if (webView != null) {
                                webView.loadUrl("javascript:xyApplication.goback()");
                            }
                        } else {
                            if (webView != null) {
                                webView.evaluateJavascript("javascript:xyApplication.goback()", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                        }

                    }
                });
            } else {
                releaseDown();
                finish();
            }
            return true ;
        }
        return false;
    }

    /**
     * Sets the title to "下载完成" even when nothing was downloading, cancels the latest task with
     * interruption, and resets and hides the download bar.
     */
    private void releaseDown() {
        mTextView.setText("下载完成");
        if (mAppDownLoad != null) {
            mAppDownLoad.cancel(true);
        }
        if (mProgressBar_loadApp != null) {
            mProgressBar_loadApp.setProgress(0);
            mProgressBar_loadApp.setVisibility(View.GONE);
        }
    }

    /**
     * Activity已经销毁
     */
    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy and the field set to null, which
        // the null checks in posted blocks and in onPostExecute rely on.
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Clearing the listener stops later share or mini-program calls from reaching a closed
        // screen.
        if( JieTuAd.mMap!=null){
            JieTuAd.mMap.put("gaoEListener",null);
        }
        // Stores true under "removeHttp" in SPHelper each time the activity is destroyed.
        SPHelper.put(this,"removeHttp",true);
    }

    @Override
    protected void onResume() {
        // Reloads only when mCurrentUrl equals mUrl exactly, with no query or slash normalization,
        // then always notifies the page through toGiveDialog.
        super.onResume();
        if (null != webView) {
            if (mUrl.equals(mCurrentUrl)) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("heihei", "重新加载");
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                });
            }
        }
        toGiveDialog();
    }

    /**
     * Asks for all three permissions again, including granted ones, when at least one is missing;
     * if all are granted it does nothing.
     */
    private void initPermission() {
        mPermissionList.clear();//清空没有通过的权限

        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                JieTuAd.mMap.put("gaoEListener",null);
                finish();
            } else if (Arrays.asList(permissions).contains(Manifest.permission.READ_PHONE_STATE)) {
                openUrl();
            }
        }

    }
}
