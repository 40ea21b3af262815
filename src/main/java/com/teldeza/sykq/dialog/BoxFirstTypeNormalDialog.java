/*
 * Shows a box reward amount from a GetBoxAwardModel and reports isCancelable false. setData must
 * run before the view is built; with no model the dialog dismisses itself. The amount comes from
 * the model's price string, parsed as a long and formatted by FormatMoneyUtil.pennyChangeDollar
 * inside the XTextView markup. The confirm button dismisses and then calls the listener; the close
 * view only dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

/**
 * 开宝箱：普通用户首次开出奖励，立即收下
 */
public class BoxFirstTypeNormalDialog extends CommonDialog {
    private GetBoxAwardModel mData;
    private Context mContext;

    public static BoxFirstTypeNormalDialog newInstance() {
        Bundle args = new Bundle();
        BoxFirstTypeNormalDialog fragment = new BoxFirstTypeNormalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        XTextView xtMoney = view.findViewById(R.id.xt_money);
        TextView mDialogConfirm = view.findViewById(R.id.tv_get_now);
        View mIvClose = view.findViewById(R.id.close);
        if (mData == null) {
            dismiss();
            return;
        }

        // Long.valueOf needs a whole-number string: "150" works, while null, "" or "1.5" throw
        // NumberFormatException.
        xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice())) + "eBigeBig");
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, and only then does the listener run.
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_box_first_type_normal_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    public void setData(Context context, GetBoxAwardModel data) {
        mContext = context;
        mData = data;
    }
}
