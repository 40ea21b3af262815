/*
 * Turns failed API results and request exceptions into feedback shown through the Context given at
 * construction. onHttpError shows the server's user message when there is one, and for result code
 * 3 it also ends the session and opens the WeChat login screen. With no message, it shows the
 * numeric result code and then a generic notice. onHttpException prints the stack trace, then
 * either tells the user the network is off or reports the throwable to MobclickAgent.
 */
package com.teldeza.sykq.utils.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.base.AppManager;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UserDataHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class HttpErrorHandlerImp implements HttpErrorHandler {

    /**
     * Used for the toasts, the connectivity check and starting the login activity.
     */
    private Context context;

    public HttpErrorHandlerImp(Context context) {
        this.context = context;
    }

    @Override
    public void onHttpError(BaseResult apiResult) {
        // apiResult and its message object must be non-null here; only the user-facing text may be
        // empty.
        if (!TextUtils.isEmpty(apiResult.getMessage().getReturnUserMessage())) {
            ToastUtils.showShortToast(context, apiResult.getMessage().getReturnUserMessage());
            // Code 3 is acted on only when a user message came with it; without one it gets just
            // the generic toasts.
            if (apiResult.getResultCode() == 3) {
                // Blanking these values makes the header interceptor skip userId and appToken on
                // every later request.
                SpUtil.saveOrUpdate("key_token", "");
                SpUtil.saveOrUpdate("key_user_id", "");
                UserDataHelper.clearUserData();
                // Closing every tracked activity first leaves no screen from the old session on
                // the back stack behind the login screen.
                AppManager.getInstance().finishAllActivity();
                Intent intent = new Intent(context, WeChatLoginActivity.class);
                context.startActivity(intent);
            }
        } else {
            ToastUtils.showShortToast(context, "错误代码:" + apiResult.getResultCode());
            ToastUtils.showShortToast(context, "出小差了，请稍等哦~");
        }
    }

    @Override
    public void onHttpException(Throwable e) {
        e.printStackTrace();
        // Checking connectivity first keeps plain offline failures out of the error reports.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showShortToast(context, "当前无可用的网络连接\n请打开手机网络开关");
        } else {
            //向 友盟 发送错误信息
            MobclickAgent.reportError(context, e);

            if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
            } else if (e instanceof IOException) {
            } else {
            }
        }
    }
}
