// Stand-in for ByteDance Pangle's TTNativeExpressAd (com.bytedance.sdk.openadsdk): render hands the caller an empty view
// of the slot's express size (dp; full width for none, no height for an auto height) and reports it shown; clicking
// the view closes it (dislike onSelected, onAdDismiss); an interstitial shows the view in a dialog and reports
// onAdDismiss when the dialog is dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An empty view stands in for the ad, unlike Pangle, which renders real creative content into it;
 * the download listener is ignored and the interaction type is fixed at browser.
 */
public class TTNativeExpressAd {
    private final AdSlot slot;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private Dialog dialog;
    private boolean closed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = TTAdNative.emptyView(context, this::close);
        float dp = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.expressWidth > 0 ? Math.round(slot.expressWidth * dp) : ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(slot.expressHeight * dp)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb) {
        dislike = cb;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        TTAdNative.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            if (dialog == null) listener.onAdShow(view, 0);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (dialog != null) return;
        dialog = new Dialog(activity);
        if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> close());
        dialog.show();
        if (listener != null) listener.onAdShow(view, 0);
    }

    private void close() {
        if (closed) return;
        closed = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (dislike != null) dislike.onSelected(0, "close");
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
    }

    public void destroy() {
        closed = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
