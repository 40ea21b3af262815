/*
 * Base RxJava subscriber for API calls that sorts each emitted result and leaves only the success
 * path to subclasses through onDataNext. Results that are successful or data-empty go to the
 * subclass. Failure codes are dispatched here, and thrown errors go to the HttpErrorHandler. The
 * optional ProgressHandler brackets the request: loadingStart runs in onStart, and loadingComplete
 * runs in onCompleted or onError.
 */
package com.teldeza.sykq.utils.network;

import android.os.Bundle;
import android.util.Log;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class BaseDataSubscriber<T extends BaseResult> extends Subscriber<T> {

    HttpErrorHandler httpErrorHandler;
    ProgressHandler progressHandler;

    public BaseDataSubscriber(HttpErrorHandler httpErrorHandler) {
        this.httpErrorHandler = httpErrorHandler;
    }

    public BaseDataSubscriber(HttpErrorHandler httpErrorHandler, ProgressHandler progressHandler) {
        this.httpErrorHandler = httpErrorHandler;
        this.progressHandler = progressHandler;
    }

    @Override
    public void onCompleted() {
        if (progressHandler != null) {
            progressHandler.loadingComplete();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (progressHandler != null) {
            progressHandler.loadingStart();
        }
    }

    @Override
    public void onNext(T result) {
        // A data-empty result counts as deliverable, so onDataNext must cope with results whose
        // payload is absent. A null result is dropped silently.
        if (null != result && (result.isSuccess() || result.isDataEmpty())) {
            onDataNext(result);
        } else {
            if (null == result) {
                return;
            }
            int resultCode = result.getResultCode();
            Log.e("resultCode","resultCode=="+resultCode);
            // Code 3 shows the server message and posts "token_lose_efficacy" with an empty
            // Bundle, and 401 is ignored. Every other code reaches onHttpError, so
            // httpErrorHandler must be non-null for both constructors.
            switch (resultCode) {
                case 3:
                    //token失效
                    Bundle bundle = new Bundle();
                    ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    BaseEventManager.post(bundle, "token_lose_efficacy");
                    break;
                case 401:
                    break;
                default:
                    httpErrorHandler.onHttpError(result);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (progressHandler != null) {
            progressHandler.loadingComplete();
        }
        e.printStackTrace();

        // When offline, the toast returns early, so onHttpException is never called for that
        // error.
        if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
            ToastUtils.showShortToast(MyApplication.getInstance(), "当前无可用的网络连接\n请打开手机网络开关");
            return;

        }

        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
        } else if (e instanceof IOException) {        //IO错误
        }

        httpErrorHandler.onHttpException(e);
        Log.d("network", "network" + e.getMessage());
    }

    public abstract void onDataNext(T result);
}
