package com.yy.mobile.plugin.main.events;

/**
 * Posted when the app goes from the background to the foreground.
 */
public final class IForeBackgroundClient_onBack2foreground_EventArgs {
}
