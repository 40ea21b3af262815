/*
 * Shows a dialog fragment whose content depends on a type given to setData, which must run before
 * the view is built because viewCreated reads the stored type, model and amount. Types 1 and 2
 * fill the award, reservation count and button text from the WithdrawSpeedDtlModel, and type 2
 * also shows the top banner with the exchanged amount. Type 3 shows fixed success texts and starts
 * a network request whose response later overwrites the award texts on the main thread. The
 * confirm button closes the dialog and passes the type, as a string, to the inherited listener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.GetRbDialogModel;
import com.teldeza.sykq.model.GetRbDialogResult;
import com.teldeza.sykq.model.WithdrawSpeedDtlModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.XTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewAppointSignInDialog extends CommonDialog{


    private  Context mContext;
    /**
     * Chooses the layout variant in viewCreated; it stays 0 until setData runs, and 0 matches no
     * case.
     */
    private int mType;
    private RelativeLayout mTopView;
    private XTextView xtvMoney;
    private TextView tvAppointPeopleNum;
    private TextView tvAppointTomorrowGetMoney;
    private View mIvClose;
    private TextView tvAppointState;
    private WithdrawSpeedDtlModel mData;
    private TextView mDialogConfirm;
    /**
     * Amount for type 2; when non-empty it must be a plain integer, because Long.valueOf throws
     * NumberFormatException otherwise and nothing here catches it.
     */
    private String mWithdrawMoney;
    private TextView tvConvetToWechat;


    /**
     * The arguments Bundle stays empty; the dialog's state arrives through setData instead.
     */
    public static NewAppointSignInDialog newInstance() {
        NewAppointSignInDialog dialog = new NewAppointSignInDialog();

        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_appoint_sign_in_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDialogConfirm = (TextView) view.findViewById(R.id.tv_continue_sign_in);
        tvConvetToWechat = (TextView) view.findViewById(R.id.tv_convet_to_wechat);
        tvAppointState = (TextView) view.findViewById(R.id.tv_appoint_state);
        tvAppointTomorrowGetMoney = (TextView) view.findViewById(R.id.tv_appoint_tomorrow_get_money);
        mTopView = (RelativeLayout) view.findViewById(R.id.rl_top_view);
        xtvMoney = (XTextView) view.findViewById(R.id.xtv_money);
        tvAppointPeopleNum = (TextView) view.findViewById(R.id.tv_appoint_people_num);
        // An unmatched type, such as 0 when setData was never called, leaves every text as the
        // layout defines it and only wires the confirm button.
        switch (mType) {
            case 1://预约签到/明日签到
                mTopView.setVisibility(View.GONE);
                fillData();
                break;
            case 2://已兑换
                mTopView.setVisibility(View.VISIBLE);
                // Without an amount the banner is still shown, keeping its layout text.
                if (!TextUtils.isEmpty(mWithdrawMoney)) {
                    tvConvetToWechat.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mWithdrawMoney)) + "元已兑换至微信");
                }
                fillData();
                break;
            case 3:
              // The request returns asynchronously, so the fixed texts below appear first and the
              // award lines are filled when the response arrives.
              getUserGameWinShow();
                mTopView.setVisibility(View.GONE);
                tvAppointState.setText("预约成功");
                tvAppointPeopleNum.setText("快去拆红包");
                mDialogConfirm.setText("去拆红包");
                break;

        }
        // Dismisses before notifying the listener; type 3, for example, reports "3".
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm(String.valueOf(mType));
                }
            }
        });

    }

    /**
     * Does nothing when mData is null. An empty next award price skips only the two award lines,
     * while the state, count and button texts are still set; a subCount of 12, for example, puts
     * 12 into the count text.
     */
    private void fillData() {
        if (mData != null) {
            String nextSignAwardPrice = mData.getNextSignAwardPrice();
            if (!TextUtils.isEmpty(nextSignAwardPrice)) {
                xtvMoney.setText("sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(nextSignAwardPrice)) + "eBigeBigeBig元");
                tvAppointTomorrowGetMoney.setText("预约明日签到最高可领" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(nextSignAwardPrice)) + "元红包");
            }
            tvAppointState.setText("预约签到");
            tvAppointPeopleNum.setText("已有" + mData.getSubCount() + "人预约");
            mDialogConfirm.setText("立即预约");
        }
    }

    /**
     * Stores the values that viewCreated reads and that the request in getUserGameWinShow uses;
     * the context builds the request parameters and shows toasts.
     */
    public void setData(Context context,int type, WithdrawSpeedDtlModel data,String withdrawMoney) {
        mType = type;
        mContext=context;
        mData = data;
        this.mWithdrawMoney = withdrawMoney;
    }

    /**
     * 预约成功弹窗
     */
    private void getUserGameWinShow() {
        RxDataInstance.getInstance().initMap(mContext);
        HttpManager.getInstance().getApi().getRbDialog(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetRbDialogResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseModel) {
                        ToastUtils.showShortToast(mContext, baseModel.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GetRbDialogResult getRbDialogResult) {
                        // Only result code 0 updates the texts, and any other code shows the
                        // server message as a toast. A non-empty price that is not an integer
                        // makes Long.valueOf throw inside this callback.
                        if (getRbDialogResult.getResultCode() == 0) {
                            GetRbDialogModel data = getRbDialogResult.getData();
                            if (data != null) {
                                String price = data.getPrice();
                                if (!TextUtils.isEmpty(price)) {
                                    String getMoney = FormatMoneyUtil.pennyChangeDollar(Long.valueOf(price));

                                    tvAppointTomorrowGetMoney.setText("继续拆红包明天可多领" + getMoney + "元红包");
                                    xtvMoney.setText("sBigsBigsBig" + getMoney + "eBigeBigeBig元");
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(mContext, getRbDialogResult.getErrorMessage());
                        }
                    }
                });
    }

}
