// Stand-in for AndroidEventBus (not served): delivers posted events to the @Subscriber methods of
// registered objects (private ones and those declared in superclasses too) whose tag matches and
// whose single parameter accepts the event, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sticky events are absent here, unlike AndroidEventBus, which offers them through postSticky and
 * registerSticky.
 */
public final class EventBus {
    /** The tag of events posted without one. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object twice keeps one set of its subscriptions. */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                // A method overridden further down the hierarchy is delivered once, as the override.
                String signature = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (!Modifier.isPrivate(method.getModifiers()) && !seen.add(signature)) {
                    continue;
                }
                method.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, method, annotation.tag(),
                        boxed(method.getParameterTypes()[0])));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                subscriptions.remove(s);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /**
     * Delivers at once when called on the main thread; from another thread, the delivery is posted
     * to the main looper.
     */
    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        final List<Subscription> targets = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.eventType.isInstance(event)) {
                targets.add(s);
            }
        }
        // This stub always delivers on the main thread, whereas AndroidEventBus follows each
        // subscriber's ThreadMode, which can also run deliveries on the posting thread or
        // asynchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, event);
        } else {
            mainHandler.post(() -> deliver(targets, event));
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private void deliver(List<Subscription> targets, Object event) {
        for (Subscription s : targets) {
            // An object unregistered after the post gets nothing.
            if (!subscriptions.contains(s)) {
                continue;
            }
            try {
                s.method.invoke(s.subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscription(Object subscriber, Method method, String tag, Class<?> eventType) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.eventType = eventType;
        }
    }
}
