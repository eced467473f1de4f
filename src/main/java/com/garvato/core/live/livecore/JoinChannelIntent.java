/*
 * Describes a request to enter a live room and turns it into a Bundle and an ARouter navigation to
 * the /Live/Template route. JoinChannelBuilder collects sid, ssid and options, putting some into a
 * string map (extendInfo) and others into a Bundle (extras). build() checks sid, makes sure a
 * token exists, fills src and the anchor uid from the map when they are unset, and passes both
 * containers to the private constructor. toBundle copies everything into a new Bundle under fixed
 * keys, toPostcard wraps that Bundle for the route, and joinChannel records timings and navigates.
 */
package com.garvato.core.live.livecore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.channeltokenutil.JoinChannelTokenUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.performance.TimeCostStatistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 直播间入口透传Bundle
 */
public class JoinChannelIntent {

    private final static String TAG = "JoinChannelIntent";
    private final long sid;
    private final long ssid;
    private final int queryType;
    @Nullable
    private final String templateId;
    /**
     * Holds the builder's src. toBundle writes it as a decimal string under channel_from.
     */
    @Nullable
    private final int channelFrom;
    @Nullable
    private final Bundle extras;
    @Nullable
    private final HashMap<String, String> extendInfo;

    /**
     * Only build() calls this. The map and Bundle passed in are the builder's own objects, not
     * copies.
     */
    private JoinChannelIntent(long sid, long ssid, int queryType, @Nullable @JoinChannelLiveType String templateId, @Nullable @JoinChannelSrc int src, @Nullable HashMap<String, String> extendInfo, @Nullable Bundle extras) {
        this.sid = sid;
        this.ssid = ssid;
        this.queryType = queryType;
        this.templateId = templateId;
        this.channelFrom = src;
        this.extendInfo = extendInfo;
        this.extras = extras;
    }

    private long sid() {
        return sid;
    }

    private long ssid() {
        return ssid;
    }

    @JoinChannelLiveType
    @Nullable
    private String templateId() {
        return templateId;
    }

    @JoinChannelSrc
    private int src() {
        return channelFrom;
    }

    /**
     * Returns a copy, so keys that toBundle adds do not go into the stored extras. It can be null,
     * because build() creates extras only when something writes to them.
     */
    @Nullable
    private Bundle extras() {
        if (extras == null) {
            return null;
        }
        return new Bundle(extras);
    }

    /**
     * Returns a LinkedHashMap copy that keeps the builder's insertion order. After build() the
     * stored map is never null.
     */
    @Nullable
    private HashMap<String, String> extendInfo() {
        if (extendInfo == null) {
            return null;
        }
        return new LinkedHashMap<String, String>(extendInfo);
    }

    /**
     * will include extras and extendInfo
     */
    @NonNull
    public Bundle toBundle() {
        // Starts from the extras, or from an empty Bundle when none were set.
        Bundle bundle = extras() != null ? new Bundle(extras()) : new Bundle();

        // Only one of the two keys is written. For example, with templateId null the default
        // queryType 1 goes out as channel_mobile_query, and with templateId "7" only
        // channel_templateId="7" is written.
        if (TextUtils.isEmpty(templateId())) {
            bundle.putInt("channel_mobile_query", queryType);
        } else {
            bundle.putString("channel_templateId", templateId());
        }
        // src goes out as a string, so src 5 becomes "5".
        bundle.putString("channel_from", String.valueOf(src()));
        bundle.putLong("channel_sid", sid());
        bundle.putLong("channel_ssid", ssid());
        // Written as a Serializable map that always holds at least the token, because build()
        // ensures one.
        bundle.putSerializable("channel_mobile_extend_info", extendInfo());
        return bundle;
    }

    public Postcard toPostcard() {
        return ARouter.getInstance()
                .build(LIVE_ENTRANCE)
                .with(toBundle());
    }

    public void joinChannel(@Nullable Context context) {
        // Passes -1 as the request code.
        joinChannel(context, -1);
    }

    public void joinChannel(@Nullable Context context, int requestCode) {
        // The timers switch even when context is null and no navigation happens.
        TimeCostStatistics.stopTask("homepageClickTimeCost");
        TimeCostStatistics.startTask("joinChannelRouteTimeCost");
        if (context != null) {
            ARouter.getInstance().navigation(context, toPostcard(), requestCode, null);
        }
    }


    private static final String LIVE_ENTRANCE = "/Live/Template";


    public static JoinChannelBuilder instance(long sid, long ssid) {
        return new JoinChannelBuilder(sid, ssid);
    }

    /**
     * These three source-only marker annotations have no members and add no runtime checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    public @interface JoinChannelSrc {
    }

    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinChannelLiveType {
    }

    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinChannelQueryType {

    }

    /**
     * Each setter returns the builder for chaining, and a later write to the same key replaces the
     * earlier value.
     */
    public static class JoinChannelBuilder {
        private final long sid;
        private final long ssid;
        /**
         * -1 means unset, and build() then looks for channel_anchor_uid in extendInfo.
         */
        private long anchorUid = -1L;
        @Nullable
        private String templateId;
        /**
         * Default of 1, used by toBundle only when no templateId is set.
         */
        private int queryType = 1;
        @Nullable
        private int src = 0;
        @Nullable
        private int isOnlive = 0; //是否是正在直播状态
        @Nullable
        private HashMap<String, String> extendInfo = null;
        @Nullable
        private Bundle extras = null;

        /**
         * Created on first use. LinkedHashMap keeps keys in insertion order.
         */
        @NonNull
        private HashMap<String, String> extendInfo() {
            if (extendInfo == null) {
                extendInfo = new LinkedHashMap<>();
            }
            return extendInfo;
        }

