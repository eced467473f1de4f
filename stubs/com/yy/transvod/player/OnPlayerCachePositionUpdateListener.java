// Stand-in for the TransVod player SDK (com.yy.transvod): a player callback.
package com.yy.transvod.player;

public interface OnPlayerCachePositionUpdateListener {

    void onPlayerCachePositionUpdate(VodPlayer player, long position);

    void onPlayerCacheWriteToDiskCompleted(VodPlayer player, String cachePath);
}
