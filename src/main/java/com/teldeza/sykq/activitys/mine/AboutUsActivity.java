/*
 * Shows the about page: a white top bar whose back icon closes the activity, and a text line that
 * combines the app name with the build's version name.
 */
package com.teldeza.sykq.activitys.mine;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.BuildConfig;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.views.NormalWhiteTopBar;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initActionBar() {
        NormalWhiteTopBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setActionBarCentreTitle("关于我们");
        toolBar.setsetActionBarBottomLine(false);
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        TextView tvVersion = findViewById(R.id.tv_version);
        // The text is the app name, a space, the letter v and BuildConfig.VERSION_NAME, which is
        // fixed at build time.
        tvVersion.setText(getString(R.string.app_name) + " v" + BuildConfig.VERSION_NAME);
    }
}
