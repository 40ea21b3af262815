/*
 * Runs the settings screen: it handles back, add-account and about-us taps, and hides logout for
 * visitors. Logout opens a confirmation dialog whose onSendCode callback sends the logout request.
 * On success the stored token and user id are cleared, the user type is set to "1", the WeChat
 * authorisation is removed, and the app restarts at SplashActivity.
 */
package com.teldeza.sykq.activitys.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.splash.SplashActivity;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.QuitLoginDialog;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        if (UtilsIsVisitor.isVisitor(this)) {
            tvQuitLogin.setVisibility(View.GONE);//游客不显示退出登录
        } else {
            tvQuitLogin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The logout tap opens the dialog and logs the event; the request itself is sent only from the
     * dialog's onSendCode callback.
     */
    @OnClick({R.id.left_icon, R.id.rl_add_account, R.id.tv_quit_login, R.id.rl_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_add_account://添加社交账号
                MyApplication.logEvent(this, "我的.设置.添加社交账号");
                Skip.toActivity(this, AddSocietyAccountActivity.class);
                break;
            case R.id.rl_about_us://关于我们
                Skip.toActivity(this, AboutUsActivity.class);
                break;
            case R.id.tv_quit_login://退出登录
                quitLoginDialog();
                MyApplication.logEvent(this, "我的.设置.退出登录");
                break;
        }
    }

    /**
     * Only onSendCode acts; onCancel, onConfirm and onInputConfirm are empty, so none of them logs
     * the user out.
     */
    private void quitLoginDialog() {
        QuitLoginDialog quitLoginDialog = QuitLoginDialog.newInstance();
        quitLoginDialog.showDialog(getFragmentManager());
        quitLoginDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {
                quitLogin();
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onInputConfirm(String... content) {

            }

        });
    }

    /**
     * Only a 0 result code clears the session. Any other code, or an HTTP error, just shows a
     * toast, and a transport exception is ignored, so in those cases the stored token stays in
     * place.
     */
    private void quitLogin() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().quitLogin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(SettingActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                            @Override
                            public void onDataNext(BaseResult result) {
                                if (result.getResultCode() == 0) {
                                    SpUtil.saveOrUpdate("key_token", "");
                                    SpUtil.saveOrUpdate("key_user_id", "");
                                    // The user type is overwritten with "1" rather than cleared,
                                    // unlike the token and user id.
                                    SpUtil.saveOrUpdate("key_user_type", "1");
                                    deleteAuth();
                                    // SplashActivity is started before the call that finishes
                                    // every activity except SplashActivity, so the splash screen
                                    // is what remains.
                                    Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                                    startActivity(intent);
                                    ActivityManager.getInstance().finishAllActivityExcept(SplashActivity.class);
                                } else {
                                    ToastUtils.showShortToast(SettingActivity.this, result.getErrorMessage());
                                }
                            }
                        }
                );

    }

    /**
     * 清理微信授权信息
     */
    private void deleteAuth() {
        // The deletion result is not awaited and all four callbacks are empty, so logout continues
        // whether or not the WeChat authorisation is removed.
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


}
