/*
 * Wraps the default EventBus so that register does nothing for an object that is already
 * registered or has no public @Subscribe method, and unregister does nothing for one that is not
 * registered. This lets base classes such as MyFragment call both for every instance.
 */
package com.brarinix.maoyes.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public class EventBusHelper {

    /**
     * Registers the subscriber if it or a superclass has an @Subscribe method; EventBus refuses
     * classes without one.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber) && hasSubscriber(subscriber.getClass())) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private static boolean hasSubscriber(Class<?> clazz) {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method is not found.
        for (Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
