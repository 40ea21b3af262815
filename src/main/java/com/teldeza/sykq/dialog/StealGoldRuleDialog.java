/*
 * Shows the steal-gold rules as a vertical list in a dialog that back presses and outside taps
 * cannot cancel, closed only through its close view. Callers build it with newInstance and must
 * call setData before the view is created, since viewCreated reads the stored context and room
 * detail. The rule strings come from the model's getStealRole list and are handed to
 * RuleListAdapter.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.RuleListAdapter;
import com.teldeza.sykq.model.StealGoldRoomDetailModel;

import java.util.ArrayList;
import java.util.List;

public class StealGoldRuleDialog extends CommonDialog {

    private Context mContext;

    private StealGoldRoomDetailModel mData;

    private RuleListAdapter ruleListAdapter;
    private List<String> mDataList = new ArrayList<>();

    public static StealGoldRuleDialog newInstance() {
        StealGoldRuleDialog dialog = new StealGoldRuleDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Context and model are kept only in fields, not in the arguments Bundle, so they must be set
     * on every instance before it is shown.
     */
    public void setData(Context context, StealGoldRoomDetailModel data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_steal_gold_rule_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        View closeView = view.findViewById(R.id.close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_rule);

        try {

            // A null model, a null rule list or an empty one leaves the adapter unset, so the list
            // shows nothing.
            if (null != mData) {

                List<String> listData = mData.getStealRole();
                if (null != listData && listData.size() != 0) {

                    ruleListAdapter = new RuleListAdapter(mContext, listData);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    // Turning off nested scrolling keeps the list from taking part in nested
                    // scrolling with a scrolling parent in the layout.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(ruleListAdapter);
                    ruleListAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            // Setup errors are only printed; the close listener below is still attached
            // afterwards.
            e.printStackTrace();
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because isCancelable returns false, this click is the only way the dialog
                // closes.
                dismiss();
            }
        });
    }
}
