package com.kingja.rxbus2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 描述:
 * 事件总线。register(obj) subscribes every @Subscribe method of obj (and of its superclasses) to
 * the events of its parameter type; post(event) delivers the event to every method whose
 * parameter type the event is an instance of, each on the thread its ThreadMode names.
 * Events are not kept: a subscriber registered after a post does not receive it.
 */
public class RxBus {

    private static volatile RxBus sDefault;

    /**
     * Serialized, so events may be posted from any thread.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    /**
     * subscriber -> (event class -> its subscriptions)
     */
    private final Map<Object, Map<Class<?>, List<Disposable>>> mSubscriptions = new HashMap<>();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * Subscribes the @Subscribe methods of subscriber. An event class the subscriber is already
     * registered for is skipped, so registering twice does not deliver events twice.
     *
     * @throws RxBusException if subscriber is null, has no @Subscribe method, or one of them does
     *                        not take exactly one parameter
     */
    public void register(final Object subscriber) {
        if (subscriber == null) {
            throw new RxBusException("subscriber must not be null");
        }
        List<Method> methods = findSubscribeMethods(subscriber.getClass());
        if (methods.isEmpty()) {
            throw new RxBusException(subscriber.getClass().getName()
                    + " has no method annotated with @Subscribe");
        }
        synchronized (mSubscriptions) {
            Map<Class<?>, List<Disposable>> byEvent = mSubscriptions.get(subscriber);
            if (byEvent == null) {
                byEvent = new HashMap<>();
                mSubscriptions.put(subscriber, byEvent);
            }
            Map<Class<?>, List<Disposable>> added = new HashMap<>();
            for (Method method : methods) {
                Class<?> eventClass = boxed(method.getParameterTypes()[0]);
                if (byEvent.containsKey(eventClass)) {
                    continue;
                }
                List<Disposable> list = added.get(eventClass);
                if (list == null) {
                    list = new ArrayList<>();
                    added.put(eventClass, list);
                }
                list.add(subscribe(subscriber, method, eventClass));
            }
            byEvent.putAll(added);
        }
    }

    /**
     * Ends every subscription of subscriber.
     */
    public void unregister(Object subscriber) {
        Map<Class<?>, List<Disposable>> byEvent;
        synchronized (mSubscriptions) {
            byEvent = mSubscriptions.remove(subscriber);
        }
        if (byEvent != null) {
            for (List<Disposable> list : byEvent.values()) {
                dispose(list);
            }
        }
    }

    /**
     * Ends the subscriptions of subscriber for one event class; its other event classes keep
     * receiving.
     */
    public void unregister(Object subscriber, Class<?> eventClass) {
        List<Disposable> list = null;
        synchronized (mSubscriptions) {
            Map<Class<?>, List<Disposable>> byEvent = mSubscriptions.get(subscriber);
            if (byEvent != null) {
                list = byEvent.remove(boxed(eventClass));
                if (byEvent.isEmpty()) {
                    mSubscriptions.remove(subscriber);
                }
            }
        }
        if (list != null) {
            dispose(list);
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (mSubscriptions) {
            return mSubscriptions.containsKey(subscriber);
        }
    }

    /**
     * Sends event to the subscribers registered for its class or one of its supertypes.
     */
    public void post(Object event) {
        if (event == null) {
            throw new RxBusException("event must not be null");
        }
        mBus.onNext(event);
    }

    private Disposable subscribe(final Object subscriber, final Method method, Class<?> eventClass) {
        ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
        return mBus.ofType(eventClass)
                .observeOn(scheduler(mode))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) {
                        try {
                            method.invoke(subscriber, event);
                        } catch (InvocationTargetException e) {
                            // A failing subscriber is reported, and keeps its subscription.
                            RxJavaPlugins.onError(e.getCause());
                        } catch (IllegalAccessException e) {
                            RxJavaPlugins.onError(e);
                        }
                    }
                });
    }

    private static List<Method> findSubscribeMethods(Class<?> clazz) {
        List<Method> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = clazz; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscribe.class) || method.isBridge()) {
                    continue;
                }
                if (method.getParameterTypes().length != 1) {
                    throw new RxBusException(c.getName() + "." + method.getName()
                            + " is annotated with @Subscribe and must take exactly one parameter");
                }
                if (Modifier.isStatic(method.getModifiers())) {
                    throw new RxBusException(c.getName() + "." + method.getName()
                            + " is annotated with @Subscribe and must not be static");
                }
                // An overriding method in a subclass wins over the one it overrides.
                String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                method.setAccessible(true);
                result.add(method);
            }
        }
        return result;
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Scheduler scheduler(ThreadMode mode) {
        switch (mode) {
            case SINGLE:
                return Schedulers.single();
            case COMPUTATION:
                return Schedulers.computation();
            case IO:
                return Schedulers.io();
            case TRAMPOLINE:
                return Schedulers.trampoline();
            case NEW_THREAD:
                return Schedulers.newThread();
            case MAIN:
            default:
                return AndroidSchedulers.mainThread();
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static void dispose(List<Disposable> list) {
        for (Disposable disposable : list) {
            disposable.dispose();
        }
    }
}
