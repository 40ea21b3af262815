/*
 * Generated ButterKnife binder that finds the watch_inter view in the activity's window and sends
 * its debounced clicks to CsjBannerActivity.onViewClicked.
 */
package com.teldeza.sykq.activitys.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class CsjBannerActivity_ViewBinding implements Unbinder {
  private CsjBannerActivity target;

  private View watchInterView;

  @UiThread
  public CsjBannerActivity_ViewBinding(CsjBannerActivity target) {
    // The decor view is the search root, so any view in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CsjBannerActivity_ViewBinding(final CsjBannerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.watch_inter, "method 'onViewClicked'");
    watchInterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener before the reference is dropped, so later clicks no longer reach the
    // activity.
    watchInterView.setOnClickListener(null);
    watchInterView = null;
  }
}
