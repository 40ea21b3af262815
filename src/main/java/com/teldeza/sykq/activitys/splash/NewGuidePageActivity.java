/*
 * Hosts the first-launch guide: a PageFrameLayout bound by ButterKnife is given two page layouts
 * to show in order.
 */
package com.teldeza.sykq.activitys.splash;

import butterknife.BindView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;

/**
 * 首次打开的引导页
 */
public class NewGuidePageActivity extends BaseActivity {
    @BindView(R.id.contentFrameLayout)
    PageFrameLayout contentFrameLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_guide_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        // The field must already be bound here; the order of the array sets the page order.
        contentFrameLayout.setUpViews(new int[]{R.layout.page_guide_first, R.layout.page_guide_last});
    }
}
