/*
 * Hosts a web game in a WebView created in code, and layers a floating button and a chain of
 * dialogs over it for collecting the app's bean rewards and gift packs. initContentView reads the
 * URL and game id, builds and loads the WebView, then wires the floating button: a silent click
 * saves the game's beans on the server and, if asked, opens the reward dialog, which leads to a
 * confirm dialog or a gift dialog and then to the claim requests. Every request fills the shared
 * RxDataInstance parameter map just before sending. The back key records play time and finishes
 * the activity whatever the server answers.
 */
package com.teldeza.sykq.activitys.game;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.web.JavaScriptInterface;
import com.teldeza.sykq.activitys.web.MyGameWebView;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.GameBottomGetBmdDialog;
import com.teldeza.sykq.dialog.GameGuideHorizontalDialog;
import com.teldeza.sykq.dialog.GameGuideVerticalDialog;
import com.teldeza.sykq.dialog.GameRightGetBmdDialog;
import com.teldeza.sykq.dialog.GetBmdFromGameDialog;
import com.teldeza.sykq.dialog.GetBmdFromGiftDialog;
import com.teldeza.sykq.floatView.MoveVerticalGameBMDBtn;
import com.teldeza.sykq.model.SaveGameBmdDataResult;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen direction 1 pairs with the right-side reward dialog and the horizontal guide; direction 2
 * pairs with the bottom reward dialog and the vertical guide.
 */
public class MyGameWebViewActivity extends BaseActivity {

    @BindView(R.id.rl_ad_loading_layout)
    RelativeLayout rlAdLoadingLayout;

    @BindView(R.id.pointMoved)
    MoveVerticalGameBMDBtn moveBtn;

    @BindView(R.id.fragment)
    FrameLayout framelayout;
    /**
     * Built in initWebView and added to the bound FrameLayout there, so it is null until
     * initContentView runs; onDestroy checks for that case.
     */
    private MyGameWebView mWebView;

    /**
     * Both strings come from the launching intent's extras; mUrl's host also decides which links
     * stay inside the WebView, and mGameId is sent with each game request.
     */
    private String mUrl;
    private String mGameId;
    /**
     * Chooses the dialog variant in every switch below; a value other than 1 or 2 opens no dialog
     * and clears no amount.
     */
    private int mScreenDirection;
    /**
     * Amount from the last click in a reward dialog, kept so that a successful claim can subtract
     * it from the floating button.
     */
    private String mBmd;
    /**
     * Copied from a silent floating-button click so that the asynchronous save can later decide
     * whether to open the reward dialog.
     */
    private boolean mIsShowDialog;
    /**
     * Dialog references are kept so that click listeners can dismiss them and network callbacks
     * can reach them later, such as clearing the shown amount after a claim.
     */
    private GameRightGetBmdDialog gameRightGetBmdDialog;
    private GameBottomGetBmdDialog gameBottomGetBmdDialog;
    private GameGuideVerticalDialog verticalGuideDialog;
    private GetBmdFromGameDialog getBmdFromGameDialog;
    private GetBmdFromGiftDialog getBmdFromGiftDialog;
    private GameGuideHorizontalDialog horizontalGuideDialog;


