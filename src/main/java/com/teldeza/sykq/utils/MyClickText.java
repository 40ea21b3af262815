/*
 * Clickable text span for links inside a piece of text. It draws the link in a fixed colour
 * without an underline. When tapped, it either opens a bundled HTML agreement page in
 * WebViewSecretActivity or shows a ConnectServicesDialog, depending on the type given at
 * construction.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.activitys.web.WebViewSecretActivity;
import com.teldeza.sykq.dialog.ConnectServicesDialog;

public class MyClickText  extends ClickableSpan {
    private Context mContext;
    /**
     * Chooses the click action: 1 opens the registration agreement, 2 opens the privacy agreement
     * and 3 opens the contact dialog; any other value makes a click do nothing.
     */
    private int type;

    public MyClickText(Context context, int type){
        this.mContext = context;
        this.type = type;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void updateDrawState(TextPaint tp) {
        // Calling super first applies the default link styling, and the colour and underline
        // settings below then override it.
        super.updateDrawState(tp);
        tp.setColor(Color.parseColor("#FEDA37"));
        tp.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Each agreement branch logs an event through MyApplication.logEvent, then passes the
        // asset page URL and a screen title as the "url" and "title" extras.
        if (type==1){
            MyApplication.logEvent(mContext,"登录.点击用户协议");
            Intent intent = new Intent(mContext, WebViewSecretActivity.class);
            intent.putExtra("url", "file:///android_asset/index2.html");
            intent.putExtra("title", "用户注册协议");
            mContext.startActivity(intent);
        }else if (type==2){
            MyApplication.logEvent(mContext,"登录.点击隐私协议");
            Intent intent = new Intent(mContext, WebViewSecretActivity.class);
            intent.putExtra("url", "file:///android_asset/index.html");
            intent.putExtra("title", "用户隐私协议");
            mContext.startActivity(intent);
        }else if (type==3){
            connectServiceDialog();
        }
    }

    private void connectServiceDialog() {
        // The dialog is created with the context stored at construction, so that context must be
        // able to show a dialog window.
        ConnectServicesDialog dialog = new ConnectServicesDialog(mContext);
        dialog.show();

    }
}
