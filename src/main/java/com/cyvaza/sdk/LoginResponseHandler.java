/*
 * Receives the HTTP reply to LoginThread's request and hands the parsed result and raw response to
 * a LoginResultRunnable on the activity's UI thread. It returns null and leaves all handling to
 * that runnable.
 */
package com.cyvaza.sdk;

import android.support.annotation.NonNull;

public class LoginResponseHandler extends ResponseHandler<HttpResult<Void>,Void> {

  public final LoginThread loginThread;

  public LoginResponseHandler(LoginThread loginThread) {
    this.loginThread = loginThread;
  }

  @Override
  public HttpResult<Void> onResponse(@NonNull HttpResponse response, HttpResult<Void> resp) {
    this.loginThread.activity.runOnUiThread(new LoginResultRunnable(this, resp, response));
    return null;
  }

}
