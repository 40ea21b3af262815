/*
 * Shows a dialog once a gold withdrawal has been credited. It displays the credited amount and a
 * reminder toggle, and offers continue and close buttons. Callers create it with newInstance and
 * must call setData before the view is built. The isOpen flag is shared between the toggle
 * handler, which flips it, and the continue handler, which reports it to the optional listener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.MyGoldWithdrawModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;

/**
 * 新用户首次提现已
 * 到账的 Dialog
 */
public class GoldWithdrawIntoAccountDialog extends CommonDialog {

    private Context mContext;
    private MyGoldWithdrawModel mData;
    private RecyclerView recyclerView;
    private RelativeLayout mIvClose;
    /**
     * Starts true, so tapping continue without touching the toggle reports true.
     */
    private boolean isOpen = true;
    private GoldWithdrawIntoAccountDialog.OnItemAllClickListener onItemAllClickListener;

    /**
     * An empty arguments Bundle is attached so the fragment always has non-null arguments.
     */
    public static GoldWithdrawIntoAccountDialog newInstance() {
        GoldWithdrawIntoAccountDialog fragment = new GoldWithdrawIntoAccountDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView tvContinueWithdraw = view.findViewById(R.id.tv_continue_withdraw);
        TextView tvIntoAccountPrice = view.findViewById(R.id.tv_into_account_price);
        ImageView ivLaunchAppoint = view.findViewById(R.id.iv_launch_appoint);
        RelativeLayout rlRemindAppointLayout = view.findViewById(R.id.rl_remind_appoint_layout);
        // If setData was never called, the dialog closes itself before any text or listener is set
        // up.
        if (mData == null) {
            dismiss();
            return;
        }
        // The model's price goes through FormatMoneyUtil.pennyChangeDollar, and a credited suffix
        // is appended.
        tvIntoAccountPrice.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice())) + "元到账");
        tvContinueWithdraw.setText("继续提现");
        mIvClose = view.findViewById(R.id.rl_close_layout);

        //点击预约提醒是否开启的按钮，改变图片
        ivLaunchAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap alternates both the icon and isOpen, so two taps restore the starting
                // state.
                if (isOpen) {
                    ivLaunchAppoint.setBackgroundResource(R.mipmap.icon_small_un_select_remind);
                    isOpen = false;
                } else {
                    ivLaunchAppoint.setBackgroundResource(R.mipmap.icon_small_select_remind);
                    isOpen = true;
                }
            }
        });

        //继续提现
        tvContinueWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and only then is the listener told the current
                // isOpen value. With no listener set, the dialog just closes.
                GoldWithdrawIntoAccountDialog.this.dismiss();
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(isOpen);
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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_into_account_layout;
    }

    /**
     * This must run before the view is created, because viewCreated reads mData.
     */
    public void setData(Context context, MyGoldWithdrawModel model) {
        mContext = context;
        mData = model;
    }

    public void setItemAllClickListener(OnItemAllClickListener clickListener) {
        this.onItemAllClickListener = clickListener;
    }

    //点击回调
    public interface OnItemAllClickListener {
        /**
         * Receives the reminder toggle state at the moment continue was tapped.
         */
        void onItemAllClickListener(boolean isOpen);
    }
}
