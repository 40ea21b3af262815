/*
 * ButterKnife binding for CsjMsgFlowActivity. It finds the container and load views in the given
 * root, puts them into the activity's fields and sends debounced clicks on the load view to
 * onViewClicked. unbind() clears those fields and the click listener, and may run only once.
 */
package com.teldeza.sykq.activitys.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class CsjMsgFlowActivity_ViewBinding implements Unbinder {
  private CsjMsgFlowActivity target;

  private View loadView;

  @UiThread
  public CsjMsgFlowActivity_ViewBinding(CsjMsgFlowActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CsjMsgFlowActivity_ViewBinding(final CsjMsgFlowActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the text is used in that error
    // message.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.load, "field 'load' and method 'onViewClicked'");
    target.load = Utils.castView(view, R.id.load, "field 'load'", TextView.class);
    // Kept so unbind can remove the click listener later.
    loadView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled.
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
    CsjMsgFlowActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;
    target.load = null;

    // Removing the listener drops the last reference from the view back to the activity.
    loadView.setOnClickListener(null);
    loadView = null;
  }
}
