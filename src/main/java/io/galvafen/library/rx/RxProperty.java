package io.galvafen.library.rx;

import android.databinding.Observable.OnPropertyChangedCallback;
import android.databinding.ObservableField;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * A value seen both by bindings (through the field of {@link #getGet()}) and by Rx code (through
 * {@link #asObservable()}). Every change of the field, from {@link #setValue} or from a binding,
 * is emitted.
 */
public class RxProperty<T> {

    /** Mode in which {@link #asObservable()} emits changes only, not the current value first. */
    public static final int MODE_CHANGES_ONLY = 1;

    private final ObservableField<T> get;
    private final Subject<T, T> subject;

    public RxProperty() {
        this((T) null);
    }

    public RxProperty(T initial) {
        this(initial, 0);
    }

    public RxProperty(T initial, int mode) {
        get = new ObservableField<>(initial);
        subject = (mode & MODE_CHANGES_ONLY) != 0
                ? PublishSubject.<T>create().toSerialized() : BehaviorSubject.create(initial).toSerialized();
        get.addOnPropertyChangedCallback(new FieldChangedCallback<>(this));
    }

    /**
     * Takes every value the source emits.
     */
    public RxProperty(Observable<T> source) {
        this((T) null);
        source.subscribe(new SetValueAction<>(this),
                RxActions.printThrowable(RxProperty.class.getSimpleName()));
    }

    public ObservableField<T> getGet() {
        return get;
    }

    public T getValue() {
        return get.get();
    }

    public void setValue(T value) {
        get.set(value);
    }

    /**
     * The current value (unless created with {@link #MODE_CHANGES_ONLY}), then every change.
     */
    public Observable<T> asObservable() {
        return subject.asObservable();
    }

    static class FieldChangedCallback<T> extends OnPropertyChangedCallback {
        final RxProperty<T> owner;

        FieldChangedCallback(RxProperty<T> owner) {
            this.owner = owner;
        }

        @Override
        public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
            owner.subject.onNext(owner.get.get());
        }
    }

    static class SetValueAction<T> implements Action1<T> {
        final RxProperty<T> owner;

        SetValueAction(RxProperty<T> owner) {
            this.owner = owner;
        }

        @Override
        public void call(T value) {
            owner.setValue(value);
        }
    }
}
