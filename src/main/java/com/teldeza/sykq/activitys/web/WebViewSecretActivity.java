/*
 * Shows an agreement or policy page in a WebView. The intent extras title and url choose the
 * heading and the page, with built-in defaults when either is missing or empty.
 */
package com.teldeza.sykq.activitys.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.views.NormalWhiteTopBar;

/**
 * 用户协议、隐私协议页
 */
public class WebViewSecretActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    NormalWhiteTopBar toolBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view_secret;
    }

    @Override
    protected void initActionBar() {
        String title = getIntent().getStringExtra("title");
        // An absent or empty title falls back to the user registration agreement heading.
        toolBar.setActionBarCentreTitle(TextUtils.isEmpty(title) ? "用户注册协议" : title);
        toolBar.setsetActionBarBottomLine(false);
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initContentView() {
        String url = getIntent().getStringExtra("url");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Without a url, the bundled asset page is loaded.
        mWebView.loadUrl(TextUtils.isEmpty(url) ? "file:///android_asset/index2.html" : url);
    }
}
