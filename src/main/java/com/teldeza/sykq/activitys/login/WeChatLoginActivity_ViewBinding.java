/*
 * Connects the WeChat login screen's views to fields of WeChatLoginActivity and routes clicks on
 * six views to its one onViewClicked method. The constructor looks up each view by resource id,
 * fills the activity's typed fields and keeps every clickable view in a field of its own. unbind
 * reverses this by clearing the activity's fields and detaching the listeners, so it may run only
 * once, after the constructor has finished.
 */
package com.teldeza.sykq.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.XTextView;

public class WeChatLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  private WeChatLoginActivity target;

  /**
   * Each clickable view is kept here, including those with no field in the activity, only so
   * unbind can remove its listener.
   */
  private View view2131297995;

  private View view2131297700;

  private View view2131297983;

  private View view2131297872;

  private View view2131297262;

  private View view2131296833;

  @UiThread
  public WeChatLoginActivity_ViewBinding(WeChatLoginActivity target) {
    // Looks views up under the window's decor view, so the activity must have set its content view
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatLoginActivity_ViewBinding(final WeChatLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted description, when the id is
    // not under source; this field stays a plain View with no type check.
    target.showVersionCode = Utils.findRequiredView(source, R.id.show_version_code, "field 'showVersionCode'");
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onViewClicked'");
    // The same lookup serves both the field and the click listener; castView throws
    // IllegalStateException if the view is not a TextView.
    target.tvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    view2131297995 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, and
    // that flag is shared by all such listeners, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class calls the same method, so the activity must tell the views
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.ivXyBtn = Utils.findRequiredViewAsType(source, R.id.iv_xy_btn, "field 'ivXyBtn'", ImageView.class);
    target.xtLoginSend = Utils.findRequiredViewAsType(source, R.id.xt_login_send, "field 'xtLoginSend'", XTextView.class);
    target.rlLoginSend = Utils.findRequiredViewAsType(source, R.id.rl_login_send, "field 'rlLoginSend'", RelativeLayout.class);
    // Bound only for its click: nothing is stored in the activity, and the view is kept here just
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_connect_service, "method 'onViewClicked'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onViewClicked'");
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onViewClicked'");
    view2131297872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xy_btn, "method 'onViewClicked'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    view2131296833 = view;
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
    WeChatLoginActivity target = this.target;
    // A second unbind, or one after a failed constructor left target unset, throws here rather
    // than failing on null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showVersionCode = null;
    target.tvWechatLogin = null;
    target.ivXyBtn = null;
    target.xtLoginSend = null;
    target.rlLoginSend = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable after unbind.
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131297872.setOnClickListener(null);
    view2131297872 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
