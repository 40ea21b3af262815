package com.teldeza.sykq.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void registeredObserverGetsItsEventsOfItsTypeUntilUnregistered() {
        final List<String> received = new ArrayList<>();
        SuperSubject<String> subject = RxBus.getInstance().register("refresh_wallet", String.class);
        subject.observeOnMainThread(new SuperSubject.onSubscribe<String>() {
            @Override
            public void onNext(String s) {
                received.add(s);
            }
        });

        RxBus.getInstance().post("refresh_wallet", "100");
        RxBus.getInstance().post("refresh_wallet", 7);
        RxBus.getInstance().post("other_event", "x");
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.getInstance().unRegister(subject);
        RxBus.getInstance().post("refresh_wallet", "200");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[100]", received.toString());
    }
}
