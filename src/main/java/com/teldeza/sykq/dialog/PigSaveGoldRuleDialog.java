/*
 * Shows a read-only list of pig save-gold rules in a dialog with a close control. The caller
 * creates it with newInstance and then hands over a context and the rule list through setData.
 * When the view is built, viewCreated builds a vertical RecyclerView adapter from whatever setData
 * stored, so setData must come first.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.PigRuleListAdapter;
import com.teldeza.sykq.model.PiggyRoleModel;

import java.util.ArrayList;
import java.util.List;

public class PigSaveGoldRuleDialog extends CommonDialog {

    private Context mContext;
    /**
     * Starts empty so the adapter still gets a list if setData is never called; setData then
     * replaces it with the caller's own list object.
     */
    private List<PiggyRoleModel> mDataList = new ArrayList<>();
    private PigRuleListAdapter ruleListAdapter;

    public static PigSaveGoldRuleDialog newInstance() {
        PigSaveGoldRuleDialog fragment = new PigSaveGoldRuleDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Any exception while wiring views is only printed, so a failure part way leaves the
        // dialog showing without the later steps, such as the close handler.
        try {
            View ivClose = view.findViewById(R.id.close);
            RecyclerView recyclerViewRule = view.findViewById(R.id.recyclerView_rule);

            // The adapter takes mContext and mDataList as they are at this moment; a setData call
            // made after this point does not reach it.
            ruleListAdapter = new PigRuleListAdapter(mContext, mDataList);
            recyclerViewRule.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerViewRule.setNestedScrollingEnabled(false);
            recyclerViewRule.setAdapter(ruleListAdapter);
            ruleListAdapter.notifyDataSetChanged();

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Call before the view is created; the context may stay null if this is skipped.
     */
    public void setData(Context context, List<PiggyRoleModel> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pig_save_rule_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
