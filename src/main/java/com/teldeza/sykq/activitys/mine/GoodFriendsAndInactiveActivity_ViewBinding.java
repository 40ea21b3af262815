/*
 * Binds GoodFriendsAndInactiveActivity's tab layout, pager and red-point view into its fields, and
 * wires the iv_back view's clicks to onViewClicked. The constructor must run after the activity's
 * layout exists. unbind clears those fields, detaches the back listener and throws if called a
 * second time.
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

public class GoodFriendsAndInactiveActivity_ViewBinding implements Unbinder {
  private GoodFriendsAndInactiveActivity target;

  private View ivBackView;

  @UiThread
  public GoodFriendsAndInactiveActivity_ViewBinding(GoodFriendsAndInactiveActivity target) {
    // The decor view is the lookup root, so the content view must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodFriendsAndInactiveActivity_ViewBinding(final GoodFriendsAndInactiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.tb_mine = Utils.findRequiredViewAsType(source, R.id.tb_mine, "field 'tb_mine'", SlidingTabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vpMine, "field 'vpMine'", ViewPager.class);
    // redPoint is declared as a plain View, so no type check or cast is needed.
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    // The back view has no field on the activity; only its listener is bound, and the view is kept
    // here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFriendsAndInactiveActivity target = this.target;
    // Throws on a second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_mine = null;
    target.vpMine = null;
    target.redPoint = null;

    // Detaching the listener releases its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
