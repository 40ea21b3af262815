/*
 * Supplies the shared lifecycle for the app's activities. onCreate restarts at SplashActivity when
 * the system recreates the activity from saved state, then inflates the subclass layout, binds
 * views, registers with the event bus, two activity trackers and a download-complete receiver,
 * styles the system bars, and only then calls initActionBar and initContentView. onDestroy undoes
 * these registrations. Subclasses register RxBus subjects through registerObserver so that
 * onDestroy can release them together. A main-thread "token_lose_efficacy" event clears the stored
 * login once and sends the user to WeChat login.
 */
package com.teldeza.sykq.base;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.splash.SplashActivity;
import com.teldeza.sykq.dialog.NewLoadingDialog;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.EmptyUtils;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.eventbus.BaseEventObserver;
import com.teldeza.sykq.utils.network.HttpErrorHandlerImp;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxFragmentActivity implements BaseEventObserver {

    protected HttpErrorHandlerImp httpErrorHandlerImp;

    AppManager appManager;

    InstallReceiver installReceiver;

    private Unbinder bind;

    protected MaterialDialog progressDialog;

    private ImmersionBar mImmersionBar;

    protected DialogHandlerImp dialogHandlerImp;

    protected NewLoadingDialog newLoadingDialog;


    @SuppressLint({"MissingSuperCall", "SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested only when the manufacturer is not "OPPO", and it must
        // come before setContentView, because window features cannot be requested once content has
        // been added.
        if (!DeviceUtil.getManufacturer().equals("OPPO")) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        try {
            // A non-null bundle means the system is rebuilding this activity after reclaiming it.
            // Splash is started and all tracked activities are finished, but the rest of onCreate
            // still runs for this instance, and any exception here is only logged.
            if (savedInstanceState != null) {
                Log.e("time","time:=====");
                //activity被系统回收后重建时,重新从启动页进入
                startActivity(new Intent(this, SplashActivity.class));
                ActivityManager.getInstance().finishAllActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error : " + e.getLocalizedMessage());
        }
        super.onCreate(savedInstanceState);

        // The view is inflated without a parent, so the root's own layout_* attributes are
        // dropped, and setContentView(View) sizes it to match the window.
        setContentView(LayoutInflater.from(this).inflate(getLayoutResId(), null, false));
        // Binding must follow setContentView so that the annotated views can be found. The
        // Unbinder is kept so that onDestroy can release it.
        bind = ButterKnife.bind(this);
        BaseEventManager.register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        appManager = AppManager.getInstance();
        // The instance is tracked by both AppManager and ActivityManager, and onDestroy removes it
        // from both. This lets finishAllActivity reach it, as the restart and token-loss paths
        // need.
        appManager.addActivity(this);
        ActivityManager.getInstance().onCreate(this);

        // Both handlers are built before the subclass hooks at the end of onCreate, so
        // initActionBar and initContentView may already use them.
        httpErrorHandlerImp = new HttpErrorHandlerImp(this);
        dialogHandlerImp = new DialogHandlerImp(this);

        //初始化广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        installReceiver = new InstallReceiver();
        // Each activity instance registers its own receiver for completed downloads. It stays
        // active until onDestroy unregisters it.
        registerReceiver(installReceiver, intentFilter);

        // The status bar is made transparent with dark icons and the navigation bar white.
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        mImmersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.white)//导航栏背景颜色
                .statusBarColor(R.color.transparent) // 透明状态栏
                .statusBarDarkFont(true); // 状态栏暗色字体

        //开启软键盘适配
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        // The subclass hooks run last, once views are bound and every registration above has been
        // made.
        initActionBar();
        initContentView();
    }

    protected abstract int getLayoutResId();

    protected abstract void initActionBar();

    protected void initBar() {
    }

    /**
     * 初始化Observer
     */
    protected void initBusObserver() {

    }
    protected void initButtonObserver() {
    }

    //初始化内容View
    protected abstract void initContentView();

    /**
     * Collects every subject created through registerObserver so that onDestroy can unregister
     * them all in one pass. Entries are never removed from the list.
     */
    protected List<SuperSubject> superSubjectList = new ArrayList<>();

    /**
     * Registers on RxBus without subscribing; the caller subscribes on the returned subject.
     */
    protected <T> SuperSubject<T> registerObserver(String event, Class<T> clazz) {
        SuperSubject<T> superSubject = RxBus.getInstance().register(event, clazz);
        superSubjectList.add(superSubject);
        return superSubject;
    }

    /**
     * Same as the two-argument overload, but it also delivers events to onSubscribe on the main
     * thread.
     */
    protected <T> SuperSubject<T> registerObserver(String event, Class<T> clazz, SuperSubject.onSubscribe<T> onSubscribe) {
        SuperSubject<T> superSubject = RxBus.getInstance().register(event, clazz);
        superSubject.observeOnMainThread(onSubscribe);
        superSubjectList.add(superSubject);
        return superSubject;
    }

    protected void unRegisterObserver() {
        if (!EmptyUtils.isEmpty(superSubjectList)) {
            for (SuperSubject superSubject : superSubjectList) {
                RxBus.getInstance().unRegister(superSubject);
            }
        }
    }

    public void onClick(View v) {
    }

    /**
     * 显示进度条对话框
     *
     * @param content 对话框文字
     */
    public void showProgressDialog(String content) {
        // Any earlier progress dialog is dismissed first, so at most one shows. Each call builds a
        // new indeterminate dialog that a touch outside cannot close.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new MaterialDialog.Builder(this)
                .content(content)
                .canceledOnTouchOutside(false)
                .progress(true, 0)
                .build();
        progressDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 到底了
     */
    protected View showFooterNoMoreData() {
        // Inflated without a parent, so the full-width, wrap-height params must be set by hand
        // before the view is used as a list footer.
        View view = LayoutInflater.from(this).inflate(R.layout.item_footer_no_more, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * 显示dialog
     */
    protected synchronized void showDialog() {
        // Synchronized on this activity, so show and dismiss calls from different threads take
        // turns through the shared handler.
        dialogHandlerImp.showDialog();
    }

    /**
     * 隐藏dialog
     */
    protected synchronized void dismissDialog() {
        dialogHandlerImp.dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEventMain(BaseEvent event) {
        String tag = event.getTagString();
        // The data is cast to Bundle, which throws if the event carries any other type. A null tag
        // makes the switch throw a NullPointerException.
        Bundle bundle = (Bundle) event.getData();
        switch (tag) {
            // Every live activity receives this event, and each one revokes the WeChat
            // authorization. The "key_token_lose" flag lets only the first handler clear the token
            // and user id, finish all activities and open login. Later handlers see "first" and
            // stop.
            case "token_lose_efficacy":
                deleteAuth();
                if (TextUtils.isEmpty(SpUtil.find("key_token_lose"))) {
                    Log.e("token", "错误吗===402");
                    SpUtil.saveOrUpdate("key_token", "");
                    SpUtil.saveOrUpdate("key_user_id", "");
                    Log.e("token", "失效==: 1111111");
                    SpUtil.saveOrUpdate("key_token_lose", "first");
                    ActivityManager.getInstance().finishAllActivity();
                    Skip.toActivity(this, WeChatLoginActivity.class);
                }
                break;
            case "no_permission":
                break;
        }
    }

    /**
     * 显示dialog
     */
    public void showLoadingDialog() {
        // One NewLoadingDialog is reused per activity. If this method creates it, it keeps the
        // dialog's default outside-touch behaviour. If showUploadDownLoadingDialog creates it
        // first, outside touches stay disabled for both methods.
        if (newLoadingDialog != null) {
            newLoadingDialog.show();
        } else {
            newLoadingDialog = new NewLoadingDialog(this);
            newLoadingDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissLoadingDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    public void showUploadDownLoadingDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.show();
        } else {
            newLoadingDialog = new NewLoadingDialog(this);
            newLoadingDialog.setCanceledOnTouchOutside(false);
            newLoadingDialog.show();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissUploadDownLoadingDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.dismiss();
        }
    }

    /**
     * Revokes the WeChat authorization through UMShareAPI. Every callback is empty, so the outcome
     * is ignored.
     */
    private void deleteAuth() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * The background, async and posting handlers are empty bodies that subclasses may override.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public void onMessageEventBackground(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    @Override
    public void onMessageEventAsync(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onMessageEventPost(BaseEvent event) {

    }


    /**
     * Releases, in turn, what onCreate set up: tracker entries, RxBus subjects, open dialogs,
     * event-bus registration, view bindings, the download receiver and ImmersionBar.
     */
    protected void onDestroy() {
        super.onDestroy();
        appManager.removeActivty(this);
        ActivityManager.getInstance().onDestroy(this);
        unRegisterObserver();
        dismissDialog();
        dismissProgressDialog();
        BaseEventManager.unregister(this);
        bind.unbind();//注销butterknife
        if (installReceiver != null) {
            unregisterReceiver(installReceiver);
        }
        //释放ImmersionBar
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * 监听友盟统计时间 -- onResume into
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics times the page between this call and the MobclickAgent.onPause call in
        // onPause.
        MobclickAgent.onResume(this);
    }

    /**
     * 监听友盟统计时间 -- onPause into
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
