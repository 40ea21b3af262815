/*
 * Shows the remaining ad-free days from a ClickCancelAdModel and reports isCancelable false.
 * setData must be called before the view is built, because a missing model dismisses the dialog at
 * once. The copy button dismisses the dialog and then calls the base class's dialog listener; the
 * close icon only dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.ClickCancelAdModel;

/**
 * 已开通免广告：剩余天数，一键复制去微信
 */
public class AlreadyPayCancelAdDialog extends CommonDialog {
    private ClickCancelAdModel mData;
    private Context mContext;

    public static AlreadyPayCancelAdDialog newInstance() {
        AlreadyPayCancelAdDialog dialog = new AlreadyPayCancelAdDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (mData == null) {
            dismiss();
            return;
        }
        TextView tvDays = view.findViewById(R.id.tv_days);
        // Example: getDays() returning 7 shows "免广告剩余7天".
        tvDays.setText("免广告剩余" + mData.getDays() + "天");
        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so onConfirm runs while the dialog is already closing.
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_already_pay_cancel_ad_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    public void setData(Context context, ClickCancelAdModel data) {
        mContext = context;
        mData = data;
    }
}
