package io.galvafen.library.ui.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the activities hosting fragments and view models.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }
}
