/*
 * Waits three seconds after the screen opens, then sends the same piggy-bank message request used
 * elsewhere, with the network type and the "adType" extra. The screen closes itself only when the
 * reply's result code is 0. A server error shows a toast, and a transport failure does nothing, so
 * in both cases the page stays open until the user leaves.
 */
package com.teldeza.sykq.activitys.mine;

import android.os.Handler;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.GetTaskPiggyWinMsgResult;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 领取金币时的等待页面，延时后上报并关闭本页面
 */
public class PigResumeNormalActivity extends BaseActivity {

    /**
     * Recomputed for each request: "wifi" when Wi-Fi is connected, otherwise "mobile".
     */
    private String mNetType;

    /**
     * Null when the extra is missing, and sent that way as the "adType" parameter.
     */
    private String adType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pig_resume_normal_layout;
    }

    @Override
    protected void initContentView() {
        if (getIntent() != null) {
            adType = getIntent().getStringExtra("adType");
        }
        initAdTime();
    }

    @Override
    protected void initActionBar() {
    }

    private void initAdTime() {
        // The Handler is bound to the looper of the thread running initContentView. The runnable
        // fires once, 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskPiggyWinMsg();
            }
        }, 3000);
    }

    private void getTaskPiggyWinMsg() {
        if (NetworkUtils.isWifiConnected(this)) {
            mNetType = "wifi";
        } else {
            mNetType = "mobile";
        }
        // Fills the shared singleton parameter map just before getParamMap reads it, so no other
        // request may reset the map in between.
        RxDataInstance.getInstance().initMap(this)
                .put("netType", mNetType)
                .put("adType", adType);
        HttpManager.getInstance().getApi().getTaskPiggyWinMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetTaskPiggyWinMsgResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(PigResumeNormalActivity.this, result.getErrorMessage());
                    }

                    // Errors are swallowed, so the page neither closes nor informs the user.
                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(GetTaskPiggyWinMsgResult getTaskPiggyWinMsgResult) {
                        // The reply body is not used. Success only ends the waiting page.
                        if (getTaskPiggyWinMsgResult.getResultCode() == 0) {
                            finish();
                        } else {
                            ToastUtils.showShortToast(PigResumeNormalActivity.this, getTaskPiggyWinMsgResult.getErrorMessage());
                        }
                    }
                });
    }

}
