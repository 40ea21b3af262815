/*
 * Wraps an inner RecyclerView adapter and lays out one flat list: header rows, then the inner
 * adapter's data rows, then an optional filler row, then footer rows. Every position and view type
 * is routed by comparing it against the header and data counts. The filler row is built only after
 * the bound BaseRecyclerView reports its height through a ViewPreparedUtil listener that is
 * registered once; its height is the view height minus item height times data count minus an
 * offset, and it uses the empty-view layout when there is no data, else the fill layout. A
 * DataObserver on the inner adapter shifts the inner adapter's change notices past the headers,
 * or, while filling or an empty view is set, rebuilds the filler and refreshes everything;
 * setRecyclerView must come before fullDataArea or setEmptyViewResId, which throw otherwise.
 */
package com.teldeza.sykq.views.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldeza.sykq.views.recyclerview.exception.BaseRecyclerViewException;
import com.teldeza.sykq.views.recyclerview.model.FooterItem;
import com.teldeza.sykq.views.recyclerview.model.HeaderItem;
import com.teldeza.sykq.views.recyclerview.model.SimpleItem;
import com.teldeza.sykq.views.recyclerview.ui.BaseRecyclerView;
import com.teldeza.sykq.views.recyclerview.ui.ViewPreparedUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterWrapper<DataType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ArrayList<SimpleItem> mHeaderItems;
    protected ArrayList<SimpleItem> mFooterItems;
    protected SparseArray<SimpleItem> mHeaderItemTypes;
    protected SparseArray<SimpleItem> mFooterItemTypes;
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Filler row placed between the data and the footers; null means there is no such row, and
     * every position, count and type check reads this through hasFullDataArea.
     */
    protected SimpleItem mRemainAreaItem;
    protected BaseRecyclerView mRecyclerView;
    /**
     * Lower bound on the computed filler height; with the default 0, a negative remainder becomes
     * 0 and doFullDataArea then creates no filler.
     */
    protected int mRemainAreaMinHeight;
    protected RecyclerView.Adapter mOriginalAdapter;
    /**
     * Same object as mOriginalAdapter when that is a CommonAdapter, else null; getObjects,
     * updateData and setItemLayoutId go through this field and do nothing useful without it.
     */
    protected CommonAdapter mCommonAdapter;
    /**
     * Height captured on the view's first prepared layout; 0 until then, and a positive value
     * stops addRecyclerViewLayoutListener from registering again.
     */
    protected int mRecyclerViewHeight;
    protected int mItemHeight;
    protected int mDataAreaOffset;
    protected int mEmptyViewResId;
    protected int mRemainAreaItemResId;
    private boolean mTryAutoFixPositionToEnd;
    /**
     * Keeps the prepared listener to one registration even when several setters ask for it before
     * the view has a height.
     */
    private boolean hasAddRecyclerViewPreparedListener;

    public RecyclerViewAdapterWrapper(Context context, List originalData) {
        // createOriginalAdapter is overridable and runs here during construction, so an override
        // sees subclass fields before their initializers have run.
        mOriginalAdapter = createOriginalAdapter(originalData, context);
        if (mOriginalAdapter instanceof CommonAdapter)
            mCommonAdapter = (CommonAdapter) mOriginalAdapter;
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mHeaderItems = new ArrayList<>();
        mFooterItems = new ArrayList<>();
        mHeaderItemTypes = new SparseArray<>();
        mFooterItemTypes = new SparseArray<>();
        // This observer turns inner adapter changes into notices on this wrapper; without it, data
        // updates would not reach the RecyclerView.
        mOriginalAdapter.registerAdapterDataObserver(new DataObserver());
    }

    public RecyclerViewAdapterWrapper(Context context, RecyclerView.Adapter adapter) {
        // mCommonAdapter stays null on this path, so getObjects returns null and updateData and
        // setItemLayoutId have no effect.
        mOriginalAdapter = adapter;
        initAdapter(context);
    }

    public RecyclerView.Adapter createOriginalAdapter(List originalData, Context context) {
        return createCommonAdapter(originalData, context);
    }

    @NonNull
    public CommonAdapter createCommonAdapter(List originalData, Context context) {
        // The anonymous adapter hands row binding to this wrapper's convert, so subclasses bind
        // rows by overriding convert.
        return new CommonAdapter<DataType>(context, originalData) {
            @Override
            public void convert(CommonViewHolder holder, DataType dataType) {
                RecyclerViewAdapterWrapper.this.convert(holder, dataType);
            }

            @Override
            public int getItemLayoutId() {
                // A layout id set through setItemLayoutId wins; only when that id is not positive
                // is the wrapper's getItemLayoutId used, which is 0 by default.
                int itemLayoutId = super.getItemLayoutId();
                if (itemLayoutId > 0) {
                    return itemLayoutId;
                }
                return RecyclerViewAdapterWrapper.this.getItemLayoutId();
            }
        };
    }

    public RecyclerView.Adapter getOriginalAdapter() {
        return mOriginalAdapter;
    }

    public void setOriginalAdapter(RecyclerView.Adapter originalAdapter) {
        mOriginalAdapter = originalAdapter;
        // Registers a fresh DataObserver on the new adapter; mCommonAdapter is not changed here.
        mOriginalAdapter.registerAdapterDataObserver(new DataObserver());
    }

    public boolean isTryAutoFixPositionToEnd() {
        return mTryAutoFixPositionToEnd;
    }

    public int getRemainAreaMinHeight() {
        return mRemainAreaMinHeight;
    }

    public void setRemainAreaMinHeight(int remainAreaMinHeight) {
        mRemainAreaMinHeight = remainAreaMinHeight;
        // Changing the minimum only requests the height listener; the filler itself is rebuilt
        // later by doFullDataArea.
        addRecyclerViewLayoutListener();
    }

    public void setItemLayoutId(int resId) {
        if (mCommonAdapter != null)
            mCommonAdapter.setItemLayoutId(resId);
    }


    public void setTryAutoFixPositionToEnd(boolean tryAutoFixPositionToEnd) {
        mTryAutoFixPositionToEnd = tryAutoFixPositionToEnd;
    }

    public BaseRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(BaseRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void addHeaderView(View headerView) {
        addHeaderItem(new HeaderItem(headerView));
    }

    public void addFooterView(View footerView) {
        addFooterItem(new FooterItem(footerView));
    }

    public void addHeaderItem(HeaderItem headerItem) {
        mHeaderItems.add(headerItem);
        mHeaderItemTypes.put(headerItem.getItemType(), headerItem);
    }

    public void addFooterItem(FooterItem footerItem) {
        mFooterItems.add(footerItem);
        mFooterItemTypes.put(footerItem.getItemType(), footerItem);
    }

    /**
     * Recomputes the filler from the current data count, replacing any previous one with a new
     * SimpleItem and view. The result is null when the height is not positive or no layout id
     * applies, and callers notify the RecyclerView afterwards.
     */
    protected void doFullDataArea() {
        if (mItemHeight < 0 || mDataAreaOffset < 0) {
            throw new BaseRecyclerViewException("ItemHeight小于0或DataAreaOffset小于0");
        }
        final int remainHeight = getRemainItemHeight();
        if (remainHeight > 0) {
            View view = createRemainAreaView(remainHeight);
            if (view != null) {
                mRemainAreaItem = new SimpleItem(view);
            } else {
                mRemainAreaItem = null;
            }
        } else {
            mRemainAreaItem = null;
        }
    }

    /**
     * Uses the empty-view layout only when the inner adapter has no rows, otherwise falls back to
     * the fill layout, and returns null when neither id is positive. Inflating with the
     * RecyclerView as parent but not attached gives the view RecyclerView.LayoutParams, which the
     * cast relies on before the height is forced.
     */
    protected View createRemainAreaView(int height) {
        int layoutId = 0;
        if (getDataSize() == 0)
            layoutId = mEmptyViewResId;
        if (layoutId <= 0)
            layoutId = mRemainAreaItemResId;
        if (layoutId <= 0)
            return null;
        View itemView = mInflater.inflate(layoutId, mRecyclerView, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
    }

    /**
     * Example: view height 1000, item height 100, 5 rows and offset 50 give 1000 - 500 - 50 = 450;
     * with 12 rows the result is -250, so the minimum is returned instead.
     */
    public int getRemainItemHeight() {
        final int remainHeight = mRecyclerViewHeight - mItemHeight * getDataSize() - mDataAreaOffset;
        if (remainHeight < mRemainAreaMinHeight)
            return mRemainAreaMinHeight;
        return remainHeight;
    }

    public int getDataAreaOffset() {
        return mDataAreaOffset;
    }

    public void setDataAreaOffset(int dataAreaOffset) {
        mDataAreaOffset = dataAreaOffset;
    }

    public int getDataSize() {
        return mOriginalAdapter.getItemCount();
    }

    /**
     * Passing -1 for item height and offset keeps their current values, because the four-argument
     * form only assigns non-negative ones.
     */
    public void fullDataArea(int remainAreaItemResId) {
        fullDataArea(remainAreaItemResId, -1, -1);
    }

    public void fullDataArea(int remainAreaItemResId, int itemHeight) {
        fullDataArea(remainAreaItemResId, itemHeight, -1);
    }

    public void fullDataArea(int remainAreaItemResId, int itemHeight, int dataAreaOffset) {
        fullDataArea(remainAreaItemResId, itemHeight, dataAreaOffset, true);
    }

    /**
     * Stores the fill settings and waits for the view height. If the height is already known, no
     * listener is added, and the filler is built on the next inner data change instead.
     */
    public void fullDataArea(int remainAreaItemResId, int itemHeight, int dataAreaOffset, boolean tryAutoFixPositionToEnd) {
        checkRecyclerView();
        setTryAutoFixPositionToEnd(tryAutoFixPositionToEnd);
        if (itemHeight >= 0) mItemHeight = itemHeight;
        if (dataAreaOffset >= 0) mDataAreaOffset = dataAreaOffset;
        mRemainAreaItemResId = remainAreaItemResId;
        addRecyclerViewLayoutListener();
    }

    protected void addRecyclerViewLayoutListener() {
        if (mRecyclerViewHeight > 0)
            return;
        if (hasAddRecyclerViewPreparedListener) {
            return;
        }
        hasAddRecyclerViewPreparedListener = true;
        // onFirstPrepared records the measured height and then builds the filler if one is wanted.
        ViewPreparedUtil.addViewPreparedListener(mRecyclerView, new ViewPreparedUtil.OnViewPreparedListener(true) {
            @Override
            public void onFirstPrepared(View view) {
                mRecyclerViewHeight = view.getHeight();
                afterRecyclerViewPrepared();
            }
        });
    }

    /**
     * Does nothing when neither a fill layout nor an empty view is set, or when a filler already
     * exists. Otherwise it builds the filler and refreshes the whole list so the extra row
     * appears.
     */
    protected void afterRecyclerViewPrepared() {
        if (!wantFullDataArea() && !hasSetEmptyView())
            return;
        if (hasFullDataArea())
            return;
        doFullDataArea();
        notifyDataSetChanged();
    }

    public void setEmptyViewResId(int emptyViewResId, int dataAreaOffset) {
        // Only a positive offset replaces the stored one, so the one-argument form keeps the
        // current offset.
        if (dataAreaOffset > 0)
            mDataAreaOffset = dataAreaOffset;
        checkRecyclerView();
        mEmptyViewResId = emptyViewResId;
        addRecyclerViewLayoutListener();
    }

    public void setEmptyViewResId(int emptyViewResId) {
        setEmptyViewResId(emptyViewResId, 0);
    }

    private void checkRecyclerView() {
        if (mRecyclerView == null)
            throw new BaseRecyclerViewException("尚未在Adapter中设置RecyclerView");
    }

    public boolean wantFullDataArea() {
        return mRemainAreaItemResId > 0;
    }

    public boolean hasFullDataArea() {
        return mRemainAreaItem != null;
    }

    public boolean hasSetEmptyView() {
        return mEmptyViewResId > 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in position order: headers, then the filler slot, then footers. Anything left
        // is a data row, whose inner position is the position minus the header count.
        if (positionIsHeaderItem(position))
            return mHeaderItems.get(position).getItemType();
        if (positionIsRemainAreaItem(position))
            return mRemainAreaItem.getItemType();
        if (positionIsFooterItem(position)) {
            return mFooterItems.get(getFooterItemIndex(position)).getItemType();
        }
        return getItemViewType2(position - mHeaderItems.size());
    }

    protected int getFooterItemIndex(int position) {
        // Example: with 2 headers, 5 data rows and a filler, the first footer is at position 8; 8
        // - 2 - 5 = 1, less 1 for the filler, gives footer index 0.
        int index = position - mHeaderItems.size() - mOriginalAdapter.getItemCount();
        return hasFullDataArea() ? index - 1 : index;
    }


    public int getItemViewType2(int position) {
        return mOriginalAdapter.getItemViewType(position);
    }

    public boolean typeIsRemainAreaItem(int viewType) {
        return mRemainAreaItem != null && viewType == mRemainAreaItem.getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types are matched in the order filler, header, footer before the inner adapter is asked.
        // An inner view type equal to one of those item types would therefore get that item's view
        // instead of an inner holder.
        if (typeIsRemainAreaItem(viewType))
            return new BaseViewHolder(mRemainAreaItem.getView());
        SimpleItem item = mHeaderItemTypes.get(viewType);
        if (item != null) {
            return new BaseViewHolder(item.getView());
        }
        item = mFooterItemTypes.get(viewType);
        if (item != null) {
            return new BaseViewHolder(item.getView());
        }
        return onCreateViewHolder2(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return mOriginalAdapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, filler and footer holders are cast to BaseViewHolder, which onCreateViewHolder
        // creates for each of those types.
        if (positionIsHeaderItem(position)) {
            mHeaderItems.get(position).onBindViewHolder((BaseViewHolder) holder, position);
        } else if (positionIsRemainAreaItem(position)) {
            mRemainAreaItem.onBindViewHolder((BaseViewHolder) holder, position);
        } else if (positionIsFooterItem(position)) {
            mFooterItems.get(getFooterItemIndex(position)).onBindViewHolder((BaseViewHolder) holder, position);
        } else {
            onBindViewHolder2(holder, position - mHeaderItems.size());
        }
    }

    public boolean positionIsRemainAreaItem(int position) {
        // The filler, when present, sits right after the last data row, at index header count plus
        // data count.
        return hasFullDataArea() && position == mHeaderItems.size() +
                mOriginalAdapter.getItemCount();
    }

    public boolean positionIsHeaderItem(int position) {
        return position < mHeaderItems.size();
    }

    public boolean positionIsFooterItem(int position) {
        int index = mHeaderItems.size() + mOriginalAdapter.getItemCount();
        index = hasFullDataArea() ? index + 1 : index;
        return position >= index;
    }

    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        mOriginalAdapter.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        int count = mOriginalAdapter.getItemCount() + mHeaderItems.size() + mFooterItems.size();
        // The filler adds one row only while it exists.
        return hasFullDataArea() ? ++count : count;
    }

    private void tryAutoFixPositionToEnd() {
        // Called from onChanged before notifyDataSetChanged, so findLastVisibleItemPosition still
        // reflects the old layout. That position can be at or past the new total only when the
        // list has shrunk; in that case moveToPosition is called with the header count, which is
        // the first data row.
        if (!isTryAutoFixPositionToEnd()||!hasFullDataArea())
            return;
        if (mRecyclerView.findLastVisibleItemPosition() >= mHeaderItems.size() + mFooterItems.size() + getDataSize() + 1) {
                mRecyclerView.moveToPosition(mHeaderItems.size());
        }
    }

    public List getObjects() {
        if (mCommonAdapter != null)
            return mCommonAdapter.getObjects();
        return null;
    }

    public void updateData(List data) {
        if (mCommonAdapter != null) {
            // Replaces the rows and notifies the inner adapter; the DataObserver then recomputes
            // the filler and refreshes this wrapper.
            mCommonAdapter.setObjects(data);
            notifyUpdateData();
        }
    }

    public void notifyUpdateData() {
        mOriginalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Lifecycle calls are forwarded for every holder, including header, footer and filler
        // holders that the inner adapter did not create.
        mOriginalAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mOriginalAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mOriginalAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        mOriginalAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mOriginalAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return mOriginalAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Binding hook for rows of the built-in CommonAdapter; it does nothing by default.
     */
    public void convert(CommonViewHolder holder, DataType dataType) {

    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position, so a row's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    /**
     * Fallback layout id for CommonAdapter rows; 0 means none.
     */
    public int getItemLayoutId() {
        return 0;
    }



    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // In fill or empty-view mode, the filler is rebuilt first so that its height matches
            // the new data count before the full refresh.
            if (wantFullDataArea() || hasSetEmptyView())
                doFullDataArea();
            tryAutoFixPositionToEnd();
            notifyDataSetChanged();
        }


        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // While the filler may change height or layout, a range insert becomes a full refresh
            // via onChanged; otherwise it is forwarded with positions shifted past the headers.
            if (wantFullDataArea() || hasSetEmptyView()) {
                onChanged();
                return;
            }
            notifyItemRangeInserted(positionStart + mHeaderItems.size(), itemCount);
        }


        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The row count does not change here, so the filler is left as it is and only the
            // shift by the header count is needed.
            notifyItemRangeChanged(positionStart + mHeaderItems.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + mHeaderItems.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wantFullDataArea() || hasSetEmptyView()) {
                onChanged();
                return;
            }
            notifyItemRangeRemoved(positionStart + mHeaderItems.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both positions are shifted by the header count; itemCount is not passed on, so a
            // single move is reported.
            notifyItemMoved(fromPosition + mHeaderItems.size(), toPosition + mHeaderItems.size());
        }
    }
}
