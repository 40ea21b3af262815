/*
 * Cancelable dialog announcing that an amount has been moved to the wallet cash balance.
 * newInstance stores the amount string as the "waitPirce" argument, onCreate reads it back, and
 * viewCreated formats it with FormatMoneyUtil.pennyChangeDollar into two labels. The go-withdraw
 * button reports through onConfirm, and close reports through onSendCode.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

public class MemberActivityWithdrawDialog extends CommonDialog {
    private TextView tvCurrentMemberMoney,tvContinueSignIn,tvOtherMoney;
    private View mIvClose;
    private String waitPirce;
    /**
     * The amount is stored in the arguments bundle so it survives fragment recreation.
     */
    public static MemberActivityWithdrawDialog newInstance(String price) {
        MemberActivityWithdrawDialog dialog = new MemberActivityWithdrawDialog();
        Bundle bundle = new Bundle();
        bundle.putString("waitPirce",price);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before viewCreated formats the amount.
        waitPirce = getArguments().getString("waitPirce");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_member_activity_withdraw_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView tvCurrentMemberMoney = view.findViewById(R.id.tv_current_member_money);
        XTextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvGoWithdraw = view.findViewById(R.id.tv_go_withdraw);
        ImageView ivClose = view.findViewById(R.id.close);

        // Long.valueOf throws NumberFormatException for a null or non-numeric string, so the price
        // must be a whole-number string such as "1250".
        tvCurrentMemberMoney.setText("您的" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(waitPirce)) + "元已经放入\n我的钱包>现金余额");
        tvMoney.setText("¥" +  FormatMoneyUtil.pennyChangeDollar(Long.valueOf(waitPirce)) + "元");

        tvGoWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 去会员提现
                dismiss();
                if(mDialogListener != null){
                    mDialogListener.onConfirm();
                }
            }
        });

        // Close also dismisses, but it reports through onSendCode, so the caller can tell it apart
        // from the withdraw button.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(mDialogListener != null){
                    mDialogListener.onSendCode();
                }
            }
        });
    }
}
