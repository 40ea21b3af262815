/*
 * Shows a new-user first-withdrawal dialog. The caller supplies a context and a withdraw-check
 * model through setData. When the view is created, the model's task list fills a vertical
 * RecyclerView, and its wx status chooses the bottom button's text, background and enabled state.
 * A status of 1 also shows a reservation row, whose look depends on the sub-withdraw status.
 * Tapping the bottom button or the reservation row dismisses the dialog and then reports to the
 * inherited dialog listener, while the close view only dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.NewUserWithdrawTaskAdapter;
import com.teldeza.sykq.model.MyGoldWithdrawCheckModel;
import com.teldeza.sykq.model.TasksModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;

import java.util.List;

/**
 * 新用户首次提现自定义Dialog
 */
public class GoldNewUserWithdrawDialog extends CommonDialog {

    /**
     * Supplied only by setData; used for the color lookups in viewCreated and for building the
     * adapter and layout manager in initView.
     */
    private Context mContext;
    /**
     * Read once, when the view is created; a null model skips the list and every status branch, so
     * the layout's own defaults stay in place.
     */
    private MyGoldWithdrawCheckModel mData;
    private RecyclerView recyclerView;
    private NewUserWithdrawTaskAdapter adapter;
    private View mIvClose;

    /**
     * The arguments are an empty Bundle, because the dialog's content arrives through setData
     * rather than through arguments.
     */
    public static GoldNewUserWithdrawDialog newInstance() {
        GoldNewUserWithdrawDialog fragment = new GoldNewUserWithdrawDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The view lookups sit outside the try block, so the three click listeners below are attached
     * even when the model is null or a status branch throws.
     */
    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        TextView tvBottomBtn = view.findViewById(R.id.tv_bottom_state);
        TextView tvBottomBtnHintText = view.findViewById(R.id.tv_bottom_btn_hint_text);
        RelativeLayout rlAppointLayout = view.findViewById(R.id.rl_appoint_layout);
        TextView tvAppointWithdraw = view.findViewById(R.id.tv_appoint_withdraw);
        ImageView ivAppointState = view.findViewById(R.id.iv_appoint_state);
        mIvClose = view.findViewById(R.id.close);
        try {
            if (mData != null) {
                //初始化RecyclerView
                initView();
                // Mapping: 0 enables the green button for withdrawal; 1 disables it and shows the
                // hint and reservation row; 2 enables it as a start-task button. Null or any other
                // value leaves the layout untouched.
                Integer wxStatus = mData.getWxStatus();
                if (wxStatus != null) {
                    switch (wxStatus) {
                        //已完成状态
                        case 0:
                            //可以提现,给它换背景和文字颜色
                            tvBottomBtn.setBackgroundResource(R.drawable.shape_green_medium_btn);
                            tvBottomBtn.setText("立即提现");
                            tvBottomBtn.setEnabled(true);
                            tvBottomBtn.setTextColor(mContext.getResources().getColor(R.color.yellow_996500));
                            break;
                        //未完成状态
                        case 1:
                            tvBottomBtn.setText("立即提现");
                            rlAppointLayout.setVisibility(View.VISIBLE);
                            tvBottomBtnHintText.setVisibility(View.VISIBLE);
                            tvBottomBtn.setBackgroundResource(R.mipmap.bg_new_user_withdraw_btn_grey);
                            tvBottomBtn.setEnabled(false);
                            //预约提现用户已经开启
                            Integer subWithdrawStatus = mData.getSubWithdrawStatus();
                            // Only a sub-withdraw status of exactly 0 shows the reserved state and
                            // disables the row, so taps on it no longer run its click listener.
                            // Null or any other value shows the unreserved text and icon and keeps
                            // the row enabled.
                            if (subWithdrawStatus != null && subWithdrawStatus == 0) {
                                tvAppointWithdraw.setText("已预约");
                                rlAppointLayout.setEnabled(false);
                                ivAppointState.setImageResource(R.mipmap.icon_small_select_remind);

                            } else {
                                tvAppointWithdraw.setText("预约");
                                ivAppointState.setImageResource(R.mipmap.icon_new_user_small_un_select_remind);
                            }
                            break;
                        case 2:
                            tvBottomBtn.setText("开始任务");
                            tvBottomBtn.setEnabled(true);
                            tvBottomBtn.setBackgroundResource(R.drawable.shape_green_medium_btn);
                            tvBottomBtn.setTextColor(mContext.getResources().getColor(R.color.yellow_996500));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //底部详情按钮设置点击事件
        tvBottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });

        // The reservation row reports through onSendCode, again only after the dialog has been
        // dismissed.
        rlAppointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onSendCode();
                }
            }
        });

        //关闭按钮
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds the task list from the model's tasks; a failure here is caught locally, so the status
     * handling in viewCreated still runs afterwards.
     */
    private void initView() {
        try {
            //设置数据
            List<TasksModel> tasks = mData.getTasks();
            adapter = new NewUserWithdrawTaskAdapter(mContext, tasks);
            //设置布局管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recyclerView.setNestedScrollingEnabled(true); //可滚动
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_new_user_withdraw_task_layout;
    }

    /**
     * Must be called before the view is created, because viewCreated reads both values only once;
     * calling it later does not refresh a dialog already shown.
     */
    public void setData(Context context, MyGoldWithdrawCheckModel model) {
        mContext = context;
        mData = model;
    }
}
