package com.yy.mobile.ui.app;

import android.os.Bundle;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.ui.BaseActivityKt;
import com.yy.mobile.util.activity.YYActivityManager;

/**
 * The launcher activity and YYActivityManager's main activity.
 */
public class MainActivity extends BaseActivityKt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYActivityManager.INSTANCE.setMainActivity(this);
        setContentView(R.layout.activity_main);
    }
}
