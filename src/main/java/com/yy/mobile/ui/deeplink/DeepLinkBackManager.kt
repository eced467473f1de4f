/*
 * Tracks which outside app launched a deep link and shows a floating "back" button on each
 * activity that returns the user there. Channel, back URL and button name arrive from a URI, an H5
 * URL or a bean through setDpChannel, which copies the previous info into mPreDpLinkInfo first.
 * showDeepLinkBackBtnView checks the channel and the hide flag, then builds one float view keyed
 * by channel tag plus activity class name. A click sets the hide flag, removes the view, posts a
 * leave-channel event, opens the source app and clears the channel info. One lazily created
 * instance holds this state for all callers.
 */
package com.yy.mobile.ui.deeplink

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.R
import com.yy.mobile.plugin.homepage.ui.event.HideDeeplinkChannel_EventArgs
import com.yy.mobile.plugin.main.events.IActiveRequestLeaveChannel_EventArgs
import com.yy.mobile.ui.deeplink.bean.DplinkBackInfo
import com.yy.mobile.ui.widget.activityfloat.FloatViewHelper
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog
import kotlin.LazyThreadSafetyMode

class DeepLinkBackManager : EventCompat {

    //是否需要隐藏返回按钮
    var isNeedHideBtnView = false
    /**
     * Set by both overloads of setDpChannel: the string overload stores a fresh copy, while the
     * bean overload stores the old mDpLinkInfo object itself.
     */
    var mPreDpLinkInfo: DplinkBackInfo? = null
    /**
     * Current channel info; the string overload edits this object in place, while the bean
     * overload replaces it.
     */
    var mDpLinkInfo: DplinkBackInfo = DplinkBackInfo()

    /**
     * Ensures the expose event is sent once per run of shows; a click on the button resets it.
     */
    private var hadSendHiidoEvent = false

