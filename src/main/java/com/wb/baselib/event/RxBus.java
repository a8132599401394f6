package com.wb.baselib.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wb.baselib.app.AppUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;

/**
 * Event bus: post(event) reaches, on the main thread, every consumer registered for the event's
 * class (or a supertype). A consumer belongs to the object it was created in (the enclosing
 * instance of an anonymous class); unSubscribe(owner) drops that object's consumers.
 */
public class RxBus {
    private static RxBus sBus;

    private final Context app;
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private RxBus(Context app) {
        this.app = app;
    }

    /** One bus per running application. */
    public static synchronized RxBus getIntanceBus() {
        if (sBus == null || sBus.app != AppUtils.getContext()) {
            sBus = new RxBus(AppUtils.getContext());
        }
        return sBus;
    }

    public <T> void registerRxBus(Class<T> eventType, Consumer<T> action) {
        subscriptions.add(new Subscription(eventType, action));
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        }
    }

    public void unSubscribe(Object owner) {
        for (Subscription s : subscriptions) {
            if (s.owner == owner || (s.owner == null && s.enclosing != null && s.enclosing.isInstance(owner))) {
                subscriptions.remove(s);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        for (Subscription s : subscriptions) {
            if (s.type.isInstance(event)) {
                try {
                    ((Consumer<Object>) s.action).accept(event);
                } catch (Throwable t) {
                    Log.e("RxBus", "consumer failed", t);
                }
            }
        }
    }

    private static final class Subscription {
        final Class<?> type;
        final Consumer<?> action;
        final Class<?> enclosing;
        Object owner;

        Subscription(Class<?> type, Consumer<?> action) {
            this.type = type;
            this.action = action;
            this.enclosing = action.getClass().getEnclosingClass();
            try {
                Field f = action.getClass().getDeclaredField("this$0");
                f.setAccessible(true);
                owner = f.get(action);
            } catch (Exception ignored) {
                // static or lambda consumer: matched by its enclosing class
            }
        }
    }
}
