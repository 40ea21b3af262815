/*
 * Fetches one native express ad through the com.qq.e NativeExpressAD2 API and puts its rendered
 * view into a FrameLayout supplied by the caller, using one shared instance. load must run first:
 * it stores the context and container and creates the loader. showInterActionAdVideo then sizes
 * that loader to the screen width and asks for one ad. The loader reports back to onLoadSuccess,
 * and renderAd attaches listeners to the first ad and renders it. A successful render swaps the ad
 * view into the container and fires the render listener; a close empties the container, destroys
 * the ad and fires the close listener.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.teldeza.sykq.utils.DeviceUtil;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class LoadYlhMBMsgAdUtils implements View.OnClickListener, NativeExpressAD2.AdLoadListener {


    private static final String TAG = "ylh_mb_msg";
    // 单例，返回自己
    static LoadYlhMBMsgAdUtils instance = new LoadYlhMBMsgAdUtils();
    private Context mContext;
    private NativeExpressAD2 mNativeExpressAD2;
    private FrameLayout mAdContainer;
    private NativeExpressADData2 mNativeExpressADData2;

    // 单例，返回自己
    public static LoadYlhMBMsgAdUtils getInstance() {
        return instance;
    }

    public void load(Context context, FrameLayout mAdContainer, String mbMsgSpaceId) {

        this.mContext = context;
        this.mAdContainer = mAdContainer;
        mNativeExpressAD2 = new NativeExpressAD2(mContext, mbMsgSpaceId, this);

    }

    public void showInterActionAdVideo() {
        // If this runs before load, mNativeExpressAD2 is null; the resulting exception is caught
        // and only printed.
        try {

            int width= DeviceUtil.getWidth(mContext);
            // The screen width in pixels is converted with DeviceUtil.px2dp before it is passed as
            // the ad width.
            int getwidthAppSize=DeviceUtil.px2dp(mContext,width);
            mNativeExpressAD2.setAdSize( getwidthAppSize, 0);
            mNativeExpressAD2.loadAd(1);

            // Releases whatever ad data the field holds when this line runs; the field keeps that
            // reference until renderAd assigns a new one.
            destroyAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> list) {
        Log.i(TAG, "onLoadSuccess: size " + list.size());
        renderAd(list);
    }

    private void renderAd(List<NativeExpressADData2> list) {
        // An empty list leaves the container and the current ad untouched; from a longer list only
        // the first entry is used.
        if (list.size() > 0) {
            if (mAdContainer != null) {
                //释放前一个容器的广告
                mAdContainer.removeAllViews();
            }

            mNativeExpressADData2 = list.get(0);
            Log.i(TAG, "renderAd: " + "  eCPM level = " + mNativeExpressADData2.getECPMLevel() + "  Video duration: " + mNativeExpressADData2.getVideoDuration());
            // These callbacks read the field, not a local copy, so they act on whichever ad the
            // field holds when they fire.
            mNativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: " + (mNativeExpressADData2 + ""));
                }

                @Override
                public void onExposed() {
                    Log.i(TAG, "onImpression: " + (mNativeExpressADData2 + ""));

                }

                @Override
                public void onRenderSuccess() {
                    try {
                        //渲染成功，开始展示广告
                        if (mAdContainer != null) {
                            // Clearing again just before adding leaves the ad view as the
                            // container's only child.
                            mAdContainer.removeAllViews();

                            if (mNativeExpressADData2.getAdView() != null) {
                                mAdContainer.addView(mNativeExpressADData2.getAdView());
                            }

                            // The render listener fires only when a container was supplied, even
                            // if the ad view itself was null.
                            if (onItemAllClickListener != null) {
                                onItemAllClickListener.onItemAllClickListener();
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: " + (mNativeExpressADData2 + ""));

                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed: " + (mNativeExpressADData2 + ""));

                    //关闭广告
                    if (mAdContainer != null) {
                        // The view is taken out of the container before its ad data is destroyed.
                        mAdContainer.removeAllViews();
                    }

                    mNativeExpressADData2.destroy();


                    if (onItemCloseListener != null) {
                        onItemCloseListener.onItemCloseListener();
                    }

                }
            });
            mNativeExpressADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: " + (mNativeExpressADData2 + ""));
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: " + (mNativeExpressADData2 + ""));
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: " + (mNativeExpressADData2 + ""));
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: " + (mNativeExpressADData2 + ""));
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: " + (mNativeExpressADData2 + ""));
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: " + (mNativeExpressADData2 + ""));
                }


            });
            mNativeExpressADData2.render();
        }
    }


    @Override
    public void onNoAD(AdError adError) {
        final String msg = String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // A failed load is only logged; no listener is told, so the container keeps whatever it
        // showed before.
        Log.i(TAG, "onNoAD: " + msg);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 加载1条广告
     */
    private void loadAd() {
        try {
            // Same request as showInterActionAdVideo, but with a fixed width of 340 instead of one
            // taken from the screen.
            mNativeExpressAD2.setAdSize(340, 0);
            mNativeExpressAD2.loadAd(1);

            destroyAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void destroyAd() {
        // Null until renderAd has received an ad; in that case nothing is destroyed.
        if (mNativeExpressADData2 != null) {
            Log.d(TAG, "destroyAD");
            mNativeExpressADData2.destroy();
        }
    }



    //渲染成功后执行的方法

    public interface OnItemAllClickListener {
        void onItemAllClickListener();
    }

    /**
     * Called after each successful render that placed the view in a container; each setter call
     * replaces it.
     */
    private OnItemAllClickListener onItemAllClickListener;

    public void setItemAllClickListener(OnItemAllClickListener listener) {
        this.onItemAllClickListener = listener;

    }

    //点击关闭执行的方法

    public interface OnItemCloseListener {
        void onItemCloseListener();
    }

    /**
     * Called when the user closes the ad, after the container is emptied and the ad destroyed;
     * null means no callback.
     */
    private OnItemCloseListener onItemCloseListener;

    public void setItemCloseListener(OnItemCloseListener listener) {
        this.onItemCloseListener = listener;

    }


}
