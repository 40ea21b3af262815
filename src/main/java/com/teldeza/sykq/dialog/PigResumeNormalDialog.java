/*
 * Shows a dialog from activity_pig_resume_normal_layout that reports itself as not cancelable and
 * offers one action: the view with id close dismisses it.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldeza.sykq.R;

public class PigResumeNormalDialog extends CommonDialog {


    public static PigResumeNormalDialog newInstance() {
        PigResumeNormalDialog dialog = new PigResumeNormalDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pig_resume_normal_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This listener is the dialog's only wired behaviour, so without a close view in the
        // layout nothing here dismisses it.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
