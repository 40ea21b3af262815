/*
 * Acts on the login reply on the UI thread. A null parsed result is treated as a request failure
 * and a non-success result as a rejected login. Both show a toast and call onLoginError; otherwise
 * the SDK is marked initialised and the caller's onSuccess runs.
 */
package com.cyvaza.sdk;

import android.util.Log;
import android.widget.Toast;

public class LoginResultRunnable implements Runnable {

  public final LoginResponseHandler owner;
  public final HttpResult<Void> result;
  public final HttpResponse response;

  public LoginResultRunnable(LoginResponseHandler owner,
                             HttpResult<Void> result,
                             HttpResponse response) {
    this.owner = owner;
    this.result = result;
    this.response = response;
  }

  @Override
  public void run() {
    // Checked first, so no toast is shown on a finished activity.
    if (GameService.isActivityGone(this.owner.loginThread.activity)) {
      return;
    }
    if (this.result == null) {
      String text = this.response.getText();
      // Logs the response body, or the HTTP status when the body is empty.
      Log.e("cyvaZaService", StringUtil.isEmpty(text) ? "请求失败：" + this.response.getHttpStatus() : text);
      // The toast text is stored as a JSON byte array and turned into a String at run time.
      Toast.makeText(this.owner.loginThread.activity, new String(JsonUtil.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81]",
              byte[].class)), Toast.LENGTH_SHORT).show();
      this.owner.loginThread.onLoginError();
      return;
    }
    if (!this.result.isSuccess()) {
      Toast.makeText(this.owner.loginThread.activity, this.result.getMsg(), Toast.LENGTH_SHORT).show();
      this.owner.loginThread.onLoginError();
      return;
    }
    this.owner.loginThread.onLoginSuccess();
    // This already runs on the UI thread, so runOnUiThread executes onSuccess immediately.
    this.owner.loginThread.activity.runOnUiThread(this.owner.loginThread.onSuccess);
  }

}
