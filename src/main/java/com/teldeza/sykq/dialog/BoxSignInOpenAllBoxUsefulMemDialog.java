/*
 * Shows a non-cancelable sign-in reward dialog with a total amount and an already-received amount.
 * The caller creates it with newInstance, passes the reward model with setData, and then shows it.
 * viewCreated finds the views, fills the two amounts from that model, and wires the buttons.
 * Confirm dismisses the dialog and then notifies the listener; close only dismisses it.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.views.XTextView;

public class BoxSignInOpenAllBoxUsefulMemDialog extends CommonDialog {

	private Context mContext;
	private GetBoxAwardModel mData;
	private XTextView xtSignInMoney;
	private XTextView xtAlreadyGetNum;
	private ImageView ivAppointSuccess;
	private TextView mDialogConfirm;
	private View mIvClose;

	public static BoxSignInOpenAllBoxUsefulMemDialog newInstance(){

		BoxSignInOpenAllBoxUsefulMemDialog mDialog = new BoxSignInOpenAllBoxUsefulMemDialog();
		Bundle args = new Bundle();
		mDialog.setArguments(args);
		return mDialog;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_box_sign_in_open_all_box_layout;
	}

	@Override
	public boolean isCancelable() {
		// Returning false reports the dialog as not cancelable, so the confirm and close buttons
		// are the intended ways to dismiss it.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
		xtSignInMoney = view.findViewById(R.id.xt_sign_in_money);
		xtAlreadyGetNum = view.findViewById(R.id.xt_already_get_num);
		ivAppointSuccess = view.findViewById(R.id.iv_appoint_success);
		mDialogConfirm = view.findViewById(R.id.tv_go_sign_in);
		mIvClose = view.findViewById(R.id.close);

		// When setData was not called before the view was created, this block is skipped and both
		// amount views keep whatever the layout defines.
		if (mData !=  null){
			// The amount sits between marker tokens that XTextView receives unchanged along with
			// the surrounding text.
			xtSignInMoney.setText("¥sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getSignInPriceDetail().getTotalPrice())) +"eBig");
			xtAlreadyGetNum.setText("你已领sRed" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getSignInPriceDetail().getFinishedPrice())) +"eFont元");
		}
		mDialogConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is dismissed before the listener runs, so onConfirm always sees it
				// already dismissed.
				dismiss();
				if (mDialogListener != null){
					mDialogListener.onConfirm();
				}
			}
		});

		mIvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

	/**
	 * Call this before the view is created, because viewCreated reads mData only once.
	 */
	public void setData(Context mContext, GetBoxAwardModel getBoxAwardModel) {
		this.mContext = mContext;
		this.mData = getBoxAwardModel;
	}
}
