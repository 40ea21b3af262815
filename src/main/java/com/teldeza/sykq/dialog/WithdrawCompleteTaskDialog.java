/*
 * Shows a list of withdrawal task states with a button whose label depends on the withdraw status
 * and user type. setData has to supply the model and context first; with no model, the dialog
 * dismisses itself as soon as its view is created. The action button dismisses and then reports
 * onConfirm, while close only dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.CompleteWithdrawTaskAdapter;
import com.teldeza.sykq.model.WithdrawTaskStateModel;
import com.teldeza.sykq.model.WithdrawVerfiyModel;

import java.util.List;

public class WithdrawCompleteTaskDialog extends CommonDialog {

    private RecyclerView recyclerView;


    private View mIvClose;


    private WithdrawVerfiyModel mData;
    private Context mContext;

    public static WithdrawCompleteTaskDialog newInstance() {
        WithdrawCompleteTaskDialog dialog = new WithdrawCompleteTaskDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_complete_task_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        TextView tvGoWithdraw = view.findViewById(R.id.tv_go_withdraw);
        // Without data there is nothing to list, so the dialog closes before any listener is
        // attached.
        if (mData == null) {
            dismiss();
            return;
        }
        initView();

        int withdrawStatus = mData.getWithdrawStatus();
        int userType = mData.getUserType();
        // A withdraw status of 1 shows "开始任务". Otherwise user type 1 shows "预约提现" and any other
        // type shows "去提现".
        if (withdrawStatus == 1) {
            tvGoWithdraw.setText("开始任务");
        } else {
            if (userType == 1) {
                tvGoWithdraw.setText("预约提现");
            } else {
                tvGoWithdraw.setText("去提现");
            }
        }


        mIvClose = view.findViewById(R.id.close);

        tvGoWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the listener, so the dialog is already closing
                // when onConfirm runs.
                WithdrawCompleteTaskDialog.this.dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }

            }
        });


        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not notify mDialogListener.
                dismiss();
            }
        });

    }


    /**
     * Binds the model's task list to a vertical list through CompleteWithdrawTaskAdapter, using
     * the context from setData.
     */
    private void initView() {
        List<WithdrawTaskStateModel> list = mData.getList();
        CompleteWithdrawTaskAdapter completeWithdrawTaskAdapter = new CompleteWithdrawTaskAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(completeWithdrawTaskAdapter);
        completeWithdrawTaskAdapter.notifyDataSetChanged();

    }

    public void setData(Context mContext, WithdrawVerfiyModel mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

}
