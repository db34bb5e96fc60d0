/*
 * Every match is delivered by posting it to the main looper, and the annotation's mode is never
 * read. AndroidEventBus also has POST and ASYNC modes, which deliver on the posting thread or on a
 * background thread.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves. A registered
 * object's @Subscriber methods, private ones included, receive each event posted under their tag
 * whose type fits their parameter, on the main thread, while the object is still registered.
 */
public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static EventBus instance;

    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized EventBus getDefault() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public synchronized void post(final Object event, String tag) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (EventBus.this) {
                    if (!subscribers.containsKey(subscriber)) {
                        return;
                    }
                }
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        });
    }
}
