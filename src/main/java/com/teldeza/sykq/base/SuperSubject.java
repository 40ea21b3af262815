/*
 * Wraps a publish subject for one event name and delivers its items to a single main-thread
 * callback.
 */
package com.teldeza.sykq.base;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * RxBus中一个事件名的订阅
 */
public class SuperSubject<T> {

    private final String event;
    /**
     * A publish subject passes on only items emitted after the callback subscribes.
     */
    private final PublishSubject<T> subject = PublishSubject.create();
    private Subscription subscription;

    /**
     * Package-private, so instances come from RxBus.register.
     */
    SuperSubject(String event) {
        this.event = event;
    }

    String getEvent() {
        return event;
    }

    void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void observeOnMainThread(final onSubscribe<T> onSubscribe) {
        // Ending any earlier subscription first keeps at most one callback attached to this
        // subject.
        unsubscribe();
        subscription = subject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T t) {
                onSubscribe.onNext(t);
            }
        });
    }

    public interface onSubscribe<T> {
        void onNext(T t);
    }
}
