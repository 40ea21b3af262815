/*
 * Shows a box-reward result dialog whose award amount and withdrawal threshold come from a
 * BoxFastGetModel. The confirm button's label and effect depend on whether every box is open and
 * on today's withdrawal reservation status. setData must run before the view is created, since
 * viewCreated reads the model without a null check. Only the reserve-withdrawal case sets btnType
 * to 1, and only then does a confirm click reach the listener's onConfirm; every other click just
 * dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxFastGetModel;
import com.teldeza.sykq.model.CompoundSpModel;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

public class BoxSecondTypeNormalDialog extends CommonDialog {
    private TextView mDialogConfirm;
    private View mIvClose;
    private TextView tvAppointPeopleNum, tvConvetToWechat;
    private TextView mHours, mMinute, mSecond;
    private GetBoxAwardModel mData;
    private Context mContext;
    private Long aLongTime;
    private int btnType;
    //今天是否预约提现
    private int mSubWithdrawStatus;
    //今天是否预约宝箱
    private int mSubBoxStatus;
    private CompoundSpModel mtopData;
    private BoxFastGetModel mFastGetModel;
    //宝箱是否全部开完
    private boolean mIsOpenAll;

    public static BoxSecondTypeNormalDialog newInstance() {

        Bundle args = new Bundle();

        BoxSecondTypeNormalDialog fragment = new BoxSecondTypeNormalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        XTextView xtMoney = view.findViewById(R.id.xt_money);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvPriceType = view.findViewById(R.id.tv_price_type);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        mDialogConfirm = view.findViewById(R.id.tv_appoint_today_withdraw);
        mIvClose = view.findViewById(R.id.close);


        // Each price is turned into a Long with Long.valueOf and formatted by
        // FormatMoneyUtil.pennyChangeDollar. mFastGetModel must already be set, or this line
        // throws.
        xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mFastGetModel.getAwardPrice())) + "eBigeBig");
        tvMsg.setText("满" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mFastGetModel.getWithdrawPrice())) + "元可提现");

        // There are three cases. All boxes open with status 0 shows a greyed, disabled
        // already-reserved button. All boxes open with any other status offers tomorrow's 9
        // o'clock withdrawal reservation and sets btnType to 1. Boxes still left shows
        // continue-opening and leaves btnType at its default of 0.
        if (mIsOpenAll) {
            if (mSubWithdrawStatus == 0) {//已预约提现（明天）
                mDialogConfirm.setText("sBig已预约明日提现eBig");
                mDialogConfirm.setBackgroundResource(R.mipmap.bg_bottom_grey_not_click);
                mDialogConfirm.setEnabled(false);
            } else {
                mDialogConfirm.setText("sBig预约明日9点提现eBig");
                btnType = 1;
            }
        } else {
            mDialogConfirm.setText("sBig继续开宝箱eBig");
        }

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    // With btnType 0 the click only dismisses, so continue-opening never notifies
                    // the listener.
                    if (btnType == 1) {
                        mDialogListener.onConfirm();
                    }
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
        return R.layout.dialog_box_second_type_normal_layout;
    }


    public void setData(Context context, BoxFastGetModel fastGetModel, boolean isOpenAll, int subWithdrawStatus) {
        mContext = context;
        mFastGetModel = fastGetModel;
        mIsOpenAll = isOpenAll;
        mSubWithdrawStatus = subWithdrawStatus;

    }


    /**
     * Always reports false to callers asking whether the dialog may be cancelled.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }
}
