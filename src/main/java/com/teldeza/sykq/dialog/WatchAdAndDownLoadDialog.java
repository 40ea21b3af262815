/*
 * Shows a dismissible reward dialog built from a TodaySignInRbDtlModel that the caller supplies
 * through setData before the view exists. viewCreated binds the views, fills the amount, message
 * and bottom-button label from that model, and reads the task id, type and status from its task
 * info. The three clickable areas forward to the inherited mDialogListener: the bottom button
 * passes the stored ids and status, the reason row calls onSendCode, and the change link calls
 * onConfirm.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.SignInRbDtlModel;
import com.teldeza.sykq.model.TodaySignInRbDtlModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;

public class WatchAdAndDownLoadDialog extends CommonDialog {
    private View mIvClose;
    private TodaySignInRbDtlModel mData;
    private TextView tvBottomState;
    private TextView tvCurrentMoney;
    private TextView tvWatchAddTime;
    private TextView nextOpenRdMoney;
    private TextView tvWatchDownload;
    private TextView tvChangeRb;
    private LinearLayout llNotWinReason;

    private ImageView ivWatchAdState;
    private ImageView ivDownloadState;
    private boolean mIsChangeRbState;
    private String adTaskId;
    private String downLoadId;
    private String taskType;
    private String packetGetStatus;

    /**
     * The argument bundle stays empty, so the data must arrive through setData rather than through
     * arguments.
     */
    public static WatchAdAndDownLoadDialog newInstance() {
        WatchAdAndDownLoadDialog fragment = new WatchAdAndDownLoadDialog();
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

        tvBottomState = (TextView) view.findViewById(R.id.tv_bottom_state);
        tvCurrentMoney = (TextView) view.findViewById(R.id.tv_current_money);
        nextOpenRdMoney = (TextView) view.findViewById(R.id.next_open_rd_money);
        tvWatchAddTime = (TextView) view.findViewById(R.id.tv_watch_add_time);
        ivWatchAdState = (ImageView) view.findViewById(R.id.iv_watch_ad_state);
        tvWatchDownload = (TextView) view.findViewById(R.id.tv_watch_download);
        ivDownloadState = (ImageView) view.findViewById(R.id.iv_download_state);
        llNotWinReason = (LinearLayout) view.findViewById(R.id.ll_not_win_reason);
        tvChangeRb = (TextView) view.findViewById(R.id.tv_change_rb);

        // mData is only set by setData; if it was not called before the view is created, the
        // dialog closes at once instead of showing empty fields.
        if (mData == null) {
            dismiss();
            return;
        }

        // Long.valueOf throws NumberFormatException unless the award price is a decimal integer
        // string, so a null or non-numeric price stops view setup here.
        tvCurrentMoney.setText("s" + "Big" + "s" + "Big" + "s" + "Big" + "s" + "Big" + "s" + "Big" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getSignInAwardPrice())) + "e" + "Big" + "e" + "Big" + "e" + "Big" + "e" + "Big" + "e" + "Big" + "元");
        nextOpenRdMoney.setText(mData.getMsg());
        if (mIsChangeRbState) {
            tvChangeRb.setVisibility(View.VISIBLE);
        } else {
            tvChangeRb.setVisibility(View.GONE);
        }
        // Kept in a field so the bottom button's click can send the same status back; a null
        // status would throw NullPointerException in the string switch below.
        packetGetStatus = mData.getPacketGetStatus();
        switch (packetGetStatus) {
            case "1":
                tvBottomState.setText("领取奖励");
                break;
            case "2":
                tvBottomState.setText("看广告");
            default:
        }
        // Without task info, adTaskId and taskType stay null, and the completion icon and reason
        // row keep their layout defaults.
        SignInRbDtlModel taskInfoVO = mData.getTaskInfoVO();
        if (taskInfoVO != null) {
            adTaskId = taskInfoVO.getId();
            taskType = taskInfoVO.getTaskType();
            setBtnFinishState(taskInfoVO.getStatus(), ivWatchAdState);
        }

        tvBottomState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener receives the
                // values captured in fields rather than reading the dialog's views.
                dismiss();
                if (mDialogListener != null)
                    mDialogListener.onInputConfirm(adTaskId, downLoadId, packetGetStatus, taskType);

            }
        });

        llNotWinReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null)
                    mDialogListener.onSendCode();
            }
        });

        tvChangeRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null)
                    mDialogListener.onConfirm();

            }
        });


    }

    /**
     * Only the exact string "0" counts as finished; null, empty or any other value, for example
     * "1", sets the incomplete icon and shows the reason row.
     */
    private void setBtnFinishState(String adTaskState, ImageView ivWatchAdState) {
        if (TextUtils.isEmpty(adTaskState) || !"0".equals(adTaskState)) {
            //未完成
            ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
            llNotWinReason.setVisibility(View.VISIBLE);
        } else {
            ivWatchAdState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
            // INVISIBLE rather than GONE keeps the row's space so the layout does not shift
            // between the two states.
            llNotWinReason.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must be called before the dialog's view is created, since viewCreated reads both values only
     * once.
     */
    public void setData(TodaySignInRbDtlModel data, boolean isChangeRbState) {
        this.mData = data;
        this.mIsChangeRbState = isChangeRbState;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_watch_ad_download_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

}
