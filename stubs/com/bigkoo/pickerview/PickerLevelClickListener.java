// Part of the com.bigkoo.pickerview stand-in (Android-PickerView, not served by any registry).
// Written for this build.
package com.bigkoo.pickerview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Chooses the tapped item of one level of the picker.
 */
class PickerLevelClickListener implements AdapterView.OnItemClickListener {

    final OptionsPickerView<?> picker;
    final int level;

    PickerLevelClickListener(OptionsPickerView<?> picker, int level) {
        this.picker = picker;
        this.level = level;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picker.select(level, position);
    }
}
