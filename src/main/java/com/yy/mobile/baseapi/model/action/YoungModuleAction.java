/*
 * Immutable Action with one boolean set in the constructor; getActionTypeName reports the fully
 * qualified class name, which changes if the class is renamed or moved.
 */
package com.yy.mobile.baseapi.model.action;

import com.yy.mobile.model.Action;

public class YoungModuleAction implements Action {
    private static final String TAG = "YoungModuleAction";

    private final boolean mYoungModule;

    public YoungModuleAction(boolean mYoungModule) {
        this.mYoungModule = mYoungModule;
    }


    public boolean isYoungModule() {
        return mYoungModule;
    }

    @Override
    public String getActionTypeName() {
        return YoungModuleAction.class.getName();
    }

}
