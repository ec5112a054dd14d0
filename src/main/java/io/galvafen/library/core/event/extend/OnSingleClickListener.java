package io.galvafen.library.core.event.extend;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops clicks following the previous accepted one within
 * {@link #MIN_CLICK_INTERVAL} ms.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;

    private long lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
