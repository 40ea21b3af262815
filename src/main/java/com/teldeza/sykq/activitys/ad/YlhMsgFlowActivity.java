/*
 * Screen that shows a template feed ad from 优量汇. Tapping the load button loads the ad into the
 * express container through the shared LoadYlhMBMsgAdUtils instance and then asks it to show.
 */
package com.teldeza.sykq.activitys.ad;

import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;

/**
 * 优量汇模板信息流
 */
public class YlhMsgFlowActivity extends BaseActivity {
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.load)
    Button load;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ylh_msg_flow;
    }

    /**
     * Empty: this screen adds no action bar setup.
     */
    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {

    }

    @OnClick(R.id.load)
    public void onViewClicked() {
        // A shared instance, so load state persists between clicks and screens.
        LoadYlhMBMsgAdUtils instance = LoadYlhMBMsgAdUtils.getInstance();
        instance.load(this, mExpressContainer, "2061077363360829");
        // Called right after load in the same click.
        instance.showInterActionAdVideo();
    }
}
