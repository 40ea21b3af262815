/*
 * Keeps, per event name, a list of SuperSubject subscriptions in a single app-wide instance.
 * register adds a new subscription, and unRegister removes one and stops its delivery.
 */
package com.teldeza.sykq.base;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按事件名分发的事件总线
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Map<String, List<SuperSubject>> subjectMap = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    /**
     * Each call creates a separate subscription, even for the same event name; the list is created
     * on first use.
     */
    public <T> SuperSubject<T> register(String event, Class<T> clazz) {
        SuperSubject<T> superSubject = new SuperSubject<>(event);
        List<SuperSubject> list = subjectMap.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjectMap.put(event, list);
        }
        list.add(superSubject);
        return superSubject;
    }

    public void unRegister(SuperSubject superSubject) {
        List<SuperSubject> list = subjectMap.get(superSubject.getEvent());
        if (list != null) {
            list.remove(superSubject);
        }
        superSubject.unsubscribe();
    }
}
