/*
 * Drives the process-wide YYStore singleton. The app launch fills its initial state, and
 * dispatched actions change the state and reach subscribers. Middlewares persist young mode and
 * mark privacy consent. Request actions are answered by processors registered per action class.
 * The store's immutable collections read through to their source and refuse writes. Every test
 * shares YYStore.INSTANCE, so each test that registers a subscriber or a processor removes it
 * before it ends.
 */
package com.yy.mobile.baseapi.model.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.garvato.core.channel.ChannelState;
import com.garvato.core.onepiece.request.OnepieceRolesAction;
import com.yy.mobile.baseapi.model.action.PrivacyAllowAction;
import com.yy.mobile.baseapi.model.action.YoungModuleAction;
import com.yy.mobile.baseapi.model.store.action.YYState_LoginedAction;
import com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction;
import com.yy.mobile.baseapi.model.store.action.YYState_UidAction;
import com.yy.mobile.model.Processor;
import com.yy.mobile.model.StateChangedEventArgs;
import com.yy.mobile.model.collection.ImmutableSet;
import com.yy.mobile.model.collection.ImmutableSparseArray;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.ui.app.MainActivity;
import com.yy.mobile.ui.utils.MiscUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class YYStoreTest {

    @Test
    public void theStartInitsTheStore() {
        Robolectric.buildActivity(MainActivity.class).setup();
        YYState state = YYStore.INSTANCE.getState();
        assertEquals(ChannelState.No_Channel, state.getChannelState());
        assertFalse(state.isYoungModule());
    }

    @Test
    public void stateUpdatesArePublishedOnceEach() {
        List<StateChangedEventArgs<YYState>> seen = new ArrayList<>();
        // Disposing before the checks keeps dispatches made later, in other tests, from adding to
        // this list.
        Disposable d = YYStore.INSTANCE.subscribe(seen::add);
        YYStore.INSTANCE.dispatch(new YYState_UidAction(5));
        YYStore.INSTANCE.dispatch(new YYState_LoginedAction(true));
        YYStore.INSTANCE.dispatch(new YYState_LoginedAction(true));
        YYStore.INSTANCE.dispatch(new YYState_TestHostVersionAction("7.1"));
        d.dispose();

        YYState state = YYStore.INSTANCE.getState();
        assertEquals(5, state.getUid());
        assertTrue(state.isLogined());
        assertEquals("7.1", state.getTestHostVersion());
        // Four dispatches give three events because the second, identical login action leaves the
        // state unchanged. Event 1 is the login change, so its old state already carries uid 5,
        // and the last event's new state is the very object getState returns.
        assertEquals(3, seen.size());
        assertEquals(5, seen.get(1).oldState.getUid());
        assertSame(state, seen.get(2).state);
    }

    @Test
    public void youngModeIsPersistedAcrossInit() {
        // The young-mode action also writes the flag to the default shared preferences under the
        // middleware's key, besides setting it in the state.
        YYStore.INSTANCE.dispatch(new YoungModuleAction(true));
        assertTrue(YYStore.INSTANCE.getState().isYoungModule());
        assertTrue(SharedPreferencesUtils.getDefaultPrf().getBoolean(YoungModuleMiddleware.SP_KEY, false));

        // Re-initialising with both middlewares keeps young mode on while the stored preference is
        // true.
        YYStore.INSTANCE.init(Arrays.asList(new PrivacyAllowMiddleware(), new YoungModuleMiddleware()));
        assertTrue(YYStore.INSTANCE.getState().isYoungModule());
    }

    @Test
    public void privacyConsentIsMarkedAndRefusalChangesNothing() {
        YYState before = YYStore.INSTANCE.getState();
        // A refusal neither replaces the state object nor marks consent; only the allowing action
        // does both.
        YYStore.INSTANCE.dispatch(new PrivacyAllowAction(false));
        assertSame(before, YYStore.INSTANCE.getState());
        assertFalse(MiscUtils.isAllowPrivacy());

        YYStore.INSTANCE.dispatch(new PrivacyAllowAction(true));
        assertTrue(MiscUtils.isAllowPrivacy());
        assertTrue(YYStore.INSTANCE.getState().isPrivacyAllow());
    }

    @Test
    public void requestActionsGoToTheirProcessor() {
        // With no processor for the action class, the erroring variant fails with
        // IllegalStateException, while the plain dispatch completes with no value and no error.
        YYStore.INSTANCE.dispatchWithError(new OnepieceRolesAction()).test().assertError(IllegalStateException.class);
        YYStore.INSTANCE.dispatch(new OnepieceRolesAction()).test().assertNoValues().assertNoErrors();

        // Processors are keyed by the class getActionClass returns. The same class is the key
        // removed from mProcessors in finally, so the store is left without this processor even if
        // the check fails.
        YYStore.INSTANCE.addProcessor(new Processor<OnepieceRolesAction, Boolean>() {
            @Override
            public Boolean process(OnepieceRolesAction action) {
                return true;
            }

            @Override
            public Class<OnepieceRolesAction> getActionClass() {
                return OnepieceRolesAction.class;
            }
        });
        try {
            YYStore.INSTANCE.dispatchWithError(new OnepieceRolesAction()).test().assertValue(true);
        } finally {
            ReflectionHelpers.<Map<?, ?>>getField(YYStore.INSTANCE, "mProcessors").remove(OnepieceRolesAction.class);
        }
    }

    @Test
    public void immutableCollectionsReadThroughAndRefuseWrites() {
        // Both wrappers answer reads from the collection they were given and throw
        // UnsupportedOperationException for every mutator tried here.
        ImmutableSet<String> set = new ImmutableSet<>(new HashSet<>(Collections.singleton("a")));
        assertTrue(set.contains("a"));
        assertEquals(1, set.size());
        assertThrows(UnsupportedOperationException.class, () -> set.add("b"));
        assertThrows(UnsupportedOperationException.class, set::clear);

        SparseArray<String> src = new SparseArray<>();
        src.put(3, "x");
        ImmutableSparseArray<String> array = new ImmutableSparseArray<>(src);
        assertEquals("x", array.get(3));
        assertEquals(3, array.keyAt(0));
        assertThrows(UnsupportedOperationException.class, () -> array.put(4, "y"));
        assertThrows(UnsupportedOperationException.class, () -> array.remove(3));
    }
}
