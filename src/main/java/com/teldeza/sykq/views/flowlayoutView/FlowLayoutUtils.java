/*
 * Groups tags into wrapped rows and, optionally, computes each tag's rectangle. Each tag's width
 * is its text width, measured with a TextPaint at the given size, plus tagPadding. Tags are placed
 * left to right, and a new row starts when the running width would exceed lineWidth. getRow only
 * groups the tags, while getTagRects runs the same pass and also writes each tag's rect and
 * reports it to an optional listener. Both return a SparseArray keyed by row index starting at 0.
 */
package com.teldeza.sykq.views.flowlayoutView;

import android.text.TextPaint;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutUtils {

    /**
     * 将标签按自动换行分组
     *
     * @param tagInfos   标签集合
     * @param lineWidth  屏幕可用宽度
     * @param textSize   字体大小
     * @param tagSpaceH  水平间距
     * @param tagPadding 字体与标签背景边距
     * @return SparseArray<ArrayList < TagInfo>>  k（Integer）-->行数，v--->当前行的Tag集合
     */
    public static SparseArray<ArrayList<TagInfo>> getRow(List<TagInfo> tagInfos, int lineWidth,
                                                         int textSize, int tagSpaceH, int tagPadding) {
        SparseArray<ArrayList<TagInfo>> array = new SparseArray<>();
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        int lineUseWidth = 0;
        int lineNum = 0;
        for (int i = 0; i < tagInfos.size(); i++) {
            // tagPadding is added once per tag, and the float width is truncated to int.
            int tagW = (int) (paint.measureText(tagInfos.get(i).tagName) + tagPadding);
            // The first tag on a row gets no leading horizontal spacing.
            if (lineUseWidth == 0) {
                lineUseWidth += tagW;
            } else {
                lineUseWidth += tagW + tagSpaceH;
            }
            // On overflow the tag moves to the next row, where it alone fills tagW. Example: with
            // lineWidth 100, tags of 40 and spacing 10, the widths run 40, 90, then 140, so the
            // third tag starts row 1 at width 40. A tag wider than lineWidth still wraps at the
            // start of a row, leaving the skipped row index without an entry.
            if (lineUseWidth > lineWidth) {
                //换行
                lineNum++;
                lineUseWidth = tagW;
            }
            // Row lists are created only when a tag first lands on that row.
            ArrayList<TagInfo> list = array.get(lineNum);
            if (list == null) {
                list = new ArrayList<>();
                array.put(lineNum, list);
            }
            list.add(tagInfos.get(i));
        }
        return array;
    }


    /**
     * Called by getTagRects once per tag, with its index in the input list, after its rect is set.
     */
    public interface onGetTagListener {
        void onGetTag(int index, TagInfo tagInfo);
    }

    /**
     * 计算自动换行后每个标签的位置
     *
     * @param tagInfos   标签集合
     * @param paddingTop 顶部开始位置
     * @param lineWidth  屏幕可用宽度
     * @param textSize   字体大小
     * @param tagH       标签高度
     * @param tagSpaceH  水平间距
     * @param tagSpaceV  垂直间距
     * @param tagPadding 字体与标签背景边距
     * @return SparseArray<ArrayList < TagInfo>>  k（Integer）-->行数，v--->当前行的Tag集合
     */
    public static SparseArray<ArrayList<TagInfo>> getTagRects(
            List<TagInfo> tagInfos, int paddingTop, int lineWidth,
            int textSize, int tagH, int tagSpaceH, int tagSpaceV, int tagPadding, onGetTagListener listener) {
        SparseArray<ArrayList<TagInfo>> array = new SparseArray<>();
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        int lineUseWidth = 0;//当前行目前使用的宽度值
        int lineNum = 0;//当前第几行
        for (int i = 0; i < tagInfos.size(); i++) {
            TagInfo info = tagInfos.get(i);
            int tagW = (int) (paint.measureText(info.tagName) + tagPadding);
            if (lineUseWidth == 0) {
                lineUseWidth += tagW;
            } else {
                //首次不添加水平间距
                lineUseWidth += tagW + tagSpaceH;
            }
            if (lineUseWidth > lineWidth) {
                //换行
                lineNum++;
                lineUseWidth = tagW;
            }
            //当前TagInfo的位置
            info.rect.left = lineUseWidth - tagW;
            // Row spacing example: with paddingTop 10, tagH 30, tagSpaceV 8 and row 2, top is 10 +
            // 38 * 2 = 86 and bottom is 116.
            int top = info.rect.top = paddingTop + (tagH + tagSpaceV) * lineNum;
            info.rect.right = lineUseWidth;
            info.rect.bottom = top + tagH;

            ArrayList<TagInfo> list = array.get(lineNum);
            if (list == null) {
                list = new ArrayList<>();
                array.put(lineNum, list);
            }
            list.add(tagInfos.get(i));
            if (listener != null) {
                listener.onGetTag(i, info);
            }
        }
        return array;
    }
}
