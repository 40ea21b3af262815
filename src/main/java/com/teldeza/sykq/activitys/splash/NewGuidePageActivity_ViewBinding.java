/*
 * Binds the activity's contentFrameLayout field to the PageFrameLayout with that id, found under a
 * given root view, and unbind clears the field again.
 */
package com.teldeza.sykq.activitys.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class NewGuidePageActivity_ViewBinding implements Unbinder {
  private NewGuidePageActivity target;

  @UiThread
  public NewGuidePageActivity_ViewBinding(NewGuidePageActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGuidePageActivity_ViewBinding(NewGuidePageActivity target, View source) {
    this.target = target;

    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrameLayout, "field 'contentFrameLayout'", PageFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGuidePageActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrameLayout = null;
  }
}
