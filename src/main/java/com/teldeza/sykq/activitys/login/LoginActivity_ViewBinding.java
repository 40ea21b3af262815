/*
 * Binds the login screen's views to fields of a LoginActivity and routes taps on six of them to
 * one shared onViewClicked method. The constructor looks up each view under a root view and casts
 * it into the activity's field where one exists. It also keeps its own reference to every
 * clickable view. unbind later reverses both steps, so it depends on those references staying set
 * until then.
 */
package com.teldeza.sykq.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private LoginActivity target;

  private View ivProtocolIconView;

  private View llRemindPswLayoutView;

  private View loginView;

  private View weChatLoginView;

  private View userNameView;

  private View tvReadProtocolView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_protocol_icon, "field 'ivProtocolIcon' and method 'onViewClicked'");
    target.ivProtocolIcon = Utils.castView(view, R.id.iv_protocol_icon, "field 'ivProtocolIcon'", ImageView.class);
    ivProtocolIconView = view;
    // The debouncing listener drops rapid repeated taps; every listener here calls the same
    // onViewClicked, which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRemindPsw and psw are bound only as fields and get no click listener.
    target.ivRemindPsw = Utils.findRequiredViewAsType(source, R.id.iv_remind_psw, "field 'ivRemindPsw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", EditText.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_remind_psw_layout, "method 'onViewClicked'");
    llRemindPswLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat_login, "method 'onViewClicked'");
    weChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_protocol, "method 'onViewClicked'");
    tvReadProtocolView = view;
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
    // Clearing this.target first makes any second call fail at the check below.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProtocolIcon = null;
    target.ivRemindPsw = null;
    target.userName = null;
    target.psw = null;
    target.mLogin = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity,
    // which the view would otherwise keep.
    ivProtocolIconView.setOnClickListener(null);
    ivProtocolIconView = null;
    llRemindPswLayoutView.setOnClickListener(null);
    llRemindPswLayoutView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    tvReadProtocolView.setOnClickListener(null);
    tvReadProtocolView = null;
  }
}
