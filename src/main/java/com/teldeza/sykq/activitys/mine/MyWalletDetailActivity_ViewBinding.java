/*
 * Wires MyWalletDetailActivity's annotated fields and its back-click handler to views found under
 * a root view. The root is the window's decor view unless one is passed in. unbind reverses this,
 * and it may run only once per binding.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyWalletDetailActivity_ViewBinding implements Unbinder {
  private MyWalletDetailActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view7f0901be;

  @UiThread
  public MyWalletDetailActivity_ViewBinding(MyWalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletDetailActivity_ViewBinding(final MyWalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the layout lacks the id or the view has another
    // type, rather than leaving a null field.
    target.tb_mine = Utils.findRequiredViewAsType(source, R.id.tb_mine, "field 'tb_mine'", SlidingTabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vpMine, "field 'vpMine'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901be = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered several times in
    // a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_mine = null;
    target.vpMine = null;

    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
