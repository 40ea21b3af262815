/*
 * Binds a list to RecyclerView with one item layout and adds up to two rows after the data: a
 * progress row that asks the listener for the next page, and a caller-supplied footer. Row count
 * and row types are worked out again on each call from the data size and the load-more flags. A
 * request sets mLoadingMore, and only setNewData() or notifyDataChangedAfterLoadMore() clears it,
 * so the caller must report each load through one of these before the next request can fire.
 * Subclasses fill data rows in convert().
 */
package com.teldeza.sykq.views.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 单布局列表Adapter：数据Item之后依次是“加载更多”Item（开启且数据满一页时）和底部View
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Data rows use 0; the two extra rows use separate values so they never share recycled holders
     * with data rows.
     */
    private static final int ITEM_VIEW = 0;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;

    /**
     * Filled from the first parent that creates a holder, so it stays null until the list has
     * created a holder.
     */
    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    private View mFooterView;
    /**
     * -1 means openLoadMore() has not been called, which keeps the loading row hidden.
     */
    private int mPageSize = -1;
    private boolean mNextLoadEnable;
    /**
     * Set when the loading row is bound and cleared when a load is reported. This stops rebinding
     * of the same row from firing duplicate requests.
     */
    private boolean mLoadingMore;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes an empty one. A non-null list is kept by reference, so later addAll
        // calls grow the caller's own list.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Clearing the flag lets the loading row request again for the new data.
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * 设置底部View（如“没有更多了”），显示底部后不再加载更多
     */
    public void addFooterView(View footer) {
        mFooterView = footer;
        // A footer turns loading off until notifyDataChangedAfterLoadMore(true) turns it back on.
        mNextLoadEnable = false;
        notifyDataSetChanged();
    }

    /**
     * @param pageSize   数据不少于一页时才显示加载更多
     * @param isLoadMore 是否开启加载更多
     */
    public void openLoadMore(int pageSize, boolean isLoadMore) {
        mPageSize = pageSize;
        // No notification follows, so a list that is already showing changes its row count only at
        // the next data change.
        mNextLoadEnable = isLoadMore;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
    }

    /**
     * 本次加载结束，isNextLoad为是否还有下一页
     */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        // The new page is appended to the current list, then the flags are updated and the whole
        // list is refreshed.
        mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * All four conditions must hold. E.g. with a page size of 10, nine items show no loading row,
     * and ten items show it at position 10.
     */
    private boolean isLoadMore() {
        return mNextLoadEnable && mPageSize != -1 && mRequestLoadMoreListener != null
                && mData.size() >= mPageSize;
    }

    @Override
    public int getItemCount() {
        // E.g. 10 data items, loading on and a footer set give 12 rows.
        return mData.size() + (isLoadMore() ? 1 : 0) + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return ITEM_VIEW;
        }
        // Any position past the data that is not the loading row is the footer.
        if (position == mData.size() && isLoadMore()) {
            return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == LOADING_VIEW || viewType == FOOTER_VIEW) {
            // 底部View可被替换，放进自有容器中
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == LOADING_VIEW) {
                box.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
            }
            return new BaseViewHolder(box);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that has moved reports its current
                // index, and clicks made while a layout is still pending are ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                // The listener is non-null here, because isLoadMore() requires it for this row
                // type to exist.
                if (!mLoadingMore) {
                    mLoadingMore = true;
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
                break;
            case FOOTER_VIEW:
                ViewGroup box = (ViewGroup) holder.itemView;
                // A view can have only one parent, so the footer is detached from any earlier
                // container, for example one bound before, before it is added to this one.
                if (mFooterView.getParent() != box) {
                    if (mFooterView.getParent() != null) {
                        ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                    }
                    box.removeAllViews();
                    box.addView(mFooterView);
                }
                break;
            default:
                // Only positions below mData.size() get this type, so get() stays in range.
                convert(holder, mData.get(position));
                break;
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
