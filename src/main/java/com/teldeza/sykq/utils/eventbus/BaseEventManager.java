/*
 * Static helpers over the default EventBus that register and unregister subscribers and wrap a
 * payload and optional tags in a BaseEvent before posting it sticky. Every post is a BaseEvent
 * sent with postSticky, so each post replaces the sticky event kept before it. That kept event is
 * then delivered to sticky subscribers registered later.
 */
package com.teldeza.sykq.utils.eventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Info:BaseEventBus管理类
 */
public class BaseEventManager {

    @Subscribe
    public static void register(Object object) {
        // EventBus throws if the same object is registered twice, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    @Subscribe
    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    @Subscribe
    public static void post(int tagInt) {

        // Resolves to post(Object, int) with a null payload, so receivers get only the tag.
        post(null, tagInt);
    }

    @Subscribe
    public static void post(String tagString) {

        post(null, tagString);
    }

    @Subscribe
    public static void post(Object data) {

        EventBus.getDefault().postSticky(new BaseEvent(data));
    }

    @Subscribe
    public static void post(Object data, int tagInt) {

        EventBus.getDefault().postSticky(new BaseEvent(tagInt, data));
    }

    @Subscribe
    public static void post(Object data, String tagString) {

        EventBus.getDefault().postSticky(new BaseEvent(tagString, data));
    }

    @Subscribe
    public static void post(Object data, int tagInt, String tagString) {

        EventBus.getDefault().postSticky(new BaseEvent(tagInt, tagString, data));
    }

    @Subscribe
    public static void post(Object data, int tagInt, int tagInt2, String tagString) {

        EventBus.getDefault().postSticky(new BaseEvent(tagInt, tagInt2, tagString, data));
    }
}
