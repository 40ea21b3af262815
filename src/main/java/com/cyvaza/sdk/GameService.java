/*
 * Runs one H5 game inside H5GameActivity: it reads the launch extras, resolves the user and the
 * SDK config, builds an X5 WebView with a JsBridge named "gameBridge_core", and sends results back
 * to the page through dispatchToWeb. The static side runs the launch path: startGame guards with
 * the starting flag, then work runs on a LoginThread, and launchGameActivity packs the extras and
 * saves user game data that readLaunchArguments and buildUserDataScript later read. The static
 * gameConfig, cachedUserInfo, enabled and starting fields are shared by every instance; gameConfig
 * is loaded lazily by withGameConfig under a lock on H5GameConfig.class. saveGameConfig and
 * saveUserInfo, or their saved preferences, must exist before a game view is built, and release
 * tears the view down.
 */
package com.cyvaza.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Consumer;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.CheckAdSuccessResult;
import com.cyvaza.opensdk.GameHighScoreBean;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.H5GameListener;
import com.cyvaza.opensdk.H5GameListener2;
import com.cyvaza.opensdk.H5GameListener3;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class GameService {
    /**
     * Process-wide config cache: null until saveGameConfig sets it or withGameConfig restores it
     * from the "h5GameConfig" preference.
     */
    public static H5GameConfig gameConfig;
    /**
     * When false, withGameConfig shows a fixed toast and skips its action, so every config-driven
     * feature below stops; setInitialized writes it.
     */
    public static boolean enabled = true;
    /**
     * 开局提醒token，用于提示用户未提交成绩
     */
    public String pendingScoreToken;
    /**
     * Filled by saveUserInfo or lazily by withUserInfo from the "appUserInfo" preference;
     * launchGameActivity reads its userId, so it must be non-null by then.
     */
    @SuppressLint("StaticFieldLeak")
    public static CachedUserInfo cachedUserInfo;
    public H5GameActivity activity;
    /**
     * Created without a looper argument, so it is bound to the thread that builds the service;
     * release clears all its posted callbacks.
     */
    public Handler handler = new Handler();
    /**
     * Volatile because JS bridge calls and the UI thread may both read or write it; switching it
     * to false also hides the banner.
     */
    public volatile boolean gameActive = false;
    public String openGameId;
    /**
     * Read from the launch extras; the value 2 forces sensor landscape in initGameView, and a
     * missing extra reads as 0.
     */
    public int gameMode;

    /**
     * Only these three actions reach H5GameListener3; pointer-down and pointer-up values from
     * multi-touch carry index bits in getAction and do not match.
     */
    public List<Integer> touchActions = Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE);
    public String gameId;
    public WebView webView;
    public ViewGroup bannerContainer;
    /**
     * True only while H5GameListener2.createExtView runs, so filterWindow returns null during that
     * call.
     */
    public boolean hideWindow = false;
    public JsBridge gameBridge;
    public String gameUrl;
    /**
     * Static so a second startGame cannot begin while one is in progress; it is cleared on an
     * empty URL and by release.
     */
    public static volatile boolean starting = false;

    public GameService(@NonNull H5GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the launch extras, then builds the view only if user info resolves; withUserInfo runs
     * its consumer at once, or shows an error instead. onRequestPermissionsResult calls this again
     * after every permission is granted.
     */
    public void onGameCreate(H5GameActivity activity) {
        Intent activityIntent = activity.getIntent();
        if (activityIntent != null) {
            Bundle extras = activityIntent.getExtras();
            if (extras != null) {
                readLaunchArguments(extras);
            }
        }
        withUserInfo(activity, new Consumer<CachedUserInfo>() {
            @Override
            public void accept(CachedUserInfo cachedUserInfo) {
                initGameView(activity, cachedUserInfo);
            }
        });
    }

    /**
     * The keys match those written by launchGameActivity; a missing int extra reads as 0, so
     * gameMode defaults to 0.
     */
    public void readLaunchArguments(Bundle extras) {
        //读取游戏参数
        gameId = extras.getString("gameId");
        gameMode = extras.getInt("gameMode");
        openGameId = extras.getString("openGameId");
        gameUrl = extras.getString("url");
        // An empty or null URL opens a dialog whose OK button finishes the activity.
        if (StringUtil.isEmpty((CharSequence) this.gameUrl)) {
            new AlertDialog.Builder(activity).setTitle("提示").setMessage("出现错误，请重新打开游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    activity.finish();
                }
            }).show();
        }
    }

    /**
     * setupWebView runs before loadUrl so the settings, bridge object and clients are already in
     * place when the page's first scripts run.
     */
    public final void initGameView(H5GameActivity activity, CachedUserInfo cachedUserInfo) {
        activity.setContentView(R.layout.activity_h5_game);
        bannerContainer = (ViewGroup) activity.findViewById(R.id.banner_container);
        WebView webView = (WebView) activity.findViewById(R.id.wvGameMain);
        // Renders the WebView on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Keeps the WebView in the field so dispatchToWeb, reloadGame and release can use it
        // later.
        setWebView(webView);
        if (this.gameMode == 2) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setupWebView(webView, cachedUserInfo);
        webView.loadUrl(this.gameUrl);

        activity.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameService.this.onExitRequested(true);
            }
        });

        activity.findViewById(R.id.btnRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameService.this.refreshGame();
            }
        });
        final ViewGroup rootView = (ViewGroup) activity.findViewById(R.id.rootView);
        // Runs at once on this thread; the destroy check drops the extra view when the activity is
        // already finishing or gone.
        withGameConfig(this.activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(@android.support.annotation.NonNull H5GameConfig gameConfig) {
                if (isActivityDestroyed((Activity) GameService.this.activity)) {
                    //activity被销毁了
                    return;
                }
                H5GameListener gameListener = gameConfig.getGameListener();
                if (gameListener instanceof H5GameListener2) {
                    // The flag brackets createExtView so filterWindow hides the window only during
                    // that call; the finally clears it even if the listener throws.
                    GameService.this.hideWindow = true;
                    try {
                        View extView = ((H5GameListener2) gameListener).createExtView(rootView.getContext());
                        if (extView != null)
                            rootView.addView(extView);
                    } finally {
                        GameService.this.hideWindow = false;
                    }
                }
            }
        });
    }

    /**
     * Turns on JavaScript, DOM storage and wide viewport, and exposes the JsBridge so page calls
     * come back into this service.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setupWebView(WebView webView, final CachedUserInfo cachedUserInfo) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17 and above, media may start playing without a user tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Debugging is enabled only when both the debug check and the class-name check pass;
        // otherwise a runnable switches WebView debugging off one second later and reposts itself
        // every second until release clears the handler.
        if (DeviceUtil2.isDebug(activity) && GameService.class.getSimpleName().equals("H5GameService")) {
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                // 每秒重新关闭网页调试
                handler.postDelayed(new Runnable() {
                    // Keeps a reference to the runnable so run can repost the same instance.
                    public Runnable self = this;

                    @Override
                    public void run() {
                        WebView.setWebContentsDebuggingEnabled(false);
                        handler.postDelayed(self, 1000);
                    }
                }, 1000);
            }
        }

        // The bridge gets this service, so calls made by the page land in methods of this class.
        gameBridge = new JsBridge(activity, this);
        webView.addJavascriptInterface(gameBridge, "gameBridge_core");

        // The error-handling client gets the same user info that was used to build the view.
        webView.setWebViewClient(new WebErrorViewClient(this, cachedUserInfo));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console output goes to the error log; returning true stops the default console
                // logging.
                Logger.error("cyvaZaConsole", "{}:{} sourceId:{}", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A JS alert becomes a native dialog; the JsResult is confirmed only when OK is
                // tapped, which unblocks the page's alert call.
                showMessageWithResult(message, result, null);
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Below API 23, error pages are found by title: "404 Not Found" contains "404" and
                // is replaced by about:blank.
                if (Build.VERSION.SDK_INT < 23) {
                    //Android 6.0以下通过title获取错误信息
                    if (title != null && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                        view.loadUrl("about:blank");
                    }
                }
            }

        });
    }

    /**
     * Same dialog as showMessage, with no JsResult and no follow-up action.
     */
    public void showAlertMessage(@NonNull String message) {
        showMessage(message, null);
    }

    public void showMessage(@NonNull String message, Runnable onDone) {
        showMessageWithResult(message, null, onDone);
    }

    /**
     * All message helpers end in showAlert, so one dialog style serves both JS alerts and native
     * messages.
     */
    public void showMessageWithResult(@NonNull String message, final JsResult jsResult1, final Runnable onDone) {
        showAlert(activity, message, jsResult1, onDone);
    }

    /**
     * Posts to the UI thread so bridge threads can call it. The dialog cannot be cancelled, so OK
     * is the only way out; OK confirms jsResult first and then runs onDone. When the activity is
     * gone, nothing is shown.
     */
    @SuppressLint("StaticFieldLeak")
    public static void showAlert(final Activity activity, final String message, final JsResult jsResult, final Runnable onDone) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isActivityGone((Activity) activity)) {
                    //activity被销毁了
                    return;
                }
                (new AlertDialog.Builder(activity)).setTitle("提示").setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (jsResult != null) {
                            jsResult.confirm();
                        }

                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }).setCancelable(false).show();
            }
        });

    }

    /**
     * The first press stores the time and shows the toast; a press within 2000 ms finishes.
     * Example: presses at 10000 and 11500 ms are 1500 apart and finish, while 10000 and 12500 are
     * 2500 apart and restart the window.
     */
    public final void exitOnDoubleBack(String message) {
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            activity.finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The activity's normal dispatch runs first, and its result is returned whatever the listener
     * does; listener errors are logged so touch handling continues.
     */
    public boolean dispatchTouch(final MotionEvent ev) {
        boolean handled = activity.superDispatchTouchEvent(ev);
        try {
            final int eventAction = ev.getAction();
            if (touchActions.contains(eventAction)) {
                withGameConfig(activity, new Consumer<H5GameConfig>() {
                    @Override
                    public void accept(H5GameConfig gameConfig) {
                        H5GameListener gameListener = gameConfig.getGameListener();
                        if (gameListener instanceof H5GameListener3) {
                            ((H5GameListener3) gameListener).dispatchTouchEvent(ev);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
        }
        return handled;
    }

    /**
     * True from startRound until clearPendingScoreToken or reloadGame drops the token.
     */
    public boolean hasPendingScore() {
        return this.pendingScoreToken != null;
    }

    /**
     * 开局成功，生成成绩提交密钥
     */
    public void startRound(String callbackId) {
        // The token is the current time in milliseconds as a string, so each round gets a new
        // value.
        pendingScoreToken = String.valueOf(System.currentTimeMillis());
        // Reports success to the page through the normal callback path.
        onStartGameResult(true, "开局成功", callbackId, pendingScoreToken);
    }

    /**
     * On success only the callbackId is sent, with an empty argument list; on failure a long toast
     * tells the user this round's score cannot be submitted.
     */
    public void onStartGameResult(boolean success, String message, String callbackId, String token) {
        if (!success) {
            Toast.makeText(activity, "开局失败，本轮游戏成绩将无法提交：" + message, Toast.LENGTH_LONG).show();
        } else {
            dispatchToWeb(callbackId);
        }
    }

    /**
     * 设置游戏活跃状态，不活跃时隐藏Banner
     */
    public void setGameActive(boolean active) {
        // Setting the state to true does nothing more; setting it to false also clears the banner.
        this.gameActive = active;
        if (!this.gameActive) {
            hideBanner();
        }
    }

    public final boolean isGameActive() {
        return this.gameActive;
    }

    /**
     * 显示Banner
     */
    public void showBanner(final String callbackId, final BannerParams bannerParams) {
        // The container is made visible and laid out before ShowBannerConsumer runs with the
        // config.
        bannerContainer.setVisibility(View.VISIBLE);
        layoutBanner(bannerParams);
        withGameConfig(this.activity, new ShowBannerConsumer(this, callbackId));
    }

    /**
     * 隐藏Banner
     */
    public void hideBanner() {
        // Runs through withGameConfig, so when the SDK is disabled or has no config, the container
        // stays as it was.
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(@android.support.annotation.NonNull H5GameConfig h5GameConfig) {
                bannerContainer.setVisibility(View.GONE);
                bannerContainer.removeAllViews();
            }
        });
    }

    /**
     * 根据用户参数布局banner
     */
    public final void layoutBanner(BannerParams bannerParams) {
        // x and y arrive as strings; landscape uses both to choose a corner or centre, while
        // portrait uses only y.
        String x = bannerParams.getX();
        String y = bannerParams.getY();

        // -1 is MATCH_PARENT, the starting width and height before orientation-specific values
        // replace them.
        int width = -1;
        int height = -1;
        LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(width, height);
        if (SdkSetup.isLandscape()) {
            bannerLayoutParams.width = -1;

            // Banner height is the screen size divided by 5.5, treated as dp and converted to px;
            // a screen size of 550 gives 100 dp.
            int h = SdkSetup.dpToPx(SdkSetup.getScreenSize() / 5.5f);
            bannerLayoutParams.height = h;
            // Margins that squeeze a MATCH_PARENT banner: half uses the screen size over 2, and
            // full uses the whole screen size, both in dp.
            int half = SdkSetup.dpToPx(SdkSetup.getScreenSize() / 2f);
            int full = SdkSetup.dpToPx(SdkSetup.getScreenSize() / 1f);

            int paramChoice = -1;
            // Builds a key like "0.5|1". Example: x "0.5", y "1" gives choice 4, top centre with
            // half margins. Pairs not listed, such as "1|1", leave -1, so no gravity or margin is
            // set.
            switch (x + '|' + y) {
                case "0|0":
                    paramChoice = 0;
                    break;
                case "1|0":
                    paramChoice = 2;
                    break;
                case "0|1":
                    paramChoice = 3;
                    break;
                case "0.5|0":
                    paramChoice = 1;
                    break;
                case "0.5|1":
                    paramChoice = 4;
                    break;
            }
            switch (paramChoice) {
                case 0:
                    // Choice 0: bottom-start, pushed left by a full-size end margin; start/end
                    // margins are used on API 17+, left/right below.
                    bannerLayoutParams.gravity = (Gravity.BOTTOM | Gravity.START);
                    if (Build.VERSION.SDK_INT >= 17)
                        bannerLayoutParams.setMarginEnd(full);
                    else
                        bannerLayoutParams.rightMargin = full;
                    break;
                case 2:
                    // Choice 2: bottom-end, pushed right by a full-size start margin.
                    bannerLayoutParams.gravity = (Gravity.BOTTOM | Gravity.END);
                    if (Build.VERSION.SDK_INT >= 17)
                        bannerLayoutParams.setMarginStart(full);
                    else
                        bannerLayoutParams.leftMargin = full;
                    break;
                case 3:
                    // Choice 3: top-start, with a full-size end margin.
                    bannerLayoutParams.gravity = (Gravity.TOP | Gravity.START);
                    if (Build.VERSION.SDK_INT >= 17)
                        bannerLayoutParams.setMarginEnd(full);
                    else
                        bannerLayoutParams.rightMargin = full;
                    break;
                case 1:
                    // Choice 1: bottom centre, narrowed by half-size margins on both sides.
                    bannerLayoutParams.gravity = (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    if (Build.VERSION.SDK_INT >= 17) {
                        bannerLayoutParams.setMarginStart(half);
                        bannerLayoutParams.setMarginEnd(half);
                    } else {
                        bannerLayoutParams.leftMargin = half;
                        bannerLayoutParams.rightMargin = half;
                    }
                    break;
                case 4:
                    // Choice 4: top centre, with the same half-size margins.
                    bannerLayoutParams.gravity = (Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    if (Build.VERSION.SDK_INT >= 17) {
                        bannerLayoutParams.setMarginStart(half);
                        bannerLayoutParams.setMarginEnd(half);
                    } else {
                        bannerLayoutParams.leftMargin = half;
                        bannerLayoutParams.rightMargin = half;
                    }
                    break;
            }
        } else {
            // Portrait always spans the full width with the same height rule; as in landscape, y
            // "0" means bottom and y "1" means top.
            bannerLayoutParams.width = -1;
            int h = SdkSetup.dpToPx(SdkSetup.getScreenSize() / 5.5f);
            bannerLayoutParams.height = h;
            // "0" gives bottom, "0.5" gives centre and "1" gives top; any other y leaves the
            // gravity unset.
            if ("0".equals(y)) {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            } else if ("0.5".equals(y)) {
                bannerLayoutParams.gravity = Gravity.CENTER;
            } else if ("1".equals(y)) {
                bannerLayoutParams.gravity = Gravity.TOP;
            }
        }
        bannerContainer.setLayoutParams(bannerLayoutParams);
    }

    /**
     * 清除缓存的数据
     */
    public void release() {
        // Clearing starting lets the next startGame run, and removing the handler callbacks stops
        // the repeating debug runnable. The saved game data is also deleted.
        GameService.starting = false;
        this.handler.removeCallbacksAndMessages(null);
        clearSavedUserGameData((Context) this.activity);
        if (this.webView != null) {
            // The Chrome and view clients are detached before destroy, so late WebView callbacks
            // no longer reach this service.
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    /**
     * 返回事件。
     */
    public boolean canExitWithoutPrompt() {
        // Returns true in this class, so onExitRequested takes its first branch unless a subclass
        // overrides this.
        return true;
    }

    /**
     * 退出事件，主要从游戏上的关闭按钮操作游戏。
     *
     * @param fromButton 是通过按钮事件退出的
     */
    public void onExitRequested(final boolean fromButton) {
        // fromButton is true for the close button; other callers get the double-press rule.
        if (isActivityGone(activity)) {
            //activity被销毁了
            return;
        }
        if (canExitWithoutPrompt()) {
            // With a score still pending, a confirm dialog must be accepted before finishing;
            // cancelling keeps the game open.
            if (hasPendingScore()) {
                (new AlertDialog.Builder(activity)).setTitle("成绩没有提交").setMessage("您的本轮游戏成绩尚未提交，是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).setNegativeButton("取消", null).setCancelable(false).show();
            } else {
                // The close button finishes at once, while a back press must be repeated within
                // two seconds.
                if (fromButton) {
                    activity.finish();
                } else {
                    exitOnDoubleBack("再按一次退出");
                }
            }
        } else {
            if (fromButton) {
                activity.finish();
            } else {
                exitOnDoubleBack("         再按一次退出，\n记得提交成绩后再退出哦！");
            }
        }
    }

    /**
     * 刷新游戏，游戏上的刷新按钮操作游戏。
     */
    public void refreshGame() {
        // A pending score makes the user confirm before the page reloads.
        if (isActivityGone(activity)) {
            //activity被销毁了
            return;
        }
        if (hasPendingScore()) {
            (new AlertDialog.Builder(activity)).setTitle("成绩没有提交").setMessage("您的本轮游戏成绩尚未提交，确定刷新？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    reloadGame();
                }
            }).setNegativeButton("取消", null).setCancelable(false).show();
        } else {
            reloadGame();
        }
    }

    /**
     * The order marks the game inactive (hiding the banner), drops the token so a new round needs
     * startRound again, then reloads the page.
     */
    public final void reloadGame() {
        setGameActive(false);
        clearPendingScoreToken();
        webView.reload();
    }

    /**
     * 获取用户存储的游戏数据
     *
     * @return 游戏数据
     */
    @NonNull
    public final String loadSavedUserGameData() throws IllegalArgumentException {
        // Reads what saveUserGameData2 stored; a null or empty value throws
        // IllegalArgumentException, which buildInitScript catches to show its error dialog.
        final String savedUserGameData = PrefsStore.readOrDefault(this.activity, "savedUserGameData", null);
        if (StringUtil.isEmpty((CharSequence) savedUserGameData)) {
            throw new IllegalArgumentException("获取游戏数据失败");
        } else {
            return savedUserGameData;
        }
    }

    /**
     * 提交用户游戏数据并保存到本地
     */
    public void saveUserGameData(final String userGameData) {
        // The listener gets a callback that ignores its result; the local copy is written
        // afterwards whether or not the config was available.
        withGameConfig(this.activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(@NonNull H5GameConfig gameConfig) {
                gameConfig.getGameListener().saveUserGameData(gameId, userGameData, new H5GameListener.SaveUserGameDataCallback() {
                    @Override
                    public void saveUserGameDataResult(boolean success, String message) {
                    }
                });
            }
        });
        saveUserGameData2(this.activity, userGameData);
    }

    /**
     * Uses the static gameConfig directly rather than withGameConfig, so it needs the config to be
     * loaded already; OpenGameFlow receives the data.
     */
    public static void fetchUserGameData(final Context context, final int gameMode, final String gameId, final String openGameId) {
        H5GameListener gameListener = gameConfig.getGameListener();
        gameListener.getUserGameData(gameId, new OpenGameFlow(context, gameMode, gameId, openGameId, gameListener));
    }

    /**
     * 保存用户游戏数据到本地
     *
     * @param savedUserGameData 游戏数据
     */
    public static void saveUserGameData2(Context context, @Nullable String savedUserGameData) {
        // A null value is stored as "{}", so a later loadSavedUserGameData finds non-empty text
        // and does not throw.
        PrefsStore.write(context, "savedUserGameData", savedUserGameData == null ? "{}" : (Object) savedUserGameData);
    }

    /**
     * 删除用户游戏数据
     */
    public static void clearSavedUserGameData(Context context) {
        // Called by release, so each game session starts without the previous session's data.
        PrefsStore.remove(context, "savedUserGameData");
    }

    /**
     * Code 0 finishes silently; any other code shows the message with the code appended by the
     * "{}(code:{})" pattern, then finishes after OK. Code 2 also opens this app's details settings
     * page first.
     */
    public static void showErrorAndExit(final Activity activity, final int code, String message) {
        if (code == 0) {
            activity.finish();
        } else {
            showMessageDialog(activity, StringUtil.format("{}(code:{})", message, code), new Runnable() {
                public void run() {
                    if (code == 2) {
                        //没有权限，跳转到本应用的详情设置页面，让用户设置
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                        // Request code 1001 is passed on the settings intent, just before the
                        // activity finishes.
                        activity.startActivityForResult(intent, 1001);
                    }
                    activity.finish();
                }
            });
        }
    }

    /**
     * 显示信息对话框
     *
     * @param message 显示的消息
     * @param onDone 对话框完成后的回调
     */
    public static void showMessageDialog(final Activity activity, final String message, final Runnable onDone) {
        // Same non-cancellable dialog as showAlert, with no JsResult.
        showAlert(activity, message, null, onDone);
    }

    public void dispatchGameMessage(final String gameMethod, int flag, String msg) {
        // Sends a named message with a flag and text to the page through dispatchToWeb.
        dispatchToWeb(gameMethod, flag, msg);
    }

    public void onPlayAdResult(String callbackId, int code, String message) {
        // The ad result goes to the page first and is then logged at debug level.
        dispatchToWeb(callbackId, code, message);
        Logger.debug("cyvaZaService", "游戏播放：{}, {}, {}", callbackId, code, message);
    }

    public void onCheckAdSuccessResult(String callbackId, @NonNull CheckAdSuccessResult result) {
        // Sends two booleans, whether an ad exists and whether it can be clicked, in that order.
        dispatchToWeb(callbackId, result.isHasAd(), result.isCanClick());
    }

    public void onSubmitRankingResult(String callbackId, H5GameListener.SubmitRankingResultBean bean) {
        // The ranking bean is sent whole and serialized by dispatchToWeb.
        dispatchToWeb(callbackId, bean);
    }

    public void onHighScoreResult(String callbackId, long firstValue, long secondValue) {
        // The two longs are wrapped in a GameHighScoreBean so the page receives one object.
        dispatchToWeb(callbackId, new GameHighScoreBean(firstValue, secondValue));
    }

    public void onStringResult(String callbackId, String value) {
        dispatchToWeb(callbackId, value);
    }

    /**
     * The lazy load and the action both run while the class-level lock is held, so two threads
     * cannot load the config at once. The action runs on the calling thread. With no config in
     * memory or in preferences, an H5GameActivity exits with code 1 and other activities only get
     * a toast.
     */
    public static void withGameConfig(Activity activity, Consumer<H5GameConfig> action) {
        synchronized (H5GameConfig.class) {
            if (!enabled) {
                // The toast text is built from a JSON byte array at run time.
                Toast.makeText(activity, new String(JsonUtil.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81,49]", byte[].class)), Toast.LENGTH_SHORT).show();
                return;
            }
            if (gameConfig == null) {
                String gameConfigJson = PrefsStore.read(activity, "h5GameConfig");
                if (gameConfigJson == null) {
                    String s = "请使用H5GameSdk.init方法初始化！";
                    if (activity instanceof H5GameActivity) {
                        showErrorAndExit(activity, 1, s);
                    } else {
                        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // The parsed config is kept in the static field, so the next call skips the
                // preference read.
                gameConfig = H5GameConfigSerializer.fromJson(gameConfigJson);
            }
            action.accept(gameConfig);
        }
    }

    /**
     * Unlike withGameConfig this is not synchronized. A missing or unparsable "appUserInfo" value
     * counts as not logged in: an H5GameActivity exits with code 1, and other activities get a
     * toast while the action is skipped.
     */
    public static void withUserInfo(Activity activity, Consumer<CachedUserInfo> action) {
        if (cachedUserInfo == null) {
            CachedUserInfo userInfo;
            try {
                userInfo = JsonUtil.fromJson(PrefsStore.read(activity, "appUserInfo"), CachedUserInfo.class);
            } catch (Exception e) {
                userInfo = null;
            }
            if (userInfo == null) {
                String s = "请使用H5GameSdk.login方法登录当前用户！";
                if (activity instanceof H5GameActivity) {
                    showErrorAndExit(activity, 1, s);
                } else {
                    Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Caches the parsed user, so later calls skip the preference read and JSON parse.
            cachedUserInfo = userInfo;
        }
        action.accept(cachedUserInfo);
    }

    public void clearPendingScoreToken() {
        // After this, hasPendingScore is false, and exit or refresh no longer asks for
        // confirmation.
        this.pendingScoreToken = null;
    }

    public static void saveGameConfig(Context context, H5GameConfig config) {
        // A null config is rejected before anything changes; the static field is set first and
        // then saved, so a new process can restore it through withGameConfig.
        SdkPreconditions.checkNotNull(config, "H5GameConfig不能为null");
        GameService.gameConfig = config;
        PrefsStore.write(context, "h5GameConfig", (Object) H5GameConfigSerializer.toJson(gameConfig));
    }

    public static void saveUserInfo(Context context, AppUserInfo userInfo) {
        // All four checks run before any state changes; only the id, nickname and avatar URL are
        // copied into the cache and saved as JSON.
        SdkPreconditions.checkNotNull(userInfo, "登录游戏平台的用户不能为null");
        SdkPreconditions.checkNotEmpty(userInfo.getUserId(), "登录游戏平台的用户ID不能为空");
        SdkPreconditions.checkNotEmpty(userInfo.getNickName(), "登录游戏平台的用户昵称不能为空");
        SdkPreconditions.checkNotEmpty(userInfo.getHeadImgUrl(), "登录游戏平台的用户头像不能为空");
        GameService.cachedUserInfo = new CachedUserInfo().setUserId(userInfo.getUserId()).setNickName(userInfo.getNickName()).setHeadImgUrl(userInfo.getHeadImgUrl());
        PrefsStore.write(context, "appUserInfo", (Object) JsonUtil.toJson(cachedUserInfo));
    }

    public void onRequestPermissionsResult(int[] grantResults) {
        // An empty result array counts as all granted; any denial goes to the code 2 exit, which
        // opens the settings page.
        boolean allPermissionsGranted = this.allPermissionsGranted(grantResults);
        if (allPermissionsGranted) {
            //获取到权限，作相应处理
            onGameCreate(activity);
        } else {
            showErrorAndExit(activity, 2, "请允许相关权限！");
        }
    }

    public final boolean allPermissionsGranted(int[] grantResults) {
        // Stops at the first PERMISSION_DENIED; with no entries it returns true.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public Window filterWindow(Window window) {
        // Returns null only while hideWindow is set, which is during createExtView.
        if (hideWindow) return null;
        return window;
    }

    //region 游戏启动
    public static void startGame(Activity activity, int gameMode, String gameId, String gameUrl) {
        // The flag is set before the URL check, so an empty URL must clear it again; on success it
        // stays set until release.
        if (starting) {
            Toast.makeText(activity, "游戏启动中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        } else {
            starting = true;
        }
        if (StringUtil.isEmpty((CharSequence) gameUrl)) {
            Toast.makeText(activity, "游戏参数缺失(1)", Toast.LENGTH_SHORT).show();
            starting = false;
            return;
        }
        // DeferredInitRunnable runs inside a LoginThread rather than on the caller's thread.
        runInBackground(activity, new DeferredInitRunnable(activity, gameMode, gameId, gameUrl));
    }

    /**
     * 后台线程获取数据
     */
    public static void runInBackground(Activity activity, Runnable runnable) {
        (new LoginThread(activity, runnable)).start();
    }

    public static void launchGameWithData(final Context context, final int gameMode, final String gameId, final String openGameId) {
        // Fetches the user's game data through the listener; OpenGameFlow continues the launch.
        fetchUserGameData(context, gameMode, gameId, openGameId);
    }

    public static void launchGameWithConfig(Context context, int gameMode, String gameId, String openGameId, String userGameData, String gameUrl) {
        // Launches with data and URL that are already known, skipping the fetch.
        launchGameActivity(context, gameMode, gameId, openGameId, userGameData, gameUrl);
    }

    public static void launchGameActivity(Context context, int gameMode, String gameId, String openGameId, String userGameData, String gameUrl) {
        // readLaunchArguments reads back gameMode, gameId, openGameId and url from these extras.
        Intent intent = new Intent(context, H5GameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("gameMode", gameMode);
        bundle.putString("gameId", gameId);
        bundle.putString("openGameId", openGameId);
        bundle.putString("appUserId", cachedUserInfo.getUserId());
        bundle.putString("userGameData", userGameData);
        // Saved before the activity starts, so buildUserDataScript can read it when the page asks
        // for its init script.
        saveUserGameData2(context, userGameData);
        bundle.putString("url", gameUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    //endregion

    //region 窗口活动状态

    /**
     * 显示排行分享对话框(原生)
     */
    public void showRankDialog2() {
        // The listener may ask to close the game through closeGame, which finishes this activity.
        withGameConfig(this.activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(@NonNull H5GameConfig gameConfig) {
                gameConfig.getGameListener().showRankDialog(gameId, new H5GameListener.ShowRankDialogCallback() {
                    @Override
                    public void closeGame() {
                        GameService.this.activity.finish();
                    }
                });
            }
        });
    }

    public void confirmRestart(final String payCallback) {
        // ScoreRankConsumer gets this service and the payCallback id to answer later.
        withGameConfig(this.activity, new ScoreRankConsumer(this, payCallback));
    }
    //endregion

    public void requestForCallback(String callbackId) {
        // The one-argument form asks for user game data; the two-argument form checks ad
        // availability.
        withGameConfig(this.activity, new UserGameDataConsumer(this, callbackId));
    }

    public void requestForCallback(String callbackId, int type) {
        // type is passed to CheckAdConsumer along with the callback id.
        withGameConfig(this.activity, new CheckAdConsumer(this, type, callbackId));
    }

    public void playGameAd(final String callbackId, final int type) {
        // Logged before the config lookup, so the request appears even when withGameConfig skips
        // it.
        Logger.debug("cyvaZaService", "游戏播放：{}, {}", callbackId, type);
        withGameConfig(this.activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(@NonNull H5GameConfig gameConfig) {
                // AdPlayRequest reports back through this service, such as onPlayAdResult.
                new AdPlayRequest(GameService.this.activity, GameService.this, gameConfig, type, callbackId).play();
            }
        });
    }

    /**
     * 形成向游戏传递的桥接js脚本
     *
     * @return 桥接js脚本
     */
    @NonNull
    public final String buildInitScript(String openId) {
        // The bridge script, the user-data call and two window globals are joined with ";\n".
        // Example: openId "abc" yields window.cyvazaAndroidAppGameUserId='abc'. On any failure the
        // result is "" and a dialog is posted that finishes the activity.
        String initScript = "";
        try {
            String bridgeScript = readBridgeScript((Context) activity);
            String initLocalStorageServerData = buildUserDataScript();
            String androidId = "window.cyvazaAndroidUserId='" + DeviceUtil2.getAndroidId(activity) + "'";
            String androidAppGameUserId = "window.cyvazaAndroidAppGameUserId='" + openId + "'";
            initScript = bridgeScript + ";\n" +
                    initLocalStorageServerData + ";\n" +
                    androidId + ";\n" + androidAppGameUserId + ";\n";
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is posted to the UI thread, so the activity can be gone by the
                    // time it runs; the check skips it then.
                    if (isActivityDestroyed((Activity) activity)) {
                        //activity被销毁了
                        return;
                    }
                    new AlertDialog.Builder(activity).setTitle("警告").setMessage("获取游戏数据错误，请重新打开!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }).show();
                }
            });
        }

        return initScript;
    }

    /**
     * Throws when no saved data exists; the data is escaped by ScriptEncoder and passed inside
     * double quotes to window.initLocalStorageServerData.
     */
    @NonNull
    public final String buildUserDataScript() throws IllegalArgumentException {
        String userData = loadSavedUserGameData();
        Logger.debug("cyvaZaService", "游戏，初始化H5游戏用户数据：" + userData);
        return "window.initLocalStorageServerData(\"" + ScriptEncoder.escape(userData) + "\");";
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Same as isActivityGone, kept under this name for callers that use it.
        return isActivityGone(activity);
    }

    /**
     * 监测Activity是否为状态已销毁
     */
    public static boolean isActivityGone(@Nullable Activity activity) {
        // Null, destroyed (API 17+), changing configuration or finishing all count as gone, so
        // dialogs are also skipped during a rotation.
        final boolean destroyed = activity == null ||
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                        || activity.isChangingConfigurations()
                        || activity.isFinishing());
        if (destroyed) {
            //activity被销毁了
            Log.w("H5GameService", "activity is destroyed!");
            return true;
        }
        return false;
    }

    /**
     * Opens webView_Bridge.js and falls back to webView_Bridge-mix.js only when the first asset is
     * missing; it returns null if reading fails.
     */
    public final String readBridgeScript(Context context) {
        InputStream inputStream = null;
        try {
            String scriptFileName = "webView_Bridge.js";
            String scriptMixFileName = "webView_Bridge-mix.js";
            try {
                inputStream = context.getAssets().open(scriptFileName);
            } catch (FileNotFoundException fpe) {
                inputStream = context.getAssets().open(scriptMixFileName);
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder sb = new StringBuilder();
            do {
                line = bufferedReader.readLine();
                // Outside debug builds, whole-line comments are dropped: "  // init" is removed,
                // while "var a=1; // x" stays because it does not start with //.
                if (line != null && (DeviceUtil2.isDebug(context) || !line.matches("^\\s*//.*"))) {
                    sb.append(line).append("\n");
                }
            } while (line != null);
            bufferedReader.close();
            inputStream.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on the error path; a second close after the normal path does no
            // harm.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    //ignored
                }
            }
        }
        return null;
    }

    public GameService setWebView(WebView webView) {
        // Returns this so calls can be chained.
        this.webView = webView;
        return this;
    }

    /**
     * Posts to the WebView's thread, so bridge threads may call it. The arguments are turned into
     * JSON, single quotes are escaped, ScriptEncoder escapes the result, and the page receives it
     * with the method name through bmh.dispatchMessageFromNative.
     */
    public final void dispatchToWeb(final String gameMethod, final Object... args) {
        try {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //传递给js以',分隔
                    String arg = String.format("'%s', '%s'", gameMethod, ScriptEncoder.escape(JsonUtil.toJson(args).replace("'", "\\'")));
                    if (DeviceUtil2.isDebug(activity)) {
                        Logger.debug("cyvaZaService", "游戏，传输给H5游戏参数：" + arg);
                    }
                    webView.loadUrl("javascript:bmh.dispatchMessageFromNative(" + arg + ")");
                }
            });
        } catch (Exception e) {
            // Only failures while posting land here; errors inside the posted runnable occur later
            // on the WebView thread.
            Logger.error("cyvaZaService", e.getMessage());
        }
    }

    /**
     * User record saved as JSON under "appUserInfo"; its setters return this so saveUserInfo can
     * build it in one chain.
     */
    public static class CachedUserInfo implements Serializable {
        public String userId;
        public String nickName;
        public String headImgUrl;

        public CachedUserInfo() {
        }

        public String getHeadImgUrl() {
            return this.headImgUrl;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getUserId() {
            return this.userId;
        }

        public CachedUserInfo setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
            return this;
        }

        public CachedUserInfo setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CachedUserInfo setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

    /**
     * Starts at 0, so the first back press always shows the toast instead of finishing.
     */
    public long lastBackPressTime;

    public static H5GameActivity getActivity(GameService service) {
        // Static accessors take the service explicitly and expose its activity, gameId, banner
        // container, token and active flag.
        return service.activity;
    }

    public static String getGameId(GameService service) {
        return service.gameId;
    }

    public static ViewGroup getBannerContainer(GameService service) {
        return service.bannerContainer;
    }

    public static void setPendingScoreToken(GameService service, String token) {
        // Lets callers set or clear the pending-score token outside startRound.
        service.pendingScoreToken = token;
    }

    public static boolean isActive(GameService service) {
        return service.gameActive;
    }

    /**
     * 登录游戏平台的结果，失败时不能启动游戏
     */
    public static void setInitialized(boolean initialized) {
        // Passing false blocks every action routed through withGameConfig until it is set true
        // again.
        enabled = initialized;
    }

    public void submitRanking2(final String callback, final long score, final boolean inGame) {
        // The provider starts empty and is filled inside withGameConfig before submitRanking runs,
        // so the callback can read the same config.
        final ConfigProvider<H5GameConfig> provider = new ConfigProvider<>(null);

        // The bean carries the score, this service's openGameId and whether the submit happens in
        // game.
        final H5GameListener.SubmitRankBean bean = new H5GameListener.SubmitRankBean().setScore(score).setOpenGameId(this.openGameId).setInGame(inGame);

        final H5GameListener.SubmitRankingCallback cbFunc = new SubmitRankingCallback(this, inGame, score, callback, provider, bean);
        withGameConfig(this.activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(@NonNull H5GameConfig _gameConfig) {
                provider.set(_gameConfig);
                // If withGameConfig skips its action, submitRanking is never called and the
                // callback never runs.
                _gameConfig.getGameListener().submitRanking(gameId, bean, cbFunc);
            }
        });

    }
}
