/*
 * Dialog shown when the boxes are used up, offering to book tomorrow's box opening. setData
 * supplies the booking status and an optional message. viewCreated turns them into the button text
 * and enabled state. A tap on the button dismisses the dialog before calling the dialog listener's
 * onConfirm.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GetBoxAwardModel;

/**
 * 宝箱已开完：预约明日开宝箱
 */
public class AppointTomorrowGetBoxDialog extends CommonDialog {
    private GetBoxAwardModel mData;
    private Context mContext;
    private int mSubBoxStatus;

    public static AppointTomorrowGetBoxDialog newInstance() {
        Bundle args = new Bundle();
        AppointTomorrowGetBoxDialog fragment = new AppointTomorrowGetBoxDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView mDialogConfirm = view.findViewById(R.id.tv_appoint_tomorrow);
        View mIvClose = view.findViewById(R.id.close);

        // Status 0 means already booked, so the button is greyed and disabled; because the field
        // defaults to 0, skipping setData also gives this state.
        if (mSubBoxStatus == 0) {
            //今日已预约
            mDialogConfirm.setText("sBig已预约明日开宝箱eBig");
            mDialogConfirm.setBackgroundResource(R.mipmap.bg_bottom_grey_not_click);
            mDialogConfirm.setEnabled(false);
        } else if (mData != null && !TextUtils.isEmpty(mData.getMsg())) {
            mDialogConfirm.setText("sBig预约明日开宝箱eBig\n" + mData.getMsg());
        } else {
            mDialogConfirm.setText("sBig预约明日开宝箱eBig");
        }
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss runs first, and the listener is optional.
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appoint_tomorrow_get_box_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Must run before the view is created, since viewCreated reads these fields.
     */
    public void setData(Context context, int subBoxStatus, GetBoxAwardModel data) {
        mContext = context;
        mSubBoxStatus = subBoxStatus;
        mData = data;
    }
}
