/*
 * Supplies only its layout; the click on watch_inter reaches onViewClicked through the generated
 * binder, and that method's body is empty.
 */
package com.teldeza.sykq.activitys.ad;

import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;

public class CsjBannerActivity extends BaseActivity {


    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_csj_banner;
    }


    @OnClick(R.id.watch_inter)
    public void onViewClicked() {
    }
}
