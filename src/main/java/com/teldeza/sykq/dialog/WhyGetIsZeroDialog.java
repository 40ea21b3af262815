/*
 * Shows a dialog that lists RateConfigModel rows in a vertical RecyclerView through
 * ExcelDataAdapter and closes when the close layout is tapped. The caller supplies the rows with
 * setData, which must happen before the view is created, because viewCreated hands the list
 * reference held at that moment to the adapter.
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

/**
 * 描述    ：为什么领到0元
 */

public class WhyGetIsZeroDialog extends CommonDialog {


    /**
     * Starts empty so the adapter still receives a non-null list if setData is never called.
     */
    private List<RateConfigModel> mDataList = new ArrayList<>();

    private Context mContext;

    private ExcelDataAdapter ruleListAdapter;

    public static WhyGetIsZeroDialog newInstance() {
        WhyGetIsZeroDialog dialog = new WhyGetIsZeroDialog();
        // Gives the fragment an empty argument Bundle; nothing here reads from it.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_why_get_is_zero_layout;
    }

    @Override
    public boolean isCancelable() {
        // Reports the dialog as not cancelable, so closing is left to the close layout's click
        // handler.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

        RelativeLayout tvClose = view.findViewById(R.id.rl_close_layout);
        RecyclerView recyclerViewRule = view.findViewById(R.id.recyclerView_rule);
        ruleListAdapter = new ExcelDataAdapter(mContext, mDataList);
        recyclerViewRule.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerViewRule.setNestedScrollingEnabled(false);
        recyclerViewRule.setAdapter(ruleListAdapter);
        ruleListAdapter.notifyDataSetChanged();

        tvClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only replaces the field, so an adapter already built in viewCreated keeps showing the list
     * it was given.
     */
    public void setData(List<RateConfigModel> mDataList) {
        this.mDataList = mDataList;
    }

}
