/*
 * Requests one template feed ad from the ByteDance open ad SDK and shows it in a FrameLayout.
 * initContentView first creates the SDK loader and then sends a request. A failed request retries
 * itself up to a limit. A loaded ad gets its listeners bound, is timed and rendered, and on render
 * success its view replaces whatever the container held. Picking a dislike reason clears the
 * container, download-type ads report progress through toasts, and onDestroy releases the most
 * recently loaded ad.
 */
package com.teldeza.sykq.activitys.ad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CsjMsgFlowActivity extends BaseActivity {

    private TTAdManager ttAdManager;


    private TTAdNative mTTAdNative;

    /**
     * Makes the "downloading" toast appear only on the first onDownloadActive callback; since it
     * is never reset, later downloads during the same activity show no such toast.
     */
    private boolean mHasShowDownloadActive = false;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.load)
    TextView load;

    private TTNativeExpressAd mTTAd;

    /**
     * Set just before render() so the render callbacks can log the elapsed render time in
     * milliseconds.
     */
    private long startTime = 0;
    /**
     * Counts failed requests for the retry limit in onError; it is not reset after a success, so
     * the limit covers the whole activity lifetime.
     */
    private int csjAdLoadCount;

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        // Order matters: loadExpressAd calls mTTAdNative directly, so the loader must be created
        // first.
        initAdAppId3();
        loadExpressAd();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_csj_msg_flow;
    }

    //声明mTTAdNative对象
    private void initAdAppId3() {
        // The null checks make repeated calls reuse the existing manager and loader instead of
        // creating new ones.
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        if (mTTAdNative == null) {
            mTTAdNative = ttAdManager.createAdNative(this);
        }
    }

    //请求信息流广告，失败时重新请求
    private void loadExpressAd() {
        // Values are in dp and go to setExpressViewAcceptedSize below.
        float expressViewWidth = 300;
        float expressViewHeight = 350;
        // Clears any previous ad view so nothing stale is shown while this request is pending.
        mExpressContainer.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder()
                //必填参数：代码位ID
                .setCodeId("945989212")
                //支持DeepLink
                .setSupportDeepLink(true)
                //期望请求广告数目
                .setAdCount(1)
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        //加载信息流广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
                // For example, with 24 failures so far the count becomes 25 and one more request
                // is sent; the next error sees 25 and stops. That allows at most 26 requests in
                // total.
                if (csjAdLoadCount < 25) {
                    csjAdLoadCount++;
                    loadExpressAd();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result ends quietly, with no retry and no change to the
                // container.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches the single ad requested with
                // setAdCount(1).
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Listeners are bound before render() is called, so the render callbacks can
                // update the container.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "渲染成功");
                // Clearing before adding keeps at most one ad view in the container, even if
                // rendering happens more than once.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告需要下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    ToastUtils.showShortToast(CsjMsgFlowActivity.this, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "点击安装");
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The dislike dialog is tied to this activity; choosing a reason hides the ad, while
        // cancelling leaves it shown.
        ad.setDislikeCallback(CsjMsgFlowActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                ToastUtils.showShortToast(CsjMsgFlowActivity.this, "点击取消 ");
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTTAd stays null if no ad ever loaded; when several ads were loaded, only the last one
        // is destroyed here.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @OnClick(R.id.load)
    public void onViewClicked() {
        TTAdSdk.getAdManager().getSDKVersion();
    }
}
