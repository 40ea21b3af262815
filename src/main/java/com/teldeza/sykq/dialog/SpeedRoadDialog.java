/*
 * Shows a non-cancelable dialog with the withdrawal speed-up progress for one payment record. Once
 * its views are bound, it requests speed-up details on an IO thread and fills them in on the main
 * thread: the arrival-time text, three tiers from the speed-up config, a watch-ad button counting
 * up to 7, and a background image chosen by that progress. setData should be called between
 * newInstance and showing, so the record id and type reach both the fields and the arguments. The
 * response model is kept in a field shared with the click handlers, which report integer codes
 * through OnItemAllClickListener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.SpeedUpConfigModel;
import com.teldeza.sykq.model.WithdrawSpeedDtlModel;
import com.teldeza.sykq.model.WithdrawSpeedDtlResult;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.XTextView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeedRoadDialog extends CommonDialog {

    private List<SpeedUpConfigModel> mDataList = new ArrayList<>();

    private TextView tvFirstAd;
    private TextView tvSecondAd;
    private TextView tvThirdAd;

    private TextView tvFirstTime;
    private TextView tvSecondTime;
    private TextView tvThirdTime;

    private TextView tvHintMsg;
    private TextView tvWatchAd;

    private XTextView tvGetMoneyTime;//预计获得的极送时间
    private ImageView ivClose;

    private LinearLayout llStateLayout;

    private int watchAdNums;//已经观看的广告个数
    private int currentWatchAdNum;//当前提现时已经点击查看广告进度的弹框时已经现实的广告次数

    /**
     * Taken from setData, or from the hosting activity in onCreate; used to build the request
     * parameters, read colors and show toasts.
     */
    private Context mContext;
    private String mPayRecordId;
    /**
     * Caller-supplied mode; when it is 1, a loaded record with 7 or more ads watched is reported
     * to the listener at once with code 1.
     */
    private int mType;

    /**
     * Model from the last successful response; it stays null until the request succeeds, so a
     * click before then hands null to the listener.
     */
    private WithdrawSpeedDtlModel data;

    /**
     * Attaches an empty Bundle so setData has arguments to write into.
     */
    public static SpeedRoadDialog newInstance() {
        SpeedRoadDialog dialog = new SpeedRoadDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Values go both into fields and into the arguments, so a dialog the framework recreates
     * without these fields can still restore them in onCreate.
     */
    public void setData(Context context, String payRecordId, int type) {
        mContext = context;
        mPayRecordId = payRecordId;
        mType = type;
        if (null != getArguments()) {
            getArguments().putString("payRecordId", payRecordId);
            getArguments().putInt("type", type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed_road_layout;
    }

    /**
     * Reports the dialog as not cancelable; inside this class it is dismissed only from the two
     * click handlers.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the activity when setData did not supply a context, for example after
        // recreation.
        if (null == mContext) {
            mContext = getActivity();
        }
        // Restores from arguments only when setData has not already run on this instance; a
        // missing "type" keeps the current mType.
        if (null == mPayRecordId && null != getArguments()) {
            mPayRecordId = getArguments().getString("payRecordId");
            mType = getArguments().getInt("type", mType);
        }
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

        tvGetMoneyTime = view.findViewById(R.id.tv_get_money_time);

        tvFirstAd = view.findViewById(R.id.tv_first_ad);
        tvSecondAd = view.findViewById(R.id.tv_second_ad);
        tvThirdAd = view.findViewById(R.id.tv_third_ad);

        tvFirstTime = view.findViewById(R.id.tv_first_time);
        tvSecondTime = view.findViewById(R.id.tv_second_time);
        tvThirdTime = view.findViewById(R.id.tv_third_time);

        tvHintMsg = view.findViewById(R.id.tv_hint_msg);

        llStateLayout = view.findViewById(R.id.ll_state_layout);

        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        ivClose = view.findViewById(R.id.iv_close);

        // Started only after every view is bound, because the response callback writes straight
        // into these views.
        withdrawSpeedDtl();

        // Dismisses first and then reports code 3 with the current model, which may still be null.
        tvWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                if (null != onItemAllClickListener) {
                    onItemAllClickListener.onItemAllClickListener(3, data);
                }

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int closeType = mType;

                dismiss();

                if (null != onItemAllClickListener) {

                    // Uses the count stored by the last response: 7 or more reports code 1
                    // (finished), anything less reports code 2.
                    if (watchAdNums >= 7) {
                        onItemAllClickListener.onItemAllClickListener(1, data);
                    } else {
                        onItemAllClickListener.onItemAllClickListener(2, data);
                    }
                }
            }
        });
    }


    /**
     * Fills the request map on the RxDataInstance singleton (context, then payRecordId), reads it
     * back with getParamMap for the API call, and delivers the result on the main thread so the
     * callbacks can touch views.
     */
    private void withdrawSpeedDtl() {

        RxDataInstance.getInstance().initMap(mContext).put("payRecordId", mPayRecordId);

        HttpManager.getInstance().getApi().withdrawSpeedDtl(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WithdrawSpeedDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        // Server-side errors show their message; transport exceptions below are
                        // ignored, so the layout keeps its default texts.
                        ToastUtils.showShortToast(mContext, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(WithdrawSpeedDtlResult data) {

                        // Only result code 0 counts as success; any other code shows the
                        // response's error message instead.
                        if (data.getResultCode() == 0) {


                            SpeedRoadDialog.this.data = data.getData();

                            if (null != SpeedRoadDialog.this.data) {

                                // Arrival time is divided by 60 to get minutes: 86400 gives 1440
                                // and the 24-hour text, 3600 gives the one-hour text, and 1800
                                // gives "30分钟".
                                int timeMin = SpeedRoadDialog.this.data.getArriveTime() / 60;

                                if (timeMin == 1440) {

                                    tvGetMoneyTime.setText("当前：sBig24小时到账eBig");

                                } else if (timeMin == 60) {


                                    tvGetMoneyTime.setText("当前：sBig1小时到账eBig");
                                } else {
                                    tvGetMoneyTime.setText("当前：sBig" + SpeedRoadDialog.this.data.getArriveTime() / 60 + "分钟到账eBig");
                                }

                                List<SpeedUpConfigModel> listData = SpeedRoadDialog.this.data.getSpeedUpConfig();

                                // At least three config entries are required; with fewer, the tier
                                // labels keep their layout text. Only the second tier's time comes
                                // from the config, e.g. an accounting time of 600 shows "10分钟到账".
                                if (null != listData && listData.size() > 2) {

                                    tvFirstAd.setText("看" + listData.get(0).getVideoNum() + "个广告");
                                    tvSecondAd.setText("看" + listData.get(1).getVideoNum() + "个广告");
                                    tvThirdAd.setText("看" + listData.get(2).getVideoNum() + "个广告");

                                    tvFirstTime.setText("1小时到账");
                                    tvSecondTime.setText(listData.get(1).getAccountingTime() / 60 + "分钟到账");
                                    tvThirdTime.setText("秒到账");
                                }

                                // Stored in the field so the close handler can choose its code
                                // after this callback has run.
                                watchAdNums = SpeedRoadDialog.this.data.getWatchAdNums();

                                // Completed state: the hint is hidden, the button is greyed and
                                // disabled, and the full-progress image is shown; the type-1
                                // report does not dismiss the dialog.
                                if (watchAdNums >= 7) {

                                    tvHintMsg.setVisibility(View.GONE);
                                    tvWatchAd.setText("加速已完成");
                                    tvWatchAd.setBackgroundResource(R.mipmap.bg_bottom_grey_not_click);
                                    tvWatchAd.setTextColor(mContext.getResources().getColor(R.color.grey_787878));
                                    tvWatchAd.setEnabled(false);

                                    llStateLayout.setBackgroundResource(R.mipmap.dialog_fast_speed_5);
                                    if (mType == 1 && null != onItemAllClickListener) {
                                        onItemAllClickListener.onItemAllClickListener(1, SpeedRoadDialog.this.data);
                                    }

                                } else {

                                    currentWatchAdNum = watchAdNums;

                                    if (currentWatchAdNum > 0) {
                                        int type = mType;
                                    }
                                    // The button shows progress such as "看广告（4/7）".
                                    tvWatchAd.setText("看广告（" + SpeedRoadDialog.this.data.getWatchAdNums() + "/7）");
                                    tvWatchAd.setBackgroundResource(R.drawable.shape_green_medium_btn);
                                    tvHintMsg.setVisibility(View.VISIBLE);

                                    // Expected time in minutes picks the hint: 60 gives the
                                    // one-hour text, and 0 (any value under 60 seconds, because of
                                    // integer division) gives the instant text; otherwise the
                                    // minutes are shown, e.g. 600 gives 10.
                                    int time = SpeedRoadDialog.this.data.getExpectedTime() / 60;

                                    if (time == 60) {

                                        tvHintMsg.setText("再看" + SpeedRoadDialog.this.data.getMoreAds() + "个视频，感受1小时极速到账");

                                    } else if (time == 0) {

                                        tvHintMsg.setText("再看" + SpeedRoadDialog.this.data.getMoreAds() + "个视频，感受秒到账");

                                    } else {

                                        tvHintMsg.setText("再看" + SpeedRoadDialog.this.data.getMoreAds() + "个视频，感受" + time + "分钟极速到账");
                                    }

                                    // Groups the watched count into progress images: 0–2 → image
                                    // 1, 3–4 → image 2, 5 → image 3, 6 → image 4; a negative count
                                    // matches no case and leaves the background unchanged.
                                    switch (watchAdNums) {
                                        case 0:
                                        case 1:
                                        case 2:

                                            llStateLayout.setBackgroundResource(R.mipmap.dialog_fast_speed_1);
                                            break;
                                        case 3:
                                        case 4:

                                            llStateLayout.setBackgroundResource(R.mipmap.dialog_fast_speed_2);
                                            break;
                                        case 5:

                                            llStateLayout.setBackgroundResource(R.mipmap.dialog_fast_speed_3);
                                            break;
                                        case 6:

                                            llStateLayout.setBackgroundResource(R.mipmap.dialog_fast_speed_4);
                                            break;
                                        case 7:

                                            llStateLayout.setBackgroundResource(R.mipmap.dialog_fast_speed_5);
                                            break;
                                    }

                                }
                            }

                        } else {
                            ToastUtils.showShortToast(mContext, data.getErrorMessage());
                        }
                    }
                });
    }

    public interface OnItemAllClickListener {
        /**
         * type is 3 for the watch-ad click, 1 for close or automatic report once 7 or more ads are
         * watched, and 2 for close below that.
         */
        void onItemAllClickListener(int type, WithdrawSpeedDtlModel data);
    }

    /**
     * Must be set before a response or click arrives, or those events are reported to no one.
     */
    public void setItemAllClickListener(OnItemAllClickListener itemAllClickListener) {
        this.onItemAllClickListener = itemAllClickListener;
    }

    private OnItemAllClickListener onItemAllClickListener;
}
