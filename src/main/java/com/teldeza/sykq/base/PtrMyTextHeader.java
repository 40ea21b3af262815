/*
 * Pull-to-refresh header that shows one line of text per refresh stage. It says pull down when
 * reset or preparing, refreshing during the load and complete when done. Once the pull passes the
 * trigger distance, it says release to refresh.
 */
package com.teldeza.sykq.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新文字头部
 */
public class PtrMyTextHeader extends FrameLayout implements PtrUIHandler {

    private TextView tvTitle;

    public PtrMyTextHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ptr_my_text_header, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_ptr_title);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tvTitle.setText(R.string.ptr_pull_down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tvTitle.setText(R.string.ptr_pull_down);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tvTitle.setText(R.string.ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        tvTitle.setText(R.string.ptr_refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only a pull still under the finger in the prepare state updates the text; other states
        // keep the text the stage callbacks set.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        // With a refresh offset of 100, a position of 120 shows release to refresh and a position
        // of 80 shows pull down.
        boolean overOffset = ptrIndicator.getCurrentPosY() >= frame.getOffsetToRefresh();
        tvTitle.setText(overOffset ? R.string.ptr_release_to_refresh : R.string.ptr_pull_down);
    }
}
