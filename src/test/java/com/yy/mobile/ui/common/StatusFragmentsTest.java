/*
 * Shows each status fragment (network error, no data with a button, no mobile live) in
 * MainActivity's container. It checks their text, button and icon, and that tapping a fragment's
 * view asks for a reload only while online. show() gives every fragment the same listener, which
 * records each reload view in mReloads. It then replaces the container's content synchronously, so
 * the returned view is ready to inspect and click. Offline taps show the network toast instead of
 * reloading. A separate test checks that the no-data fragment falls back to default text and icon.
 * Another checks how the default-resource tags map to layouts.
 */
package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.yy.mobile.BaseDefaultResourceUtils;
import com.yy.mobile.baseapi.R;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.ui.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentsTest {

    /**
     * Shared by every fragment shown in a test, so its size counts reloads across all of them.
     */
    private final List<View> mReloads = new ArrayList<>();

    private View show(MainActivity activity, AbsStatusFragment fragment) {
        // The listener is set before the commit so it is in place once the view exists.
        fragment.setListener(mReloads::add);
        // Because replace runs with commitNow, getView is set by the time it is returned.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void eachFragmentShowsItsLayoutAndReloadsOnlyWhenOnline() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        View error = show(activity, NetworkErrorFragment.newInstance());
        error.performClick();

        NoDataFragmentWithBtn withBtn = NoDataFragmentWithBtn.newInstance(R.drawable.icon_error_newstyle, "空空如也");
        List<String> clicks = new ArrayList<>();
        // The button's clicks go to this listener only; the count at the end shows they don't also
        // trigger a reload.
        withBtn.setBtnContent("去看看", v -> clicks.add("btn"));
        View noData = show(activity, withBtn);
        assertEquals("空空如也", ((TextView) noData.findViewById(R.id.no_data_text)).getText().toString());
        assertEquals("去看看", ((Button) noData.findViewById(R.id.no_data_btn)).getText().toString());
        // getCreatedFromResId shows which drawable resource the icon was built from.
        assertEquals(R.drawable.icon_error_newstyle, shadowOf(((RecycleImageView) noData.findViewById(R.id.no_data_icon)).getDrawable()).getCreatedFromResId());
        noData.findViewById(R.id.no_data_btn).performClick();
        noData.performClick();

        View noLive = show(activity, NoMobileLiveFragment.newInstance());
        assertEquals(R.drawable.icon_no_mobilelive_data_newstyle, shadowOf(((RecycleImageView) noLive.findViewById(R.id.no_data_icon)).getDrawable()).getCreatedFromResId());
        noLive.performClick();

        // Three reloads, from the taps on the error, no-data and no-live views; the button tap is
        // not among them.
        assertEquals(3, mReloads.size());
        assertEquals("[btn]", clicks.toString());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the fragments treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        noLive.performClick();
        // A fragment built with no icon and null text behaves the same when tapped offline.
        show(activity, NoDataFragmentWithBtn.newInstance(0, null)).performClick();
        assertEquals(3, mReloads.size());
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        // Two toasts, one for each offline tap; the online taps showed none.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void noDataFragmentFallsBackToItsDefaults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An icon id of 0 and empty text both fall back to the defaults checked below.
        View view = show(activity, NoDataFragmentWithBtn.newInstance(0, ""));
        assertEquals(activity.getString(R.string.no_list_data), ((TextView) view.findViewById(R.id.no_data_text)).getText().toString());
        assertEquals(R.drawable.icon_neirongkong, shadowOf(((RecycleImageView) view.findViewById(R.id.no_data_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resourceTagsMapToLayoutsAndAnUnknownTagThrows() {
        assertEquals(R.layout.fragment_no_data_newstyle, BaseDefaultResourceUtils.getDefaultResourceFragmentLayoutId(BaseDefaultResourceUtils.TAG_NODATA_FRAGMENT));
        assertEquals(R.layout.fragment_reload_newstyle, BaseDefaultResourceUtils.getDefaultResourceFragmentLayoutId(BaseDefaultResourceUtils.TAG_RELOAD_FRAGMENT));
        // A tag of 0 matches neither known tag and throws.
        assertThrows(IllegalArgumentException.class, () -> BaseDefaultResourceUtils.getDefaultResourceFragmentLayoutId(0));
    }
}
