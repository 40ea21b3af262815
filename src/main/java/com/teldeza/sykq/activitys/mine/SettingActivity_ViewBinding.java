/*
 * Binds the settings screen for a SettingActivity: the quit-login text becomes a field, and four
 * views, including the back icon, send taps to the activity's onViewClicked. References to those
 * views are kept so unbind can detach their listeners and clear the field.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View leftIconView;

  private View rlAddAccountView;

  private View tvQuitLoginView;

  private View rlAboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field or method from the description
    // string.
    view = Utils.findRequiredView(source, R.id.tv_quit_login, "field 'tvQuitLogin' and method 'onViewClicked'");
    target.tvQuitLogin = Utils.castView(view, R.id.tv_quit_login, "field 'tvQuitLogin'", TextView.class);
    tvQuitLoginView = view;
    // All four debounced listeners share one handler, so onViewClicked must branch on the view id.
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
    view = Utils.findRequiredView(source, R.id.rl_add_account, "method 'onViewClicked'");
    rlAddAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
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
    SettingActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuitLogin = null;

    // Removing the listeners releases the activity captured by the anonymous classes.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rlAddAccountView.setOnClickListener(null);
    rlAddAccountView = null;
    tvQuitLoginView.setOnClickListener(null);
    tvQuitLoginView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
  }
}
