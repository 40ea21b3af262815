/*
 * Callback that tells the flow layout whether a tag position starts out selected.
 */
package com.teldeza.sykq.utils.flowlayoutUtils;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
