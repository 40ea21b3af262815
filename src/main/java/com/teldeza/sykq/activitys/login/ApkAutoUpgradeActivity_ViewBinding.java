/*
 * Connects an ApkAutoUpgradeActivity's view fields to views found by id under a root view, and
 * sends clicks on the tv_go view to the activity's onViewClicked. The constructor fills the fields
 * and adds a debouncing click listener. unbind clears the fields and removes that listener, so it
 * must come after construction and can run only once.
 */
package com.teldeza.sykq.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.MyProgressView;

public class ApkAutoUpgradeActivity_ViewBinding implements Unbinder {
  private ApkAutoUpgradeActivity target;

  private View tvGoView;

  @UiThread
  public ApkAutoUpgradeActivity_ViewBinding(ApkAutoUpgradeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApkAutoUpgradeActivity_ViewBinding(final ApkAutoUpgradeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", MyProgressView.class);
    // Kept here so unbind can remove the listener after the target's field has been set to null.
    tvGoView = view;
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
    ApkAutoUpgradeActivity target = this.target;
    // A second call to unbind fails here instead of reaching the already-null view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.versionName = null;
    target.topLayout = null;
    target.mTvGo = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
