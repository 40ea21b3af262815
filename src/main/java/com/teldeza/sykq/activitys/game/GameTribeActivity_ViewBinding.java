/*
 * Connects GameTribeActivity's annotated view fields to the views with the matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and unbind may run only once per binding.
 */
package com.teldeza.sykq.activitys.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.NormalWhiteTopBar;
import com.flyco.tablayout.SlidingTabLayout;

public class GameTribeActivity_ViewBinding implements Unbinder {
  private GameTribeActivity target;

  @UiThread
  public GameTribeActivity_ViewBinding(GameTribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTribeActivity_ViewBinding(GameTribeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", NormalWhiteTopBar.class);
    target.tb_mine = Utils.findRequiredViewAsType(source, R.id.tb_mine, "field 'tb_mine'", SlidingTabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vpMine, "field 'vpMine'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTribeActivity target = this.target;
    // A second unbind call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tb_mine = null;
    target.vpMine = null;
  }
}
