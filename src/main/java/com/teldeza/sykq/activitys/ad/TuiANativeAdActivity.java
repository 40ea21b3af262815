/*
 * Screen that creates one ad object in initContentView, using the user id stored under
 * key_user_id, and drives it from the UI. The request button asks the ad to load, and a tap on the
 * image asks it to show. Orientation changes, key presses and destruction are forwarded to the
 * same object. Each of these steps is guarded by a null check, because ad is assigned only in
 * initContentView.
 */
package com.teldeza.sykq.activitys.ad;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.utils.SpUtil;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.nativead.DefaultAdCallBack;
import com.bravavik.android.nativead.bean.AdResponseBean;
import com.bravavik.android.view.bean.FoxResponseBean;

public class TuiANativeAdActivity extends BaseActivity {
    @BindView(R.id.btn_req)
    Button btnReq;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    private Ad ad;
    private AdResponseBean.DataBean mData;


    /**
     * Both views reach this handler through the binding class; a click arriving while ad is still
     * null does nothing.
     */
    @OnClick({R.id.btn_req, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_req:
                if (ad != null) {
                    ad.loadAd(TuiANativeAdActivity.this, true);
                }
                break;
            case R.id.iv_image:
                if (ad != null) {
                    ad.show();
                }
                break;
        }
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        // The stored user id goes straight into the Ad constructor, with no check for a missing
        // value.
        String userId= SpUtil.find("key_user_id");
         ad = new Ad("YOUR_APP_KEY", "384541", userId,"");
        ad.init(this, null, 2, new DefaultAdCallBack() {
            //广告数据加载成功
            @Override
            public void onReceiveAd(final FoxResponseBean.DataBean data) {
                super.onReceiveAd(data);

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The base handling runs first, then the new orientation value is forwarded to the ad.
        super.onConfigurationChanged(newConfig);
        if (ad != null) {
            ad.resetAdSize(newConfig.orientation);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad gets the first look at each key, and default activity handling runs only when
        // onKeyBack returns false or no ad exists. So when this returns true, the ad has consumed
        // the key.
        boolean isActive = false;
        if (ad != null) {
            isActive = ad.onKeyBack(keyCode, event);
        }
        if (!isActive) {
            return super.onKeyDown(keyCode, event);
        }
        return isActive;
    }

    @Override
    protected void onDestroy() {
        // Releases the ad after the base teardown; the null check covers destruction before
        // initContentView assigned it.
        super.onDestroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tui_a_native_ad;
    }

}
