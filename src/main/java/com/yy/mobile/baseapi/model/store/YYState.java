/*
 * Holds one snapshot of app-wide values, including login, startup, channel, privacy and layout
 * flags, in fields that are all final and are read through getters. New snapshots come only from
 * the nested Builder: start it empty or from an existing state, change the wanted values through
 * chained setters, then call build, which hands the builder to the private constructor and on to
 * the State superclass. getReduceList gives the store one reducer object named after each field,
 * in the order the fields are declared. Getters for reference-typed values write a debug log line
 * before returning null, while primitive getters return 0 or false when the value was never set.
 */
package com.yy.mobile.baseapi.model.store;

import android.util.Log;

import androidx.annotation.NonNull;

import com.yy.mobile.baseapi.model.store.reduce.YYState_AfterPrivacyAndPermissionReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_AnoymousLoginUidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_BootNormalReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_ChannelDataReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_ChannelStateReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_CoverInstallReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_HpPreLoadDataReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_IsAnoymousLoginedReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_IsAppFirstUseReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_IsBindPhoneReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_IsOldUserReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_IsTodayFirstLaunchReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_LastLiveAnchorUidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_LastLoginUidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_LaunchFromTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_LoginStateReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_LoginedCountReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_LoginedReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_NewHotRankValueReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_OutsideLiveJoinChannelReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_PrivacyAllowReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_SpacificFansIdReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_SplashTimeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartSubTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartTimeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartUpStateReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_TestHostVersionReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_ThirdPartyLoginTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_TryAutoLoginReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_UidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_UseSmallTestServerReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_YoungModuleReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_channelLivingLayoutVisibleReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_closeChannelLivingLayoutReduce;
import com.yy.mobile.bizmodel.login.LoginStateType;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.store.State;
import com.garvato.core.channel.ChannelData;
import com.garvato.core.channel.ChannelState;
import com.garvato.core.preload.PreloadData;

import java.util.ArrayList;
import java.util.List;

public final class YYState extends State{

    /**
     * Log tag, used only by the getters that warn before returning null.
     */
    private static final String TAG = "YYState";
    
    /**
     * Each field below is assigned once, in the constructor, from the builder's field of the same
     * name; a value the builder never set stays 0, false or null.
     */
    private final int mStartType;

    private final long mUid;

    private final long mLastLoginUid;

    private final int mLoginedCount;

    private final boolean mLogined;

    private final boolean mTryAutoLogin;

    private final boolean mIsAnoymousLogined;

    private final long mAnoymousLoginUid;

    private final ThirdType mThirdPartyLoginType;

    private final boolean mUseSmallTestServer;

    private final long mStartTime;

    private final long mSplashTime;

    private final int mStartSubType;

    private final String mTestHostVersion;

    private final LoginStateType mLoginState;

    private final StartUpState mStartUpState;

    /**
     * YYStore's initial state sets this to ChannelState.No_Channel, so in that state it is
     * non-null; a state built from an empty Builder leaves it null.
     */
    private final ChannelState mChannelState;

    /**
     * YYStore's initial state puts a new ChannelData here; a state built from an empty Builder
     * leaves it null.
     */
    private final ChannelData mChannelData;

    private final PreloadData mHpPreLoadData;

    private final boolean mIsAppFirstUse;

    private final boolean mBootNormal;

    private final boolean mIsOldUser;

    private final String mSpacificFansId;

    private final int mNewHotRankValue;

    /**
     * YYStore seeds this from the default shared preferences under the key "YYStore_Young_Module",
     * using false when the key is absent.
     */
    private final boolean mYoungModule;

    private final boolean mIsBindPhone;

    private final boolean mCoverInstall;

    private final int mLaunchFromType;

    private final long mLastLiveAnchorUid;

    private final boolean mchannelLivingLayoutVisible;

    private final boolean mcloseChannelLivingLayout;

    private final boolean mOutsideLiveJoinChannel;

    private final boolean mIsTodayFirstLaunch;

    /**
     * YYStore seeds this from MiscUtils.isAllowPrivacy() when it builds the initial state.
     */
    private final boolean mPrivacyAllow;

