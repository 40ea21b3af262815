/*
 * Wires clicks on InviteShareActivity's tv_invite_share and left_icon views to its onViewClicked
 * handler. The constructor keeps both views so that unbind can remove their listeners later. No
 * fields on the activity are set.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class InviteShareActivity_ViewBinding implements Unbinder {
  private InviteShareActivity target;

  private View tvInviteShareView;

  private View leftIconView;

  @UiThread
  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    // Resolves views from the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareActivity_ViewBinding(final InviteShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_invite_share, "method 'onViewClicked'");
    tvInviteShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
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
    // The activity has no bound fields to clear, so unbind only checks and drops the target and
    // then detaches the two listeners; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvInviteShareView.setOnClickListener(null);
    tvInviteShareView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
