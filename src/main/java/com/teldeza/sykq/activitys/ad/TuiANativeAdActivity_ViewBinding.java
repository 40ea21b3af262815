/*
 * Connects TuiANativeAdActivity to its layout. The constructor looks up the button and the image
 * by id, stores them in the activity's fields and attaches debounced click listeners that both
 * call onViewClicked. It also keeps its own references to the two views, so unbind can detach
 * their listeners and null every reference.
 */
package com.teldeza.sykq.activitys.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class TuiANativeAdActivity_ViewBinding implements Unbinder {
  private TuiANativeAdActivity target;

  /**
   * Held here as well as in the activity fields, so unbind can still reach the view after nulling
   * the activity fields.
   */
  private View view7f09008e;

  private View view7f0901e6;

  @UiThread
  public TuiANativeAdActivity_ViewBinding(TuiANativeAdActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiANativeAdActivity_ViewBinding(final TuiANativeAdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_req, "field 'btnReq' and method 'onViewClicked'");
    target.btnReq = Utils.castView(view, R.id.btn_req, "field 'btnReq'", Button.class);
    view7f09008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiANativeAdActivity target = this.target;
    // Clearing target makes any second unbind call throw, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReq = null;
    target.ivImage = null;

    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
  }
}
