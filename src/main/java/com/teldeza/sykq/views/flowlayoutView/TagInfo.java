/*
 * Pairs a tag name with its laid-out bounds; rect starts non-null.
 */
package com.teldeza.sykq.views.flowlayoutView;

import android.graphics.Rect;

/**
 * 标签：名称及排版后的位置
 */
public class TagInfo {
    public String tagName;
    public Rect rect = new Rect();
}
