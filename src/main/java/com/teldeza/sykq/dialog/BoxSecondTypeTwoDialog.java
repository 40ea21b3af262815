/*
 * Shows a reward-result dialog. Its title, amount, hint and confirm-button text depend on the
 * display type, the open-all flag and the two appointment statuses passed to setData. viewCreated
 * reads those fields once to fill the layout and to pick btnType, so setData has to run before the
 * view is built. When the confirm button is clicked, btnType decides what mDialogListener hears: 1
 * calls onConfirm, 2 calls onSendCode, and any other value only dismisses. The close button always
 * dismisses and then calls onCancel. The dialog reports itself as not cancelable.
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

public class BoxSecondTypeTwoDialog extends CommonDialog {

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
    /**
     * Set in viewCreated and read by the confirm click; it stays 0 when no branch assigns it, and
     * 0 makes the click only dismiss.
     */
    private int btnType;
    private int mSpType;
    private BoxFastGetModel mFastGetModel;
    private int mSubWithdrawStatus;
    private CompoundSpModel mtopData;
    private boolean mIsOpenAll;
    private int mSubBoxStatus;


    public static BoxSecondTypeTwoDialog newInstance() {
        BoxSecondTypeTwoDialog fragment = new BoxSecondTypeTwoDialog();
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
        return R.layout.dialog_box_second_type_two_layout;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        XTextView xtMoney = (XTextView) view.findViewById(R.id.xt_money);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvPriceType = (TextView) view.findViewById(R.id.tv_price_type);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mDialogConfirm = (TextView) view.findViewById(R.id.tv_appoint_today_withdraw);
        mIvClose = view.findViewById(R.id.close);

        // Type 1 reads mFastGetModel, and the type 2 and 3 branches that show an amount read
        // mtopData, so the matching model must be non-null. Any other type keeps the layout's own
        // texts and leaves btnType unchanged.
        switch (mSpType) {
            case 1:
                xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mFastGetModel.getAwardPrice())) + "eBigeBig");
                tvMsg.setText("满" + FormatMoneyUtil.pennyChangeDollar(
                        Long.valueOf(mFastGetModel.getWithdrawPrice())) + "元可提现");
                tvPriceType.setText("已放入“我的钱包”");
                tvTitle.setText("领取成功");
                //1预约    0已预约
                if (mSubWithdrawStatus == 0) {
                    mDialogConfirm.setText("已预约");
                    // Disabled so the already-booked button cannot be clicked; btnType is not
                    // assigned on this path.
                    mDialogConfirm.setEnabled(false);
                } else {
                    mDialogConfirm.setText("sBig预约明日9点提现eBig");
                    btnType = 1;
                }
                break;
            case 2:
                // When everything is opened, only the button text changes and the title, amount
                // and hint keep their layout values. btnType is set to 2 before the status check,
                // so the click reports onSendCode whether or not today is already booked.
                if (mIsOpenAll) {
                    btnType = 2;
                    if (mSubBoxStatus == 0) {
                        //今日已预约
                        mDialogConfirm.setText("sBig已预约eBig");
                    } else {
                        //预约
                        mDialogConfirm.setText("sBig预约明日9点提现eBig\n明日必得5元eBig");
                    }
                } else {
                    // Value 3 has no listener call, so the continue button here only closes the
                    // dialog.
                    btnType = 3;
                    tvTitle.setText("恭喜你！获得碎片合成红包");
                    xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mtopData.getPrice())) + "eBigeBig");
                    mDialogConfirm.setText("继续开宝箱");
                    tvMsg.setText("满0.3元可提现,95%的人3天就能提现");
                    tvPriceType.setText("已放入“活动钱包”");
                }
                break;
            case 3:
                if (mIsOpenAll) {
                    // If today is already booked, btnType stays 3 and the click only dismisses;
                    // the else branch overrides it to 2 so the booking button reports onSendCode.
                    btnType = 3;
                    if (mSubBoxStatus == 0) {
                        //今日已预约
                        tvTitle.setText("领取成功");
                        xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mtopData.getPrice())) + "eBigeBig");
                        tvPriceType.setText("已放入“我的钱包”");
                        mDialogConfirm.setText("sBig已预约eBig");
                        tvMsg.setText("满0.3元可提现");
                        mDialogConfirm.setText("sBig已预约eBig");
                    } else {
                        //预约
                        btnType = 2;
                        mDialogConfirm.setText("sBig预约明日9点提现eBig");
                    }
                } else {
                    // Not every box is opened, so the reward and a continue button are shown;
                    // btnType is not assigned here, so the click only dismisses when nothing set
                    // it earlier.
                    tvTitle.setText("领取成功");
                    xtMoney.setText("¥sBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mtopData.getPrice())) + "eBigeBig");
                    tvPriceType.setText("已放入“我的钱包”");
                    mDialogConfirm.setText("sBig已预约eBig");
                    tvMsg.setText("满0.3元可提现");
                    mDialogConfirm.setText("sBig继续开宝箱eBig");
                }
                break;

        }
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (mDialogListener != null) {
                    if (btnType == 1) {
                        mDialogListener.onConfirm();
                    } else if (btnType == 2) {
                        mDialogListener.onSendCode();
                    }
                }

            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onCancel();
                }

            }
        });
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Only stores the inputs, and nothing is drawn here; call it before the view is created, since
     * viewCreated reads these fields once.
     */
    public void setData(Context context, GetBoxAwardModel data, int spType, BoxFastGetModel fastGetModel, int subWithdrawStatus, CompoundSpModel topData, boolean isOpenAll, int subBoxStatus) {
        mData = data;
        mContext = context;
        mSpType = spType;
        mFastGetModel = fastGetModel;
        mSubWithdrawStatus = subWithdrawStatus;
        mtopData = topData;
        mIsOpenAll = isOpenAll;
        mSubBoxStatus = subBoxStatus;
    }
}
