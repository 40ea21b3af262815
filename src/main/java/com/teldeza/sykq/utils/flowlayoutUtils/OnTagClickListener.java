/*
 * Callback fired when a tag view in a FlowTagLayout is clicked, with its position.
 */
package com.teldeza.sykq.utils.flowlayoutUtils;

import android.view.View;

public interface OnTagClickListener {
    public void onItemClick(FlowTagLayout parent, View view, int position);
}
