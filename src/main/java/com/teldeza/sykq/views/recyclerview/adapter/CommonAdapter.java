/*
 * Adds item click handling and per-type binding on top of BaseAdapter. Each bind attaches click
 * and long-click listeners when an OnAdapterItemListener is set. It then passes ordinary rows to
 * the subclass's convert and leaves footer rows untouched. Listeners are attached at bind time, so
 * a listener set later only reaches rows bound afterwards.
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter<T> {

    protected OnAdapterItemListener mOnItemListener;


    public CommonAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        if (mOnItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, not taken from the bind argument, so it
                    // stays correct after items move without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
            });

        }

        // Skips the footer, whose position has no entry in mDataList.
        if (getItemViewType(position) == TYPE_ITEM) {
            convert(holder, mDataList.get(position));
        }
    }

    /**
     * 数据填充，开发者必须实现
     *
     * @param holder
     * @param t
     */
    public abstract void convert(CommonViewHolder holder, T t);

    /**
     * 设置点击事件
     *
     * @param commonItemListener
     */
    public void setOnItemListener(OnAdapterItemListener commonItemListener) {
        this.mOnItemListener = commonItemListener;
    }

    /**
     * No-op implementation of every callback, meant to be subclassed with only the needed ones
     * overridden.
     */
    public static class OnAdapterItemListener implements OnItemListener {

        @Override
        public void onItemClick(View view, int postion) {

        }

        @Override
        public void onDelete(int postion) {

        }

        @Override
        public void onCancel(int postion) {

        }

        @Override
        public void onMore(int postion) {

        }

        @Override
        public void onaddNums(int current,int postion) {

        }

        @Override
        public void onItemLongClick(View view, int postion) {

        }

        @Override
        public void onAddNum(int current,int to_position) {

        }

        @Override
        public void onReduceNum(int current,int to_position) {

        }

        @Override
        public void onConfirm(int current) {

        }

    }

}
