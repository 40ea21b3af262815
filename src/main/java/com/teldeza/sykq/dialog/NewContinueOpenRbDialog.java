/*
 * Builds a plain Dialog for the day's red packet progress entirely in the constructor, so the
 * GetRbModel passed there must be non-null, and all views are filled before the dialog is shown.
 * It lists the packets in a horizontal RecyclerView, marks one as current from the count of
 * packets with status "0", and switches the bottom button to a disabled state when no next packet
 * exists. The bottom button and the cancel icon both close the dialog and report an int type to
 * the OnItemAllClickListener. That listener is read at click time, so it can be set after
 * construction.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.CurrentRbStateAdapter;
import com.teldeza.sykq.model.GetRbModel;
import com.teldeza.sykq.model.TodaySingInfoDtlModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

import java.util.ArrayList;
import java.util.List;

public class NewContinueOpenRbDialog extends Dialog{

    private List<TodaySingInfoDtlModel> mDataList=new ArrayList<>();
    private  Context mContext;
    private ImageView ivCancel;
    private TextView tvWechatWithdraw;
    private TextView tvBottomState;
    private OnItemAllClickListener onItemAllClickListener;
    private View mIvClose;
    private RecyclerView rlvState;
    private TextView tvRbDoubleMoney;
    private GetRbModel mData;
    private XTextView tvTodayHintMsg;
    private TextView tvGoldNum;
    private TextView xtGameWinMoney;
    /**
     * Count of packets whose gain status is "0"; it is counted once per instance, since initView
     * runs only from the constructor.
     */
    private int  num;
    /**
     * Type reported to the listener: 0 by default, 3 when no next packet exists, and 2 once the
     * bottom button is pressed.
     */
    private int mType;



    public NewContinueOpenRbDialog(@NonNull Context context,GetRbModel data) {
        super(context, R.style.CustomDialog);
        mContext=context;
        mData=data;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_contiue_open_rd_layout, null);
        initView(inflate);
        setContentView(inflate);
    }

    private void initView(View inflate) {
        tvBottomState = (TextView) inflate.findViewById(R.id.tv_bottom_state);
        tvTodayHintMsg = (XTextView) inflate.findViewById(R.id.tv_today_hint_msg);
        tvWechatWithdraw = (TextView) inflate.findViewById(R.id.tv_wechat_withdraw);
        rlvState = (RecyclerView) inflate.findViewById(R.id.rlv_state);
        ivCancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        tvRbDoubleMoney = (TextView) inflate.findViewById(R.id.tv_rb_double_money);
        tvGoldNum = (TextView) inflate.findViewById(R.id.tv_gold_num);
        xtGameWinMoney = (TextView) inflate.findViewById(R.id.xt_game_win_money);
        // Only NumberFormatException and Resources.NotFoundException are caught, and either one
        // stops the rest of this block, so later texts and listeners may stay unset. A null mData
        // is not caught here.
        try {
            tvGoldNum.setText(mData.getPacketCoin());
            // A sum of 0 hides the cash reward line.
            if (mData.getSum()!=0){
                xtGameWinMoney.setText("现金奖励sBigsRed"+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getSum()))+"元存入eFonteBig现金钱包");
                xtGameWinMoney.setVisibility(View.VISIBLE);
            }else {
                xtGameWinMoney.setVisibility(View.GONE);
            }
            // The adapter is built on mDataList itself, which is filled further down.
            final CurrentRbStateAdapter currentRbStateAdapter = new CurrentRbStateAdapter(mContext, mDataList);
            rlvState.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rlvState.setNestedScrollingEnabled(false);
            rlvState.setAdapter(currentRbStateAdapter);

            tvBottomState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets type 2 only when a listener exists. Once the button is disabled below
                    // it gets no clicks, so in that state only the cancel icon reports, with type
                    // 3.
                    dismiss();
                    if (onItemAllClickListener!=null){
                        mType=2;
                        onItemAllClickListener.onItemAllClickListener(mType);
                    }
                }
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemAllClickListener != null) {
                        onItemAllClickListener.onItemAllClickListener(mType);
                    }
                }
            });
            mDataList.clear();
            List<TodaySingInfoDtlModel> redPacketGainVOList = mData.getRedPacketGainVOList();
            if (redPacketGainVOList != null && redPacketGainVOList.size() != 0) {
                for (int i = 0; i < redPacketGainVOList.size(); i++) {
                    String gainStatus = redPacketGainVOList.get(i).getGainStatus();
                    if (!TextUtils.isEmpty(gainStatus) && "0".equals(gainStatus)) {
                        num++;
                    }
                }
                // Flags the packet at index num-1 as current and clears the flag on the rest. For
                // example, statuses "0","0","1" give num 2, so index 1 is flagged and indexes 0
                // and 2 are not. With num 0 the existing flags are left untouched.
                if (num>0){
                    for (int i = 0; i < redPacketGainVOList.size(); i++) {
                        if (i==num-1){
                            redPacketGainVOList.get(i).setCurrentRb(true);
                        }else {
                            redPacketGainVOList.get(i).setCurrentRb(false);
                        }
                    }
                }

                mDataList.addAll(redPacketGainVOList);
                currentRbStateAdapter.setNewData(mDataList);
                currentRbStateAdapter.notifyDataSetChanged();

                // A null next packet greys and disables the button and shows the cancel icon; a
                // non-null one keeps the layout defaults and leaves mType at 0.
                if (mData.getNextPacketVO() == null) {
                    tvBottomState.setText("今日红包已拆完");
                    tvBottomState.setTextColor(mContext.getResources().getColor(R.color.grey_787878));
                    tvBottomState.setEnabled(false);
                    tvBottomState.setBackgroundResource(R.mipmap.bg_bottom_grey_not_click);
                    ivCancel.setVisibility(View.VISIBLE);

                    mType = 3;
                }
            }

                // Runs even when the list is null or empty, which shows a denominator of 0. For
                // example, finishedCount 2 with five entries gives 2/5 between the markers.
                tvTodayHintMsg.setText("今日已领签到红包sRed" + mData.getFinishedCount() + "/" + (redPacketGainVOList != null ? redPacketGainVOList.size() : 0) + "eFont");

            // Any non-empty show value makes the double-money line visible; its text is not
            // changed here.
            if (!TextUtils.isEmpty(mData.getShow())){
                tvRbDoubleMoney.setVisibility(View.VISIBLE);
            }else {
                tvRbDoubleMoney.setVisibility(View.GONE);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public  interface OnItemAllClickListener{
        void onItemAllClickListener(int type);
    }

    /**
     * Replaces the bottom button's listener set in initView. After this call the bottom button no
     * longer dismisses the dialog or reports a type unless the given listener does so.
     */
    public void setOnClick(View.OnClickListener listener) {
      tvWechatWithdraw.setOnClickListener(listener);
      tvBottomState.setOnClickListener(listener);
    }
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener){
        this.onItemAllClickListener=onItemAllClickListener;
    }


}
