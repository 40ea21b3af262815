/*
 * Looks up the activity's top bar and web view in a view tree, assigns them to the activity's
 * fields, and sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view. Unbind may run only once: a second call finds the target already null and
 * throws.
 */
package com.teldeza.sykq.activitys.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.NormalWhiteTopBar;

public class WebViewSecretActivity_ViewBinding implements Unbinder {
  private WebViewSecretActivity target;

  @UiThread
  public WebViewSecretActivity_ViewBinding(WebViewSecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewSecretActivity_ViewBinding(WebViewSecretActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the quoted
    // field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", NormalWhiteTopBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewSecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mWebView = null;
  }
}
