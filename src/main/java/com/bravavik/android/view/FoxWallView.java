/*
 * Shows an ad's image in a FrameLayout and, when tapped, opens the ad's activity page in a
 * FoxBrowserLayout. loadAd requests the ad for a slot; on success it loads the image, calls
 * onReceiveAd, reports log type 0 and then calls onAdExposure. A tap reports log type 1 and opens
 * at most one browser at a time. Messages passed to sendMessage are stored in DataCache under the
 * same key that is handed to that browser. destroy closes any open browser, releases the image and
 * drops the listener.
 */
package com.bravavik.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bravavik.android.R;
import com.bravavik.android.base.config.FoxBaseUrl;
import com.bravavik.android.base.okgo.OkGo;
import com.bravavik.android.base.okgo.callback.StringCallback;
import com.bravavik.android.base.okgo.model.Response;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.imageloader.FoxImageView;
import com.bravavik.android.view.interfaces.FoxListener;
import com.bravavik.android.view.util.DataCache;
import com.bravavik.android.view.util.GsonUtils2;
import com.bravavik.android.view.util.ReportUtils;
import com.bravavik.android.view.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 互动广告位：显示广告图标，点击打开活动页
 */
public class FoxWallView extends FrameLayout implements View.OnClickListener {
    private final FoxImageView imageView;
    private FoxListener listener;
    private FoxResponseBean.DataBean data;
    private int slotId;
    private FoxBrowserLayout browser;

    public FoxWallView(Context context) {
        this(context, null);
    }

    public FoxWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new FoxImageView(context);
        imageView.setScaleType(FoxImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The whole view is the click target, and the image fills it.
        setOnClickListener(this);
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(final int slotId, String userId) {
        this.slotId = slotId;
        Map<String, String> params = new HashMap<>();
        params.put("slotId", String.valueOf(slotId));
        params.put("userId", userId);
        // Unlike Ad, this always sends CommonUtils.getAndroidId() as deviceId.
        params.put("deviceId", CommonUtils.getAndroidId());
        OkGo.get(FoxBaseUrl.adUrl()).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FoxResponseBean bean = GsonUtils2.fromJson(response.body(), FoxResponseBean.class);
                // A parsed error passes the server's code and msg; an unparsable body passes -1
                // with "bad response". Network failures and non-2xx replies reach onError below
                // instead.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    if (listener != null) {
                        listener.onFailedToReceiveAd(bean != null ? bean.getCode() : -1, bean != null ? bean.getMsg() : "bad response");
                    }
                    return;
                }
                data = bean.getData();
                imageView.loadImage(UrlUtils.addHttpPrefix(data.getImageUrl()), R.drawable.default_image_background);
                if (listener != null) {
                    listener.onReceiveAd();
                }
                ReportUtils.reportByLogType(slotId, 0, data, null);
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Activity activity = findActivity(getContext());
        // A non-null browser means a page is already open, so further taps do nothing until
        // onClosed clears it.
        if (data == null || CommonUtils.isEmpty(data.getActivityUrl()) || activity == null || browser != null) {
            return;
        }
        ReportUtils.reportByLogType(slotId, 1, data, null);
        if (listener != null) {
            listener.onAdClick();
        }
        // messageKey() is passed so that the browser and sendMessage use the same DataCache entry.
        browser = new FoxBrowserLayout(activity, data.getActivityUrl(), slotId, messageKey(), new FoxBrowserLayout.Listener() {
            @Override
            public void onCloseClick() {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }

            @Override
            public void onClosed(String url) {
                // Clearing the field lets the next tap open a new browser.
                browser = null;
                if (listener != null) {
                    listener.onAdActivityClose(url);
                }
            }

            @Override
            public void onMessage(MessageData messageData) {
                if (listener != null) {
                    listener.onAdMessage(messageData);
                }
            }
        });
        browser.open();
    }

    // 把消息（如激励视频播完 2201、关闭 2401）交给打开着的活动页
    public void sendMessage(int code, String message) {
        // Stored even when no browser is open.
        DataCache.getInstance().setData("message", new MessageData(code, message), messageKey());
    }

    private String messageKey() {
        // Example: slot 42 gives "FoxWallView:42@", then this view's identity hash, then ";", so
        // two views on the same slot get separate keys.
        return "FoxWallView:" + slotId + "@" + System.identityHashCode(this) + ";";
    }

    public void destroy() {
        if (browser != null) {
            browser.close();
        }
        imageView.release(true);
        listener = null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity, until an
        // Activity appears; an application context yields null, and taps are then ignored.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
