/*
 * Renders withdraw-task progress rows. Each row gets a title built from the task type and its
 * finished/target counts, and a state image chosen by status. convert stores the row's title view
 * in the mTitle field before it calls setData, which writes to that field, so the two share state
 * and must run in that order.
 */
package com.teldeza.sykq.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.WithdrawTaskStateModel;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import java.util.List;

public class CompleteWithdrawTaskAdapter extends BaseQuickAdapter<WithdrawTaskStateModel> {
    private TextView tvAddReduceNum;
    private Context mContext;
    private TextView mTitle;
    private String msg;
    public CompleteWithdrawTaskAdapter(Context context, List<WithdrawTaskStateModel> data) {
        super(R.layout.item_complete_withdraw_task_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawTaskStateModel item) {
        if(item != null){
            ImageView imageView = ((ImageView)helper.getView(R.id.iv_task_state));
            mTitle = ((TextView)helper.getView(R.id.title));
            // Task types 1 to 5 each have their own text; for example, type 1 with 2 of 3 done
            // ends in (2/3). Any other type leaves the title as it was.
            switch (item.getTaskType()){
                case 1://签到红包
                    msg = "完成今日签到红包（"+item.getFinishedNums()+"/"+item.getTargetNums()+")";
                    setData(msg);

                    break;
                case 2://领宝箱红包
                    msg = "完成今日宝箱夺宝（"+item.getFinishedNums()+"/"+item.getTargetNums()+")";
                    setData(msg);
                    break;
                case 3://游戏赚
                    msg = "完成游戏赚（"+item.getFinishedNums()+"/"+item.getTargetNums()+")";
                    setData(msg);
                break;
                case 4://存金罐
                    msg = "收取存金罐金币（"+item.getFinishedNums()+"/"+item.getTargetNums()+")";
                    setData(msg);
                    break;
                case 5://偷好友
                    msg = "偷取他人金币（"+item.getFinishedNums()+"/"+item.getTargetNums()+")";
                    setData(msg);
                    break;
            }
            // Status 0 shows the completed image; every other value shows the not-completed one.
            if(item.getStatus() == 0) {

                imageView.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
            }else{
                imageView.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
            }

        }
    }

    /**
     * Depends on convert having just set mTitle to the current row's title view.
     */
    private void setData(String msg){
        mTitle.setText(msg);
    }

}
