/*
 * Carries one boolean health value, fixed by the constructor and read back through getHealth.
 */
package com.yy.mobile.plugin.main.events;

public final class IFreeDataServiceCallback_onHealthChanged_EventArgs {

    private final boolean mHealth;

    public IFreeDataServiceCallback_onHealthChanged_EventArgs(boolean health) {
        mHealth = health;
    }

    public boolean getHealth() {
        return mHealth;
    }
}
