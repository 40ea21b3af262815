/*
 * Builds a reusable Rx transformer that ties a stream to a lifecycle provider, subscribes on the
 * io scheduler and delivers results on the Android main thread; apply it with compose() on each
 * request observable.
 */
package com.teldeza.sykq.utils;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * 随页面生命周期解除订阅，io线程请求、主线程回调
     */
    public static <T> Observable.Transformer<T, T> bindLifecycleAndApplySchedulers(final LifecycleProvider<?> provider) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Lifecycle binding comes first so unsubscription covers the whole chain;
                // observeOn is last so downstream subscribers, not the upstream work, run on the
                // main thread.
                return observable.compose(provider.<T>bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
