/*
 * Contract for a ready-made express ad whose view comes from the ad itself. It nests a listener
 * for activity close and typed click events.
 */
package com.melnonex.sdk;

import android.view.View;

public interface BDAdvanceNativeExpressAdItem {
    void render();

    int getImageMode();

    String getSdkTag();

    View getExpressAdView();

    void destroy();

    void setBDAdvanceNativeExpressListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onActivityClosed();

        void onClick(int type, String content);
    }
}
