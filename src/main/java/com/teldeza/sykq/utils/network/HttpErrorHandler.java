/*
 * Callback contract separating server-reported error results from thrown request exceptions.
 */
package com.teldeza.sykq.utils.network;

import com.teldeza.sykq.base.BaseResult;

public interface HttpErrorHandler<T> {
    /*处理HTTP错误*/
    void onHttpError(BaseResult baseResult);

    /*处理HTTP异常*/
    void onHttpException(Throwable throwable);
}
