// Stand-in for the TransVod player SDK (com.yy.transvod): how a player is set up.
package com.yy.transvod.player;

public class PlayerOptions {

    public String cacheDirectory;
    public boolean clearRender;
    public int audioCodec;
    public int videoSeekMode;
    public boolean usingSurfaceView;
}