        @NonNull
        private Bundle extras() {
            if (extras == null) {
                extras = new Bundle();
            }
            return extras;
        }

        private JoinChannelBuilder(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        public JoinChannelBuilder templateId(long templateId) {
            this.templateId = String.valueOf(templateId);
            return this;
        }

        public JoinChannelBuilder templateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public JoinChannelBuilder channelAction(String action) {
            extras().putString("channel_action", action);
            return this;
        }

        public JoinChannelBuilder recommend(int recommend) {
            extendInfo().put("recommed", String.valueOf(recommend));
            return this;
        }

        public JoinChannelBuilder token(@Nullable String token) {
            // Stores whatever JoinChannelTokenUtil returns for the given token, including for
            // null.
            token = JoinChannelTokenUtil.createOrSetJoinChannelToken(token);
            extendInfo().put("token", token);
            return this;
        }

        public JoinChannelBuilder biz(String biz) {
            // Empty values are skipped, so no empty channel_biz is stored.
            if (!StringUtils.isEmpty(biz)) {
                extendInfo().put("channel_biz", biz);
            }
            return this;
        }

        /**
         * 频道分类
         */
        public JoinChannelBuilder category(String category) {
            // Empty values are skipped, as in biz.
            if (!StringUtils.isEmpty(category)) {
                extendInfo().put("channel_category", category);
            }
            return this;
        }

        public JoinChannelBuilder desc(@Nullable String desc) {
            // Stored even when null, unlike biz and category.
            extendInfo().put("home_click_desc", desc);
            return this;
        }

        public JoinChannelBuilder src(@NonNull int src) {
            this.src = src;
            // Kept both in the field and in extendInfo. The top-level channel_from in toBundle
            // comes from the field.
            extendInfo().put("channel_from", String.valueOf(src));
            return this;
        }

        public JoinChannelBuilder setIsOnlive(int isOnlive) {
            this.isOnlive = isOnlive;
            extras().putString("channel_is_onlive", String.valueOf(isOnlive));
            return this;
        }

        public JoinChannelBuilder thumb(@Nullable String screenShotUrl) {
            extras().putString("channel_screenshot_url", screenShotUrl);
            return this;
        }

        /**
         * 频道类型
         */
        public JoinChannelBuilder type(int type) {
            extras().putInt("channel_type", type);
            return this;
        }

        public JoinChannelBuilder queryType(@JoinChannelQueryType int queryType) {
            this.queryType = queryType;
            return this;
        }

        public JoinChannelBuilder anchorUid(long uid) {
            anchorUid = uid;
            extras().putLong("channel_anchor_uid", uid);
            return this;
        }

        public JoinChannelBuilder extendInfo(@Nullable Map<String, String> extendInfo) {
            if (extendInfo != null) {
                for (Map.Entry<String, String> entry : extendInfo.entrySet()) {
                    // Merged one entry at a time, so a key given here replaces an earlier value,
                    // such as a token set before.
                    extendInfo().put(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public JoinChannelBuilder extras(@Nullable Bundle extras) {
            if (extras != null) {
                // Keys from the given Bundle are added into the builder's extras, replacing
                // matching keys.
                extras().putAll(extras);
            }
            return this;
        }

        public JoinChannelIntent build() {
            // In release builds a bad sid does not stop the build.
            checkParameters();
            // A missing or empty token is replaced with one from JoinChannelTokenUtil, so every
            // built intent carries a token.
            if (!extendInfo().containsKey("token") || TextUtils.isEmpty(extendInfo().get("token"))) {
                extendInfo().put("token", JoinChannelTokenUtil.createOrSetJoinChannelToken(null));
            }
            // For example, with src never set (0) and extendInfo channel_from "12", src becomes
            // 12. safeParseInt decides what a non-number gives.
            if (src == 0 && extendInfo().containsKey("channel_from")) {
                src = StringUtils.safeParseInt(extendInfo().get("channel_from"));
            }
            // A uid found only in extendInfo is also copied into extras, so channel_anchor_uid
            // reaches the Bundle.
            if (anchorUid == -1L && extendInfo().containsKey("channel_anchor_uid")) {
                anchorUid = StringUtils.safeParseLong(extendInfo().get("channel_anchor_uid"));
                extras().putLong("channel_anchor_uid", anchorUid);
            }
            JoinChannelIntent intent = new JoinChannelIntent(sid, ssid, queryType, templateId, src, extendInfo, extras);
            MLog.info(TAG , "joinChannel: " + intent);
            return intent;
        }

        /**
         * A sid of zero or less throws in debuggable builds and is only logged otherwise.
         */
        private void checkParameters() {
            if (sid <= 0L) {
                IllegalArgumentException illegalArgumentException =
                        new IllegalArgumentException(" no illegalArgumentException use sid = " + sid + " queryType = " + queryType + ", queryType must LiveTemplateConstant.QUERY_TYPE_SEARCH or (sid must > 0) ");
                if (BasicConfig.getInstance().isDebuggable()) {
                    throw illegalArgumentException;
                } else {
                    MLog.error(TAG, illegalArgumentException);
                }
            }

        }
    }

    /**
     * Prints extras and extendInfo through their own toString.
     */
    @Override
    public String toString() {
        String toStr = "JoinChannelIntent{" +
                "sid=" + sid +
                ", ssid=" + ssid +
                ", queryType=" + queryType +
                ", templateId=" + templateId +
                ", channel_from=" + channelFrom;
        return toStr + ", extras=" + extras +
                ", extendInfo=" + extendInfo +
                '}';
    }
}
