/*
 * Holds the wspx free-data settings and stores them as JSON under the CommonPref key
 * "wspx_key_config". restore() applies built-in defaults first. When a cached string exists, it
 * returns a Flowable that parses the string on the io scheduler and copies its values onto this
 * same instance. save() serializes the instance on the io scheduler and writes it back on the main
 * thread, but only when the JSON has changed.
 */
package com.garvato.core.wspx

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.yy.mobile.baseapi.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Config : IFreeDataServiceConfig {

    /**
     * Marked transient so that Gson skips the Android context when saving and parsing.
     */
    @Expose(serialize = false, deserialize = false)
    @Transient
    private val mContext: Context

    /**
     * SerializedName fixes the JSON keys, so cached strings keep matching even if these property
     * names change.
     */
    @SerializedName("mEnabled")
    override var enable: Boolean = false

    @SerializedName("mGuideConfirmTitle")
    override var guideConfirmTitle: String = ""

    @SerializedName("mThreshold")
    override var threshold: Int = 0

    @SerializedName("mTipsFirst")
    override var tipsFirst: String = ""

    @SerializedName("mTipsThreshold")
    override var tipsThreshold: String = ""

    /**
     * restore() sets no default for this field, so it keeps its current value unless cached JSON
     * overwrites it.
     */
    @SerializedName("mTipsWithAd")
    override var tipsWithAd: Boolean = false

    /**
     * Gson builds parsed instances through this no-arg constructor, so each of them also fetches
     * the app context.
     */
    constructor() {
        mContext = BasicConfig.getInstance().appContext
    }

    fun restore(): Flowable<Config> {
        // Default config values
        enable = true
        threshold = 3 * 60
        guideConfirmTitle = mContext.getString(R.string.wspx_btn_confirm)
        tipsFirst = mContext.getString(R.string.wspx_guide_tips_first)
        tipsThreshold = mContext.getString(R.string.wspx_guide_tips_threshold)

        // Read the cached configuration from CommonPref
        val jsonStr = CommonPref.instance().getString("wspx_key_config")
        // With no cached string, only the defaults apply and the returned Flowable emits them at
        // once. With a cached string, nothing is parsed until the Flowable is subscribed.
        jsonStr?.let {
            return Flowable.just(it)
                    .observeOn(Schedulers.io())
                    .flatMap {
                        // Parse the JsonStr to obtain the object
                        val gson = Gson()
                        val cfg = gson.fromJson(jsonStr, Config::class.java)
                        // A key missing from the cached JSON keeps the parsed object's initial
                        // value (false, 0 or empty), and that value then overwrites the default
                        // set above.
                        enable = cfg.enable
                        threshold = cfg.threshold
                        guideConfirmTitle = cfg.guideConfirmTitle
                        tipsWithAd = cfg.tipsWithAd
                        tipsFirst = cfg.tipsFirst
                        tipsThreshold = cfg.tipsThreshold

                        MLog.info("NewFreeDataServiceMgr", "restore enable = $enable, threshold = $threshold, " +
                                "guideConfirmTitle = $guideConfirmTitle, tipsWithAd = $tipsWithAd, " +
                                "tipsFirst = $tipsFirst, tipsThreshold = $tipsThreshold")

                        // Mark as read
                        NewFreeDataServiceMgr.markRead()

                        // Emits this instance, not cfg, so callers see the merged values.
                        Flowable.just(this);
                    }
        }
        return Flowable.just(this)
    }

    /**
     * Fire-and-forget: the subscription is not kept, and errors go to RxUtils.errorConsumer.
     */
    fun save() {
        Flowable
                .just(this)
                .observeOn(Schedulers.io())
                .flatMap {
                    MLog.info("NewFreeDataServiceMgr", "config:$it")
                    val gson = Gson()
                    val jStr = gson.toJson(it)
                    MLog.info("NewFreeDataServiceMgr", "gson:$jStr")
                    Flowable.just(jStr)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The new JSON is compared with the stored string on the main thread, and an
                    // empty or unchanged string causes no write.
                    val oldJStr = CommonPref.instance().getString("wspx_key_config")
                    MLog.info("NewFreeDataServiceMgr", "save oldJStr = $oldJStr")
                    // If the two json-strings are different, update the local configuration
                    if (!TextUtils.isEmpty(it) && oldJStr != it) {
                        CommonPref.instance().putString("wspx_key_config", it)
                    }
                }, RxUtils.errorConsumer("NewFreeDataServiceMgr"))
    }

    override fun toString(): String {
        return "Config(" +
                "enable=$enable," +
                " guideConfirmTitle='$guideConfirmTitle'," +
                " threshold=$threshold," +
                " tipsFirst='$tipsFirst'," +
                " tipsThreshold='$tipsThreshold'," +
                " tipsWithAd=$tipsWithAd," +
                " mContext=$mContext" +
                ")"
    }
}
