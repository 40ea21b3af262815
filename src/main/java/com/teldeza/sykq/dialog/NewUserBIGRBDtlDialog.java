/*
 * Shows a non-cancelable dialog fragment with a coin award and a remaining-coins message, taken
 * from a NewUserPacketDetailModel given through setData before the view is built. The close text
 * starts hidden and becomes visible only through the countdown helper's callback after a
 * three-second run, so at first only the award area is offered. Tapping the award area confirms
 * and tapping close cancels; each dismisses the dialog before calling the inherited listener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.NewUserPacketDetailModel;
import com.teldeza.sykq.utils.CountDownTimerAddStringUtils;

public class NewUserBIGRBDtlDialog extends CommonDialog{

    private Context mContext;
    private RelativeLayout rlGetWin;
    private TextView tvGoldNum;
    private NewUserPacketDetailModel mData;
    private TextView xtMsg;
    private TextView tvClose;


    public static NewUserBIGRBDtlDialog newInstance() {
        NewUserBIGRBDtlDialog dialog = new NewUserBIGRBDtlDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_big_rb_dtl_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        rlGetWin = (RelativeLayout) view.findViewById(R.id.rl_get_win);
        tvGoldNum = (TextView) view.findViewById(R.id.tv_gold_num);
        xtMsg = (TextView) view.findViewById(R.id.tv_msg);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        // Stays hidden until the countdown callback below turns it back on, so cancel cannot be
        // chosen during the countdown.
        tvClose.setClickable(false);
        tvClose.setVisibility(View.INVISIBLE);
        // For a time of 3, the helper gets 3000 ms in total with 1000 ms steps.
        showCountTimeOpenBoxTime(3);
        // With a null model the layout's own texts remain. The message joins diff and price; for
        // example, diff 200 and price 0.3 put 200 in the first line and 0.3 in the second.
        if (mData!=null){
            tvGoldNum.setText(mData.getCoinAward());
            xtMsg.setText("还差"+mData.getDiff()+"金币\n即可达到"+mData.getPrice()+"元提现门");
        }
        rlGetWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener!=null){
                    mDialogListener.onConfirm();
                }
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener!=null){
                    mDialogListener.onCancel();
                }
            }
        });
    }
    private void showCountTimeOpenBoxTime(int time) {
        // The helper receives the close view to update, the total time in milliseconds and a 1000
        // ms interval.
        CountDownTimerAddStringUtils countDownTimerUtils = new CountDownTimerAddStringUtils(tvClose, time * 1000, 1000, " ", "s");
        countDownTimerUtils.start();
        countDownTimerUtils.setItemAllClickListener(new CountDownTimerAddStringUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                tvClose.setClickable(true);
                tvClose.setVisibility(View.VISIBLE);
                tvClose.setText("关闭");
            }
        });
    }

    /**
     * Must be called before the view is created, since viewCreated reads mData once.
     */
    public void setData(Context context, NewUserPacketDetailModel data){
        mContext=context;
        mData=data;
    }

}
