package io.galvafen.library.rx;

import android.databinding.ObservableBoolean;

/**
 * A command for a binding: what to execute and whether it may run now.
 */
public class RxCommand<T> {

    private final T exec;
    private final ObservableBoolean enabled;

    public RxCommand(T exec, boolean enabled) {
        this.exec = exec;
        this.enabled = new ObservableBoolean(enabled);
    }

    public T getExec() {
        return exec;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }
}
