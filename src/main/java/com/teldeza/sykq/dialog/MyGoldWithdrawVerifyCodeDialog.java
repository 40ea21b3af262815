/*
 * Runs the verification step of a gold withdrawal: it shows the title, the amount and the phone
 * formatted by StringUtils.setPhoneStr, asks the server for a verification code on request, and
 * submits the withdrawal once six characters are entered. newInstance packs the title, amount and
 * option id into arguments, and onCreate reads them back. setData must supply the Context before
 * the view is built, because avatar loading, toasts and both requests use it. Both requests build
 * their parameters in the shared RxDataInstance map and handle results on the main thread. A
 * successful withdrawal closes the dialog and passes the returned model to the registered
 * listener.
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
import com.teldeza.sykq.model.MyGoldWithdrawModel;
import com.teldeza.sykq.model.MyGoldWithdrawResult;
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

public class MyGoldWithdrawVerifyCodeDialog extends CommonDialog {

    /**
     * Assigned only through setData, so it stays null until that call.
     */
    private Context mContext;

    private TextView tvBindPhone;
    /**
     * Holds the last value read from the code view; myGoldWithdraw sends it as verifyCode.
     */
    private String code;
    private OnItemAllClickListener onItemAllClickListener;
    private String withdrawType;
    /**
     * Raw phone read from SpUtil in viewCreated; the code request sends this unformatted value,
     * while the screen shows the formatted one.
     */
    private String mPhone;

    public interface OnItemAllClickListener{
        void onItemAllClickListener(MyGoldWithdrawModel data);
    }

    /**
     * withdrawMoney must be a whole number in text form because viewCreated parses it with
     * Long.valueOf; withdrawMoneyId is sent later as the index parameter.
     */
    public static MyGoldWithdrawVerifyCodeDialog newInstance(String title, String withdrawMoneyId,String withdrawMoney) {
        MyGoldWithdrawVerifyCodeDialog dialog = new MyGoldWithdrawVerifyCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("withdrawMoney", withdrawMoney);
        bundle.putString("withdrawMoneyId", withdrawMoneyId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_verification_code;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading these from the arguments rather than from fields set in newInstance lets them
        // come back after the fragment is recreated.
        mTitle = getArguments().getString("title");
        mWithdrawMoney = getArguments().getString("withdrawMoney");
        withdrawMoneyId = getArguments().getString("withdrawMoneyId");
    }

    private String mTitle;
    private String mWithdrawMoney;
    private String withdrawMoneyId;

    private IdentifyingCodeView mIcv;
    private EditText etInput;
    private TextView tvTitle;
    private TextView tvCurrentWithdrawMoney;
    private TextView tvGetCode;
    private CircleImageView ivAvatar;
    private View mClose;

    @Override
    public void viewCreated(View v, @Nullable Bundle savedInstanceState) {
        mIcv = (IdentifyingCodeView)v.findViewById(R.id.icv);
        tvGetCode = (TextView)v.findViewById(R.id.tv_get_code);
        tvTitle = (TextView)v.findViewById(R.id.tv_title);
        ivAvatar = (CircleImageView)v.findViewById(R.id.iv_avatar);
        tvCurrentWithdrawMoney = (TextView)v.findViewById(R.id.tv_current_withdraw_money);
        tvBindPhone= (TextView)v.findViewById(R.id.tv_phone);
        etInput = (EditText)v.findViewById(R.id.et_input);
        mClose = v.findViewById(R.id.close);
        tvTitle.setText(mTitle);

        // Long.valueOf throws NumberFormatException when the amount is null or not an integer
        // string, so a bad argument fails here before any listener is attached.
        tvCurrentWithdrawMoney.setText("当前提现金额：" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mWithdrawMoney)) + "元");

        String avatarUrl = SpUtil.find("key_user_avatar_url");
        mPhone = SpUtil.find("key_phone");
        String phone = StringUtils.setPhoneStr(mPhone);
        // Falls back to a bundled placeholder image when no avatar URL is stored.
        if(!TextUtils.isEmpty(avatarUrl)) {
            GlideUtil.load(mContext, avatarUrl, ivAvatar);
        } else {
            Glide.with(mContext).load(R.mipmap.empty_avatar_icon).into(ivAvatar);
        }
        tvBindPhone.setText(phone);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.logEvent(mContext, "提现验证.点击获取验证码");
                getVerificationCode();
                // The toast and the countdown start at once, not when the request returns, so they
                // appear even if sending fails.
                Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                // Runs for 60000 ms with 1000 ms ticks, driving the get-code label.
                new CountDownTimerUtils(tvGetCode, 60000L, 1000L).start();
            }
        });

        mIcv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public String inputComplete() {
                Log.i("icv_input", mIcv.getTextContent());
                code = mIcv.getTextContent();
                // Submission fires only for a non-empty entry of exactly six characters; for
                // example, five digits leave the dialog waiting and send nothing.
                if (!TextUtils.isEmpty(code) && code.length() == 6) {
                    myGoldWithdraw();
                }
                // The request is asynchronous, so this returns the entered text without waiting
                // for the server.
                return code;
            }
            @Override
            public void deleteContent() {
                Log.i("icv_delete", mIcv.getTextContent());
            }
        });


        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard tied to etInput before the dialog goes away.
                KeyboardUtils.hideKeyboard(etInput);
                dismiss();
            }
        });

    }


    public void setData(Context context) {
        mContext = context;
    }

    private void getVerificationCode() {
        // initMap runs first and getParamMap is read right after, so every put has to sit between
        // them; the map lives in a singleton shared by both requests.
        RxDataInstance.getInstance().initMap(mContext).put("phone", mPhone);
        HttpManager.getInstance().getApi().getVerifyCode(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult data) {
                        ToastUtils.showShortToast(mContext, data.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override public void onDataNext(BaseResult data) {
                        // A resultCode of 0 counts as success and shows nothing; any other code
                        // shows the server's error text. Transport failures go to onHttpException,
                        // which shows no message.
                        if(data.getResultCode() != 0) {
                            ToastUtils.showShortToast(mContext, data.getErrorMessage());
                        }
                    }
                });
    }

    private void myGoldWithdraw() {
        // index carries the withdrawal option id from the arguments and verifyCode carries the six
        // characters just entered.
        RxDataInstance.getInstance().initMap(mContext).put("index", withdrawMoneyId).put("verifyCode", code);
        HttpManager.getInstance().getApi().myGoldWithdraw(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<MyGoldWithdrawResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult data) {
                        ToastUtils.showShortToast(mContext, data.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override public void onDataNext(MyGoldWithdrawResult data) {
                        // On code 0 the success toast shows even when no model comes back; the
                        // dialog closes and the listener fires only when data is non-null.
                        if(data.getResultCode() == 0) {
                            ToastUtils.showShortToast(mContext, "提现成功,24小时到账");
                            MyGoldWithdrawModel mData = data.getData();
                            if(mData != null) {
                                dismiss();
                                KeyboardUtils.hideKeyboard(etInput);
                                if(onItemAllClickListener != null) {
                                    onItemAllClickListener.onItemAllClickListener(mData);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(mContext, data.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Optional; when no listener is set, a successful withdrawal still closes the dialog but
     * passes its model to no one.
     */
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener){
        this.onItemAllClickListener = onItemAllClickListener;
    }

    /**
     * 聚焦验证码输入框并弹出软键盘
     */
    public void showKeyboard() {
        // Focus goes to the EditText inside the code view, not etInput; this needs viewCreated to
        // have run, since mIcv is null before then.
        EditText editText = mIcv.getEt();
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for the keyboard with no extra options; the input service is taken from
            // the EditText's own context rather than mContext.
            inputManager.showSoftInput(editText, 0);
        }
    }

}
