package io.galvafen.library.rx.bus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus: events are sent with a tag and received by tag and type. The last sticky event of
 * each tag is replayed to new sticky receivers.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<String, Object> stickyEvents = new HashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void send(Object event, String tag) {
        bus.onNext(new TaggedEvent(event, tag));
    }

    /**
     * Events sent from now on with this tag that are instances of the type.
     */
    public <T> Observable<T> receiveEvent(Class<T> type, String tag) {
        return bus.filter(new TagFilter(type, tag)).map(new UnwrapFunc<>(type));
    }

    /**
     * Keeps the event as the last one of its tag, then sends it.
     */
    public void sendSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            stickyEvents.put(tag, event);
        }
        send(event, tag);
    }

    /**
     * The last sticky event of the tag (if it is an instance of the type), then the live ones.
     */
    public <T> Observable<T> receiveStickyEvent(Class<T> type, String tag) {
        Observable<T> live = receiveEvent(type, tag);
        synchronized (stickyEvents) {
            Object last = stickyEvents.get(tag);
            return type.isInstance(last) ? live.startWith(type.cast(last)) : live;
        }
    }

    /**
     * Unsubscribes each given subscription that is still subscribed; nulls are skipped.
     */
    public static void unSubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    static class TaggedEvent {
        final Object event;
        final String tag;

        TaggedEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }

    static class TagFilter implements Func1<Object, Boolean> {
        final Class<?> type;
        final String tag;

        TagFilter(Class<?> type, String tag) {
            this.type = type;
            this.tag = tag;
        }

        @Override
        public Boolean call(Object o) {
            TaggedEvent tagged = (TaggedEvent) o;
            return tag.equals(tagged.tag) && type.isInstance(tagged.event);
        }
    }

    static class UnwrapFunc<T> implements Func1<Object, T> {
        final Class<T> type;

        UnwrapFunc(Class<T> type) {
            this.type = type;
        }

        @Override
        public T call(Object o) {
            return type.cast(((TaggedEvent) o).event);
        }
    }
}
