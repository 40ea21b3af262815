/*
 * Finds the activity's load button, stores it in the activity's field and sends debounced clicks
 * to onViewClicked; unbind undoes both and may run only once per binding.
 */
package com.teldeza.sykq.activitys.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class YlhMsgFlowActivity_ViewBinding implements Unbinder {
  private YlhMsgFlowActivity target;

  private View loadView;

  @UiThread
  public YlhMsgFlowActivity_ViewBinding(YlhMsgFlowActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YlhMsgFlowActivity_ViewBinding(final YlhMsgFlowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load, "field 'load' and method 'onViewClicked'");
    target.load = Utils.castView(view, R.id.load, "field 'load'", Button.class);
    // Kept separately so unbind can detach the listener after clearing the target field.
    loadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YlhMsgFlowActivity target = this.target;
    // A second unbind call throws here instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;

    // The anonymous listener captures target, so clearing it drops that reference too.
    loadView.setOnClickListener(null);
    loadView = null;
  }
}
