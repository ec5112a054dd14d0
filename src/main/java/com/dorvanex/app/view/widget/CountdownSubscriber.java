/*
 * Updates the resend button on each countdown tick. Elapsed time is measured from the static
 * timestamp in Variables, not by counting ticks, so any later startCountdown call moves the start
 * for every running countdown.
 */
package com.dorvanex.app.view.widget;

import com.dorvanex.app.R;
import com.dorvanex.app.bean.Variables;

import rx.functions.Action1;

class CountdownSubscriber implements Action1<Long> {
    final SmartEditTextViewModel owner;
    final long seconds;

    CountdownSubscriber(SmartEditTextViewModel owner, long seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void call(Long aLong) {
        // The tick value is ignored; e.g. a 60 s timeout with 15 s elapsed shows "45s", with a
        // grey background.
        final long elapsedSeconds = Math.round((double) ((System.currentTimeMillis() - Variables.SMART_EDIT_TEXT_MILLISECOND) / 1000));

        // 变更UI状态
        if (elapsedSeconds < seconds) {
            owner.canResend.set(false);
            owner.buttonText.set((seconds - elapsedSeconds) + "s");
            owner.backgroundRes.set(R.drawable.shape_button_corner_gray);
        } else {
            owner.canResend.set(true);
            owner.buttonText.set(owner.builder.normalLabel);
            owner.backgroundRes.set(R.drawable.shape_button_corner_blue);
        }
    }
}
