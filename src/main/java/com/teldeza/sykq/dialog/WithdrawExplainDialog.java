/*
 * Shows a dialog listing four fixed withdrawal rule lines in a vertical RecyclerView, with a close
 * view that dismisses it. The host calls newInstance and then setData. viewCreated later reads the
 * stored context to build the adapter and layout manager, so setData has to come before the view
 * is created; the layout itself comes from getLayoutId.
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

public class WithdrawExplainDialog extends CommonDialog {


    private Context mContext;
    private StealGoldRoomDetailModel mData;
    /**
     * Owned by this dialog and handed to RuleListAdapter, which renders the strings that
     * viewCreated adds to it.
     */
    private List<String> mDataList = new ArrayList<>();
    private RuleListAdapter ruleListAdapter;

    public static WithdrawExplainDialog newInstance() {
        WithdrawExplainDialog dialog = new WithdrawExplainDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        View mClose = view.findViewById(R.id.close);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_rule);

        mDataList.add("1、每个用户每天可提现一次");
        mDataList.add("2、提现申请提交后，一般情况立即到账，若遇到提现高峰，提现到账的事件会延长");
        mDataList.add("3、微信提现需要实名认证，请务必将绑定的微信号进行实名认证");
        mDataList.add("4、所有金额都可提现，不存在不能提现的情况，部分金额提现需要做任务，完成任务后就可以提现");

        ruleListAdapter = new RuleListAdapter(mContext, mDataList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling, so the list does not run its own nested-scroll handling
        // inside a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(ruleListAdapter);
        // The list was filled before setAdapter, so this refresh only re-reads the same four
        // entries.
        ruleListAdapter.notifyDataSetChanged();

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawExplainDialog.this.dismiss();
            }
        });

        
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_explain_layout;
    }

    /**
     * Returns false, so the close view wired in viewCreated is the exit this class provides.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Stores the context that viewCreated uses to build the adapter and layout manager; the model
     * is only kept in a field.
     */
    public void setData(Context context, StealGoldRoomDetailModel data) {
        this.mContext = context;
        this.mData = data;
    }
}
