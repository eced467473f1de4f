// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerLoadingUpdateListener {

    void onLoadingUpdate(VodPlayer player, int percent);
}