    @Override
    protected void initContentView() {
        // The loading overlay stays visible until the first page finishes or an error is received.
        rlAdLoadingLayout.setVisibility(View.VISIBLE);
        // Needs the intent to carry extras; if getExtras() returns null this line throws before
        // the WebView is built.
        mUrl = getIntent().getExtras().getString("url");
        mGameId = getIntent().getExtras().getString("gameId");
        initWebView();

        // The button must be set up before the touch listener from initWebView starts calling
        // userClickScreen on it.
        moveBtn.addSaveBmd(MyApplication.saveBmd);
        moveBtn.setItemAllClickListener(new MoveVerticalGameBMDBtn.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int tag, boolean isShowDialog) {
                MyApplication.logEvent(MyGameWebViewActivity.this, "游戏内.点击浮钮");

                // Tag 2 saves on the server first and shows a dialog only after success; any other
                // tag shows the dialog at once when isShowDialog is true and does nothing
                // otherwise.
                if (tag == 2) {//静默操作
                    mIsShowDialog = isShowDialog;
                    saveUserGameBmd();
                } else if (isShowDialog) {//弹框
                    switch (mScreenDirection) {
                        case 1:
                            gameRightGetBmdDialog();
                            break;
                        case 2:
                            gameBottomGetBmdDialog();
                            break;
                    }
                }
            }
        });


        // Set after the listener is registered but before the guide check below, which reads it;
        // with 2 the bottom and vertical dialog variants are used.
        mScreenDirection = 2;


        // The guide appears on each launch until the user taps the "not remind" option, which
        // stores "1" under this key.
        if (TextUtils.isEmpty(SpUtil.find("remind"))) {
            switch (mScreenDirection) {
                case 1:
                    gameHorizontalGuideDialog();
                    break;
                case 2:
                    gameVerticalGuideDialog();
                    break;
            }
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Uses the application context, so the WebView is not tied to this activity's context; it
        // must still be removed and destroyed in onDestroy.
        mWebView = new MyGameWebView(getApplicationContext());
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        //Javascript调用android的方法，接口映射
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "android");
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);


        // Mixed content mode is set only when the API level is above 21, so level 21 and below
        // keep the WebView's default.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both branches of shouldOverrideUrlLoading return true, so the WebView never navigates by
        // itself: same-host links are reloaded here explicitly and all others go to another app.
        mWebView.setWebViewClient(new WebViewClient() {

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including later same-host navigations, so each
                // finished page sends one play-count request.
                recordPlayerNum();
                rlAdLoadingLayout.setVisibility(View.GONE);
                Log.e("mywebview", "url===: " + url);
                dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the WebView is hidden along with the overlay, leaving only the
                // toast, and the page is not retried.
                dismissDialog();
                mWebView.setVisibility(View.GONE);
                rlAdLoadingLayout.setVisibility(View.GONE);
                ToastUtils.showShortToast(getApplicationContext(), "请求失败，请退出重试");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //点击跳转其他页（别的站点交给浏览器，本页的JS接口只给游戏自己的站点）
                if (URLUtil.isNetworkUrl(url) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
                    // Example: with mUrl pointing at a.com, a link to another path on a.com loads
                    // here, while a link to b.com or a tel: URL falls through to the intent below.
                    if (view != null) {
                        view.loadUrl(url);
                    }
                    return true;
                }

                // If no app can handle the URL, startActivity throws and the exception is only
                // printed; the link is still consumed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // The WebView must be attached before loading so the page renders inside the bound
        // container.
        framelayout.addView(mWebView);

        mWebView.loadUrl(mUrl);

        // Each touch on the game resets the floating button through userClickScreen; release
        // events do nothing.
        mWebView.setOnTouchScreenListener(new MyGameWebView.OnTouchScreenListener() {
            @Override
            public void onTouchScreen() {
                moveBtn.userClickScreen();
            }

            @Override
            public void onReleaseScreen() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history before leaving; finish() runs only when there is
        // no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {

            // Detaching from the parent before destroy() keeps the view hierarchy from holding a
            // destroyed WebView.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();

            // Disabling JavaScript before destroy stops page scripts from calling the "android"
            // interface while teardown runs.
            mWebView.getSettings().setJavaScriptEnabled(false);


            mWebView.clearHistory();
            mWebView.removeAllViews();

            // destroy() comes last, after loading has stopped and the view is detached; the
            // WebView must not be used afterwards.
            mWebView.destroy();
        }

        super.onDestroy();
    }

    //静默操作领取播米豆
    private void saveUserGameBmd() {
        // initMap is called first on the shared singleton, then the game id is added, and
        // getParamMap reads that same map, so the three steps must stay in this order with no
        // other request in between.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).
                put("gameId", mGameId);
        HttpManager.getInstance().getApi().saveUserGameBmd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<SaveGameBmdDataResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(SaveGameBmdDataResult baseResult) {
                        // Result code 0 counts as success; any other code only shows the server
                        // message and opens no dialog, even if mIsShowDialog is true.
                        if (baseResult.getResultCode() == 0) {
                            if (mIsShowDialog) {
                                switch (mScreenDirection) {
                                    case 1:
                                        gameRightGetBmdDialog();
                                        break;
                                    case 2:
                                        gameBottomGetBmdDialog();
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                        }
                    }
                });
    }


    //横屏领取播米豆弹框
    private void gameRightGetBmdDialog() {
        // A new dialog is built on every call and the field is overwritten; the earlier instance
        // is not dismissed here.
        gameRightGetBmdDialog = new GameRightGetBmdDialog(MyGameWebViewActivity.this, mGameId);
        gameRightGetBmdDialog.setItemAllClickListener(new GameRightGetBmdDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(String bmd, int tag, String awardId) {

                MyApplication.logEvent(MyGameWebViewActivity.this, "游戏内.浮钮弹窗.点击领取斑马豆");
                mBmd = bmd;
                if (tag == 0) {//弹框播米豆领取
                    // An amount string equal to exactly "x0" gives a toast instead of the confirm
                    // dialog; any other string, including empty, goes on to the confirm step.
                    if ("x0".equals(bmd)) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "暂无可领取的奖励");
                    } else {
                        getBmdFromGameDialog(bmd);
                    }
                } else {//弹框礼包领取
                    getBmdGiftsDialog(awardId);
                }
            }
        });
        gameRightGetBmdDialog.show();
        // The dismiss listener is attached after show(); it runs when the dialog closes, not when
        // it opens.
        gameRightGetBmdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing the field after dismissal means a later claim callback in direction 1
                // finds no dialog to reset.
                gameRightGetBmdDialog = null;
                moveBtn.userClickScreen();
            }
        });
    }


    //竖屏引导弹框
    private void gameVerticalGuideDialog() {
        verticalGuideDialog = new GameGuideVerticalDialog(MyGameWebViewActivity.this);

        // Only the "not remind" view is handled; other clicks reach this listener and do nothing.
        verticalGuideDialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_not_remind://不再提醒
                        MyApplication.logEvent(MyGameWebViewActivity.this, " 游戏内.引导.点击不再提醒");
                        verticalGuideDialog.dismiss();
                        verticalGuideDialog = null;
                        // Stores the flag that makes the check in initContentView skip the guide
                        // on later launches.
                        SpUtil.saveOrUpdate("remind", "1");
                        break;
                }
            }
        });
        verticalGuideDialog.show();
    }


    //横屏引导弹框
    private void gameHorizontalGuideDialog() {
        horizontalGuideDialog = new GameGuideHorizontalDialog(MyGameWebViewActivity.this);

        horizontalGuideDialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_not_remind://不再提醒
                        MyApplication.logEvent(MyGameWebViewActivity.this, " 游戏内.引导.点击不再提醒");
                        horizontalGuideDialog.dismiss();
                        horizontalGuideDialog = null;
                        SpUtil.saveOrUpdate("remind", "1");
                        break;
                }
            }
        });
        horizontalGuideDialog.show();
    }


    //竖屏领取播米豆弹框
    private void gameBottomGetBmdDialog() {
        // Unlike the right-side variant, the dismiss listener here keeps the field, so the bottom
        // dialog stays reachable for the refresh and clear calls after a claim.
        gameBottomGetBmdDialog = new GameBottomGetBmdDialog(MyGameWebViewActivity.this, mGameId);

        gameBottomGetBmdDialog.setItemAllClickListener(new GameBottomGetBmdDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(String bmd, int tag, String giftsId) {

                MyApplication.logEvent(MyGameWebViewActivity.this, "游戏内.浮钮弹窗.点击领取斑马豆");
                mBmd = bmd;

                if (tag == 0) {//弹框播米豆领取
                    //去是否领取弹框
                    if ("x0".equals(bmd)) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "暂无可领取的奖励");
                    } else {
                        getBmdFromGameDialog(bmd);
                    }
                } else {//弹框礼包领取
                    getBmdGiftsDialog(giftsId);
                }
            }
        });
        gameBottomGetBmdDialog.show();

        // Closing the bottom dialog resets the floating button through userClickScreen, the same
        // call a screen touch makes.
        gameBottomGetBmdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.e("ddddd", "底部弹框被收回了");
                moveBtn.userClickScreen();
            }
        });
    }


    //是否领取弹框
    private void getBmdFromGameDialog(String bmd) {
        // The amount is passed in for display; the claim request itself sends only the game id,
        // and the amount is reused from mBmd afterwards.
        getBmdFromGameDialog = new GetBmdFromGameDialog(MyGameWebViewActivity.this, bmd);
        getBmdFromGameDialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The dialog is dismissed and cleared before the request starts, so a failed
                    // claim leaves no confirm dialog open.
                    case R.id.tv_get_win://领取
                        getBmdFromGameDialog.dismiss();
                        getBmdFromGameDialog = null;
                        getBmdFromGame();
                        break;
                }
            }
        });
        getBmdFromGameDialog.show();
    }


    //打开礼包
    private void getBmdGiftsDialog(String awardId) {
        // Built from the current game id and the award id picked in the reward dialog.
        getBmdFromGiftDialog = new GetBmdFromGiftDialog(MyGameWebViewActivity.this, mGameId, awardId);
        getBmdFromGiftDialog.setItemAllClickListener(new GetBmdFromGiftDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(String awardId) {
                getBmdFromGiftDialog.dismiss();
                horizontalGuideDialog = null;
                getBmdFromGift(awardId);
            }
        });
        getBmdFromGiftDialog.show();
    }


    //礼包领取弹框 点击立领
    private void getBmdFromGift(String awardId) {
        // The gift claim sends the award id under userGameCoinAwardId instead of the game id,
        // again through the shared map filled just before the call.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).
                put("userGameCoinAwardId", awardId);
        HttpManager.getInstance().getApi().getBmdFromGift(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());

                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult baseResult) {
                        if (baseResult.getResultCode() == 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), "领取成功");

                            // After a successful gift claim, the bottom reward dialog is asked to
                            // reload its data through the stored reference.
                            gameBottomGetBmdDialog.setRefushData();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                        }
                    }
                });
    }


    //播米豆领取弹框 点击立领
    private void getBmdFromGame() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).
                put("gameId", mGameId);
        // Claims the game's bean balance for mGameId; on success the reward dialog's amount is
        // cleared and the floating button is reduced.
        HttpManager.getInstance().getApi().getBmdFromGame(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());

                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult baseResult) {
                        if (baseResult.getResultCode() == 0) {
                            // Picks the reward dialog that matches mScreenDirection and clears its
                            // shown amount.
                            switch (mScreenDirection) {//刷新数据,清零
                                case 1:
                                    gameRightGetBmdDialog.setClearBmd();
                                    break;
                                case 2:
                                    gameBottomGetBmdDialog.setClearBmd();
                                    break;
                            }

                            // Example: if the reward dialog reported the string "x5", that same
                            // string, stored in mBmd, is what the floating button's reduce method
                            // receives.
                            moveBtn.reduce(mBmd);
                            ToastUtils.showShortToast(MyApplication.getInstance(), "领取成功");

                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                        }
                    }
                });
    }


    //游戏页面进入次数 +=1
    private void recordPlayerNum() {
        // Sent once per finished page; a success gives no feedback, and only a non-zero result
        // code shows a toast.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).
                put("gameId", mGameId);
        HttpManager.getInstance().getApi().recordPlayerNum(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult baseResult) {
                        // Only failure codes are shown, so successful counting stays silent.
                        if (baseResult.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                        }
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and returns true, so the activity closes only after the
        // play-time request answers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveGamePlayTime();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //关闭时候记录游戏时间
    private void saveGamePlayTime() {
        // The map is initialized with no extra keys, so the request carries only what initMap puts
        // in it, with no game id.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().saveGamePlayTime(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                        // In all four outcomes (success, non-zero code, HTTP error, exception) the
                        // button's task is removed before the activity finishes.
                        moveBtn.removeTask();
                        MyGameWebViewActivity.this.finish();
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                        moveBtn.removeTask();
                        MyGameWebViewActivity.this.finish();
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult baseResult) {
                        // Both branches remove the task and finish; a non-zero code also shows the
                        // server message first.
                        if (baseResult.getResultCode() == 0) {
                            moveBtn.removeTask();
                            finish();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                            moveBtn.removeTask();
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain the views bound above: the loading overlay, the floating button
        // and the FrameLayout the WebView is added to.
        return R.layout.activity_game_my_webview;
    }

}
