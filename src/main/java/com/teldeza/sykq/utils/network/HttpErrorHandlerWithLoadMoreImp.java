/*
 * Extends the default handling: after the base class shows its toasts, logs out or reports the
 * error, the subclass's netError hook runs, for both error results and exceptions.
 */
package com.teldeza.sykq.utils.network;

import android.content.Context;

import com.teldeza.sykq.base.BaseResult;

public abstract class HttpErrorHandlerWithLoadMoreImp extends HttpErrorHandlerImp {
    public HttpErrorHandlerWithLoadMoreImp(Context context) {
        super(context);
    }

    @Override
    public void onHttpError(BaseResult apiResult) {
        super.onHttpError(apiResult);
        netError();
    }


    @Override
    public void onHttpException(Throwable e) {
        super.onHttpException(e);
        netError();
    }

    /**
     * Runs right after the base handling and on the same thread, once per failure.
     */
    public abstract void netError();
}
