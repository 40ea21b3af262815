/*
 * A RecyclerView adapter base that keeps a list of items and can append one extra footer row.
 * getItemCount adds that row when mIsNoMore is true. getItemViewType marks the last position as
 * the footer. onCreateViewHolder builds a NoDataFooterViewHolder for the footer and a
 * CommonViewHolder from mItemLayoutId for every other row. The DataIO methods edit mDataList in
 * place and then notify the RecyclerView, so the list is shared with the caller and should be
 * changed through them for the view to stay in step.
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.recyclerview.listener.DataIO;

import java.util.List;

/**
 * RecyclerView.Adapter基类
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> implements DataIO<T> {
    protected static final int TYPE_ITEM = 0;  //普通Item View
    protected static final int TYPE_FOOTER_NO_MORE = 1; //底部没有更多，Footer View
    protected static final int TYPE_FOOTER_LOADING = 2; //底部正在加载

    /**
     * Layout resource inflated for every normal row; it must be set through setItemLayoutId before
     * the first view holder is created.
     */
    protected int mItemLayoutId;  // item的布局
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList;
    protected boolean mIsLoading;
    protected boolean mIsNoMore;

    public BaseAdapter(Context context, List<T> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    public List<T> getObjects() {
        return mDataList;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, unlike setData.
     */
    public void setObjects(List<T> mDataList) {
        this.mDataList = mDataList;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public void setItemLayoutId(int mItemLayoutId) {
        this.mItemLayoutId = mItemLayoutId;
    }


    /**
     * 构造一个ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        if (viewType == TYPE_FOOTER_NO_MORE) {
            // Inflated with no parent, so the footer gets no layout params from the RecyclerView;
            // NoDataFooterViewHolder supplies them itself.
            View noMore = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_no_more,null);
            holder = new NoDataFooterViewHolder(parent.getContext(), noMore);
        } else {
            holder = CommonViewHolder.get(mContext, parent, getItemLayoutId());
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // With three items and mIsNoMore true the count is four, so position 3 is the footer and
        // positions 0 to 2 are items.
        if (position + 1 == getItemCount() && mIsNoMore) {
            return TYPE_FOOTER_NO_MORE;
        }
        return TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        return mIsNoMore ? mDataList.size() + 1 : mDataList.size();
    }

    @Override
    public void add(T data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void addAt(int location, T data) {
        mDataList.add(location, data);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void addAllAt(int location, List<T> dataList) {
        mDataList.addAll(location, dataList);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(boolean notifyDataSetChanged, List<T> dataList) {
        // Inserts at the current end; with 10 items and 5 new ones, rows 10 to 14 are reported as
        // inserted when no full refresh is asked for.
        int startIndex = mDataList.size();
        mDataList.addAll(startIndex, dataList);
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startIndex, dataList.size());
        }
    }

    @Override
    public void remove(T data) {
        // Removes only the first element equal to data by equals; when none matches the list is
        // unchanged but the view is still refreshed.
        mDataList.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int location) {
        mDataList.remove(location);
        notifyDataSetChanged();
    }

    @Override
    public void removeAll(List<T> data) {
        mDataList.removeAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Null-safe, and skips the refresh when the list is already empty.
        if(mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void replace(T oldData, T newData) {
        // If oldData is not in the list, indexOf returns -1 and List.set then throws
        // IndexOutOfBoundsException.
        int position = mDataList.indexOf(oldData);
        replaceAt(position,newData);
    }

    @Override
    public void replaceAt(int location, T data) {
        mDataList.set(location, data);
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<T> dataList) {
        if(mDataList.size() > 0) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public T get(int index) {
        // Returns null only past the end; a negative index still reaches List.get and throws.
        if(index >= mDataList.size()) {
            return null;
        }
        return mDataList.get(index);
    }



    @Override
    public List<T> getAll() {
        return mDataList;
    }

    @Override
    public int getSize() {
        return mDataList.size();
    }

    @Override
    public boolean contains(T object) {
        return mDataList.contains(object);
    }

    @Override
    public void setData(List<T> mDataList) {
        // Replaces the list reference, unlike replaceAll, which copies into the existing list.
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Row callbacks; CommonAdapter.OnAdapterItemListener implements all of them with empty bodies
     * so callers override only those they need.
     */
    public interface OnItemListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onDelete(int positon);

        void onCancel(int postion);

        void onMore(int positon);

        void onaddNums(int position,int to_position);

        void onAddNum(int position, int to_position);

        void onReduceNum(int position, int to_position);

        void onConfirm(int position);



    }
}