    private final boolean mAfterPrivacyAndPermission;

    /**
     * Private, so Builder.build is the only way to create an instance; the builder is passed to
     * State's constructor first and then each field is copied across. Reference fields copy the
     * reference only, so the builder and the new state point at the same ChannelData, PreloadData
     * and other objects.
     */
    private YYState(Builder builder) {
        super(builder);
        this.mStartType = builder.mStartType;
        this.mUid = builder.mUid;
        this.mLastLoginUid = builder.mLastLoginUid;
        this.mLoginedCount = builder.mLoginedCount;
        this.mLogined = builder.mLogined;
        this.mTryAutoLogin = builder.mTryAutoLogin;
        this.mIsAnoymousLogined = builder.mIsAnoymousLogined;
        this.mAnoymousLoginUid = builder.mAnoymousLoginUid;
        this.mThirdPartyLoginType = builder.mThirdPartyLoginType;
        this.mUseSmallTestServer = builder.mUseSmallTestServer;
        this.mStartTime = builder.mStartTime;
        this.mSplashTime = builder.mSplashTime;
        this.mStartSubType = builder.mStartSubType;
        this.mTestHostVersion = builder.mTestHostVersion;
        this.mLoginState = builder.mLoginState;
        this.mStartUpState = builder.mStartUpState;
        this.mChannelState = builder.mChannelState;
        this.mChannelData = builder.mChannelData;
        this.mHpPreLoadData = builder.mHpPreLoadData;
        this.mIsAppFirstUse = builder.mIsAppFirstUse;
        this.mBootNormal = builder.mBootNormal;
        this.mIsOldUser = builder.mIsOldUser;
        this.mSpacificFansId = builder.mSpacificFansId;
        this.mNewHotRankValue = builder.mNewHotRankValue;
        this.mYoungModule = builder.mYoungModule;
        this.mIsBindPhone = builder.mIsBindPhone;
        this.mCoverInstall = builder.mCoverInstall;
        this.mLaunchFromType = builder.mLaunchFromType;
        this.mLastLiveAnchorUid = builder.mLastLiveAnchorUid;
        this.mchannelLivingLayoutVisible = builder.mchannelLivingLayoutVisible;
        this.mcloseChannelLivingLayout = builder.mcloseChannelLivingLayout;
        this.mOutsideLiveJoinChannel = builder.mOutsideLiveJoinChannel;
        this.mIsTodayFirstLaunch = builder.mIsTodayFirstLaunch;
        this.mPrivacyAllow = builder.mPrivacyAllow;
        this.mAfterPrivacyAndPermission = builder.mAfterPrivacyAndPermission;
    }


    /**
     * Primitive getters return the stored value as is; a 0 or false cannot be told apart from a
     * value that was never set, because the builder starts from those defaults.
     */
    public int getStartType() {
        return this.mStartType;
    }

    public long getUid() {
        return this.mUid;
    }

    public long getLastLoginUid() {
        return this.mLastLoginUid;
    }

    public int getLoginedCount() {
        return this.mLoginedCount;
    }

    public boolean isLogined() {
        return this.mLogined;
    }

    public boolean isTryAutoLogin() {
        return this.mTryAutoLogin;
    }

    public boolean isIsAnoymousLogined() {
        return this.mIsAnoymousLogined;
    }

    public long getAnoymousLoginUid() {
        return this.mAnoymousLoginUid;
    }

    /**
     * Returns null when no login type was ever set, writing a debug log line first; the log does
     * not replace the null, so callers still have to check for it.
     */
    public ThirdType getThirdPartyLoginType() {
        if(this.mThirdPartyLoginType == null){
            Log.d(TAG, "getThirdPartyLoginType will return null.");
        }
        return this.mThirdPartyLoginType;
    }

    public boolean isUseSmallTestServer() {
        return this.mUseSmallTestServer;
    }

    public long getStartTime() {
        return this.mStartTime;
    }

    public long getSplashTime() {
        return this.mSplashTime;
    }

    public int getStartSubType() {
        return this.mStartSubType;
    }

