/*
 * Connects an embedded H5 game to the host app: it answers the game SDK's calls for ads, saved
 * game data and lifecycle, and puts a floating button layer over the game. createExtView has to
 * run first, because it sets the context, the floating button and the screen direction, and it
 * starts loading ads from two ad networks. playAd then alternates between those networks and
 * reports each outcome through the H5GameAdHandler it was given. Game data, bmd claims, player
 * counts and play time go to the server through HttpManager, with replies delivered on the main
 * thread to the stored game callbacks or to toasts. onCloseGame releases dialogs, callbacks and
 * the interstitial ad.
 */
package com.teldeza.sykq.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.GameBottomGetBmdDialog;
import com.teldeza.sykq.dialog.GameGuideHorizontalDialog;
import com.teldeza.sykq.dialog.GameGuideVerticalDialog;
import com.teldeza.sykq.dialog.GameRightGetBmdDialog;
import com.teldeza.sykq.dialog.GetBmdFromGameDialog;
import com.teldeza.sykq.dialog.GetBmdFromGiftDialog;
import com.teldeza.sykq.floatView.MoveVerticalBtn;
import com.teldeza.sykq.model.GetGameDataModel;
import com.teldeza.sykq.model.GetGameDataResult;
import com.teldeza.sykq.model.SaveGameBmdDataResult;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.LogUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyvaza.opensdk.H5GameAdHandler;
import com.cyvaza.opensdk.H5GameListener;
import com.cyvaza.opensdk.H5GameListener2;
import com.cyvaza.opensdk.H5GameListener3;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One object serves as both the game SDK listener and the listener for both ad networks, so game
 * calls and ad callbacks all share the fields below; the AdapterView selection callbacks are
 * implemented with empty bodies.
 */
