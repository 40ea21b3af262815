/*
 * Template activity for the scene module's screens. onCreate fixes the order: set the layout from
 * getLayoutId, then initView, setListener and processLogic. Subclasses can therefore find views
 * before listeners are attached and logic runs. It also offers typed view lookup, launch
 * shortcuts, short toasts, a transparent status bar and the status bar height.
 */
package com.peldevo.scenemodule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before the subclass hooks run, so they can use it.
        mContext = this;
        setContentView(getLayoutId());
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    public void setData() {
    }

    /**
     * The unchecked cast means a wrong target type fails with ClassCastException at the caller's
     * assignment, not inside this method.
     */
    protected <VT extends View> VT getViewById(@IdRes int id) {
        return (VT) findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle data) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    public void ToastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // 全透明状态栏，内容延伸到状态栏下
    protected void setStatusBarFullTransparent() {
        // Below Lollipop this does nothing, since setStatusBarColor is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // These flags let the layout extend under the status bar, and the system bar
            // background flag is needed for setStatusBarColor to take effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    // 状态栏高度，取不到时为-1
    public static int getStatusHeight(Context context) {
        // The platform dimen is looked up by name, and an id of 0 means it was not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : -1;
    }
}
