/*
 * Callback that reports a selected tag position along with the list of selected positions.
 */
package com.teldeza.sykq.utils.flowlayoutUtils;

import java.util.List;

public interface OnTagSelectListener {
    public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
}
