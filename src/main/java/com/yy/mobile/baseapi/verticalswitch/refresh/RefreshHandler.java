/*
 * Declares the callback that pull-to-refresh drives: refresh, animated scroll, scroll position.
 */
package com.yy.mobile.baseapi.verticalswitch.refresh;

/**
 * Pull-to-refresh of the vertical switch.
 */
public class RefreshHandler {

    public interface Callback {
        void onRefresh();

        void scrollToWithAnimation(float y);

        void onScroll(float scrollY);
    }
}
