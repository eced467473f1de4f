/*
 * Event payload carrying the ids of plugins whose forced update finished; the list is stored and
 * returned uncopied.
 */
package com.yy.mobile.baseapi;

import java.util.List;

public final class ForcePluginUpdateFinishEventArgs {

    private final List<String> mPluginIds;

    public ForcePluginUpdateFinishEventArgs(List<String> pluginIds) {
        this.mPluginIds = pluginIds;
    }

    public List<String> getPluginIds() {
        return mPluginIds;
    }

}
