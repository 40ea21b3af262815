/*
 * Lets the user enter a phone number, ask the server for a verification code and then bind that
 * number with the code. After a successful bind it saves the returned number and, depending on the
 * withdrawal type passed in the launching Intent, sends a cash or gold withdrawal request before
 * closing. onViewClicked validates the inputs and stores them in mPhone and mCode.
 * getVerificationCode, bindPhone and the two withdrawal methods read those fields. Each request
 * fills the map from RxDataInstance.getInstance() with initMap and put, then reads it back with
 * getParamMap, so the map is built before the call.
 */
package com.teldeza.sykq.activitys.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.BindPhoneResult;
import com.teldeza.sykq.model.MyGoldWithdrawModel;
import com.teldeza.sykq.model.MyGoldWithdrawResult;
import com.teldeza.sykq.model.WithdrawAppointModel;
import com.teldeza.sykq.model.WithdrawAppointResult;
import com.teldeza.sykq.utils.CountDownTimerUtils;
import com.teldeza.sykq.utils.KeyboardUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.NormalWhiteTopBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定手机号码
 */
public class BindPhoneNumActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    NormalWhiteTopBar toolBar;
    @BindView(R.id.input_phone_num)
    EditText inputPhoneNum;
    @BindView(R.id.tv_get_verification_code)
    TextView mGetVerificationCode;
    @BindView(R.id.input_verify_code)
    EditText inputVerifyCode;


    /**
     * Both are refreshed from the input fields on every click, so bindPhone and the withdrawal
     * calls send whatever was typed when confirm was pressed.
     */
    private String mPhone; //手机号
    private String mCode; //验证码


    /**
     * Read once from the launching Intent extras. withdrawType picks the follow-up request after a
     * bind ("CASH" or "GOLD"), and withdrawMoneyId is sent as withdrawId for cash or as index for
     * gold.
     */
    private String withdrawMoneyId;
    private String withdrawType;

    @Override
    protected void initActionBar() {
        toolBar.setActionBarCentreTitle("绑定手机号");
        toolBar.setsetActionBarBottomLine(false);
        // The back arrow logs the exit, hides the keyboard via the code field and closes the
        // screen without binding anything.
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.logEvent(BindPhoneNumActivity.this, "绑定手机号.点击退出");
                KeyboardUtils.hideKeyboard(inputVerifyCode);
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        // Opens the soft keyboard on the phone field so typing can start at once.
        KeyboardUtils.showSoftInputFromWindow(inputPhoneNum);

        // Missing extras leave both fields null.
        if (getIntent() != null) {
            withdrawMoneyId = getIntent().getStringExtra("withdrawMoneyId");
            withdrawType = getIntent().getStringExtra("withdrawType");


        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone_num;
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code: //获取验证码
                // The number is only checked for being non-empty and exactly 11 characters after
                // trimming. For example, "138 0013 8000" has 13 characters and is rejected, while
                // any 11 characters pass.
                mPhone = inputPhoneNum.getText().toString().trim();
                //判断手机号码合法性
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showShortToast(this, "请先输入手机号");
                    return;
                } else if (mPhone.length() != 11) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                    return;
                }
                MyApplication.logEvent(this, "绑定手机号.点击获取验证码");
                // The request is asynchronous, so the countdown and the "sent" toast start at
                // once, before the server replies.
                getVerificationCode();
                // Runs for 60000 ms on the code button, ticking every 1000 ms, which gives sixty
                // one-second steps.
                new CountDownTimerUtils(mGetVerificationCode, 60000, 1000).start();
                Toast.makeText(BindPhoneNumActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                // Moves focus to the code field so the code can be typed next.
                inputVerifyCode.setFocusable(true);
                inputVerifyCode.setFocusableInTouchMode(true);
                inputVerifyCode.requestFocus();
                break;
            case R.id.tv_confirm: //点击确定
                MyApplication.logEvent(this, "绑定手机号.点击确定");
                // Confirm only checks that both fields are non-empty; the 11-character rule
                // applies only when requesting a code.
                mPhone = inputPhoneNum.getText().toString().trim();
                mCode = inputVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showShortToast(this, "手机号不能为空");
                    return;
                } else if (TextUtils.isEmpty(mCode)) {
                    ToastUtils.showShortToast(this, "验证码不能为空");
                    return;
                }
                bindPhone();
                break;
        }
    }

    private void getVerificationCode() {
        RxDataInstance.getInstance().initMap(this)
                .put("phone", mPhone);
        HttpManager.getInstance().getApi()
                .getVerifyCode(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler<BaseResult>() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(BindPhoneNumActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult baseResult) {
                        // A reply that reaches onDataNext can still carry a non-zero resultCode.
                        // Only then is the server message shown, because success was already
                        // announced on click.
                        int resultCode = baseResult.getResultCode();
                        if (resultCode != 0) {
                            ToastUtils.showShortToast(BindPhoneNumActivity.this, baseResult.getErrorMessage());
                        }
                    }
                });
    }


    private void bindPhone() {
        RxDataInstance.getInstance().initMap(this)
                .put("phone", mPhone)
                .put("verifyCode", mCode);
        HttpManager.getInstance().getApi()
                .bindPhone(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BindPhoneResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BindPhoneResult>(new HttpErrorHandler<BaseResult>() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(BindPhoneNumActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BindPhoneResult result) {

                        int resultCode = result.getResultCode();
                        // resultCode 0 means the bind succeeded. The phone returned by the server,
                        // not the typed one, is saved under "key_phone".
                        if (resultCode == 0) {
                            String phone = result.getData().getPhone();
                            SpUtil.saveOrUpdate("key_phone", phone);
                        } else {
                            ToastUtils.showShortToast(BindPhoneNumActivity.this, result.getErrorMessage());
                            // Returning keeps the screen open so the user can correct the input
                            // and retry.
                            return;
                        }

                        // Withdrawal is attempted only after a successful bind and reuses mCode.
                        // Any other type skips withdrawal and goes straight to finish.
                        switch (withdrawType) {
                            case "CASH":
                                withdrawAppoint();
                                break;
                            case "GOLD":
                                myGoldWithdraw();
                                break;
                        }
                        // finish is called right after the withdrawal request is issued, so that
                        // request's callbacks run after closing has begun.
                        finish();

                    }
                });
    }


    /**
     * 现金提现
     */
    private void withdrawAppoint() {
        // Sends withdrawMoneyId as withdrawId, the bind code as verifyCode, and withdrawType (here
        // "CASH") as tixianType.
        RxDataInstance.getInstance().initMap(this)
                .put("withdrawId", withdrawMoneyId)
                .put("verifyCode", mCode)
                .put("tixianType", withdrawType);
        // Unlike the bind and code requests, no RxUtil composition is applied here.
        HttpManager.getInstance().getApi()
                .withdrawAppoint(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WithdrawAppointResult>(new HttpErrorHandler<BaseResult>() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(BindPhoneNumActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(WithdrawAppointResult result) {
                        int resultCode = result.getResultCode();
                        // On success the returned model, if present, is wrapped in a Bundle under
                        // "data" and posted with withdrawType as the event tag.
                        if (resultCode == 0) {
                            ToastUtils.showShortToast(BindPhoneNumActivity.this, "提现成功,24小时到账");
                            WithdrawAppointModel bean = result.getData();
                            if (bean != null) {
                                Bundle data = new Bundle();
                                data.putSerializable("data", bean);
                                BaseEventManager.post(data,withdrawType);
                            }


                        } else {
                            ToastUtils.showShortToast(BindPhoneNumActivity.this, result.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * 金币提现
     */

    private void myGoldWithdraw() {
        // Sends withdrawMoneyId as index together with the bind code; no type parameter is sent.
        RxDataInstance.getInstance().initMap(this)
                .put("index", withdrawMoneyId)
                .put("verifyCode", mCode);
        HttpManager.getInstance().getApi().myGoldWithdraw(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<MyGoldWithdrawResult>(new HttpErrorHandler<BaseResult>() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(BindPhoneNumActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(MyGoldWithdrawResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == 0) {
                            ToastUtils.showShortToast(BindPhoneNumActivity.this, "提现成功,24小时到账");
                            MyGoldWithdrawModel bean = result.getData();
                            if (bean != null) {
                                Bundle data = new Bundle();
                                data.putSerializable("data", bean);
                                // The tag is the literal "gold", not withdrawType ("GOLD"), so its
                                // case differs from the tag used on the cash path.
                                BaseEventManager.post(data,"gold");
                            }
                            return;
                        } else {
                            ToastUtils.showShortToast(BindPhoneNumActivity.this, result.getErrorMessage());
                            return;
                        }

                    }
                });
    }

}
