/*
 * Subscriber contract for BaseEvent, with one handler per EventBus thread mode. The main-thread
 * and posting handlers are sticky, so they also get the last posted event on registration. The
 * background and async handlers only see later posts.
 */
package com.teldeza.sykq.utils.eventbus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Info:事件订阅者
 */

public interface BaseEventObserver {

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    void onMessageEventMain(BaseEvent message);

    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING, sticky = true)
    void onMessageEventPost(BaseEvent message);

    @Subscribe(priority = 3, threadMode = ThreadMode.BACKGROUND)
    void onMessageEventBackground(BaseEvent message);

    @Subscribe(priority = 4, threadMode = ThreadMode.ASYNC)
    void onMessageEventAsync(BaseEvent message);

}
