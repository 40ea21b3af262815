/*
 * Feeds a RecyclerView an effectively endless run of identical background images, each as wide as
 * the screen and five times as tall.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.EasyUtil;

public class ScrollViewFirstAdapter extends RecyclerView.Adapter<ScrollViewFirstAdapter.ViewHolder> {

    private int imgWidth;
    public ScrollViewFirstAdapter(Context mContext) {
        // Screen width is read only once, here, so a later change in width does not resize rows of
        // an adapter already created.
        this.imgWidth = EasyUtil.getScreenWidth(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scrollview_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is ignored and every row gets the same size. For example, a 1080-pixel-wide
        // screen gives 1080 by 5400.
        ViewGroup.LayoutParams lp = holder.item_bg.getLayoutParams();
        lp.width = imgWidth;
        lp.height = imgWidth * 5;
        holder.item_bg.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        // 近似无限滚动
        return Integer.MAX_VALUE;
    }


    /**
     * Caches the background ImageView so each bind avoids a findViewById lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_bg = (ImageView) itemView.findViewById(R.id.item_bg);
        }
    }
}
