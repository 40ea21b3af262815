/*
 * Shows a business-cooperation dialog whose confirm button copies a fixed contact string to the
 * clipboard, shows a toast and closes, while the close view only closes it. setData may supply a
 * Context; without one, the clicked view's context is used.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.ClipboardUtils;
import com.teldeza.sykq.utils.ToastUtils;

public class DialogBusinessCooperation extends CommonDialog {

    private TextView mDialogConfirm;
    private View mIvClose;

    private Context mContext;

    public static DialogBusinessCooperation newInstance() {
        DialogBusinessCooperation dialog = new DialogBusinessCooperation();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.mDialogConfirm = view.findViewById(R.id.tv_connect_service);
        this.mIvClose = view.findViewById(R.id.close);

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the button's own context when setData was not called, so the copy
                // and the toast still get a context.
                Context context = mContext != null ? mContext : v.getContext();
                // The toast confirms the copy and the dialog closes only after the text is on the
                // clipboard.
                ClipboardUtils.copyText(context, "contact000000");
                ToastUtils.showShortToast(context, "复制成功");
                dismiss();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Optional; the stored context is used only for the copy action and its toast.
     */
    public void setData(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_business_cooperation_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
