package io.galvafen.library.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity whose creation runs, in order, {@link #beforeInitView()}, {@link #initView()},
 * {@link #initData()} and {@link #initListener()}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitView();
        initView();
        initData();
        initListener();
    }

    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
