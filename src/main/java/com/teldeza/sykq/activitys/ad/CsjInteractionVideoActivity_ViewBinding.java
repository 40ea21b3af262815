/*
 * Generated ButterKnife binder for CsjInteractionVideoActivity; it looks up the watch_inter view
 * and forwards its debounced clicks to onViewClicked, and unbind detaches that listener and drops
 * both references.
 */
package com.teldeza.sykq.activitys.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class CsjInteractionVideoActivity_ViewBinding implements Unbinder {
  private CsjInteractionVideoActivity target;

  private View watchInterView;

  @UiThread
  public CsjInteractionVideoActivity_ViewBinding(CsjInteractionVideoActivity target) {
    // Searching from the decor view covers the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CsjInteractionVideoActivity_ViewBinding(final CsjInteractionVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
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
    // target doubles as the flag that bindings are live, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    watchInterView.setOnClickListener(null);
    watchInterView = null;
  }
}
