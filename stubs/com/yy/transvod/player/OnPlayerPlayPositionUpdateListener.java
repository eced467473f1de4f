// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerPlayPositionUpdateListener {

    void onPlayerPlayPositionUpdate(VodPlayer player, long position);
}
