// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback: converts the OkHttp response (on the
// network thread), then answers onSuccess or onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
