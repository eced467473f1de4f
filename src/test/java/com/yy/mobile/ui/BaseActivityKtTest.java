/*
 * Robolectric tests checking two things about MainActivity. First, key and back presses go to an
 * attached fragment before the activity's own handling. Second, checkNetToast reports connectivity
 * and shows a toast only when offline. ConsumingFragment counts each call it receives and decides
 * what it consumes: the volume-up key, and only the first back press. Each test builds a fresh
 * activity, so no fragment or network state is shared between tests.
 */
package com.yy.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.ui.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityKtTest {

    /**
     * Test fragment whose counters the test reads after dispatching events through the activity.
     */
    public static class ConsumingFragment extends BaseFragmentKt {
        int backPresses;
        int keyDowns;

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                              android.os.Bundle savedInstanceState) {
            // A bare View gives the fragment a view without needing any layout resource.
            return new android.view.View(inflater.getContext());
        }

        @Override
        public boolean onBackPressed() {
            backPresses++;
            // The counter is bumped before the check, so the first press is consumed and the
            // second falls through to the activity's default, unless super consumes it.
            return super.onBackPressed() || backPresses == 1;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            keyDowns++;
            // The key code is checked first, so volume-up returns true without calling super;
            // other keys depend on super.
            return keyCode == KeyEvent.KEYCODE_VOLUME_UP || super.onKeyDown(keyCode, event);
        }
    }

    @Test
    public void backAndKeysGoToFragmentsFirstThenThePlatform() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConsumingFragment fragment = new ConsumingFragment();
        // commitNow attaches the fragment synchronously, so the events dispatched next already
        // reach it.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment).commitNow();

        // The activity returns true only because the fragment consumed volume-up.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, fragment.keyDowns);

        activity.onBackPressed();
        assertEquals(1, fragment.backPresses);
        // The fragment consumed the first press, so the activity stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(2, fragment.backPresses);
        // The fragment declines the second press, and the default back handling finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkNetToastToastsWhenOffline() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric starts with an active network, so the check passes and no toast is shown.
        assertTrue(activity.checkNetToast());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline to the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(activity.checkNetToast());
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }
}
