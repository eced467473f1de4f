/*
 * Offers a back press or key press to the fragments of an activity's or a fragment's manager,
 * newest first, until one reports it handled. The public overloads only choose the manager. Only
 * that manager's direct fragments are asked, so a fragment reaches its own children by calling the
 * Fragment overload.
 */
package com.yy.mobile.ui;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands back and key presses to the visible fragments that handle them, last added first.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleKeyDown(FragmentActivity activity, int keyCode, KeyEvent event) {
        return handleKeyDown(activity.getSupportFragmentManager(), keyCode, event);
    }

    public static boolean handleKeyDown(Fragment fragment, int keyCode, KeyEvent event) {
        return handleKeyDown(fragment.getChildFragmentManager(), keyCode, event);
    }

    private static boolean handleBackPress(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        // Walks from the end of the list so the most recently added fragment is asked first. With
        // fragments [A, B], B is asked first, and A is not asked if B returns true.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isHandler(child) && ((FragmentKeyEventHandler) child).onBackPressed()) {
                return true;
            }
        }
        // False when the list is empty or no fragment handled the press, which leaves the press to
        // the caller.
        return false;
    }

    private static boolean handleKeyDown(FragmentManager fm, int keyCode, KeyEvent event) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isHandler(child) && ((FragmentKeyEventHandler) child).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHandler(Fragment fragment) {
        // Only fragments that are added and visible count, so hidden or detached handlers never
        // take a press.
        return fragment instanceof FragmentKeyEventHandler && fragment.isAdded() && fragment.isVisible();
    }
}
