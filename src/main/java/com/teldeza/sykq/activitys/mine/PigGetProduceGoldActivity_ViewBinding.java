/*
 * Binds PigGetProduceGoldActivity's four annotated views and its continue button under a root
 * view, which is the decor view by default. unbind nulls those fields and detaches the button
 * listener. Fields are set before any click can reach the activity, because the listener is
 * attached last.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.XTextView;

public class PigGetProduceGoldActivity_ViewBinding implements Unbinder {
  private PigGetProduceGoldActivity target;

  /**
   * The continue button is kept so unbind can clear its click listener.
   */
  private View view7f0905a7;

  @UiThread
  public PigGetProduceGoldActivity_ViewBinding(PigGetProduceGoldActivity target) {
    // Binding against the decor view requires the activity's content to be set already, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PigGetProduceGoldActivity_ViewBinding(final PigGetProduceGoldActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the expected type,
    // naming the field in the message.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.xtMsg = Utils.findRequiredViewAsType(source, R.id.xt_msg, "field 'xtMsg'", XTextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'mExpressContainer'", FrameLayout.class);
    target.rlAdLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad_layout, "field 'rlAdLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_get, "method 'onViewClicked'");
    view7f0905a7 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so finish is not
    // requested several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PigGetProduceGoldActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldNum = null;
    target.xtMsg = null;
    target.mExpressContainer = null;
    target.rlAdLayout = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are already
    // null.
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
  }
}
