/*
 * Binds LogoutVerifyActivity's top bar, phone and code inputs, and code button into its fields. It
 * also routes clicks on the code button and the logout view to onViewClicked. Lookups happen once,
 * in the constructor, against a root view that must already contain the layout. unbind reverses
 * this: it nulls the fields, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.NormalWhiteTopBar;

public class LogoutVerifyActivity_ViewBinding implements Unbinder {
  private LogoutVerifyActivity target;

  private View tvGetVerificationCodeView;

  private View tvLogoutView;

  @UiThread
  public LogoutVerifyActivity_ViewBinding(LogoutVerifyActivity target) {
    // Using the decor view as root means the activity's setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutVerifyActivity_ViewBinding(final LogoutVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", NormalWhiteTopBar.class);
    target.inputPhoneNum = Utils.findRequiredViewAsType(source, R.id.input_phone_num, "field 'inputPhoneNum'", EditText.class);
    // The code button is both a field and a click source, so it is found once as a View, cast for
    // the field, and kept uncast for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mGetVerificationCode' and method 'onViewClicked'");
    target.mGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The verify-code input is bound as a field only and gets no listener.
    target.inputVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field 'inputVerifyCode'", EditText.class);
    // The logout view has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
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
    LogoutVerifyActivity target = this.target;
    // A repeated unbind throws instead of clearing again, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.inputPhoneNum = null;
    target.mGetVerificationCode = null;
    target.inputVerifyCode = null;

    // Removing the listeners drops their captured reference to the activity.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
