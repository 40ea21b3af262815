/*
 * Singleton that owns a single FloatView and the content FrameLayout of the activity last passed
 * to attach. attach has to run before add: it records the container and creates the view lazily
 * with the application context, so the same view can move between activities. add moves the view
 * into the current container. detach takes it out only when the activity still matches the
 * recorded container. remove discards the view, so the next attach builds a new one. The icon,
 * visibility and toast calls do nothing while there is no view.
 */
package com.teldeza.sykq.floatView;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldeza.sykq.utils.ToastUtils;

/**
 * 悬浮按钮管理：把FloatView挂到当前Activity的内容区上
 */
public class FloatingManage implements IFloatingView {

    private static final FloatingManage instance = new FloatingManage();

    private FloatView mFloatView;
    private FrameLayout mContainer;

    public static FloatingManage get() {
        return instance;
    }

    public FloatingManage attach(Activity activity) {
        mContainer = (FrameLayout) activity.findViewById(android.R.id.content);
        if (mFloatView == null) {
            // The application context keeps the view from holding on to the activity that created
            // it, which lets the view be reused after that activity is gone.
            mFloatView = new FloatView(activity.getApplicationContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            mFloatView.setLayoutParams(params);
        }
        return this;
    }

    public FloatingManage detach(Activity activity) {
        // The containers are compared by identity. After attach(A), attach(B), a call to detach(A)
        // does nothing, because the recorded container belongs to B.
        if (mFloatView != null && mContainer == activity.findViewById(android.R.id.content)) {
            mContainer.removeView(mFloatView);
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingManage add() {
        // A view can have only one parent, so it is removed from its old container before being
        // added; adding it while it still has a parent throws IllegalStateException.
        if (mFloatView != null && mContainer != null && mFloatView.getParent() != mContainer) {
            if (mFloatView.getParent() != null) {
                ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
            }
            mContainer.addView(mFloatView);
        }
        return this;
    }

    @Override
    public FloatingManage remove() {
        if (mFloatView != null && mFloatView.getParent() != null) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
        }
        // The container is kept, but with no view, getView returns null and add, icon, visibility
        // and toast do nothing until attach creates a new view.
        mFloatView = null;
        return this;
    }

    @Override
    public FloatingManage visibility() {
        if (mFloatView != null) {
            // Only ever sets VISIBLE; nothing in this class hides the view.
            mFloatView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public FloatingManage icon(@DrawableRes int res) {
        if (mFloatView != null) {
            mFloatView.setIconImage(res);
        }
        return this;
    }

    @Override
    public FloatingManage toast(String text) {
        // The toast uses the view's context, which is the application context set in attach.
        if (mFloatView != null) {
            ToastUtils.showShortToast(mFloatView.getContext(), text);
        }
        return this;
    }

    @Override
    public FloatView getView() {
        return mFloatView;
    }
}
