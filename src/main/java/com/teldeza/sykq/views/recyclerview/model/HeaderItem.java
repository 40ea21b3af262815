/*
 * Marks a fixed view as a header; its view type comes from the counter it shares with every other
 * SimpleItem.
 */
package com.teldeza.sykq.views.recyclerview.model;

import android.view.View;

public class HeaderItem extends SimpleItem {
    public HeaderItem(View view) {
        super(view);
    }
}
