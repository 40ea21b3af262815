/*
 * Shows a dialog for a fragment gift. On construction it asks the server about the gift for a game
 * id and time. On success it fills in the price, target count and exchange text, and keeps the
 * gift id. Tapping the win button hands that id to the registered OnItemAllClickListener. The
 * close button only dismisses. The request starts from the constructor, so the dialog fills in by
 * itself once the response arrives.
 */
package com.teldeza.sykq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.RandomBmdGiftShowModel;
import com.teldeza.sykq.model.RandomBmdGiftShowResult;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBmdFromGiftDialog extends Dialog {
    private TextView tvGetWin;
    private TextView tvSpPrice;
    private TextView tvSpNum;
    private TextView tvSpConvert;
    private View mIvClose;
    private ImageView ivBmdLevel;
    private String mGameId;
    private String mTime;
    private Context mContext;
    /**
     * The gift id from the latest successful response. It stays null until then, so an early tap
     * passes null to the listener.
     */
    private String id;
    private OnItemAllClickListener onItemAllClickListener;

    public GetBmdFromGiftDialog(@NonNull Context context, String gameId, String time) {
        super(context, R.style.CustomDialog);
        mGameId = gameId;
        // The game id, time and context are assigned before initView, because initView starts the
        // request that reads them.
        mTime = time;
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_bmd_gift, null);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvGetWin = (TextView) view.findViewById(R.id.tv_get_win);
        tvSpPrice = (TextView) view.findViewById(R.id.tv_sp_price);
        tvSpNum = (TextView) view.findViewById(R.id.tv_sp_num);
        tvSpConvert = (TextView) view.findViewById(R.id.tv_sp_convert);
        mIvClose = view.findViewById(R.id.close);
        ivBmdLevel = (ImageView) view.findViewById(R.id.iv_bmd_level);

        // The id is read when the button is tapped, not when it is wired. A listener set after the
        // response arrives still gets the current id.
        tvGetWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAllClickListener != null) {
                    onItemAllClickListener.onItemAllClickListener(id);
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The request is fired from initView, which runs inside the constructor.
        randomBmdGiftShow();
    }

    private void randomBmdGiftShow() {
        // The parameter map lives on a shared singleton: initMap resets it for this context, then
        // the two keys are added. The very next statement reads the same map with getParamMap, so
        // nothing else may touch the singleton in between.
        RxDataInstance.getInstance().initMap(mContext)
                .put("gameId", mGameId)
                .put("time", mTime);

        // The call runs on the IO scheduler and its result is delivered on the Android main
        // thread. That is why the callbacks below can update the views directly.
        HttpManager.getInstance().getApi().randomBmdGiftShow(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RandomBmdGiftShowResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult errorResult) {
                        // Server-side errors are shown as a short toast with the server's message.
                        ToastUtils.showShortToast(mContext, errorResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                                @Override
                                public void onDataNext(RandomBmdGiftShowResult result) {
                                    // A result code of 0 is the only case that updates the views.
                                    // Any other code shows the response's error message. A success
                                    // with null data changes nothing.
                                    if (result.getResultCode() == 0) {
                                        RandomBmdGiftShowModel data = result.getData();
                                        if (data != null) {
                                            String debrisPrice = data.getDebrisPrice();
                                            id = data.getId();
                                            // The price string is parsed with Long.valueOf, which
                                            // throws NumberFormatException if it is null or not
                                            // numeric. The value then goes through
                                            // FormatMoneyUtil.pennyChangeDollar.
                                            tvSpPrice.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(debrisPrice)));
                                            // A target count of 5 shows as "x5".
                                            tvSpNum.setText("x" + data.getTargetNums());
                                            // Builds the exchange sentence from the same target
                                            // count and the same formatted price as the two fields
                                            // above.
                                            tvSpConvert.setText(
                                                    "集齐" + data.getTargetNums() + "张即可兑换" +
                                                            FormatMoneyUtil.pennyChangeDollar(Long.valueOf(debrisPrice)) + "元");
                                        }
                                    } else {
                                        ToastUtils.showShortToast(mContext, result.getErrorMessage());
                                    }
                                }
                            }
                );
    }

    /**
     * Callback for the win button; it receives the stored gift id, which may be null.
     */
    public interface OnItemAllClickListener {
        void onItemAllClickListener(String id);
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }
}
