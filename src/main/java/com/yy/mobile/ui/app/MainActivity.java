/*
 * Registers itself as the main activity and shows its layout. At creation, and for intents
 * delivered later to the running instance, it hands the intent's data URI to DeepLinkBackManager
 * when that manager recognises the URI as a deep link.
 */
package com.yy.mobile.ui.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.ui.BaseActivityKt;
import com.yy.mobile.ui.deeplink.DeepLinkBackManager;
import com.yy.mobile.util.activity.YYActivityManager;

/**
 * The launcher activity and YYActivityManager's main activity; it receives the app's deep links.
 */
public class MainActivity extends BaseActivityKt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YYActivityManager.INSTANCE.setMainActivity(this);
        setContentView(R.layout.activity_main);
        handleDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the first intent here, so the new intent is passed in
        // directly.
        handleDeepLink(intent);
    }

    private void handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        if (DeepLinkBackManager.Companion.getInstance().isDplinkSchema(uri)) {
            DeepLinkBackManager.Companion.getInstance().handleDeeplinkSubPage(uri);
        }
    }
}
