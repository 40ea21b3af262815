/*
 * Hosts the main screen, where the checked id of a bottom RadioGroup drives switchContent.
 * switchContent hides every tab fragment created so far, then adds the chosen one once under a
 * fixed tag in R.id.content and shows it. A tab can be chosen in four ways: a launch "tab" extra,
 * a jump key in SpUtil read on each resume, event-bus tags, or a click on a button. onResume
 * registers a receiver for close-system-dialog broadcasts and onPause unregisters it. A home-key
 * or "fs_gesture" broadcast, or two back presses within two seconds, sends a countdown request and
 * closes the app's activities.
 */
package com.teldeza.sykq.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.base.AppManager;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.fragment.CYTabFragment;
import com.teldeza.sykq.fragment.CashTabFragment;
import com.teldeza.sykq.fragment.MineTabFragment;
import com.teldeza.sykq.fragment.SaveMoneyTabFragment;
import com.teldeza.sykq.fragment.SignInTabFragment;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.MittUtils;
import com.melnonex.sdk.manager.BDManager;
import com.peldevo.scenemodule.fragment.IdiomFragment;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMainHomeActivity extends BaseActivity {
    /**
     * These views are filled in by NewMainHomeActivity_ViewBinding; once the group listener is
     * set, checking any of the buttons runs switchContent.
     */
    @BindView(R.id.rg_bottom_bar)
    RadioGroup rgBottomBar;
    @BindView(R.id.rb_bar_save_money)
    RadioButton rbBarSaveMoney;
    @BindView(R.id.rb_bar_sign_in)
    RadioButton rbBarSignIn;
    @BindView(R.id.rb_bar_cash)
    RadioButton rbBarCash;
    @BindView(R.id.rb_bar_mine)
    RadioButton rbBarMine;
    /**
     * This button selects the SignInTabFragment stored in newSignInTabFragment under the tag "mm".
     */
    @BindView(R.id.rb_bar_empty)
    RadioButton rbBarEmpty;
    @BindView(R.id.rl_position_permission_layout)
    RelativeLayout rlPositionPermissionLayout;

    private SaveMoneyTabFragment saveMoneyTabFragment; //省钱的标签的Fragment
    private IdiomFragment idiomFragment; //成语的Fragment
    private CYTabFragment signInTabFragment;
    private MineTabFragment mineTabFragment; //个人中心的Fragment
    private SignInTabFragment newSignInTabFragment; //每日麻豆的Fragment
    private CashTabFragment cashTabFragment; //朋友赚的Fragment
    FragmentManager mFragmentManager;
    /**
     * switchContent sets this for the save-money, mine, empty and cash tabs; selecting the idiom
     * tab leaves it unchanged.
     */
    public BaseFragment currentFragment;
    /**
     * Holds the time of the last back press that showed the exit toast, and starts at 0, so the
     * first press always only shows the toast.
     */
    private long mExitTime;

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        // This is called directly because the listener is not attached yet, so the save-money
        // fragment is on screen from the start.
        switchContent(R.id.rb_bar_save_money);
        // 启动时可通过 "tab" 参数指定要选中的标签
        int tab = getIntent().getIntExtra("tab", 0);
        rgBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchContent(checkedId);
            }
        });
        // The button is checked after the listener is set, so the change goes through
        // switchContent; for example, R.id.rb_bar_cash shows the cash fragment, and an id that is
        // not a RadioButton is ignored.
        if (tab != 0) {
            View tabView = findViewById(tab);
            if (tabView instanceof RadioButton) {
                ((RadioButton) tabView).setChecked(true);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return this intent instead of
        // the launch intent.
        setIntent(intent);
    }

    /**
     * 根据底部菜单的选择切换内容
     *
     * @param checkedId 底部菜单的ID
     */
    private void switchContent(int checkedId) {
        // This must be assigned before hideAllFragment, which opens its transaction on
        // mFragmentManager.
        mFragmentManager = getSupportFragmentManager();
        // Hiding is done in its own transaction and committed before the show transaction below,
        // so each switch makes two commits.
        hideAllFragment();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Each case creates its fragment lazily, adds it only if no fragment with its tag exists,
        // shows it if hidden and posts an event tag; an unknown id commits an empty transaction.
        switch (checkedId) {
            case R.id.rb_bar_save_money:
                if (null == saveMoneyTabFragment) {
                    saveMoneyTabFragment = SaveMoneyTabFragment.newInstance();
                }
                // The tag check keeps a second selection of the same tab from adding the fragment
                // twice.
                if (mFragmentManager.findFragmentByTag("home") == null) {
                    fragmentTransaction.add(R.id.content, saveMoneyTabFragment, "home");
                }
                if (saveMoneyTabFragment.isHidden()) {
                    fragmentTransaction.show(saveMoneyTabFragment);
                }
                currentFragment = saveMoneyTabFragment;
                BaseEventManager.post(null, "tab_save_money");
                break;
            case R.id.rb_bar_sign_in://成语Fragment
                IdiomFragment.newInstance("");
                if (null == idiomFragment) {
                    idiomFragment = IdiomFragment.newInstance("");
                }
                if (mFragmentManager.findFragmentByTag("case") == null) {
                    fragmentTransaction.add(R.id.content, idiomFragment, "case");
                }

                if (idiomFragment.isHidden()) {
                    fragmentTransaction.show(idiomFragment);
                }
                // Clears the jump key so that the next isJump on resume does not redirect to
                // another tab.
                SpUtil.saveOrUpdate("key_jump_type_tab", "");
                BaseEventManager.post(null, "mine_sign_in");
                break;
            case R.id.rb_bar_mine:
                if (null == mineTabFragment) {
                    mineTabFragment = MineTabFragment.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("mine") == null) {
                    fragmentTransaction.add(R.id.content, mineTabFragment, "mine");
                }
                if (mineTabFragment.isHidden()) {
                    fragmentTransaction.show(mineTabFragment);
                }
                currentFragment = mineTabFragment;
                BaseEventManager.post(null, "mine_refresh");
                break;
            case R.id.rb_bar_empty:
                if (null == newSignInTabFragment) {
                    newSignInTabFragment = SignInTabFragment.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("mm") == null) {
                    fragmentTransaction.add(R.id.content, newSignInTabFragment, "mm");
                }

                if (newSignInTabFragment.isHidden()) {
                    fragmentTransaction.show(newSignInTabFragment);
                }
                currentFragment = newSignInTabFragment;
                BaseEventManager.post(null, "every_day_mm");
                break;
            case R.id.rb_bar_cash:
                if (null == cashTabFragment) {
                    cashTabFragment = CashTabFragment.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("approval") == null) {
                    fragmentTransaction.add(R.id.content, cashTabFragment, "approval");
                }
                if (cashTabFragment.isHidden()) {
                    fragmentTransaction.show(cashTabFragment);
                }
                currentFragment = cashTabFragment;
                //无限赚现金
                BaseEventManager.post(null, "mine_cash");
                MyApplication.logEvent(NewMainHomeActivity.this, "首页.无限赚现金.好友赚");
                break;
            default:
                break;
        }
        // Unlike the commitAllowingStateLoss in hideAllFragment, commit throws
        // IllegalStateException if the activity state has already been saved.
        fragmentTransaction.commit();

    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideAllFragment() {
        // Only null fields are skipped, because those fragments have not been created yet; every
        // created fragment is hidden.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (saveMoneyTabFragment != null) {
            fragmentTransaction.hide(saveMoneyTabFragment);
        }
        if (null != idiomFragment) {
            fragmentTransaction.hide(idiomFragment);
        }
        if (null != newSignInTabFragment) {
            fragmentTransaction.hide(newSignInTabFragment);
        }
        if (null != cashTabFragment) {
            fragmentTransaction.hide(cashTabFragment);
        }
        if (null != mineTabFragment) {
            fragmentTransaction.hide(mineTabFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isJump();
        // A new receiver is registered on every resume and unregistered in onPause, so only one
        // registration is live while the screen is in the foreground.
        registerBroadcastReceiver();
        String userId = SpUtil.find("key_user_id");
        if (!TextUtils.isEmpty(userId)) {
            // Binds the saved user id as "cuid=<id>"; this is skipped when no user id is stored.
            BDManager.getStance().bindUserData(this, "YOUR_BXM_APP_KEY", "cuid=" + userId);
        }
        String find = SpUtil.find("key_oaid");
        // The device id lookup runs only while no oaid is stored; after the callback saves a
        // non-empty value, later resumes skip it.
        if (TextUtils.isEmpty(find)) {
            MittUtils mittUtils = new MittUtils();
            mittUtils.getDeviceIds(this, new MittUtils.AppIdsUpdater() {

                @Override
                public void OnIdsAvailed(boolean isSupport, String oaid) {
                    SpUtil.saveOrUpdate("key_oaid", oaid);

                }
            });

        }
        //地理位置获取提示框的显示与隐藏
        isShowPositionHint();
    }

    private void isShowPositionHint() {
        String find = SpUtil.find("key_position_request");
        // The permission hint stays visible until a non-empty "key_position_request" value is
        // stored.
        if (TextUtils.isEmpty(find)) {
            rlPositionPermissionLayout.setVisibility(View.VISIBLE);
        } else {
            rlPositionPermissionLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 检查是否需要跳转到指定标签
     */
    private void isJump() {
        // Only two values are acted on: each checks its button, which switches the tab through the
        // listener, then clears the key so the jump happens once; any other value stays stored.
        String typeStr = SpUtil.find("key_jump_type_tab");
        if (!TextUtils.isEmpty(typeStr) && "jump_sign_in_tab".equals(typeStr)) {
            rbBarEmpty.setChecked(true);
            SpUtil.saveOrUpdate("key_jump_type_tab", "");
        }
        if (!TextUtils.isEmpty(typeStr) && "jump_cash_money_tab".equals(typeStr)) {
            rbBarCash.setChecked(true);
            SpUtil.saveOrUpdate("key_jump_type_tab", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in onResume from the application context it was
        // registered with; Android throws IllegalArgumentException when the receiver is not
        // registered there.
        if (innerReceiver != null) {
            Log.e("broadReceive====", "onPause: ===unregisterReceiver");
            getApplicationContext().unregisterReceiver(innerReceiver);
        }
    }

    /**
     * 按下返回键退出程序处理
     *
     * @param keyCode 返回键
     * @param event   事件
     * @return 是否已处理该按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast
            // shows and mExitTime becomes 10000; a press at 11500 ms gives 1500, which takes the
            // exit branch, while a press at 12500 ms would show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                mainHomeCountDown();
                // Umeng's onKillProcess saves pending analytics data before the app closes.
                MobclickAgent.onKillProcess(this);
                ToastUtils.cancelToast();
                this.finish();
                AppManager.getInstance().finishAllActivity();
            }
            // Both branches consume the back key, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void mainHomeCountDown() {
        // initMap must run first, because it fills the shared parameter map that getParamMap
        // passes to the request.
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().mainHomeCountDown(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(NewMainHomeActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        // Any non-zero result code is treated as a failure and its server message
                        // is toasted; code 0 is silent.
                        if (result.getResultCode() != 0) {
                            ToastUtils.showShortToast(NewMainHomeActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    private InnerRecevier innerReceiver;

    private void registerBroadcastReceiver() {
        Log.e("broadReceive====", "onRegister: ===onResume");
        innerReceiver = new InnerRecevier();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS when system dialogs are dismissed, for
        // example on a home or recents press, with the cause in the "reason" extra.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getApplicationContext().registerReceiver(innerReceiver, filter); // 注册广播
    }

    private class InnerRecevier extends BroadcastReceiver {
        /**
         * These are the values of the "reason" extra that are compared in onReceive.
         */
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (intent == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {

            } else {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);

                if (reason == null) {
                } else {
                    // 按下Home键
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        mainHomeCountDown();
                        // This closes activities through ActivityManager, while the back-press
                        // exit uses AppManager.
                        ActivityManager.getInstance().finishAllActivity();
                    } else if (reason.equals("fs_gesture")) {
                        mainHomeCountDown();
                        ActivityManager.getInstance().finishAllActivity();
                    } else
                        // 按下最近任务多任务键
                        if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {

                        }
                }
            }
        }
    }

    @OnClick(R.id.rl_sign_in_layout)
    public void onViewClicked() {
        // Opens NewSignInRedBagActivity.
        Skip.toActivity(this, NewSignInRedBagActivity.class);
    }

    /**
     * 下面所有eventBus消息的接收
     *
     * @param event 消息事件
     */
    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        // The tag must not be null, because a switch on a null String throws NullPointerException;
        // each matched tag checks a button, which reaches switchContent, and unmatched tags are
        // ignored.
        switch (event.getTagString()) {
            case "tb_signIn":
                rbBarSignIn.setChecked(true);
                break;
            case "tab_new_sign_in":
                rbBarEmpty.setChecked(true);
                break;
            case "tab_ttz":
                rbBarCash.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.rl_position_permission_layout, R.id.iv_permission_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_position_permission_layout:
                // Only a click on the permission layout posts "position_permission".
                BaseEventManager.post(null, "position_permission");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_main_home;
    }
}
