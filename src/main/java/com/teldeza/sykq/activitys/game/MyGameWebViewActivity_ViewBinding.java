/*
 * Binds three views of a game web-view activity into its fields and clears them again on unbind.
 * The one-argument constructor passes the window's decor view as the root to the two-argument one,
 * which does the lookups; unbind may then run only once.
 */
package com.teldeza.sykq.activitys.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.floatView.MoveVerticalGameBMDBtn;

public class MyGameWebViewActivity_ViewBinding implements Unbinder {
  private MyGameWebViewActivity target;

  @UiThread
  public MyGameWebViewActivity_ViewBinding(MyGameWebViewActivity target) {
    // The whole window is searched, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGameWebViewActivity_ViewBinding(MyGameWebViewActivity target, View source) {
    this.target = target;

    target.rlAdLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad_loading_layout, "field 'rlAdLoadingLayout'", RelativeLayout.class);
    target.moveBtn = Utils.findRequiredViewAsType(source, R.id.pointMoved, "field 'moveBtn'", MoveVerticalGameBMDBtn.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameWebViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdLoadingLayout = null;
    target.moveBtn = null;
    target.framelayout = null;
  }
}
