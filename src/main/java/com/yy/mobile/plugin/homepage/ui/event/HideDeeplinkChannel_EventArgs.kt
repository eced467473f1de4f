package com.yy.mobile.plugin.homepage.ui.event

/**
 * The default false hides the whole deeplink bar, including its background behaviour.
 */
class HideDeeplinkChannel_EventArgs {
    /**
     * if justHideView == false -> it will hide deeplink bar.
     * if justHideView == true -> just hide deeplink bar view, behaviors in background will not stop.
     */
    var justHideView: Boolean = false
}
