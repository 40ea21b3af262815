/*
 * Abstract base for support-library fragments that builds its view once and caches it. The first
 * onCreateView runs the subclass steps initView, setListener and processLogic in that order. Later
 * calls return the same cached view after detaching it from its old parent. onUserVisible fires
 * after the first build and again whenever the fragment becomes visible, but only once the view
 * exists. It also offers helpers for launching activities with optional extras, reading the status
 * bar height, and showing a single loading dialog.
 */
package com.peldevo.scenemodule.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevo.scenemodule.weight.CustomProgress;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public String TAG = BaseFragment.class.getSimpleName();
    /**
     * Set only after the first view build; it stops setUserVisibleHint from calling onUserVisible
     * while the views are still missing, since the hint can arrive before onCreateView.
     */
    protected boolean isCreate;
    protected View mContentView;
    protected Activity mActivity;
    private CustomProgress fragmentLoadingDialog;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field initializer always yields the base class name, so it is replaced here by the
        // runtime subclass name.
        TAG = this.getClass().getSimpleName();
        this.mActivity = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            onUserVisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must call setContentView; otherwise mContentView stays null, null is returned,
        // and the next call runs all the setup steps again.
        if (mContentView == null) {
            initView(container, savedInstanceState);
            setListener();
            processLogic(savedInstanceState);
            isCreate = true;
            // Runs on the first build whatever the visibility hint is.
            onUserVisible();
        } else {
            // A view can have only one parent, so the cached view is removed from its old
            // container before being returned; otherwise adding it to the new container throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    protected abstract void initView(ViewGroup container, Bundle savedInstanceState);

    protected void setContentView(@LayoutRes int resId, ViewGroup container) {
        // With attachToRoot false, the container only supplies layout parameters, and the fragment
        // system adds the view itself.
        mContentView = LayoutInflater.from(mActivity).inflate(resId, container, false);
    }

    protected <VT extends View> VT getViewById(@IdRes int id) {
        // Unchecked cast, so a mismatched target type fails with ClassCastException at the caller.
        // It needs setContentView to have run first.
        return (VT) mContentView.findViewById(id);
    }

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void onUserVisible();

    @Override
    public void onClick(View v) {
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle data) {
        Intent intent = new Intent(getActivity(), clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    public void startActivityForResult(Class<?> clazz, Bundle data, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
    }

    // Reads the status bar height from the internal dimen resource; -1 on failure.
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            // The field read below holds a resource id, not a height; getDimensionPixelSize turns
            // that id into pixels. A missing class or field is caught, which leaves -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public String getTAG() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showDialog(Context context) {
        try {
            // An open dialog is dismissed before the reference is replaced, so at most one dialog
            // from this fragment is left showing.
            if (fragmentLoadingDialog != null && fragmentLoadingDialog.isShowing()) {
                fragmentLoadingDialog.dismiss();
            }
            fragmentLoadingDialog = CustomProgress.show(context, "请稍后...", true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hindDialog() {
        try {
            // The reference is cleared only when the dialog is showing; a dialog that is already
            // hidden keeps its reference until the next showDialog.
            if (fragmentLoadingDialog != null && fragmentLoadingDialog.isShowing()) {
                fragmentLoadingDialog.dismiss();
                fragmentLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
