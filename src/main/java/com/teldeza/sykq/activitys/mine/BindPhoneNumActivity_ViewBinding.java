/*
 * Connects BindPhoneNumActivity to its layout by finding the four annotated views under a root
 * view and assigning them to the activity's fields. It also attaches debounced click listeners to
 * the code and confirm buttons, both forwarding to onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and works only once per binding.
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

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
  private BindPhoneNumActivity target;

  /**
   * Kept only so unbind can detach the listener from the code button.
   */
  private View view2131297772;

  /**
   * Kept only so unbind can detach the listener from the confirm button.
   */
  private View view2131297699;

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumActivity_ViewBinding(final BindPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", NormalWhiteTopBar.class);
    target.inputPhoneNum = Utils.findRequiredViewAsType(source, R.id.input_phone_num, "field 'inputPhoneNum'", EditText.class);
    // Looked up as a plain View because it serves as both field and click source, then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mGetVerificationCode' and method 'onViewClicked'");
    target.mGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mGetVerificationCode'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field 'inputVerifyCode'", EditText.class);
    // The confirm button has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297699 = view;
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
    BindPhoneNumActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.inputPhoneNum = null;
    target.mGetVerificationCode = null;
    target.inputVerifyCode = null;

    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
  }
}
