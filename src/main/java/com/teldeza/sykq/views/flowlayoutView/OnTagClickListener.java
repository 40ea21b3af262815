/*
 * Callbacks for tapping or deleting a tag, given the tag and its position.
 */
package com.teldeza.sykq.views.flowlayoutView;

public interface OnTagClickListener {

    /**
     * 标签点击
     */
    void onTagClick(TagInfo tagInfo, int position);

    /**
     * 标签删除
     */
    void onTagDelete(TagInfo tagInfo, int position);
}
