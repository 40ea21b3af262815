/*
 * Fragment dialog that shows an amount passed in as an int. newInstance stores it in the arguments
 * under "waitPirce" and onCreate reads it back. viewCreated formats it into tv_other_money and
 * wires the continue button to dismiss the dialog and then call the inherited mDialogListener.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.FormatMoneyUtil;

public class ContinueSignInDialog extends CommonDialog {

    private TextView tvContinueSignIn;
    private TextView tvOtherMoney;
    private View mIvClose;

    private int waitPirce;

    /**
     * Passing the value through the arguments Bundle keeps it across fragment re-creation, where a
     * constructor argument would be lost.
     */
    public static ContinueSignInDialog newInstance(int waitPirce) {
        ContinueSignInDialog dialog = new ContinueSignInDialog();
        Bundle bundle = new Bundle();

        bundle.putInt("waitPirce", waitPirce);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Depends on the arguments set by newInstance; without them getArguments returns null.
        waitPirce = bundle.getInt("waitPirce");
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.tvContinueSignIn = view.findViewById(R.id.tv_continue_sign_in);
        this.tvOtherMoney = view.findViewById(R.id.tv_other_money);

        // The int is widened to Long for FormatMoneyUtil.pennyChangeDollar, and the result is
        // wrapped in fixed marker text.
        tvOtherMoney.setText("sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(waitPirce)) + "eBigeBigeBig元");

        tvContinueSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_continue_sign_in_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
