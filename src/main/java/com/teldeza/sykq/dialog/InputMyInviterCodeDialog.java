/*
 * Lets the user enter an inviter code and submits it to the server. The commit button trims the
 * input, rejects empty text with a toast, and otherwise sends the code through the shared
 * RxDataInstance parameter map to saveInviteCode. Work runs on an io thread and results arrive on
 * the main thread. A result code of 0 dismisses the dialog and calls mDialogListener.onConfirm;
 * any other code shows the server's error message.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputMyInviterCodeDialog extends CommonDialog {

    /**
     * Used only for the empty-input toast; set through setData.
     */
    private Context mContext;
    private View mIvClose;
    private  EditText inputInviteCode;
    private   String mCode;

    public static InputMyInviterCodeDialog newInstance() {
        InputMyInviterCodeDialog dialog = new InputMyInviterCodeDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_my_inviter_code_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        inputInviteCode = view.findViewById(R.id.input_invite_code);
        TextView mTvSave = view.findViewById(R.id.tv_commit);
       mIvClose = view.findViewById(R.id.close);
      mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty; the result is kept in mCode
                // for saveInviterCode to read.
                mCode = inputInviteCode.getText().toString().trim();
                if (!TextUtils.isEmpty(mCode)) {
                    saveInviterCode();
                } else {
                    ToastUtils.showShortToast(mContext,"请填写邀请码");
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * initMap with the host activity comes before the put, so the code is added to the map that
     * getParamMap then hands to saveInviteCode.
     */
    private void saveInviterCode() {
        RxDataInstance.getInstance().initMap(getActivity()).put("code", mCode);
        HttpManager.getInstance().getApi().saveInviteCode(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    // Server-reported errors show their message; the exception callback below is
                    // empty, so a failed request leaves the dialog open and shows nothing.
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        // Only code 0 is success: the dialog is dismissed first, then onConfirm
                        // runs when a listener has been set.
                        if (result.getResultCode() == 0) {
                            dismiss();
                            if(mDialogListener != null){
                                mDialogListener.onConfirm();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }
    /**
     * Supplies the context for the empty-code toast; call it before the user can press commit.
     */
    public void setData(Context context) {
        this.mContext = context;
    }
}
