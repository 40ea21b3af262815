/*
 * Base for activities shown with a dialog theme; subclasses supply initUI and may override the
 * empty click handler.
 */
package com.teldeza.sykq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.teldeza.sykq.R;

/**
 * 以对话框形式显示的Activity基类
 */
public abstract class BaseDialogActivity extends Activity implements View.OnClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with the dialog style.
        setTheme(R.style.BaseDialogActivityTheme);
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected abstract void initUI();

    @Override
    public void onClick(View v) {
    }
}
