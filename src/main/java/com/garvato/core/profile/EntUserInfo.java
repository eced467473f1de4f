/*
 * Holds one user's profile as a serializable bundle of public, mutable fields, with string fields
 * defaulting to empty rather than null. The nested UserType gives the integer codes for the type
 * field, the string constants give key names, and toString renders the fields for logging. No
 * method validates or links the fields, so callers fill them directly.
 */
package com.garvato.core.profile;

import java.io.Serializable;

/**
 * (企业vs普通)用户信息
 */
public class EntUserInfo implements Serializable {

    /**
     * Integer codes for userType; the field itself is a plain int, so nothing stops a value
     * outside 0 and 1.
     */
    public static class UserType {
        /**
         * 普通用户
         */
        public static final int USER = 0;
        /**
         * 企业主播
         */
        public static final int ANTHOR = 1;
    }

    public long uid;
    /**
     * Expected to hold one of the UserType codes; as an int it starts at 0, which is USER, until a
     * caller sets it.
     */
    public int userType;
    //用户等级
    public int level;
    //主播等级
    public int anthorLv;
    //当前等级
    public int currentLv;
    //下一等级
    public int nextLv;
    //主播当前等级
    public int anthorCurrentLv;
    //主播下一等级
    public int anthorNextLv;
    //主播名字
    public String artName = "";
    //用户昵称
    public String nickName = "";
    //用户签名
    public String signCh = "";
    //用户签名（延长）
    public String signChLong = "";
    //主播介绍视频
    public String videoUrl = "";
    //主播介绍文字
    public String artIntroduce = "";
    //性别
    public int gender = 0;
    //粉丝数
    public int careNum;
    //是否是主播(也就是是否有频道号)
    public int isLiving;
    //直播所在的频道号
    public long topId = 0;
    public long subId = 0;
    //直播房间号
    public long roomId = 0;
    /**
     * A second room id kept as a long beside roomId; the two are separate fields and nothing here
     * keeps them in step.
     */
    public long roomIdLong = 0;
    //最近一次开播时间
    public String lastLiveTime = "";
    //签约的公会yy号
    public String signOwYY = "";
    //签约的公会名字
    public String signOwName = "";
    //签约的公会星级图标
    public String signLevelIconUrl = "";

    /**
     * Key-name strings kept as constants; no code in this class reads or writes fields by these
     * keys, so matching a key to a field is up to the caller.
     */
    public static final String USER_ID = "uid";
    public static final String USERINFO_ANCHOR_NAME = "anchorName";
    public static final String USERINFO_TYPE = "type";//用户身份(0普通用户,1主播)
    public static final String USERINFO_ANCHOR_LEVEL = "acrLevel";//主播等级数据
    public static final String USERINFO_ENT_LEVEL = "entLevel";//等级数据
    public static final String USERINFO_ENT_CUR_VALUE = "entCurrent";
    public static final String USERINFO_ENT_NEXT_VALUE = "entNext";
    public static final String USERINFO_BRIEF = "brief";
    public static final String USERINFO_SIGNED_CH = "signch";
    public static final String USERINFO_SIGNED_LONGCH = "long_signch";
    public static final String USERINFO_ANCHOR_CUR_VALUE = "acrCurrent";
    public static final String USERINFO_ANCHOR_NEXT_VALUE = "acrNext";
    public static final String USERINFO_MY_FLLOW_NUM = "follows";
    public static final String VIDEO = "video";
    public static final String USERINFO_ANCHOR_ISLIVING = "isliving";
    public static final String USERINFO_LIVING_TOPCHID = "topCid";
    public static final String USERINFO_LIVING_SUBCHID = "subCid";
    public static final String USERINFO_ROOMID = "roomid";
    public static final String USERINFO_LIVINGROOM_LONGID = "long_roomid";
    public static final String USERINFO_LAST_LIVE_TIME = "lastLiveTime";
    /**
     * 签约公会信息
     */
    public static final String USERINFO_SIGN_OW_YY = "signOwYY";
    public static final String USERINFO_SIGNED_OW_NAME = "signOwName";
    public static final String USERINFO_SIGNED_OW_STARLEVEL_ICON = "signOwStarLevelIcon";


    /**
     * Dumps the fields from uid through roomIdLong on one line, quoting string values;
     * lastLiveTime and the three signing fields are not included, so they never appear in this
     * output.
     */
    @Override
    public String toString() {
        return "EntUserInfo{" +
                "uid=" + uid +
                ", userType=" + userType +
                ", level=" + level +
                ", anthorLv=" + anthorLv +
                ", currentLv=" + currentLv +
                ", nextLv=" + nextLv +
                ", anthorCurrentLv=" + anthorCurrentLv +
                ", anthorNextLv=" + anthorNextLv +
                ", artName='" + artName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", signCh='" + signCh + '\'' +
                ", signChLong='" + signChLong + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", artIntroduce='" + artIntroduce + '\'' +
                ", gender=" + gender +
                ", careNum=" + careNum +
                ", isLiving=" + isLiving +
                ", topId=" + topId +
                ", subId=" + subId +
                ", roomId=" + roomId +
                ", roomIdLong=" + roomIdLong +
                '}';
    }
}
