/*
 * Popup that shows a DownloadDialogFragment carrying the download bean instead of drawing itself.
 * The fragment is tagged by URL, so at most one dialog per address is found at a time. It needs a
 * FragmentActivity host; shouldSkipShow reports when there is none or the dialog is already up,
 * and onShow relies on that being false.
 */
package com.bravavik.android.base.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.xpopup.core.BasePopupView;
import com.bravavik.android.view.download.DownloadDialogFragment;

/**
 * 下载弹窗：以 DownloadDialogFragment 显示
 */
public class FoxBaseDownloadDialog extends BasePopupView {
    private final String tag;
    private final FoxBaseNewDownloadBean downloadBean;

    // 各种下载类型用同一个弹窗
    public FoxBaseDownloadDialog(Activity activity, String url, int downloadType, FoxBaseNewDownloadBean downloadBean) {
        super(activity);
        // Keys the fragment by address, so a second popup for the same URL is detected while
        // different URLs can stack.
        this.tag = "FoxDownload:" + url;
        this.downloadBean = downloadBean;
    }

    // 同一地址的弹窗已在显示
    public boolean shouldSkipShow() {
        // Also true for hosts that are not a FragmentActivity, since they have no support fragment
        // manager.
        return fragmentManager() == null || fragmentManager().findFragmentByTag(tag) != null;
    }

    private FragmentManager fragmentManager() {
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    @Override
    protected void onShow() {
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable under "data", which is why FoxBaseNewDownloadBean and
        // its nested class implement Serializable.
        bundle.putSerializable("data", downloadBean);
        DownloadDialogFragment fragment = DownloadDialogFragment.newInstance(bundle);
        // The dialog can be cancelled if either dismiss option from the base popup is on.
        fragment.setCancelable(dismissOnBackPressed || dismissOnTouchOutside);
        // The state-loss variant avoids an exception when showing after the activity has saved its
        // state.
        fragment.showAllowingStateLoss(fragmentManager(), tag);
    }
}
