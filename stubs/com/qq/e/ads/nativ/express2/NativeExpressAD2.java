// Stand-in for Tencent GDT's NativeExpressAD2 (com.qq.e): loadAd answers onLoadSuccess with stand-in
// NativeExpressADData2 (onNoAD for an empty id).
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width = -1, height;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.noPosId());
                return;
            }
            List<NativeExpressADData2> list = new ArrayList<>();
            // At least one item is always returned, and exactly count when count is above zero,
            // unlike GDT, which may fill fewer or none.
            for (int i = 0; i < Math.max(1, count); i++) list.add(new NativeExpressADData2(context, width, height));
            listener.onLoadSuccess(list);
        });
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> list);

        void onNoAD(AdError error);
    }
}
