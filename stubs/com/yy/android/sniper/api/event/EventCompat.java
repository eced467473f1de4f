// Stand-in for the sniper event-injection SDK (com.yy.android.sniper): an object whose bus
// handlers are bound and unbound.
package com.yy.android.sniper.api.event;

public interface EventCompat {

    void onEventBind();

    void onEventUnBind();
}
