/*
 * Runs the account-cancellation verification screen: the user enters a phone number, requests a
 * code, then taps logout to open a confirmation dialog. A tap on the code button sends the request
 * through HttpManager, starts a countdown on that same button and shows a toast, all without
 * waiting for the server. If the server returns an error, the error handler shows its message as a
 * toast. Views are injected through ButterKnife before initActionBar sets up the top bar's title,
 * bottom line and back arrow.
 */
package com.teldeza.sykq.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.LogoutAccountDialog;
import com.teldeza.sykq.utils.CountDownTimerUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.NormalWhiteTopBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutVerifyActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    NormalWhiteTopBar toolBar;
    @BindView(R.id.input_phone_num)
    EditText inputPhoneNum;
    @BindView(R.id.tv_get_verification_code)
    TextView mGetVerificationCode;
    @BindView(R.id.input_verify_code)
    EditText inputVerifyCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout_verify;
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void initActionBar() {
        toolBar.setActionBarCentreTitle("注销验证");
        toolBar.setsetActionBarBottomLine(false);
        // The left icon's click simply finishes the activity.
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // The input is only trimmed: an empty or malformed number is still sent as the
                // "phone" parameter, and the countdown still starts.
                String phoneNum = inputPhoneNum.getText().toString().trim();
                getVerificationCode(phoneNum);
                // The countdown drives the same TextView that triggers this case, receiving 10000
                // and 1000 as its arguments.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mGetVerificationCode, 10000, 1000);
                countDownTimerUtils.start();
                // The toast appears right after the request is subscribed, before any reply, so it
                // shows even when the server later reports an error.
                Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * 注销确认框
     */
    private void showLogoutDialog() {
        // A new dialog is built on each tap, and the listener is attached after showDialog.
        LogoutAccountDialog dialog = LogoutAccountDialog.newInstance();
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {
            }

            @Override
            public void onInputConfirm(String... input) {
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode(String phoneNum) {
        // Parameters are staged in the shared RxDataInstance singleton, so initMap and put must
        // run before getParamMap is read on the next statement.
        RxDataInstance.getInstance().initMap(this)
                .put("phone", phoneNum);
        // The lifecycle-bound transformer comes first; subscribeOn sends the request to an IO
        // thread, and observeOn delivers the callbacks on the main thread, where toasts can be
        // shown.
        HttpManager.getInstance().getApi()
                .getVerifyCode(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler<BaseResult>() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        // Server-reported failures surface as a short toast carrying the server's
                        // error message.
                        ToastUtils.showShortToast(LogoutVerifyActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult baseResult) {
                    }
                });
    }
}
