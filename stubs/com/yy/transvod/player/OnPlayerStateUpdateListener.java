// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerStateUpdateListener {

    void onPlayerStateUpdate(VodPlayer player, int state, int type);
}
