/*
 * Shows a dialog on the CommonDialog base, built from dialog_example_show_layout. viewCreated
 * finds the confirm and close views in the given view and wires their clicks. Confirm dismisses
 * and then tells mDialogListener, if one is set. Close only dismisses.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class ExampleShowAdDialog extends CommonDialog {

    //确认按钮
    private TextView mDialogConfirm;

    //取消弹窗的按钮
    private View mIvClose;

    public static ExampleShowAdDialog newInstance() {
        ExampleShowAdDialog employeesBehaviorAlertDialog = new ExampleShowAdDialog();
        //保存参数
        Bundle args = new Bundle();
        employeesBehaviorAlertDialog.setArguments(args);
        return employeesBehaviorAlertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDialogConfirm = view.findViewById(R.id.continue_watch_ad);
        mIvClose = view.findViewById(R.id.close);
        // The dialog dismisses first, so onConfirm runs after it has closed. The null check lets
        // the dialog be used without a listener.
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not notify mDialogListener.
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must hold the ids continue_watch_ad and close. Otherwise findViewById
        // returns null and setting the listeners throws.
        return R.layout.dialog_example_show_layout;
    }
}
