package io.galvafen.library.core.container;

import android.app.Activity;
import android.content.Intent;

/**
 * Result code and data an activity started for a result returned.
 */
public class ActivityResult {

    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isResultOK() {
        return resultCode == Activity.RESULT_OK;
    }
}
