/*
 * Forwards the agreement checkbox state to the "register_match_signal" bus channel as match flag
 * 3. That flag is the last of RegisterViewModel's four matchFlags slots, so ticking or clearing
 * the box counts toward enabling registration.
 */
package com.dorvanex.app.account;

import android.widget.CompoundButton;

import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import io.galvafen.library.rx.bus.RxBus;

class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterAgreementViewModel owner;

    AgreementCheckedListener(RegisterAgreementViewModel owner) { this.owner=owner; }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                RxBus.getDefault().send(new EditTextExpressionMatchEvent(3, b), "register_match_signal");
            }
        }
