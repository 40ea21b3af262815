/*
 * Confirms a withdrawal with an SMS verification code. The dialog shows the title, the amount, the
 * user's avatar and the bound phone, sends a code to that phone on request, and submits the
 * withdrawal as soon as six digits are typed. Callers create it with newInstance and must call
 * setData with a Context before showing it, because view setup, toasts and both network calls use
 * mContext. When the server accepts and returns data, the dialog closes and hands the returned
 * model to the listener set through setItemAllClickListener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.WithdrawAppointModel;
import com.teldeza.sykq.model.WithdrawAppointResult;
import com.teldeza.sykq.utils.CountDownTimerUtils;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.KeyboardUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.StringUtils;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.IdentifyingCodeView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawVerifyCodeDialog extends CommonDialog {
    /**
     * Set only by setData and null until then; every Glide, toast, log and request call in this
     * class reads it.
     */
    private Context mContext;
    private TextView tvTitle;
    private CircleImageView ivAvatar;
    private TextView tvCurrentWithdrawMoney;
    private String mTitle;
    private String mWithdrawMoney;
    private String withdrawMoneyId;
    private View mClose;
    private TextView tvBindPhone;
    private String mPhone;
    private EditText etInput;
    private String withdrawType;

    /**
     * The values go into the fragment arguments, so onCreate can read them again after the system
     * recreates the dialog; withdrawMoney must be a whole-number string because it is parsed with
     * Long.valueOf.
     */
    public static WithdrawVerifyCodeDialog newInstance(String withdrawType,String title, String withdrawMoneyId, String withdrawMoney) {
        WithdrawVerifyCodeDialog dialog = new WithdrawVerifyCodeDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("withdrawMoney", withdrawMoney);
        args.putString("withdrawMoneyId", withdrawMoneyId);
        args.putString("withdrawType", withdrawType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns non-null only when the dialog was built through newInstance, so a
        // bare constructor call fails here.
        mTitle = getArguments().getString("title");
        mWithdrawMoney = getArguments().getString("withdrawMoney");
        withdrawMoneyId = getArguments().getString("withdrawMoneyId");
        withdrawType = getArguments().getString("withdrawType");
    }

    private IdentifyingCodeView mIcv;
    /**
     * Holds the last full input from the code view; withdrawAppoint reads it as the verifyCode
     * parameter.
     */
    private String code;
    private TextView tvGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_verification_code;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mIcv = (IdentifyingCodeView) view.findViewById(R.id.icv);
        tvGetCode = (TextView) view.findViewById(R.id.tv_get_code);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        tvCurrentWithdrawMoney = (TextView) view.findViewById(R.id.tv_current_withdraw_money);
        tvBindPhone = (TextView) view.findViewById(R.id.tv_phone);
        etInput = (EditText) view.findViewById(R.id.et_input);
        mClose = view.findViewById(R.id.close);

        tvTitle.setText(mTitle);
        // Long.valueOf("1050") gives 1050, which FormatMoneyUtil.pennyChangeDollar formats before
        // "元" is appended; a null or non-numeric string throws NumberFormatException and the view
        // is never populated.
        tvCurrentWithdrawMoney.setText("当前提现金额：" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mWithdrawMoney)) + "元");
        // The avatar URL and phone come from values stored earlier under these keys; an empty
        // avatar value falls back to the bundled empty avatar image.
        String userAvaterKey = SpUtil.find("key_user_avatar_url");
        // Stored in a field because getVerificationCode sends this raw number, while the view
        // shows the setPhoneStr version.
        mPhone = SpUtil.find("key_phone");
        String bindPhone = StringUtils.setPhoneStr(mPhone);
        if (!TextUtils.isEmpty(userAvaterKey)) {
            GlideUtil.load(mContext,userAvaterKey,ivAvatar);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.empty_avatar_icon)
                    .into(ivAvatar);
        }
        tvBindPhone.setText(bindPhone);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is fired and the "code sent" toast shows right away, before the
                // server replies; a server refusal later shows a second toast from
                // getVerificationCode.
                MyApplication.logEvent(mContext, "提现验证.点击获取验证码");
                getVerificationCode();
                Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                // Counts down 60000 ms in 1000 ms steps, which is 60 ticks on the get-code button.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                countDownTimerUtils.start();
            }
        });
        mIcv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public String inputComplete() {
                Log.i("icv_input", "input complete");
                // The listener runs on input completion, but submission only happens when exactly
                // six characters are present, so shorter content returns the code without a
                // request.
                code = mIcv.getTextContent();
                // 输满6位验证码后自动提交
                if (!TextUtils.isEmpty(code) && code.length() == 6) {
                    withdrawAppoint();
                }
                return code;
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", "content deleted");
            }
        });
        //点击X关闭
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismiss, while etInput is still attached to a
                // window.
                KeyboardUtils.hideKeyboard(etInput);
                dismiss();
            }
        });

    }

    @Override
    public boolean isCancelable() {
        // Always true, so back or outside touches may close the dialog without a withdrawal.
        return true;
    }

    /**
     * Must be called before the dialog is shown; viewCreated and the requests use this Context
     * immediately.
     */
    public void setData(Context context) {
        mContext = context;
    }

    private void getVerificationCode() {
        // Parameters go into a shared singleton map that getParamMap reads back, so the put has to
        // happen before the request is built.
        RxDataInstance.getInstance().initMap(mContext).put("phone", mPhone);
        // The call runs on the IO scheduler and results arrive on the main thread, so the toasts
        // in the callbacks touch the UI safely.
        HttpManager.getInstance().getApi().getVerifyCode(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult mHttpResponse) {
                        ToastUtils.showShortToast(mContext, mHttpResponse.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable codeException) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult data) {
                        // A non-zero result code means the server did not send the code; its error
                        // message is shown to the user.
                        if (data.getResultCode() != 0) {
                            ToastUtils.showShortToast(mContext, data.getErrorMessage());
                        }
                    }
                });
    }

    private void withdrawAppoint() {
        // The server receives the withdrawal id from the arguments, the six-digit code typed by
        // the user and the withdrawal type under the key tixianType.
        RxDataInstance.getInstance().initMap(mContext).put("withdrawId", withdrawMoneyId).put("verifyCode", code)
                .put("tixianType", withdrawType);
        HttpManager.getInstance().getApi().withdrawAppoint(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WithdrawAppointResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult mHttpResponse) {
                        ToastUtils.showShortToast(mContext, mHttpResponse.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable codeException) {
                        // Unlike the code request, a failure here is reported, and the user is
                        // asked to check the withdrawal records before trying again.
                        ToastUtils.showShortToast(mContext, "网络异常，请检查提现记录后重试");
                    }
                }) {
                    @Override
                    public void onDataNext(WithdrawAppointResult data) {
                        // Result code 0 means success, and the success toast shows even if no data
                        // came back; dismissing and notifying the listener happen only when
                        // getData is non-null.
                        if (data.getResultCode() == 0) {
                            MyApplication.logEvent(mContext, "提现验证.输入正确");
                            ToastUtils.showShortToast(mContext, "提现成功,24小时到账");
                            WithdrawAppointModel dataManager = data.getData();
                            if (dataManager!=null){
                                dismiss();
                                KeyboardUtils.hideKeyboard(etInput);
                                // The listener is optional; with none set, the dialog still
                                // closes.
                                if (onItemAllClickListener!=null){
                                    onItemAllClickListener.onItemAllClickListener(dataManager);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(mContext, data.getErrorMessage());
                        }
                    }
                });
    }
    /**
     * Receives the model returned by a successful withdrawal, after the dialog has been dismissed.
     */
    public interface OnItemAllClickListener{
        void onItemAllClickListener(WithdrawAppointModel dataManager);
    }
    private OnItemAllClickListener onItemAllClickListener;


    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /**
     * Works only after viewCreated has set mIcv; it makes the code view's inner EditText
     * focusable, focuses it and asks the input method to show the soft keyboard, and does nothing
     * if that EditText is null.
     */
    public void showKeyboard() {
        EditText editText = mIcv.getEt();
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);

        }
    }
}
