/*
 * Builds the pull-to-refresh header row in code: a hidden progress spinner beside a hint label. It
 * then switches the label and spinner as SpringView reports the pull crossing the header height,
 * the refresh starting and the refresh ending. getView() must run before the other methods,
 * because it creates the widgets they change.
 */
package com.teldeza.sykq.views.springview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SpringView默认头部：提示文字 + 刷新时的进度圈
 */
public class DefaultHeader {
    private final Context mContext;
    private ProgressBar mProgress;
    private TextView mHint;

    public DefaultHeader(Context context) {
        mContext = context;
    }

    View getView(ViewGroup parent) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER);
        // 60dp in pixels, e.g. 180 at density 3. SpringView uses this height both as the pull
        // needed to refresh and as the resting offset while refreshing.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * density)));
        // The spinner is 20dp square, and the hint is padded 8dp from it.
        int size = (int) (20 * density);
        mProgress = new ProgressBar(mContext);
        mProgress.setVisibility(View.GONE);
        layout.addView(mProgress, new LinearLayout.LayoutParams(size, size));
        mHint = new TextView(mContext);
        mHint.setPadding((int) (8 * density), 0, 0, 0);
        mHint.setText("下拉刷新");
        layout.addView(mHint);
        return layout;
    }

    /**
     * 下拉是否超过头部高度（松开即刷新）
     */
    void onLimitDes(boolean overLimit) {
        mHint.setText(overLimit ? "松开刷新" : "下拉刷新");
    }

    void onStartAnim() {
        mProgress.setVisibility(View.VISIBLE);
        mHint.setText("正在刷新");
    }

    void onFinishAnim() {
        mProgress.setVisibility(View.GONE);
        mHint.setText("下拉刷新");
    }
}
