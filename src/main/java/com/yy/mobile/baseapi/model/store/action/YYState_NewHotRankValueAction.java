/*
 * Immutable state action holding the latest hot rank value as an int.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *  最新的热度排名
 * */
public class YYState_NewHotRankValueAction implements StateAction {
    private static final String TAG = "YYState_NewHotRankValueAction";

    public YYState_NewHotRankValueAction(int newHotRankValue) {
        mNewHotRankValue = newHotRankValue;
    }

    private final int mNewHotRankValue;

    public int getNewHotRankValue() {
        return mNewHotRankValue;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class is
     * moved or renamed.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_NewHotRankValueAction";
    }
}
