/*
 * A serializable record of one push notification, with its type, jump type and link, channel and
 * anchor ids, texts, image URLs, push ids and display settings, all held in public mutable fields.
 * Gson can map it from JSON, with one field renamed, and toString lists every field.
 */
package com.yy.mobile.ui.notify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps objects serialized earlier readable as long as this value
     * stays the same.
     */
    private static final long serialVersionUID = -4841596281548157467L;

    public static final int DEFAULT_CHANNELTYPE = 999;

    public static final int MSG_LIVE = 0;

    // 通知栏分组
    public static final int MSG_OFFICIAL = 1;

    public static final int MSG_GREET_GROUP = 2;

    public static final int MSG_STRANGER = 3;

    public static final int MSG_GREET = 4;

    public static final int SKIP_CHANNEL = 0;

    public static final int SKIP_WEB = 1;

    /**
     * The -1 start value differs from every type and skip constant above, so an unset value can be
     * told apart from a real one.
     */
    public int type = -1;

    public int skiptype = -1;

    public String pushtext;

    public String starttime;

    public boolean isCombine;

    public int count = 0;

    public long topchid;

    public long subchid;

    public long anchorid;

    public String anchornick;

    public String photourl;

    public int policy;

    public String imtype;

    public String skiplink;

    public String action;

    public String category;

    public String largeThumbUrl;

    public long pushId;

    public long msgId;

    public String pushTitle;

    public int layout;

    /**
     * channelType starts at DEFAULT_CHANNELTYPE, which is 999, rather than zero.
     */
    public int channelType = DEFAULT_CHANNELTYPE;

    public boolean isDummyMsg = false;

    public int isPushRoomCard = 0;

    /**
     * Gson maps this field to the JSON key foregroundNotify_ctrl instead of the Java field name.
     * If the key is missing, the field stays at zero.
     */
    @SerializedName("foregroundNotify_ctrl")
    public int foregroundNotifyCtrl;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null'.
        return "NotifyInfo{" +
                "type=" + type +
                ", skiptype=" + skiptype +
                ", pushtext='" + pushtext + '\'' +
                ", starttime='" + starttime + '\'' +
                ", isCombine=" + isCombine +
                ", count=" + count +
                ", topchid=" + topchid +
                ", subchid=" + subchid +
                ", anchorid=" + anchorid +
                ", anchornick='" + anchornick + '\'' +
                ", photourl='" + photourl + '\'' +
                ", policy=" + policy +
                ", imtype='" + imtype + '\'' +
                ", skiplink='" + skiplink + '\'' +
                ", action='" + action + '\'' +
                ", category='" + category + '\'' +
                ", largeThumbUrl='" + largeThumbUrl + '\'' +
                ", pushId=" + pushId +
                ", msgId=" + msgId +
                ", pushTitle='" + pushTitle + '\'' +
                ", layout=" + layout +
                ", channelType=" + channelType +
                ", isDummyMsg=" + isDummyMsg +
                ", isPushRoomCard=" + isPushRoomCard +
                ", foregroundNotifyCtrl=" + foregroundNotifyCtrl +
                '}';
    }
}
