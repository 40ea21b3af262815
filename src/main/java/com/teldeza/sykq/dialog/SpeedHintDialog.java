/*
 * A static hint dialog that wires up no views or listeners of its own. It shows only its layout
 * and, unlike the rule dialogs, reports itself as cancelable.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldeza.sykq.R;

public class SpeedHintDialog extends CommonDialog {

    public static SpeedHintDialog newInstance() {
        SpeedHintDialog fragment = new SpeedHintDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed_hitn_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
