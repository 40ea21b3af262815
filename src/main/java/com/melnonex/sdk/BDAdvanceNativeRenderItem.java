/*
 * Contract for one self-rendered native ad. The media draws it from the title, description, icon
 * and image list, then hands over its own container and clickable views when registering for
 * interaction.
 */
package com.melnonex.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface BDAdvanceNativeRenderItem {
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, BDAdvanceNativeRenderListener.AdInteractionListener listener);

    int getImageMode();

    String getSdkTag();

    View getAdView();

    List<String> getImageList();

    void resume();

    String getTitle();

    String getDescription();

    String getIcon();

    void destroy();
}
