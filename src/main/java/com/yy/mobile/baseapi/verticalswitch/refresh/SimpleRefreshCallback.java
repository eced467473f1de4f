/*
 * No-op RefreshHandler.Callback, so a subclass overrides only the refresh, scroll or
 * animated-scroll events it needs.
 */
package com.yy.mobile.baseapi.verticalswitch.refresh;

public class SimpleRefreshCallback implements RefreshHandler.Callback {

    @Override
    public void onRefresh() {

    }

    @Override
    public void scrollToWithAnimation(float y) {

    }

    @Override
    public void onScroll(float scrollY) {

    }
}
