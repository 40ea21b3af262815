package com.teldeza.sykq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;

/**
 * The host's part for EventBus: a device starts each run in a new process, while Robolectric keeps one
 * class loader across tests, so the default bus that MyApplication installs replaces the last test's.
 */
@Implements(EventBusBuilder.class)
public class ShadowEventBus {
    @RealObject
    private EventBusBuilder realBuilder;

    @Implementation
    protected EventBus installDefaultEventBus() throws Exception {
        // EventBus keeps its default bus in this private static field. Setting it directly lets
        // each run's bus replace the one the previous test left in the shared class loader.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        EventBus bus = realBuilder.build();
        defaultInstance.set(null, bus);
        return bus;
    }
}
