/*
 * Marks a fixed view as a footer; its view type comes from the counter it shares with every other
 * SimpleItem.
 */
package com.teldeza.sykq.views.recyclerview.model;

import android.view.View;

public class FooterItem extends SimpleItem {
    public FooterItem(View view) {
        super(view);
    }
}
