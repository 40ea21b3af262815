/*
 * Shows the result of a coin theft for one room. The room index arrives as the intent extra
 * mIndex. The screen first says that room's coins are locked, then sends the index to the server.
 * On success it replaces the text with the coins taken, the user's coin total and that total's
 * money value.
 */
package com.teldeza.sykq.activitys.mine;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.ShowGetStealGoldWinModel;
import com.teldeza.sykq.model.ShowGetStealGoldWinResult;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.NormalWhiteTopBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 偷金币展示页：金币上锁成功后进入，领取上锁的金币并展示
 */
public class StealGoldShowActivity extends BaseActivity {
    /**
     * Set first to the locked message, then overwritten by a successful response.
     */
    private TextView tvStealMsg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_steal_gold_show;
    }

    @Override
    protected void initActionBar() {
        NormalWhiteTopBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setActionBarCentreTitle("偷金币");
        toolBar.setsetActionBarBottomLine(false);
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        // The index is used exactly as received, both in the text and in the request.
        String index = getIntent().getStringExtra("mIndex");
        tvStealMsg = findViewById(R.id.tv_steal_msg);
        tvStealMsg.setText("已锁定" + index + "号房间的金币");
        showGetStealGoldWin(index);
    }

    /**
     * 领取偷到的金币
     */
    private void showGetStealGoldWin(String index) {
        RxDataInstance.getInstance().initMap(this)
                .put("index", index);
        HttpManager.getInstance()
                .getApi()
                .showGetStealGoldWin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ShowGetStealGoldWinResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ShowGetStealGoldWinResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(StealGoldShowActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(ShowGetStealGoldWinResult result) {
                        ShowGetStealGoldWinModel data = result.getData();
                        // Success needs both a result code of 0 and a data object; a code of 0
                        // without data, or any other code, shows the result's error message
                        // instead.
                        if (result.getResultCode() == 0 && data != null) {
                            // The amounts are shown as the server returns them, with no formatting
                            // or rounding.
                            tvStealMsg.setText("偷到" + data.getCoinAward() + "金币，我的金币：" + data.getUserCoin() + "（约" + data.getConvertPrice() + "元）");
                        } else {
                            ToastUtils.showShortToast(StealGoldShowActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }
}
