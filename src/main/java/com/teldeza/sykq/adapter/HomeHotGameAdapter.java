/*
 * Renders outer rows that each hold a vertical nested list of hot games, built from the row's item
 * list with SubAdapter. Taps inside a nested list go to the outer listener with the child position
 * and the outer row's position.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.DataModel;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class HomeHotGameAdapter extends BaseQuickAdapter<DataModel> {
    private Context mContext;
    private List<HotGameDtlModel> dataList;
    private OnItemAllClickListener onItemAllClickListener;
    public HomeHotGameAdapter(Context context,int layoutResId, List<DataModel> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // dataList is a field overwritten on every bind, so it holds only the list of the row
        // bound last.
        dataList = item.getItem();
        final int parentPosition = helper.getAdapterPosition();
        RecyclerView recyclerViewSub = ((RecyclerView) helper.getView(R.id.recyclerViewSub));
        // Each bind creates a new SubAdapter and layout manager, so a recycled row always shows
        // its current item's games.
        final SubAdapter subAdapter = new SubAdapter(mContext, R.layout.item_sub_hot_layout, dataList);
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewSub.setNestedScrollingEnabled(true);
        recyclerViewSub.setAdapter(subAdapter);
        subAdapter.notifyDataSetChanged();
        subAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is read at tap time, and taps are ignored when none is set. The
                // model comes from subAdapter's own data, so it matches the list the tapped row
                // was built with.
                if(onItemAllClickListener != null){
                    HotGameDtlModel suboordermodel = (HotGameDtlModel) subAdapter.getData().get(position);
                    onItemAllClickListener.onItemAllClickListener(suboordermodel,position,parentPosition);
                }

            }
        });
    }
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    public interface OnItemAllClickListener {
        void onItemAllClickListener(HotGameDtlModel model,int childPosition,int parentPosition);
    }

}
