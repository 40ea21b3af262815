/*
 * Shows a non-cancelable dialog with a box award price and one action button whose text,
 * enablement and click result depend on the values given to setData. A caller creates it through
 * newInstance and must call setData before the view is built, because viewCreated reads those
 * fields once to fill the layout. Clicking the action button dismisses the dialog and, only in the
 * reservable case, logs an event and calls the listener's onConfirm. The close view only
 * dismisses.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxFastGetModel;
import com.teldeza.sykq.model.CompoundSpModel;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

public class BoxSecondTypeUserfulMemberDialog extends CommonDialog {

    private Context mContext;
    private TextView mDialogConfirm;
    private View mIvClose;
    private GetBoxAwardModel mData;
    private TextView mHours;
    private TextView mMinute;
    private TextView mSecond;
    private TextView tvAppointPeopleNum;
    private TextView tvConvetToWechat;
    private Long aLongTime;
    private int btnType;
    private boolean mIsOpenAll;
    private int nSubBoxStatus;
    private BoxFastGetModel mFastGetModel;
    private CompoundSpModel mtopData;
    private int mSubBoxStatus;


    /**
     * The arguments bundle is left empty, and every input arrives through setData instead, so none
     * of the inputs are stored in the fragment arguments.
     */
    public static BoxSecondTypeUserfulMemberDialog newInstance() {
        BoxSecondTypeUserfulMemberDialog fragment = new BoxSecondTypeUserfulMemberDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_box_second_type_userful_member_layout;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        XTextView xtMoney = (XTextView) view.findViewById(R.id.xt_money);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvPriceType = (TextView) view.findViewById(R.id.tv_price_type);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mDialogConfirm = (TextView) view.findViewById(R.id.tv_appoint_today_withdraw);
        mIvClose = view.findViewById(R.id.close);

        // Requires setData first, since mData is read here. Long.valueOf throws
        // NumberFormatException if the price text is not an integer, so "1250" parses but "12.50"
        // does not.
        xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice())) + "eBigeBig");
        if (mIsOpenAll) {
            // In the open-all case, a sub-box status of 0 gives a greyed, disabled button, and any
            // other status makes it a reservation button.
            if (nSubBoxStatus == 0) {
                //今日已预约
                mDialogConfirm.setText("sBig已预约明日开宝箱eBig");
                mDialogConfirm.setBackgroundResource(R.mipmap.bg_bottom_grey_not_click);
                mDialogConfirm.setEnabled(false);
            } else {
                //预约
                if (!TextUtils.isEmpty(mData.getMsg())) {
                    mDialogConfirm.setText("sBig预约明日开宝箱eBig\n" + mData.getMsg());
                } else {
                    mDialogConfirm.setText("sBig预约明日开宝箱eBig");
                }
                // Only this branch sets btnType to 1, so in every other case a click on the button
                // just dismisses the dialog.
                btnType = 1;
            }
        } else {
            mDialogConfirm.setText("sBig继续开宝箱eBig");
        }
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs after the dialog is already
                // closing.
                dismiss();
                if (mDialogListener != null) {
                    if (btnType == 1) {
                        MyApplication.logEvent(mContext, "开宝箱.开宝箱.预约成功点击继续开宝箱");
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
    public boolean isCancelable() {
        // Always false, whatever data was set.
        return false;
    }

    /**
     * Stores the values that viewCreated reads, so call this before the dialog is shown. The
     * context is kept for the event logged on click.
     */
    public void setData(Context context, GetBoxAwardModel data, boolean isOpenAll, int subBoxStatus) {
        this.mContext = context;
        mData = data;
        mIsOpenAll = isOpenAll;
        nSubBoxStatus = subBoxStatus;
    }
}
