/*
 * Shows a non-cancelable sign-in reward dialog filled from the GetBoxAwardModel passed to setData,
 * which must run before viewCreated. If the finished price is zero, it shows the reject button and
 * runs a repeating countdown on it. Otherwise it hides that button and shows the claimed amount.
 * The countdown Handler reposts itself, so every exit path clears its queue.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.model.SignInPriceDetailModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

public class BoxSignInNoSpCompoundDialog extends CommonDialog {

	private Context mContext;
	private GetBoxAwardModel mData;
	private TextView tvReject;
	private ImageView ivAppointSuccess;
	private TextView mDialogConfirm;
	private View mIvClose;
	/**
	 * Next number shown on the countdown. It starts at 6, and the handler resets it to 5 once it
	 * drops below zero.
	 */
	private int countTime = 6;


	public static BoxSignInNoSpCompoundDialog newInstance(){

		BoxSignInNoSpCompoundDialog mDialog = new BoxSignInNoSpCompoundDialog();
		Bundle args = new Bundle();
		mDialog.setArguments(args);
		return mDialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_box_sign_in_no_sp_compound_layout;
	}

	@Override
	public boolean isCancelable() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// The handler reposts itself every 800 ms, so without this clear it would keep setting
		// text on tvReject after the view is gone.
		if (handlerCSJLooper != null){
			handlerCSJLooper.removeCallbacksAndMessages(null);
		}
		super.onDestroyView();
	}

	@Override
	public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
		XTextView xtSignInMoney = view.findViewById(R.id.xt_sign_in_money);
		XTextView xtAlreadyGetNum = view.findViewById(R.id.xt_already_get_num);
		tvReject = view.findViewById(R.id.tv_reject);
		ivAppointSuccess = view.findViewById(R.id.iv_appoint_success);
		mDialogConfirm = view.findViewById(R.id.tv_go_sign_in);
		mIvClose = view.findViewById(R.id.close);

		// A non-numeric price makes valueOf throw NumberFormatException. Catching it skips the
		// rest of the text fill but still attaches the click listeners below.
		try {
			if (mData != null) {
				SignInPriceDetailModel signInPriceDetail = mData.getSignInPriceDetail();
				if (!TextUtils.isEmpty(signInPriceDetail.getTotalPrice())) {
					xtSignInMoney.setText("¥sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInPriceDetail.getTotalPrice())) + "eBig");
				}
				// "0" takes this branch and starts the countdown; "150" takes the else branch and
				// shows 150 passed through pennyChangeDollar.
				if (Integer.valueOf(mData.getSignInPriceDetail().getFinishedPrice()) == 0) {
					tvReject.setVisibility(View.VISIBLE);
					mDialogConfirm.setText("去签到");
					xtAlreadyGetNum.setText("已有sRed" + mData.getCount() + "eFont人领取");
					startCSJRoll();
				} else {
					tvReject.setVisibility(View.GONE);
					mDialogConfirm.setText("继续签到");
					xtAlreadyGetNum.setText("你已领sRed" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInPriceDetail.getFinishedPrice())) + "eFont元");
				}
			}
		}catch (NumberFormatException e){
			e.printStackTrace();
		}
		mDialogConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (handlerCSJLooper != null){
					handlerCSJLooper.removeCallbacksAndMessages(null);
				}
				dismiss();
				if (mDialogListener != null){
					mDialogListener.onConfirm();
				}
			}
		});

		tvReject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (handlerCSJLooper != null){
					handlerCSJLooper.removeCallbacksAndMessages(null);
				}
				dismiss();
			}
		});

		mIvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (handlerCSJLooper != null){
					handlerCSJLooper.removeCallbacksAndMessages(null);
				}
				dismiss();
			}
		});

	}

	/**
	 * Must be called before viewCreated. With a null model, the layout keeps its own texts.
	 */
	public void setData(Context mContext, GetBoxAwardModel getBoxAwardModel) {
		this.mData = getBoxAwardModel;
		this.mContext = mContext;
	}
	//倒计时
	Handler handlerCSJLooper = new Handler() {

		// Schedules the next tick before setting the text, so the loop lasts until the queue is
		// cleared. From 6 it shows 6 down to 0, then resets and repeats 5 down to 0.
		public void handleMessage(Message msg) {
			handlerCSJLooper.sendEmptyMessageDelayed(0, 800);

			if (countTime < 0){
				countTime = 5;
				tvReject.setText("残忍放弃"+ countTime +"s");
				countTime --;
			}else{
				tvReject.setText("残忍放弃"+ countTime +"s");
				countTime --;
			}

		};
	};
	/**
	 * Clears any pending tick before posting the first one with no delay, so a second call never
	 * starts a second loop.
	 */
	private void startCSJRoll(){
		handlerCSJLooper.removeCallbacksAndMessages(null);
		handlerCSJLooper.sendEmptyMessageDelayed(0, 0);
	}
}