    /**
     * Same pattern: logs at debug level, then returns null if no version string was set.
     */
    public String getTestHostVersion() {
        if(this.mTestHostVersion == null){
            Log.d(TAG, "getTestHostVersion will return null.");
        }
        return this.mTestHostVersion;
    }

    /**
     * Logs and returns null when no login state was set; YYStore's initial state does not set one.
     */
    public LoginStateType getLoginState() {
        if(this.mLoginState == null){
            Log.d(TAG, "getLoginState will return null.");
        }
        return this.mLoginState;
    }

    /**
     * Logs and returns null when no startup state was set; YYStore's initial state does not set
     * one.
     */
    public StartUpState getStartUpState() {
        if(this.mStartUpState == null){
            Log.d(TAG, "getStartUpState will return null.");
        }
        return this.mStartUpState;
    }

    /**
     * Null here means the state was built without a channel state, since YYStore's initial state
     * starts at No_Channel and the copying builder keeps it.
     */
    public ChannelState getChannelState() {
        if(this.mChannelState == null){
            Log.d(TAG, "getChannelState will return null.");
        }
        return this.mChannelState;
    }

    /**
     * Null here means the state was built without channel data, since YYStore's initial state
     * starts with a new ChannelData and the copying builder carries it forward.
     */
    public ChannelData getChannelData() {
        if(this.mChannelData == null){
            Log.d(TAG, "getChannelData will return null.");
        }
        return this.mChannelData;
    }

    /**
     * YYStore's initial state does not set preload data, so this logs and returns null until a
     * later state supplies it.
     */
    public PreloadData getHpPreLoadData() {
        if(this.mHpPreLoadData == null){
            Log.d(TAG, "getHpPreLoadData will return null.");
        }
        return this.mHpPreLoadData;
    }

    public boolean isIsAppFirstUse() {
        return this.mIsAppFirstUse;
    }

    public boolean isBootNormal() {
        return this.mBootNormal;
    }

    public boolean isIsOldUser() {
        return this.mIsOldUser;
    }

    /**
     * Logs and returns null when no id string was set; an empty string is returned as is, without
     * logging.
     */
    public String getSpacificFansId() {
        if(this.mSpacificFansId == null){
            Log.d(TAG, "getSpacificFansId will return null.");
        }
        return this.mSpacificFansId;
    }

    public int getNewHotRankValue() {
        return this.mNewHotRankValue;
    }

    /**
     * Starts from the stored preference value read by YYStore.init; later states carry whatever
     * value their builder set.
     */
    public boolean isYoungModule() {
        return this.mYoungModule;
    }

    public boolean isIsBindPhone() {
        return this.mIsBindPhone;
    }

    public boolean isCoverInstall() {
        return this.mCoverInstall;
    }

    public int getLaunchFromType() {
        return this.mLaunchFromType;
    }

    public long getLastLiveAnchorUid() {
        return this.mLastLiveAnchorUid;
    }

    public boolean ischannelLivingLayoutVisible() {
        return this.mchannelLivingLayoutVisible;
    }

    public boolean iscloseChannelLivingLayout() {
        return this.mcloseChannelLivingLayout;
    }

    public boolean isOutsideLiveJoinChannel() {
        return this.mOutsideLiveJoinChannel;
    }

    public boolean isIsTodayFirstLaunch() {
        return this.mIsTodayFirstLaunch;
    }

    /**
     * Starts from MiscUtils.isAllowPrivacy() as read in YYStore.init; later states carry whatever
     * value their builder set.
     */
    public boolean isPrivacyAllow() {
        return this.mPrivacyAllow;
    }