public class MyH5GameListener implements H5GameListener2, H5GameListener3, ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener, UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    private static final String TAG = "ylh_ad";
    /**
     * Set from the floating button's type 2 click so that, once saveUserGameBmd gets a success
     * reply, it knows whether to open the reward dialog for the current screen direction.
     */
    private boolean mIsShowDialog;
    /**
     * Set in createExtView and cast to Activity whenever an ad is shown or the interstitial is
     * created, so the context passed there must be an Activity or those casts throw
     * ClassCastException.
     */
    private Context mContext;
    private H5GameAdHandler mH5GameAdHandler;
    /**
     * Position of the last ACTION_DOWN, used as the fixed origin for every later move event in the
     * same gesture.
     */
    private double downX, downY;
    /**
     * Running sums of the absolute distance from the down point over every ACTION_MOVE event,
     * reset to zero on each ACTION_DOWN and compared against 20 on release.
     */
    private double moveX, moveY;
    private View views;
    private MoveVerticalBtn moveBtn;
    private GameBottomGetBmdDialog gameBottomGetBmdDialog;
    private GetBmdFromGameDialog getBmdFromGameDialog;
    private GetBmdFromGiftDialog getBmdFromGiftDialog;
    private GameRightGetBmdDialog gameRightGetBmdDialog;
    private GameGuideVerticalDialog verticalGuideDialog;
    private GameGuideHorizontalDialog horizontalGuideDialog;
    /**
     * Holds only the most recent callback; getGameData replies to whatever is stored here when the
     * server answers, and onCloseGame clears it.
     */
    private H5GameListener.GetUserGameDataCallback mGetUserGameDataCallback;
    private H5GameListener.SaveUserGameDataCallback mSaveUserGameDataCallback;
    private String mGameId;
    /**
     * Amount string picked in a reward dialog, kept so getBmdFromGame can pass it to
     * moveBtn.reduce after the server confirms the claim.
     */
    private String mBmd;
    /**
     * Wall-clock time of the last ACTION_DOWN, used to measure how long the finger was held before
     * ACTION_UP.
     */
    private Long downTime;
    /**
     * Parsed from the "screenType" preference: 1 selects the horizontal guide and the right-side
     * reward dialog, 2 the vertical guide and the bottom dialog, and any other value shows
     * neither. It is also passed as the orientation for TT ad requests.
     */
    private int mScreenDirection;
    /**
     * Counts reward-video load retries after errors; it is only ever incremented, so at most 25
     * retries are made over the life of this listener.
     */
    private int csjAdLoadCount;


    //巨量
    private TTRewardVideoAd mttRewardVideoAd1;
    private TTAdNative mTTAdNative1;
    private TTAdManager ttAdManager1;
    private boolean mHasShowDownloadActive1 = false;

    private TTFullScreenVideoAd mttFullVideoAd2;
    private TTAdNative mTTAdNative2;
    private TTAdManager ttAdManager2;

    /**
     * Each flag turns true only once its ad is ready to show (video cached, or express view
     * rendered) and is reset to false whenever a fresh ad object arrives.
     */
    private boolean mIsLoaded1 = false;
    private boolean mIsLoaded2 = false;
    private boolean mIsLoaded3 = false;

    private boolean mHasShowDownloadActive3 = false;

    private TTNativeExpressAd mTTAd3;
    private TTAdNative mTTAd3Native3;
    private TTAdManager ttAdManager3;
    //广点通激励视频广告
    private ExpressRewardVideoAD rewardVideoAD;
    /**
     * adLoaded gates showYLHJLAdVideo and is set by onAdLoaded; both flags are reset whenever
     * initYlhJLAd creates a new reward ad.
     */
    private boolean adLoaded, videoCached;

    @Override
    public void checkAd(int i, CheckAdCallback checkAdCallback) {
        // Every ad type is reported as available straight away, without checking whether any ad
        // has actually loaded.
        Log.e("游戏==", "checkAd:广告类型== " + i);
        checkAdCallback.onResult(true);
    }

    private boolean isAdType = true; //true 时播放广点通广告，否则播放巨量广告，每次交替
    @Override
    public void playAd(int i, int i1, H5GameAdHandler h5GameAdHandler) {
        mH5GameAdHandler = h5GameAdHandler;
        // Types 0 and 1 both go to reward videos and type 2 to interstitials; any other type falls
        // through with no ad and no report to the handler.
        switch (i) {
            case 0: //激励
            case 1:
                // One isAdType flag serves both branches, so the alternation runs across ad types:
                // a reward request (true to false, first network) makes the next interstitial
                // request use the TT interaction ad.
                if (isAdType) {
                    isAdType = false;
                    showYLHJLAdVideo();
                } else {
                    isAdType = true;
                    showJiLiAdVideo();
                }

                break;
            case 2: //插屏
                if (isAdType) {
                    isAdType = false;
                    showYLHInsertFullScreenVideoAD();
                } else {
                    isAdType = true;
                    showInterActionAdVideo();
                }

                break;
        }
        Log.e("游戏==", "游戏类型 ===" + i + "   横竖屏==" + i1);
    }

    @Override
    public void getUserScoreRank(String gameId, UserScoreRankCallback callback) {

    }

    @Override
    public void getUserGameData(String gameId, GetUserGameDataCallback callback) {
        // The callback is stored before the request starts, since getGameData answers
        // asynchronously through the field rather than through a parameter.
        mGetUserGameDataCallback = callback;
        getGameData(gameId);
        Log.e("游戏==获取用户数据", "saveUserGameData: ===");
    }

    @Override
    public void saveUserGameData(String gameId, String gameData, SaveUserGameDataCallback callback) {
        Log.e("游戏==保存用户数据", "saveUserGameData: ===" + gameData);
        // Stored in a field so the asynchronous reply in saveGameData can answer the game; the
        // original gameData is echoed back on both success and failure.
        mSaveUserGameDataCallback = callback;
        saveGameData(gameId, gameData);
    }

    private void saveGameData(String gameId, final String gameData) {
        // Request parameters are built on the shared RxDataInstance and read back with getParamMap
        // right away, the same pattern every server call in this class uses.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("gameId", gameId).put("gameData", gameData);
        // Work runs on the IO scheduler and results are observed on the Android main thread, so
        // toasts, dialogs and the game callbacks are all invoked on the UI thread.
        HttpManager.getInstance().getApi().saveGameData(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        mSaveUserGameDataCallback.saveUserGameDataResult(false, gameData);
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        mSaveUserGameDataCallback.saveUserGameDataResult(false, gameData);
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult bean) {
                        // A reply that arrives but carries a non-zero result code counts as a
                        // failure, just like an HTTP error or exception, and the game receives
                        // false.
                        if (bean.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                            mSaveUserGameDataCallback.saveUserGameDataResult(false, gameData);
                        } else {
                            mSaveUserGameDataCallback.saveUserGameDataResult(true, gameData);
                        }
                    }
                });
    }

    @Override
    public void showBannerAd(ViewGroup viewGroup, ShowBannerAdCallback showBannerAdCallback) {
    }

    @Override
    public void openGame(String gameId, OpenGameCallback openGameCallback) {
        // The game id is stored first because recordPlayerNum, the reward dialogs and the bmd
        // requests all read mGameId rather than taking it as a parameter.
        mGameId = gameId;
        recordPlayerNum();

        Log.e("游戏==", "打开游戏==: 调用本地排行榜");
        // Success is reported immediately with the current epoch milliseconds as the string,
        // without waiting for the player-count request to finish.
        openGameCallback.onSuccess(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void submitRanking(String gameId, SubmitRankBean submitRankBean, SubmitRankingCallback submitRankingCallback) {
        submitRankBean.getOpenGameId();
        Log.e("游戏==", "成绩提交:=== " + submitRankBean.getScore() + "+游戏ID===" + submitRankBean.getOpenGameId());
    }

    @Override
    public void showRankDialog(String gameId, ShowRankDialogCallback showRankDialogCallback) {
        Log.e("游戏==", "onCloseGame: 调用本地排行榜");
    }

    @Override
    public void onCloseGame() {
        // Teardown order: send the play time to the server, stop the floating button's task, drop
        // the stored callback and ad handler, dismiss the two reward dialogs, then destroy the
        // interstitial.
        Log.e("游戏==", "onCloseGame: 关闭");
        //保存游戏时间
        saveGamePlayTime();
        if (moveBtn != null) {
            moveBtn.removeTask();
        }

        if (mGetUserGameDataCallback != null) {
            mGetUserGameDataCallback = null;
        }
        if (gameBottomGetBmdDialog != null) {
            gameBottomGetBmdDialog.dismiss();
            gameBottomGetBmdDialog = null;
        }

        if (gameRightGetBmdDialog != null) {
            gameRightGetBmdDialog.dismiss();
            gameRightGetBmdDialog = null;
        }
        if (mH5GameAdHandler != null) {
            mH5GameAdHandler = null;
        }

        // Only destroy is called here; iad is not set to null, but initYlhInsertFullAd closes and
        // replaces any existing instance anyway.
        if(iad!=null){
            iad.destroy();
        }
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        // Separates taps from swipes so that only taps reach the floating button through
        // userClickScreen.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                moveX = 0;
                moveY = 0;
                downX = event.getX();
                downY = event.getY();
                Log.e("游戏==", "玩家触摸");
                break;
            case MotionEvent.ACTION_UP:
                // A release counts as a swipe only when the finger was down for more than 200 ms
                // and one axis moved more than 20 in total; for example, a 500 ms drag with moveX
                // 30 is a swipe, while a 150 ms touch or a 500 ms hold with moveX 10 and moveY 5
                // counts as a click.
                if (System.currentTimeMillis() - downTime > 200 && (moveX > 20 || moveY > 20)) {
                    Log.e("游戏1==", "屏幕滑动了===");
                } else {
                    Log.e("游戏1==", "屏幕点击了===");
                    moveBtn.userClickScreen();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds its full distance from the original down point rather than from
                // the previous move, so the totals grow quickly over a slow drag.
                moveX += Math.abs(event.getX() - downX);
                moveY += Math.abs(event.getY() - downY);
                Log.e("游戏==", "玩家滑动屏幕");
                break;
        }

    }

    @Override
    public View createExtView(Context activity) {
        // Everything that later dialogs and ad code rely on is set up here: the context, the
        // inflated layout, the floating button, the screen direction and the ad loaders.
        mContext = activity;
        views = LayoutInflater.from(activity).inflate(R.layout.game_move_layout, null);
        moveBtn = views.findViewById(R.id.pointMoved);
        // The floating button is seeded from MyApplication.saveBmd before its click listener is
        // attached.
        moveBtn.addSaveBmd(MyApplication.saveBmd);
        moveBtn.setItemAllClickListener(new MoveVerticalBtn.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type, boolean isDialog) {
                MyApplication.logEvent(mContext, "游戏内.点击浮钮");
                // Type 2 saves the user's in-game bmd first and opens the dialog only after the
                // server replies; any other type opens the dialog at once, but only when isDialog
                // is true.
                if (type == 2) {
                    mIsShowDialog = isDialog;
                    saveUserGameBmd();
                } else {
                    if (!isDialog) {
                        return;
                    }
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
        // Integer.valueOf throws NumberFormatException if the stored value is missing or not
        // numeric, so the "screenType" preference must hold a number before the game view is
        // created.
        mScreenDirection = Integer.valueOf(SpUtil.find("screenType"));
        // The guide is shown only while the "remind" preference is empty; choosing not to be
        // reminded in either guide dialog stores "1", which skips it on later launches.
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
        // The ad natives are created before any load, and this runs after mScreenDirection is set
        // so the loads pick up the right orientation.
        initAdAppId1();
        initAdAppId2();
        initAdAppId3();
        loadAd1();
        loadAd2();
        loadAd3();
        initYlhJLAd();
        initYlhInsertFullAd();
        return views;
    }

    // 保存游戏时间
    private void saveGamePlayTime() {
        // Sends only the common parameters from initMap, with no game id; network exceptions are
        // ignored.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().saveGamePlayTime(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult bean) {
                        if (bean.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        }
                    }
                });
    }

    //底部获取斑马豆dialog
    private void gameBottomGetBmdDialog() {
        // A new dialog is built on every open, and the field keeps a reference so getBmdFromGame
        // and getBmdFromGift can refresh it later.
        gameBottomGetBmdDialog = new GameBottomGetBmdDialog(mContext, mGameId);
        gameBottomGetBmdDialog.setItemAllClickListener(new GameBottomGetBmdDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(String bmd, int type, String userGameCoinAwardId) {
                MyApplication.logEvent(mContext, "游戏内.浮钮弹窗.点击领取斑马豆");
                mBmd = bmd;
                // Type 0 claims the in-game bmd through a confirm dialog, and any other type opens
                // the gift dialog for the given award id; a bmd of "x0" only shows a toast and
                // opens nothing.
                if (type == 0) {
                    if ("x0".equals(bmd)) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "暂无可领取的奖励");
                    } else {
                        getBmdFromGameDialog(bmd);
                    }
                } else {
                    getBmdGiftsDialog(userGameCoinAwardId);
                }
            }
        });
        gameBottomGetBmdDialog.show();
        // The listener is added after show, and on dismiss it calls userClickScreen on the
        // floating button just as a tap on the game would.
        gameBottomGetBmdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.e("ddddd", "底部弹框被收回了");
                moveBtn.userClickScreen();
            }
        });
    }

    //领取斑马豆确认dialog
    private void getBmdFromGameDialog(String bmd) {
        getBmdFromGameDialog = new GetBmdFromGameDialog(mContext, bmd);
        getBmdFromGameDialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tv_get_win view triggers the claim; the dialog is dismissed and dropped
                // before the request so a second tap cannot reach this listener through the field.
                if (view.getId() == R.id.tv_get_win) {
                    if (getBmdFromGameDialog != null) {
                        getBmdFromGameDialog.dismiss();
                    }
                    getBmdFromGameDialog = null;
                    getBmdFromGame();
                }
            }
        });
        getBmdFromGameDialog.show();
    }

    //领取游戏内斑马豆
    private void getBmdFromGame() {
        // The claim uses mGameId and relies on mBmd having already been set by the dialog click
        // that led here.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("gameId", mGameId);
        HttpManager.getInstance().getApi().getBmdFromGame(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult bean) {
                        if (bean.getResultCode() == 0) {
                            // After a successful claim the dialog matching the screen direction is
                            // told to clear its shown amount, then the same amount is passed to
                            // moveBtn.reduce.
                            switch (mScreenDirection) {
                                case 1:
                                    if (gameRightGetBmdDialog != null) {
                                        gameRightGetBmdDialog.setClearBmd();
                                    }
                                    break;
                                case 2:
                                    gameBottomGetBmdDialog.setClearBmd();
                                    break;
                            }
                            moveBtn.reduce(mBmd);
                            ToastUtils.showShortToast(MyApplication.getInstance(), "领取成功");
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        }
                    }
                });
    }

    //保存用户在游戏内的斑马豆
    private void saveUserGameBmd() {
        // Saves the user's in-game bmd on the server; the reward dialog opens only after a success
        // reply and only if the button click asked for one.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("gameId", mGameId);
        HttpManager.getInstance().getApi().saveUserGameBmd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<SaveGameBmdDataResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(SaveGameBmdDataResult bean) {
                        if (bean.getResultCode() == 0) {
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
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        }

                    }
                });
    }

    // 右边获取斑马豆dialog
    private void gameRightGetBmdDialog() {
        // Mirrors gameBottomGetBmdDialog for direction 1, but this dialog's field is cleared on
        // dismiss, so getBmdFromGame checks it for null before use.
        gameRightGetBmdDialog = new GameRightGetBmdDialog(mContext, mGameId);
        gameRightGetBmdDialog.setItemAllClickListener(new GameRightGetBmdDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(String bmd, int type, String userGameCoinAwardId) {
                MyApplication.logEvent(mContext, "游戏内.浮钮弹窗.点击领取斑马豆");
                mBmd = bmd;
                if (type == 0) {
                    if ("x0".equals(bmd)) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "暂无可领取的奖励");
                    } else {
                        getBmdFromGameDialog(bmd);
                    }
                } else {
                    getBmdGiftsDialog(userGameCoinAwardId);
                }
            }
        });
        gameRightGetBmdDialog.show();
        gameRightGetBmdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                gameRightGetBmdDialog = null;
                moveBtn.userClickScreen();
            }
        });
    }

    //竖屏引导弹框
    private void gameVerticalGuideDialog() {
        verticalGuideDialog = new GameGuideVerticalDialog(mContext);
        verticalGuideDialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the "do not remind" view is handled here; any other click leaves the guide
                // open.
                if (view.getId() == R.id.tv_not_remind) {
                    MyApplication.logEvent(mContext, " 游戏内.引导.点击不再提醒");
                    verticalGuideDialog.dismiss();
                    verticalGuideDialog = null;
                    SpUtil.saveOrUpdate("remind", "1");
                }
            }
        });
        verticalGuideDialog.show();
    }

    //横屏引导弹框
    private void gameHorizontalGuideDialog() {
        horizontalGuideDialog = new GameGuideHorizontalDialog(mContext);
        horizontalGuideDialog.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_not_remind) {
                    MyApplication.logEvent(mContext, " 游戏内.引导.点击不再提醒");
                    horizontalGuideDialog.dismiss();
                    horizontalGuideDialog = null;
                    SpUtil.saveOrUpdate("remind", "1");
                }
            }
        });
        horizontalGuideDialog.show();
    }

    //获取礼包dialog
    private void getBmdGiftsDialog(String userGameCoinAwardId) {
        getBmdFromGiftDialog = new GetBmdFromGiftDialog(mContext, mGameId, userGameCoinAwardId);
        getBmdFromGiftDialog.setItemAllClickListener(new GetBmdFromGiftDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(String userGameCoinAwardId) {
                // Dismisses the gift dialog and starts the claim with the award id the dialog
                // hands back.
                getBmdFromGiftDialog.dismiss();
                horizontalGuideDialog = null;
                getBmdFromGift(userGameCoinAwardId);
            }

        });
        getBmdFromGiftDialog.show();
    }

    //领取礼包奖励数量，兑换给用户
    private void getBmdFromGift(String userGameCoinAwardId) {
        // The gift claim is keyed only by userGameCoinAwardId and does not send the game id.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("userGameCoinAwardId", userGameCoinAwardId);
        HttpManager.getInstance().getApi().getBmdFromGift(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult bean) {
                        // On success only the bottom dialog, if one exists, is asked to reload its
                        // data; the right-side dialog is not refreshed here.
                        if (bean.getResultCode() == 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), "领取成功");
                            if (gameBottomGetBmdDialog != null) {
                                gameBottomGetBmdDialog.setRefushData();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        }

                    }
                });
    }

    /**********************************************巨量*******************************************************/

    /**
     * 初始化广告id  激励视频
     */
    public void initAdAppId1() {
        // Both fields are created lazily, so calling this again on a later createExtView reuses
        // the existing manager and native loader.
        if (ttAdManager1 == null) {
            ttAdManager1 = TTAdSdk.getAdManager();
        }
        if (mTTAdNative1 == null) {
            mTTAdNative1 = ttAdManager1.createAdNative(MyApplication.getInstance());
        }
    }

    /**
     * 初始化广告id  横竖屏全屏视频广告
     */
    private void initAdAppId2() {
        // Runtime permission is requested only on the first call, when the manager is first
        // obtained.
        if (ttAdManager2 == null) {
            ttAdManager2 = TTAdSdk.getAdManager();
            //请求权限
            ttAdManager2.requestPermissionIfNecessary(MyApplication.getInstance());
        }
        if (mTTAdNative2 == null) {
            mTTAdNative2 = ttAdManager2.createAdNative(MyApplication.getInstance());
        }
    }

    /**
     * 初始化广告id  竖屏插屏
     */
    private void initAdAppId3() {
        if (ttAdManager3 == null) {
            ttAdManager3 = TTAdSdk.getAdManager();
            //请求权限
            ttAdManager3.requestPermissionIfNecessary(MyApplication.getInstance());
        }
        if (mTTAd3Native3 == null) {
            mTTAd3Native3 = ttAdManager3.createAdNative(MyApplication.getInstance());
        }

    }

    /**
     * 激励视频广告
     */
    public void showJiLiAdVideo() {
        // An ad is shown only after its video has cached; otherwise the game is told it failed and
        // a new load starts, so the next request may succeed.
        if (mttRewardVideoAd1 != null && mIsLoaded1) {
            mttRewardVideoAd1.showRewardVideoAd((Activity) mContext);
        } else {
            if (mH5GameAdHandler != null) {
                mH5GameAdHandler.reportFail("奖励暂时发放完了，请稍后再来!");
            }
            loadAd1();
        }
    }

    /**
     * 横竖屏全屏视频广告
     */
    public void showFullScreenAdVideo() {
        // Shows the full-screen video once cached, otherwise only asks loadAd2 for another load.
        if (mttFullVideoAd2 != null && mIsLoaded2) {
            mttFullVideoAd2.showFullScreenVideoAd((Activity) mContext);
        } else {
            loadAd2();
        }
    }

    /**
     * 竖屏插屏广告
     */
    public void showInterActionAdVideo() {
        // mIsLoaded3 becomes true only after the express view renders, so a loaded but unrendered
        // ad takes the failure path and triggers a fresh load.
        if (mTTAd3 != null && mIsLoaded3) {
            mTTAd3.showInteractionExpressAd((Activity) mContext);
        } else {
            if (mH5GameAdHandler != null) {
                mH5GameAdHandler.reportFail("奖励暂时发放完了，请稍后再来!");
            }
            loadAd3();
        }
    }

    //激励视频
    private void loadAd1() {
        String codeId = "YOUR_CSJ_REWARD_CODE_ID";//激励视频广告的ID
        // The current screen direction is passed straight through as the ad's requested
        // orientation.
        int orientation = mScreenDirection;
        loadJiLiAd1(codeId, orientation);
    }

    private void loadAd2() {
    }


    /**
     * 竖屏视频  插屏
     **/
    private void loadAd3() {
        //请求广告
        String codeId = MyApplication.getCsjOtherChannel("ChaPing");  //竖版全屏插屏广告id
        int orientation = mScreenDirection;
        loadInterActionAd3(codeId, orientation);

    }


    /**
     * 激励视频
     *
     * @param codeId
     * @param orientation
     */
    public void loadJiLiAd1(String codeId, int orientation) {
        // The user id from the "key_user_id" preference is attached to the request along with a
        // reward amount of 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)//奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(SpUtil.find("key_user_id"))//用户id
                .setMediaExtra("")//附加参数
                .setOrientation(orientation)//期望视频的播放方向
                .build();

        //mTTAdNative是上一步获取到的
        mTTAdNative1.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Each load error schedules another load right away until the shared counter
                // reaches 25; for example, with the counter at 24 one more retry happens, and
                // after that errors are ignored.
                if (csjAdLoadCount < 25) {
                    csjAdLoadCount++;
                    loadAd1();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The new ad replaces the previous one and is marked not ready until
                // onRewardVideoCached fires.
                mttRewardVideoAd1 = ad;
                mIsLoaded1 = false;
                mttRewardVideoAd1.setShowDownLoadBar(true);

                mttRewardVideoAd1.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing the reward video always reports success to the game, whether or
                        // not the video was watched to the end, and then preloads the next ad.
                        mH5GameAdHandler.reportSuccess();
                        //激励视频广告关闭
                        loadAd1();
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成
                    }

                    @Override
                    public void onVideoError() {
                        // Playback errors report failure but start no reload, so the same ad
                        // object stays in place.
                        mH5GameAdHandler.reportFail("奖励暂时发放完了，请稍后再来!");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        //视频播放完成，验证奖励是否有效
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                mttRewardVideoAd1.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("穿山甲onIdle", "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadActive", "onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadPaused", "onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFailed", "onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished", "onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished", "onDownloadFinished");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // Only here does the reward video become showable by showJiLiAdVideo.
                mIsLoaded1 = true;
            }
        });
    }

    /**
     * 横竖屏全屏视频广告
     *
     * @param codeId
     * @param orientation
     */
    private void loadFullScreenAd2(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)//设置广告播放方向
                .build();
        // Load errors are shown to the user as a toast with the SDK's message and are not retried.
        mTTAdNative2.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(MyApplication.getInstance(), message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd2 = ad;
                // Marked not ready until onFullScreenVideoCached confirms the video is stored
                // locally.
                mIsLoaded2 = false;

                mttFullVideoAd2.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        mH5GameAdHandler.reportSuccess();
                        loadAd2();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                mIsLoaded2 = true;
            }
        });
    }

    /**
     * 竖屏插屏广告
     *
     * @param codeId
     * @param orientation
     */
    private void loadInterActionAd3(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)//请求1条广告
                .setOrientation(orientation)//设置广告播放方向
                .setExpressViewAcceptedSize(1080, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // Loads an interaction express ad; the listener binds callbacks and starts rendering, and
        // readiness is signalled later by onRenderSuccess.
        mTTAd3Native3.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list leaves the previous ad and its ready flag untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mIsLoaded3 = false;
                mTTAd3 = ads.get(0);
                bindAdListener(mTTAd3);

                // render must follow bindAdListener so that onRenderSuccess, which sets
                // mIsLoaded3, reaches the listener.
                mTTAd3.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Dismissing the interaction ad counts as success for the game and immediately
                // loads a replacement.
                mH5GameAdHandler.reportSuccess();
                loadAd3();
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failure reports failure to the game without reloading, so mIsLoaded3
                // stays false until the next loadAd3.
                mH5GameAdHandler.reportFail("奖励暂时发放完了，请稍后再来!");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mIsLoaded3 = true;
            }
        });
        //只有下载类广告才设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag only ever flips once to true and nothing else in this class reads it.
                if (!mHasShowDownloadActive3) {
                    mHasShowDownloadActive3 = true;
                }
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

    //记录游戏内玩家数
    private void recordPlayerNum() {
        // Reports that a player opened the game identified by mGameId; failures are shown only as
        // toasts.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("gameId", mGameId);
        HttpManager.getInstance().getApi().recordPlayerNum(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult bean) {
                        if (bean.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 获取用户游戏数据
     */
    private void getGameData(String gameId) {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("gameId", gameId);
        // The reply is delivered to mGetUserGameDataCallback, which must still be set; onCloseGame
        // clears it.
        HttpManager.getInstance().getApi().getGameData(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGameDataResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult bean) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        mGetUserGameDataCallback.onFail(bean.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        if (mGetUserGameDataCallback != null) {
                            mGetUserGameDataCallback.onFail("玩家游戏数据获取失败");
                        }
                    }
                }) {
                    @Override
                    public void onDataNext(GetGameDataResult bean) {
                        // A success reply with no data model answers neither onSuccess nor onFail,
                        // so the game receives no callback in that case.
                        if (bean.getResultCode() == 0) {
                            GetGameDataModel gameDataModel = bean.getData();
                            if (gameDataModel != null) {
                                mGetUserGameDataCallback.onSuccess(gameDataModel.getGameData());
                            }
                        } else {
                            mGetUserGameDataCallback.onFail("玩家游戏数据获取失败");
                            ToastUtils.showShortToast(MyApplication.getInstance(), bean.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * ***********************************************广点通*****************************************************************
     */
    /**
     * 激励视频
     */
    private void initYlhJLAd() {
        // Each call builds a fresh reward ad with this object as its listener and starts loading
        // it; onClose and onError call this again so a new ad is always being prepared.
        rewardVideoAD = new ExpressRewardVideoAD(mContext, "YOUR_GDT_REWARD_POS_ID", this);

        adLoaded = false;
        videoCached = false;
        //加载广告
        rewardVideoAD.loadAD();
    }

    //展示激励视频广告
    public void showYLHJLAdVideo() {
        // Showing requires a loaded ad that has not been shown yet and that has at least a 1000 ms
        // margin before it expires; for example, with an expire time of 60000 and elapsedRealtime
        // at 59500, 59500 is not below 59000, so it is not shown.
        if (rewardVideoAD != null && adLoaded && !rewardVideoAD.hasShown()) {
            long delta = 1000;
            //广告未过期时才展示
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD(null);
                return;
            }
        }
        // Any failed condition ends here with a failure report but no reload; the next load comes
        // from onClose or onError.
        if (mH5GameAdHandler != null) {
            mH5GameAdHandler.reportFail("奖励暂时发放完了，请稍后再来!");
        }
    }

    //广点通激励视频广告加载广告成功的回调
    @Override
    public void onAdLoaded() {
        adLoaded = true;
        // The expire timestamp is on the elapsedRealtime clock, so it is turned into a wall-clock
        // time by adding its offset from now; for example, expiring 30000 ms after the current
        // elapsedRealtime gives now plus 30 s. The message is built but not logged.
        String message = "load ad success ! expireTime = "
                + new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
    }

    @Override
    public void onShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onClose() {
        // A replacement ad is loaded before success is reported, so a later playAd can use the new
        // ad once onAdLoaded fires.
        initYlhJLAd();
        mH5GameAdHandler.reportSuccess();
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }

    @Override
    public void onError(AdError adError) {
        // Any load or show error throws away the current ad and starts loading a new one.
        initYlhJLAd();
        String log = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, "onError, adError=" + log);
    }


    private UnifiedInterstitialAD iad;
    private boolean aYlhJFdLoaded;

    private void initYlhInsertFullAd() {
        // The interstitial position id is chosen by MyApplication from the app's channel name
        // reported by DeviceInfoUtils.
        String csjJiliAdId = MyApplication.getYlhChaPingChannel(DeviceInfoUtils.getUmChannelName(mContext));  //全显插屏id
        aYlhJFdLoaded = false;
        //先销毁释放原有的插屏资源 以便重新创建插屏
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        // Created with the context cast to Activity, which relies on createExtView having received
        // an Activity.
        iad = new UnifiedInterstitialAD((Activity) mContext, csjJiliAdId, this);
        //加载全屏插屏广告
        iad.loadFullScreenAD();
        Log.e("loadingcount", "initYlhInsertFullAd:===== ");
    }


    /**
     * 展示全屏插屏广告
     */
    private void showYLHInsertFullScreenVideoAD() {
        // Shown only after onADReceive has marked it loaded; otherwise failure is reported with no
        // reload attempt here.
        if (iad != null && aYlhJFdLoaded) {
            iad.showFullScreenAD((Activity) mContext);
            iad.setVideoPlayPolicy(1);
        } else if (mH5GameAdHandler != null) {
            mH5GameAdHandler.reportFail("奖励暂时发放完了，请稍后再来!");
        }
    }

    @Override
    public void onADReceive() {
        // The media listener is attached only once an ad is received, so the video callbacks below
        // apply to the current instance.
        aYlhJFdLoaded = true;
        iad.setMediaListener(this);
        Log.d(TAG, "eCPMLevel = " + iad.getECPMLevel());
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onNoAD(AdError adError) {
        // When no ad is available a new interstitial is created and loaded straight away; the
        // formatted error string is built but not logged.
        initYlhInsertFullAd();
        String str = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked : "
                + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        // The closed interstitial is replaced before success is reported to the game.
        initYlhInsertFullAd();
        mH5GameAdHandler.reportSuccess();
        Log.i(TAG, "onADClosed");
    }


    /*********  视频播放相关事件回调接口 *******/
    @Override
    public void onVideoInit() {
        Log.i(TAG, "onVideoInit");
    }


    @Override
    public void onVideoLoading() {
        Log.i(TAG, "onVideoLoading");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        Log.i(TAG, "onVideoReady, duration = " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart");

    }

    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause");
    }

    @Override
    public void onVideoError(AdError adError) {
        // A video error throws away the interstitial and loads a new one, but reports nothing to
        // the game handler.
        initYlhInsertFullAd();
        Log.i(TAG, "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen() {
        Log.i(TAG, "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose");
    }


    /**
     * Describe：卷轴项被选中时的回调方法
     *
     * @param adapterView 点击的AdapterView控件
     * @param view        在AdapterView控件中被点击的视图（它是由Adapter提供的一个视图）
     * @param i           视图在Adapter中的位置
     * @param l           被点击的行id
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * Describe:当选择消失时调用
     *
     * @param adapterView adapterView控件，即父控件
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
