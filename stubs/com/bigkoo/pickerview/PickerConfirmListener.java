// Part of the com.bigkoo.pickerview stand-in (Android-PickerView, not served by any registry).
// Written for this build.
package com.bigkoo.pickerview;

import android.view.View;

/**
 * Confirms the picker's choice.
 */
class PickerConfirmListener implements View.OnClickListener {

    final OptionsPickerView<?> picker;

    PickerConfirmListener(OptionsPickerView<?> picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.confirm();
    }
}
