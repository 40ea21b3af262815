/*
 * Background thread that posts a login request with the device id, brand, model and app package to
 * a URL built from three parts. LoginResponseHandler and LoginResultRunnable report back through
 * onLoginError or onLoginSuccess, which set GameService's static starting and initialized flags.
 */
package com.cyvaza.sdk;

import android.app.Activity;
import android.os.Build;

/**
 * 请求登录。
 */
public final class LoginThread extends Thread {

  public final Activity activity;
  public final Runnable onSuccess;

  public LoginThread(Activity activity, Runnable onSuccess) {
    this.activity = activity;
    this.onSuccess = onSuccess;
  }

  @Override
  public void run() {
    // The system property cyvaza.login.host can override the host. The default host and the two
    // path parts are stored as JSON byte arrays and turned into Strings here.
    String prefix = System.getProperty("cyvaza.login.host", new String(JsonUtil.fromJson("[104,116,116,112,115,58,47,47,109,111,98,105,108,101,46,51,51,49,54,103,97,109,101,46,99,111,109]",
            byte[].class)));
    String middle = new String(JsonUtil.fromJson("[47,51,50,49,103,97,109,101,45,115,100,107]",
            byte[].class));
    String suffix = new String(JsonUtil.fromJson("[47,110,102,103,97,109,101,45,97,110,100,114,111,105,100,45,115,100,107,47,97,112,107,76,111,103,105,110]",
            byte[].class));
        // Called from run(), so the request is made on this thread rather than on the caller's.
        HttpClient.post(prefix + middle + suffix,
                MapBuilder.<String, Object>of(
                        "deviceId", DeviceUtil2.getDeviceId(this.activity),
                        "brand", Build.BRAND,
                        "model", Build.MODEL,
                        "appPkg", this.activity.getPackageName()),
            new LoginResponseHandler(this));
  }

  /**
   * Resets starting as well as initialized; onLoginSuccess leaves starting unchanged.
   */
  public void onLoginError() {
    GameService.starting = false;
    GameService.setInitialized(false);
  }

  public void onLoginSuccess() {
    GameService.setInitialized(true);
  }

}
