/*
 * Carries a noble change notice in eight public fields filled by the constructor. Unlike the other
 * event holders here, it has no getters, and its fields can be reassigned after creation.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public class INobleChange_EventArgs {

    public INobleChange_EventArgs(int noticeType, long uid, int type, int level, long asset, long rebate, String nick, Map<String, String> extendInfo) {
        this.noticeType = noticeType;
        this.uid = uid;
        this.type = type;
        this.level = level;
        this.asset = asset;
        this.rebate = rebate;
        this.nick = nick;
        this.extendInfo = extendInfo;
    }
    /**
     * The fields are neither private nor final, so any handler that receives the event can change
     * them for later readers.
     */
    public int noticeType;
    public long uid;
    public int type;
    public int level;
    public long asset;
    public long rebate;
    public String nick;
    public Map<String,String> extendInfo;

}
