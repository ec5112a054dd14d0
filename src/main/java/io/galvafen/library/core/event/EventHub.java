/*
 * Keeps one static set of subscribers and hands each posted Event to those that implement Action1.
 * Calls made off the main thread are handed to Tasks.runOnUiThread first. Calls made on the main
 * thread deliver at once, so subscribers run before post returns.
 */
package io.galvafen.library.core.event;

import android.os.Looper;

import io.galvafen.utils.util.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import rx.functions.Action1;

/**
 * Posts {@link Event}s to the registered subscribers on the main thread; a subscriber receives
 * them when it is an {@code Action1<Event>}.
 */
public class EventHub {

    /**
     * A copy-on-write set lets deliver iterate while others register or unregister. A subscriber
     * added twice is stored once, so it gets each event once.
     */
    private static final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public static void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    @SuppressWarnings("unchecked")
    static void deliver(Event event) {
        for (Object subscriber : subscribers) {
            // Subscribers of any other type stay registered but are skipped without error.
            if (subscriber instanceof Action1) {
                ((Action1<Event>) subscriber).call(event);
            }
        }
    }

    public static void post(final Event event) {
        // The looper is compared by identity, so a thread with no looper (null) takes the handoff
        // path too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Tasks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        } else {
            deliver(event);
        }
    }
}
