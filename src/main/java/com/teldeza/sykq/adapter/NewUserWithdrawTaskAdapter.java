/*
 * Renders new-user withdrawal tasks: convert builds a progress line from the task type and the
 * finished and target counts, and setData writes it to the title behind an optional 最后一步！ prefix
 * line. convert stores the title view and the prefix in fields before calling setData, which reads
 * them, so setData must only run after those assignments in the same convert call. A status of 0
 * shows the completed badge, and any other value shows the uncompleted one.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.TasksModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 新人提现任务 适配器
 */

public class NewUserWithdrawTaskAdapter extends BaseQuickAdapter<TasksModel> {

    private Context mContext;
    private TextView tvAddReduceNum;
    private String msg;
    private TextView mTitle;
    /**
     * Prefix prepended by setData. It is recomputed on every convert, so a previous row's prefix
     * never carries over.
     */
    private String isLastStr = "";

    public NewUserWithdrawTaskAdapter(Context context, List<TasksModel> mData) {
        super(R.layout.item_new_user_withdraw_task_layout, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TasksModel goodsBean) {
        if (goodsBean != null) {
            ImageView ivTaskState = helper.getView(R.id.iv_task_state);
            mTitle = helper.getView(R.id.title);
            int taskType = goodsBean.getTaskType();
            // An isLast of 0, not 1, marks the final step. For example, isLast 0, type 1 and 1 of
            // 3 done give 最后一步！, a newline, then 完成今日签到（1/3).
            if (goodsBean.getIsLast() == 0){
                isLastStr = "最后一步！\n";
            }else {
                isLastStr = "";
            }
            // Types 3, 4 and any other unlisted value never call setData, so the title keeps the
            // text this holder showed before.
            switch (taskType){
                case 1:
                    //签到
                    msg = "完成今日签到（"+goodsBean.getFinishedNums()+"/"+goodsBean.getTargetNums()+")";
                    setData(msg);
                    break;
                case 2:
                    //宝箱夺宝
                    msg = "完成今日宝箱夺宝（"+goodsBean.getFinishedNums()+"/"+goodsBean.getTargetNums()+")";
                    setData(msg);
                    break;
                case 5:
                    //偷陌生人金币
                    msg = "偷陌生人金币（"+goodsBean.getFinishedNums()+"/"+goodsBean.getTargetNums()+"次）";
                    setData(msg);
                    break;
                case 6:
                    //邀请好友
                    msg = "累计邀请"+goodsBean.getTargetNums()+"位有效好友("+goodsBean.getFinishedNums()+"/"+goodsBean.getTargetNums()+")";
                    setData(msg);
                    break;
                case 7:
                    //答题
                    msg = "答题赚金币（" + goodsBean.getFinishedNums() + "/" + goodsBean.getTargetNums() + "金币）";
                    setData(msg);
                    break;
                case 8:
                    //猜成语
                    msg = "猜成语赚金币（" + goodsBean.getFinishedNums() + "/" + goodsBean.getTargetNums() + "金币）";
                    setData(msg);
                    break;
            }

            // Status 0 means complete here; every other value, including unknown ones, shows the
            // uncompleted badge.
            if (goodsBean.getStatus() == 0){
                ivTaskState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
            }else {
                ivTaskState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
            }
        }
    }

    /**
     * Reads the mTitle and isLastStr fields set by the current convert call rather than taking
     * them as parameters.
     */
    private void setData(String msg) {
        mTitle.setText(isLastStr+msg);
    }

}