    companion object {

        const val TAG = "DeepLinkBackManager"

        const val DEEP_LINK_CHANNEL_TAG = "deeplink_channel"

        /**
         * The synchronized lazy creates one instance on first access even under concurrent calls,
         * and init then runs onEventBind, which is empty here.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeepLinkBackManager()
        }
    }

    init {
        onEventBind()
    }

    /**
     * 设置渠道信息
     */
    fun setDpChannel(channel: String?, url: String?, name: String?) {
        // The copy is needed because the lines below edit mDpLinkInfo in place; storing the
        // reference would make the previous info change along with the current one.
        mPreDpLinkInfo = DplinkBackInfo(mDpLinkInfo.btnName, mDpLinkInfo.backUrl, mDpLinkInfo.channelTag)

        // Null arguments leave their field untouched, and only a non-null channel shows the button
        // again; setDpChannel(null, "x", null) changes backUrl alone and keeps isNeedHideBtnView
        // as it was.
        channel?.also {
            mDpLinkInfo.channelTag = it
            //有新的渠道信息过来，需要显示返回按钮
            isNeedHideBtnView = false
        }
        url?.also {
            mDpLinkInfo.backUrl = it
        }
        name?.also {
            mDpLinkInfo.btnName = it
        }
        MLog.info(TAG, "setDpChannel:${mDpLinkInfo}")
    }

    /**
     * 设置渠道信息
     */
    fun setDpChannel(info: DplinkBackInfo) {


        // This overload leaves isNeedHideBtnView alone and keeps the caller's object, so later
        // string-overload calls edit that same object.
        mPreDpLinkInfo = mDpLinkInfo
        mDpLinkInfo = info
        MLog.info(TAG, "setDpChannel:${mDpLinkInfo}")

    }

    override fun onEventBind() {
    }

    override fun onEventUnBind() {
    }

    /**
     * 是否能显示其第三方信息返回按钮
     */
    fun canShowDpBackView(info: DplinkBackInfo): Boolean {
        // Only these two tags qualify, so "OPPO" or "vivo" gives false whatever the flag is.
        val isShow = (info.channelTag == "iqiyi"
                || info.channelTag == "com.baidu.searchbox") && !isNeedHideBtnView


        MLog.info(TAG, "canShowDpBackView:${isShow} isNeedHideBtnView:${isNeedHideBtnView}")
        return isShow
    }

    /**
     * 点击button之隐藏
     */
    fun afterClickBtnHide(): Boolean {
        // True only after a click on the button and until a new non-null channel arrives through
        // the string overload.
        MLog.info(TAG, "isNeedHideBtnView:${isNeedHideBtnView}")
        return isNeedHideBtnView
    }


    /**
     * *************************************************************
     * backBtnView展示 以及逻辑处理
     *************************************************************
     */

    /**
     * 展示第三方信息返回Button
     */
    fun showDeepLinkBackBtnView(tag: String, activity: Activity) {

        val info = mDpLinkInfo

        if (canShowDpBackView(info)) {
            //优先hide掉
            RxBus.getDefault().post(HideDeeplinkChannel_EventArgs().apply { justHideView = true })
            MLog.info(TAG, "showDeepLinkBackBtnView type:%s info:%s activity:%s",
                    tag, info.toString(), activity.componentName.className)
            // ScreenUtil must be set up with this activity before the percent lookups below.
            ScreenUtil.getInstance().init(activity)
            val mConfigChange = activity.resources.configuration
            // Landscape uses 30% of the width and portrait 25% of the height; a 1080x2340 portrait
            // screen gives 585, which showFloatView negates as the bottom-gravity y offset.
            val windowYOffset = if (mConfigChange?.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                ScreenUtil.getInstance().percentWidth(0.3f)
            } else {
                //竖屏
                ScreenUtil.getInstance().percentHeight(0.25f)
            }
            // The key is channel tag plus activity class name, so an activity class shows at most
            // one button per channel and a repeat call does nothing.
            if (FloatViewHelper.getFloatView(activity, "${info.channelTag}${activity.componentName.className}") == null) {
                MLog.info(TAG, "mConfigChange:${mConfigChange?.orientation} height:${windowYOffset}")

                // Clears buttons for other channels on this activity, so only the current
                // channel's button is left.
                dismissAllFloatViews(activity)

                showFloatView(activity, info.channelTag, windowYOffset)
            } else {
                MLog.info(TAG, "had show,ignore it!")
            }

        }
    }

    private fun showFloatView(activity: Activity, tag: String, windowYOfset: Int) {

        // No animator, pinned to the bottom, tagged with the same key that the hide methods build.
        FloatViewHelper.with(activity)
                .setAnimator(null)
                .setGravity(Gravity.BOTTOM, 0, -windowYOfset)
                .setTag("$tag${activity.componentName.className}")
                .setLayout(R.layout.hp_layout_dplink_back_to_third_new) {
                    val dpLinkBackContainer = it.findViewById<LinearLayout>(R.id.dpLinkBackContainer)
                    dpLinkBackContainer.setBackgroundResource(getBackBtnBg())
                    // hideDeepLinkBackBtnView must run before backToChannel: it builds its key
                    // from mDpLinkInfo.channelTag, which backToChannel resets to empty.
                    dpLinkBackContainer.setOnClickListener {
                        isNeedHideBtnView = true
                        hideDeepLinkBackBtnView(activity)
                        backToChannel(activity)

                        //点击时再设置标识
                        hadSendHiidoEvent = false
                        DeeplinkUtils.sendDplinkBtnClick()
                        MLog.info(TAG, "isNeedHideBtnView:${isNeedHideBtnView}")
                    }
                    val dpLinkBackIv = it.findViewById<TextView>(R.id.dpLinkBackThirdNameTv)
                    dpLinkBackIv.text = getBackBtnTxt()

                    val dpLinkBackArrIv = it.findViewById<ImageView>(R.id.dpLinkBackIv)
                    dpLinkBackArrIv.setBackgroundResource(getBackBtnArrow())

                    val dpLinkBackThirdImg = it.findViewById<ImageView>(R.id.dpLinkBackThirdIv)
                    // Read when the layout is inflated, so it reflects the info current at show
                    // time.
                    val dpLinkChannelTag = mDpLinkInfo.channelTag
                    if (TextUtils.isEmpty(dpLinkChannelTag)) {
                        dpLinkBackThirdImg.visibility = View.GONE
                    } else {
                        dpLinkBackThirdImg.visibility = View.VISIBLE
                        dpLinkBackThirdImg.setBackgroundResource(getBackBtnChannelIcon())
                    }

                }
                .registerCallbacks(DeepLinkFloatCallbacks(activity))
                .show()


        // Sends the expose event only on the first show after a click, not on every activity that
        // shows the button.
        if (!hadSendHiidoEvent) {
            hadSendHiidoEvent = true
            DeeplinkUtils.sendDplinkBtnExpose()
        }


    }

    //获取icon
    internal fun getBackBtnChannelIcon() = when (mDpLinkInfo.channelTag) {
        "iqiyi" -> {
            R.drawable.ic_dplink_back_iqiyi
        }
        "com.baidu.searchbox" -> {
            R.drawable.ic_dplink_back_baidu
        }
        else -> {
            // Unknown tags fall back to the iqiyi icon, as the background does below.
            R.drawable.ic_dplink_back_iqiyi
        }
    }

    //获取箭头
    internal fun getBackBtnArrow() = R.drawable.ic_dplink_back_white_arrow

    //获取背景
    internal fun getBackBtnBg() = when (mDpLinkInfo.channelTag) {
        "iqiyi" -> {
            R.drawable.hp_bg_dplink_iqiyi
        }
        "com.baidu.searchbox" -> {
            R.drawable.hp_bg_dplink_baidu
        }
        else -> {
            R.drawable.hp_bg_dplink_iqiyi
        }
    }

    //获取渠道信息文案
    internal fun getBackBtnTxt() = when (mDpLinkInfo.channelTag) {
        "iqiyi" -> {
            "返回爱奇艺"
        }
        "com.baidu.searchbox" -> {
            "百度APP"
        }
        else -> {
            "返回"
        }
    }

    /**
     * 隐藏第三方信息返回Button
     */
    fun hideDeepLinkBackBtnView(activity: Activity) {
        val tag = mDpLinkInfo.channelTag
        MLog.info(TAG, "hideDeepLinkBackBtnView activity" + activity.componentName.className + ", " + "tag:" + tag)

        //如果是定义的标识，那么就指定关闭
        if (DpConstants.DEEP_LINK_BACK_MANAGER_CHANNEL.find {
                    // A tag found in DEEP_LINK_BACK_MANAGER_CHANNEL dismisses only its own view;
                    // any other tag, empty included, dismisses every known channel's view on this
                    // activity.
                    tag == it
                } != null) {
            // Dismisses only when isShow returns true.
            if (FloatViewHelper.isShow(activity, "$tag${activity.componentName.className}") == true) {
                FloatViewHelper.dismiss(activity, "$tag${activity.componentName.className}")
            }
        } else {//否则不管是哪个渠道，都需要关闭所有的浮层，包括当前不在显示的
            dismissAllFloatViews(activity)
        }
    }

    /**
     * 隐藏第三方信息返回Button
     */
    fun hideDeepLinkBackBtnViewAfterClick(activity: Activity) {
        val tag = mDpLinkInfo.channelTag
        MLog.info(TAG, "hideDeepLinkBackBtnViewAfterClick activity" + activity.componentName.className + ", " + "tag:" + tag)

        // Unlike hideDeepLinkBackBtnView, any non-empty tag is dismissed by its own key, even when
        // it is not in the constant list.
        if (tag.isNullOrEmpty()) {//tag为空时，关闭所有的浮层，包括当前不在显示的
            dismissAllFloatViews(activity)
        } else {
            if (FloatViewHelper.isShow(activity, "$tag${activity.componentName.className}") == true) {
                FloatViewHelper.dismiss(activity, "$tag${activity.componentName.className}")
            }
        }
    }

    /**
     * 返回Channel
     */
    internal fun backToChannel(activity: Activity) {
        // The leave-channel event is posted before any navigation is tried.
        RxBus.getDefault().post(IActiveRequestLeaveChannel_EventArgs(true))
        MLog.info(TAG, "backToChannel %s, backUrl:%s", mDpLinkInfo.channelTag, mDpLinkInfo.backUrl)
        // iqiyi always uses a fixed scheme and ignores backUrl; other channels navigate only when
        // backUrl is not blank and otherwise just stay put.
        when (mDpLinkInfo.channelTag) {
            "iqiyi" -> {
                DeeplinkUtils.goBackThirdApp(activity, "iqiyi://mobile/back?pkg=com.duowan.mobile")
            }
            else -> {
                if (!mDpLinkInfo.backUrl.isNullOrBlank()) {
                    DeeplinkUtils.goBackThirdApp(activity, mDpLinkInfo.backUrl)
                }
            }
        }
        // Goes through the bean overload, so mPreDpLinkInfo keeps the channel just left and
        // isNeedHideBtnView stays true.
        setDpChannel(DplinkBackInfo("", "", ""))
    }

    /****************************************************************************
     *
     * 以下逻辑处理
     *
     ****************************************************************************/

    /**
     * 通过子页面（即非启动页面） schema启动 则要从URL中传进来
     * @param uri scheme页面链接信息
     */
    fun handleDeeplinkSubPage(uri: Uri) {
        MLog.info(TAG, "handleDeeplinkSubPage url:%s", uri.query)
        // A missing key gives null, which setDpChannel treats as "leave that field as it is".
        val channel = uri.getQueryParameter(DEEP_LINK_CHANNEL_TAG)
        val backUrl = uri.getQueryParameter("back_url")
        val btnName = uri.getQueryParameter("btn_name")
        setDpChannel(channel, backUrl, btnName)
    }

    /**
     * 通过h5 schema启动 则要从URL中传进来
     * @param  url scheme页面链接信息
     */
    fun handleDeeplinkH5(url: String) {
        MLog.info(TAG, "handleDeeplinkH5 url:%s", url)
        // Same three keys as the sub-page path, read from a raw URL string instead of a Uri.
        val channel = DeeplinkUtils.getValueByName(url, DEEP_LINK_CHANNEL_TAG)
        val backUrl = DeeplinkUtils.getValueByName(url, "back_url")
        val btnName = DeeplinkUtils.getValueByName(url, "btn_name")
        setDpChannel(channel, backUrl, btnName)
    }

    /**
     * 如果url包含"deeplink_channel"
     * 则说明是从第三方过来的拉起
     */
    fun isDplinkSchema(uri: Uri?): Boolean {
        // A plain substring test on the whole URI, so the tag anywhere in the URI counts, not just
        // as a query key; a null uri gives false.
        uri?.toString()?.also {
            return it.contains(DEEP_LINK_CHANNEL_TAG)
        }

        return false
    }

    /**
     * 是否拦截deeplink跳转。此处主要是为了处理oppo和vivo的唤醒
     * @return true 则拦截 false 不拦截
     */
    fun isDeeplinkIntercept(): Boolean {
        MLog.info(TAG, "isDeeplinkIntercept")
        // An empty tag returns false right away and posts no hide event.
        if (TextUtils.isEmpty(mDpLinkInfo.channelTag)) {
            return false
        }
        if (mDpLinkInfo.channelTag == "OPPO") {
            // OPPO needs both backUrl and btnName, while vivo below needs only backUrl; vivo with
            // backUrl "x" returns true and posts nothing.
            if (!mDpLinkInfo.backUrl.isNullOrBlank() && !mDpLinkInfo.btnName.isNullOrBlank()) {
                return true
            }
        }

        if (mDpLinkInfo.channelTag == "vivo") {
            if (!mDpLinkInfo.backUrl.isNullOrBlank()) {
                return true
            }
        }


        // Every case not caught above posts a hide event with justHideView left at its default,
        // then returns false.
        RxBus.getDefault().post(HideDeeplinkChannel_EventArgs())

        return false
    }

    private fun dismissAllFloatViews(activity: Activity) {
        // Calls dismiss for every channel's key on this activity, without checking whether that
        // view is showing.
        DpConstants.ALL_CHANNEL.forEach {
            FloatViewHelper.dismiss(activity, "${it}${activity.componentName.className}")
        }
    }

}