    public boolean isAfterPrivacyAndPermission() {
        return this.mAfterPrivacyAndPermission;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting other callers;
     * it is package-private, and YYStore.init passes the result to AbstractStore.init. The reducer
     * class names mirror the fields one for one and in declaration order, so keeping that pattern
     * for a new field means adding its reducer here as well.
     */
    static List<Reducer<YYState, ? extends StateAction>> getReduceList(){
        List<Reducer<YYState, ? extends StateAction>> reduceList = new ArrayList<>();
            reduceList.add(new YYState_StartTypeReduce());
            reduceList.add(new YYState_UidReduce());
            reduceList.add(new YYState_LastLoginUidReduce());
            reduceList.add(new YYState_LoginedCountReduce());
            reduceList.add(new YYState_LoginedReduce());
            reduceList.add(new YYState_TryAutoLoginReduce());
            reduceList.add(new YYState_IsAnoymousLoginedReduce());
            reduceList.add(new YYState_AnoymousLoginUidReduce());
            reduceList.add(new YYState_ThirdPartyLoginTypeReduce());
            reduceList.add(new YYState_UseSmallTestServerReduce());
            reduceList.add(new YYState_StartTimeReduce());
            reduceList.add(new YYState_SplashTimeReduce());
            reduceList.add(new YYState_StartSubTypeReduce());
            reduceList.add(new YYState_TestHostVersionReduce());
            reduceList.add(new YYState_LoginStateReduce());
            reduceList.add(new YYState_StartUpStateReduce());
            reduceList.add(new YYState_ChannelStateReduce());
            reduceList.add(new YYState_ChannelDataReduce());
            reduceList.add(new YYState_HpPreLoadDataReduce());
            reduceList.add(new YYState_IsAppFirstUseReduce());
            reduceList.add(new YYState_BootNormalReduce());
            reduceList.add(new YYState_IsOldUserReduce());
            reduceList.add(new YYState_SpacificFansIdReduce());
            reduceList.add(new YYState_NewHotRankValueReduce());
            reduceList.add(new YYState_YoungModuleReduce());
            reduceList.add(new YYState_IsBindPhoneReduce());
            reduceList.add(new YYState_CoverInstallReduce());
            reduceList.add(new YYState_LaunchFromTypeReduce());
            reduceList.add(new YYState_LastLiveAnchorUidReduce());
            reduceList.add(new YYState_channelLivingLayoutVisibleReduce());
            reduceList.add(new YYState_closeChannelLivingLayoutReduce());
            reduceList.add(new YYState_OutsideLiveJoinChannelReduce());
            reduceList.add(new YYState_IsTodayFirstLaunchReduce());
            reduceList.add(new YYState_PrivacyAllowReduce());
            reduceList.add(new YYState_AfterPrivacyAndPermissionReduce());
        return reduceList;
    }

    /**
     * Mutable counterpart of YYState holding the same fields. Each setter overwrites one field and
     * returns this, so calls chain; no value is checked, so nulls and any numbers, negative ones
     * included, pass straight into the built state.
     */
    public static final class Builder extends State.Builder<YYState>{

        private int mStartType;

        private long mUid;

        private long mLastLoginUid;

        private int mLoginedCount;

        private boolean mLogined;

        private boolean mTryAutoLogin;

        private boolean mIsAnoymousLogined;

        private long mAnoymousLoginUid;

        private ThirdType mThirdPartyLoginType;

        private boolean mUseSmallTestServer;

        private long mStartTime;

        private long mSplashTime;

        private int mStartSubType;

        private String mTestHostVersion;

        private LoginStateType mLoginState;

        private StartUpState mStartUpState;

        private ChannelState mChannelState;

        private ChannelData mChannelData;

        private PreloadData mHpPreLoadData;

        private boolean mIsAppFirstUse;

        private boolean mBootNormal;

        private boolean mIsOldUser;

        private String mSpacificFansId;

        private int mNewHotRankValue;

        private boolean mYoungModule;

        private boolean mIsBindPhone;

        private boolean mCoverInstall;

        private int mLaunchFromType;

        private long mLastLiveAnchorUid;

        private boolean mchannelLivingLayoutVisible;

        private boolean mcloseChannelLivingLayout;

        private boolean mOutsideLiveJoinChannel;

        private boolean mIsTodayFirstLaunch;

        private boolean mPrivacyAllow;

        private boolean mAfterPrivacyAndPermission;

        /**
         * Delegates with null, which makes the copying constructor return at once, so every int
         * and long starts at 0, every boolean at false and every reference at null.
         */
        public Builder() {
            this(null);
        }

        /**
         * Copies every field of an existing state so that a caller can change just a few values
         * and keep the rest; a null argument leaves the defaults. References are shared rather
         * than duplicated, so the old and new states point at the same objects. A field left out
         * of this list would be reset to 0, false or null in every state derived from an older
         * one.
         */
        public Builder(YYState originalState){
            if(originalState == null)return;
            this.mStartType = originalState.mStartType;
            this.mUid = originalState.mUid;
            this.mLastLoginUid = originalState.mLastLoginUid;
            this.mLoginedCount = originalState.mLoginedCount;
            this.mLogined = originalState.mLogined;
            this.mTryAutoLogin = originalState.mTryAutoLogin;
            this.mIsAnoymousLogined = originalState.mIsAnoymousLogined;
            this.mAnoymousLoginUid = originalState.mAnoymousLoginUid;
            this.mThirdPartyLoginType = originalState.mThirdPartyLoginType;
            this.mUseSmallTestServer = originalState.mUseSmallTestServer;
            this.mStartTime = originalState.mStartTime;
            this.mSplashTime = originalState.mSplashTime;
            this.mStartSubType = originalState.mStartSubType;
            this.mTestHostVersion = originalState.mTestHostVersion;
            this.mLoginState = originalState.mLoginState;
            this.mStartUpState = originalState.mStartUpState;
            this.mChannelState = originalState.mChannelState;
            this.mChannelData = originalState.mChannelData;
            this.mHpPreLoadData = originalState.mHpPreLoadData;
            this.mIsAppFirstUse = originalState.mIsAppFirstUse;
            this.mBootNormal = originalState.mBootNormal;
            this.mIsOldUser = originalState.mIsOldUser;
            this.mSpacificFansId = originalState.mSpacificFansId;
            this.mNewHotRankValue = originalState.mNewHotRankValue;
            this.mYoungModule = originalState.mYoungModule;
            this.mIsBindPhone = originalState.mIsBindPhone;
            this.mCoverInstall = originalState.mCoverInstall;
            this.mLaunchFromType = originalState.mLaunchFromType;
            this.mLastLiveAnchorUid = originalState.mLastLiveAnchorUid;
            this.mchannelLivingLayoutVisible = originalState.mchannelLivingLayoutVisible;
            this.mcloseChannelLivingLayout = originalState.mcloseChannelLivingLayout;
            this.mOutsideLiveJoinChannel = originalState.mOutsideLiveJoinChannel;
            this.mIsTodayFirstLaunch = originalState.mIsTodayFirstLaunch;
            this.mPrivacyAllow = originalState.mPrivacyAllow;
            this.mAfterPrivacyAndPermission = originalState.mAfterPrivacyAndPermission;
        }

        /**
         * Setters only assign; nothing changes in any existing YYState until build is called.
         */
        public Builder setStartType(int startType) {
            this.mStartType = startType;
            return this;
        }

        public Builder setUid(long uid) {
            this.mUid = uid;
            return this;
        }

        public Builder setLastLoginUid(long lastLoginUid) {
            this.mLastLoginUid = lastLoginUid;
            return this;
        }

        public Builder setLoginedCount(int loginedCount) {
            this.mLoginedCount = loginedCount;
            return this;
        }

        public Builder setLogined(boolean logined) {
            this.mLogined = logined;
            return this;
        }

        public Builder setTryAutoLogin(boolean tryAutoLogin) {
            this.mTryAutoLogin = tryAutoLogin;
            return this;
        }

        public Builder setIsAnoymousLogined(boolean isAnoymousLogined) {
            this.mIsAnoymousLogined = isAnoymousLogined;
            return this;
        }

        public Builder setAnoymousLoginUid(long anoymousLoginUid) {
            this.mAnoymousLoginUid = anoymousLoginUid;
            return this;
        }

        /**
         * Accepts null, after which getThirdPartyLoginType on the built state logs and returns
         * null.
         */
        public Builder setThirdPartyLoginType(ThirdType thirdPartyLoginType) {
            this.mThirdPartyLoginType = thirdPartyLoginType;
            return this;
        }

        public Builder setUseSmallTestServer(boolean useSmallTestServer) {
            this.mUseSmallTestServer = useSmallTestServer;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.mStartTime = startTime;
            return this;
        }

        public Builder setSplashTime(long splashTime) {
            this.mSplashTime = splashTime;
            return this;
        }

        public Builder setStartSubType(int startSubType) {
            this.mStartSubType = startSubType;
            return this;
        }

        public Builder setTestHostVersion(String testHostVersion) {
            this.mTestHostVersion = testHostVersion;
            return this;
        }

        public Builder setLoginState(LoginStateType loginState) {
            this.mLoginState = loginState;
            return this;
        }

        public Builder setStartUpState(StartUpState startUpState) {
            this.mStartUpState = startUpState;
            return this;
        }

        /**
         * Passing null replaces the No_Channel value the store starts with, and getChannelState on
         * the built state will then log and return null.
         */
        public Builder setChannelState(ChannelState channelState) {
            this.mChannelState = channelState;
            return this;
        }

        public Builder setChannelData(ChannelData channelData) {
            this.mChannelData = channelData;
            return this;
        }

        /**
         * Accepts null; the state keeps the same PreloadData object that was passed in, not a
         * copy.
         */
        public Builder setHpPreLoadData(PreloadData hpPreLoadData) {
            this.mHpPreLoadData = hpPreLoadData;
            return this;
        }

        public Builder setIsAppFirstUse(boolean isAppFirstUse) {
            this.mIsAppFirstUse = isAppFirstUse;
            return this;
        }

        public Builder setBootNormal(boolean bootNormal) {
            this.mBootNormal = bootNormal;
            return this;
        }

        public Builder setIsOldUser(boolean isOldUser) {
            this.mIsOldUser = isOldUser;
            return this;
        }

        public Builder setSpacificFansId(String spacificFansId) {
            this.mSpacificFansId = spacificFansId;
            return this;
        }

        public Builder setNewHotRankValue(int newHotRankValue) {
            this.mNewHotRankValue = newHotRankValue;
            return this;
        }

        /**
         * Changes only the value in the state being built; the preference that YYStore.init read
         * is not written here.
         */
        public Builder setYoungModule(boolean youngModule) {
            this.mYoungModule = youngModule;
            return this;
        }

        public Builder setIsBindPhone(boolean isBindPhone) {
            this.mIsBindPhone = isBindPhone;
            return this;
        }

        public Builder setCoverInstall(boolean coverInstall) {
            this.mCoverInstall = coverInstall;
            return this;
        }

        public Builder setLaunchFromType(int launchFromType) {
            this.mLaunchFromType = launchFromType;
            return this;
        }

        public Builder setLastLiveAnchorUid(long lastLiveAnchorUid) {
            this.mLastLiveAnchorUid = lastLiveAnchorUid;
            return this;
        }

        public Builder setchannelLivingLayoutVisible(boolean channelLivingLayoutVisible) {
            this.mchannelLivingLayoutVisible = channelLivingLayoutVisible;
            return this;
        }

        public Builder setcloseChannelLivingLayout(boolean closeChannelLivingLayout) {
            this.mcloseChannelLivingLayout = closeChannelLivingLayout;
            return this;
        }

        public Builder setOutsideLiveJoinChannel(boolean OutsideLiveJoinChannel) {
            this.mOutsideLiveJoinChannel = OutsideLiveJoinChannel;
            return this;
        }

        public Builder setIsTodayFirstLaunch(boolean isTodayFirstLaunch) {
            this.mIsTodayFirstLaunch = isTodayFirstLaunch;
            return this;
        }

        /**
         * Overrides the value YYStore seeded from MiscUtils.isAllowPrivacy() only in states built
         * from this builder.
         */
        public Builder setPrivacyAllow(boolean privacyAllow) {
            this.mPrivacyAllow = privacyAllow;
            return this;
        }

        public Builder setAfterPrivacyAndPermission(boolean afterPrivacyAndPermission) {
            this.mAfterPrivacyAndPermission = afterPrivacyAndPermission;
            return this;
        }

        /**
         * Each call creates a new YYState from the builder's current values, so one builder can
         * produce several states, and setter calls made afterwards leave states already built
         * unchanged.
         */
        @NonNull
        @Override
        public YYState build() {
            return new YYState(this);
        }
    }


}
