/*
 * Shows a native render ad in a container after the load button is tapped, and turns the SDK's
 * click actions into loads and plays of two rewarded-video helpers. loadAd builds the request, and
 * its listener passes the first loaded item to bindListener. bindListener registers the container
 * and the feed button for interaction. The shared preference key "key_bxm_ad_type" carries state
 * between clicks, so successive load and play actions alternate between LoadBxmYLHJiliVideoUtils
 * and LoadBxmCSJiliVideoUtils. The resume and destroy hooks forward to the stored feed item when
 * it is set.
 */
package com.teldeza.sykq.activitys.ad;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.views.LoadBxmCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadBxmYLHJiliVideoUtils;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.melnonex.sdk.BDAdvanceFeedItem;
import com.melnonex.sdk.BDAdvanceNativeRenderAd;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import com.melnonex.sdk.manager.BDManager;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;

import java.util.ArrayList;
import java.util.List;

public class BxmJiLiAdActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "bxm_jili_ad";
    /**
     * The SDK renders the native ad into this view, which is passed both to the request and to
     * registerViewForInteraction.
     */
    private FrameLayout advanceNativeAdContainer;

    /**
     * The activity's own view, registered with the SDK as a clickable part of the ad so that taps
     * on it come through the interaction listener.
     */
    private TextView feedButton;
    private BDAdvanceFeedItem bdAdvanceFeedItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bxm_jili_ad;
    }

    @Override
    protected void initActionBar() {
    }

    @Override
    protected void initContentView() {
        advanceNativeAdContainer = findViewById(R.id.advance_native_ad_container);
        findViewById(R.id.bt_load_express_ad).setOnClickListener(this);
        feedButton = findViewById(R.id.bt_feed_ad);
        // Asks the ad manager for permissions once, as soon as the views are found and before any
        // ad is requested.
        BDManager.getStance().requestPermission(this);
    }

    @Override
    public void onClick(View view) {
        // Only the load button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_load_express_ad:
                loadAd();
                break;
        }
    }

    private void loadAd() {
        // Each tap builds a new request object, so repeated taps start separate loads into the
        // same container.
        BDAdvanceNativeRenderAd bdAdvanceNativeRenderAd = new BDAdvanceNativeRenderAd(this, advanceNativeAdContainer, "806129002004");
        bdAdvanceNativeRenderAd.setBdAdvanceNativeRenderListener(new AdInteractionListenerExample() {
            @Override
            public void onLoadAd(List<BDAdvanceNativeRenderItem> items) {
                // Only the first item is used, and the list is expected to hold at least one
                // entry; this local name shadows the field, which is left unchanged.
                BDAdvanceNativeRenderItem bdAdvanceFeedItem = items.get(0);
                ToastUtils.showShortToast(BxmJiLiAdActivity.this, "广告数据加载成功");
                bindListener(bdAdvanceFeedItem);
            }

            @Override
            public void onAdFailed() {

            }

        });
        bdAdvanceNativeRenderAd.loadAD();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bdAdvanceFeedItem != null) {
            bdAdvanceFeedItem.resume();
        }
    }

    /**
     * The callbacks below are called by the SDK after this method has returned, each time the ad
     * is shown, clicked or closed.
     */
    private void bindListener(BDAdvanceNativeRenderItem bdAdvanceFeedItem) {
        // 注册展示监听，当广告曝光时回调
        // 注册点击监听，当广告被点击时回调
        // container 本SDK内部嵌入容器，view 媒体自营视图
        List<View> views = new ArrayList<>();
        views.add(feedButton);
        bdAdvanceFeedItem.registerViewForInteraction(advanceNativeAdContainer, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {
                Toast.makeText(getApplicationContext(), "onAdClicked", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdShow(BxmFeedAd bxmFeedAd) {
                Toast.makeText(getApplicationContext(), "onAdShow", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onActivityClosed() {
                Toast.makeText(getApplicationContext(), "onAdClose", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(int clickAction, String s) {
                // The stored value chooses which helper runs and is then overwritten, which moves
                // a small cycle forward. Example starting from empty: action 1 loads through
                // LoadBxmYLHJiliVideoUtils and stores "1"; action 2 plays it and stores "3"; the
                // next action 1 finds a non-empty value, loads through LoadBxmCSJiliVideoUtils and
                // stores "2"; action 2 plays that and stores "", which restarts the cycle.
                String adType = SpUtil.find("key_bxm_ad_type");
                if (clickAction == 1) {
                    if (TextUtils.isEmpty(adType)) {
                        // Here bdAdvanceFeedItem is the method parameter, not the field, cast to
                        // the BDAdvanceBaseAppNative type the helper takes.
                        LoadBxmYLHJiliVideoUtils.getInstance().load(BxmJiLiAdActivity.this, (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                        SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                    } else {
                        LoadBxmCSJiliVideoUtils.getInstance().load(BxmJiLiAdActivity.this, (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                        SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                    }
                } else if (clickAction == 2) {
                    if (TextUtils.isEmpty(adType)) {
                        // For a play action an empty value sends playback to
                        // LoadBxmCSJiliVideoUtils and leaves the key empty.
                        LoadBxmCSJiliVideoUtils.getInstance().play(BxmJiLiAdActivity.this);
                        SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                    } else {
                        if ("1".equals(adType)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(BxmJiLiAdActivity.this);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(BxmJiLiAdActivity.this);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the container so the inflated layout is its only child, then puts the item's
     * description into the title view and its title into the subtitle view.
     */
    private void setFeedAd(BDAdvanceNativeRenderItem backupVideoFeedDataObject) {
        advanceNativeAdContainer.removeAllViews();
        // TODO 主动绘制 UI
        View adLayout = LayoutInflater.from(this).inflate(R.layout.layout_native_express_view_one, advanceNativeAdContainer);
        ImageView adImage = (ImageView) adLayout.findViewById(R.id.bxm_iv_express_ad);
        TextView adContent = (TextView) adLayout.findViewById(R.id.bxm_tv_express_title);
        TextView btSub = (TextView) adLayout.findViewById(R.id.bxm_tv_express_subtitle);
        //注意不要设置绑定的view以外的视图响应及交互
        adContent.setText(backupVideoFeedDataObject.getDescription());
        btSub.setText(backupVideoFeedDataObject.getTitle());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no item was ever stored.
        if (bdAdvanceFeedItem != null) {
            bdAdvanceFeedItem.destroy();
        }
    }

    /**
     * A named subtype, so the anonymous listener in loadAd can be declared against it; it adds no
     * methods.
     */
    public interface AdInteractionListenerExample extends BDAdvanceNativeRenderListener {
    }


}
