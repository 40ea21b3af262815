/*
 * Shows a cancelable dialog that lists RateConfigModel rows in a vertical RecyclerView through an
 * ExcelDataAdapter, with a close area that dismisses it. The caller hands the rows in through
 * setData, and viewCreated builds the adapter on whichever list is held at that moment.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.ExcelDataAdapter;
import com.teldeza.sykq.model.RateConfigModel;

import java.util.ArrayList;
import java.util.List;

public class MultiplyingPowerDialog extends CommonDialog {

    private ExcelDataAdapter ruleListAdapter;
    private Context mContext;

    /**
     * Starts as an empty list, so the adapter still gets a non-null list when setData is never
     * called.
     */
    private List<RateConfigModel> mDataList = new ArrayList<>();

    public static MultiplyingPowerDialog newInstance() {
        MultiplyingPowerDialog dialog = new MultiplyingPowerDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_multiplying_power_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View v, @Nullable Bundle savedInstanceState) {

        RelativeLayout rlCloseLayout = (RelativeLayout)v.findViewById(R.id.rl_close_layout);
        RecyclerView mRecyclerView = (RecyclerView)v.findViewById(R.id.recyclerView_rule);
        // The adapter receives the list reference held right now, so rows passed to setData after
        // this point are not the ones this adapter was given.
        ruleListAdapter = new ExcelDataAdapter(mContext, mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));
        // Turning off nested scrolling makes the list move with an enclosing scroll container
        // instead of scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(ruleListAdapter);
        ruleListAdapter.notifyDataSetChanged();

        rlCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MultiplyingPowerDialog.this.dismiss();
            }
        });

    }

    /**
     * Swaps the held reference without copying it; it has to run before viewCreated for these rows
     * to be shown.
     */
    public void setData(List<RateConfigModel> mDataList){
        this.mDataList = mDataList;
    }

}
