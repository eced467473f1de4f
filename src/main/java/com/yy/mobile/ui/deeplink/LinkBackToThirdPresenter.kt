/*
 * Shows a floating back button over an activity when the app was opened by a deep link from
 * another app, and sends the user back to that app when it is tapped. Every method reads the
 * channel data from DeepLinkBackManager.instance.mDpLinkInfo. filterNoPermanentDpl decides whether
 * to show the button, the two show methods build and place the single PopupWindow, and doOnClick
 * reports the tap and starts the return. The instance binds to the event bus when it is built, so
 * hideView can dismiss the popup when HideDeeplinkChannel_EventArgs is posted. doOnClick unbinds
 * it, so later hide events no longer reach this instance.
 */
package com.yy.mobile.ui.deeplink

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.R
import com.yy.mobile.plugin.homepage.ui.event.HideDeeplinkChannel_EventArgs
import com.yy.mobile.ui.deeplink.bean.DplinkBackInfo
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.activity.ActUtils
import com.yy.mobile.util.log.MLog

/**
 * 从第三方应用唤醒应用，在频道添加一个返回通道的功能
 * 建议使用 DeepLinkBackManager,创建activity 悬浮窗的方式生成返回按钮
 */
@Deprecated("建议使用 DeepLinkBackManager,创建activity 悬浮窗的方式生成返回按钮 ")
class LinkBackToThirdPresenter() : EmptyEventCompat() {

    /**
     * Holds the one popup shared by the show and hide methods. It is set to null after each
     * dismiss of a showing window, so the next show call creates a new window with its freshly
     * inflated content view.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Set to false for a non-empty channel tag and to true otherwise. In this code it is only read
     * by the log line in hideView.
     */
    private var canHideBackView = false

    init {
        // Binds before any show call, so a posted HideDeeplinkChannel_EventArgs reaches hideView
        // for as long as the instance stays bound.
        onEventBind()
        canHideBackView = true
    }

    /**
     * For example, "OPPO" sets the flag to false, while null or "" sets it to true.
     */
    fun canHideBackView(channel: String?) {
        MLog.info(TAG, "canHideBackView channel:$channel")
        if (!TextUtils.isEmpty(channel)) {
            canHideBackView = false
        } else {
            canHideBackView = true
        }
    }

    companion object {
        const val TAG = "LinkBackToThirdPresenter"
    }

    @BusEvent(sync = true)
    fun hideView(event: HideDeeplinkChannel_EventArgs) {
        MLog.info(TAG, "hideView canHideBackView:$canHideBackView, justHideView:${event.justHideView}")
        // With justHideView false the stored channel is also cleared, after which
        // filterNoPermanentDpl returns false and no later show call displays the button.
        if (event.justHideView) hidePoupView() else hidePoupViewAndClear()
    }

    /**
     * 隐藏返回窗口，同时清除记录的返回渠道信息
     */
    fun hidePoupViewAndClear() {
        // Does nothing unless the popup is showing, so the channel info is kept when no popup is
        // visible.
        if (mPopupWindow?.isShowing == true) {
            DeepLinkBackManager.instance.setDpChannel(DplinkBackInfo("", "", ""))
            try {
                mPopupWindow?.dismiss()
            } catch (e: IllegalArgumentException) {
                MLog.error(TAG, e)
            } finally {
                mPopupWindow = null
            }
        }
    }

    /**
     * 隐藏返回按钮
     */
    fun hidePoupView() {
        if (mPopupWindow?.isShowing == true) {
            MLog.info(TAG, "hidePoupView isShowing:${mPopupWindow?.isShowing}")
            try {
                mPopupWindow?.dismiss()
            } catch (e: IllegalArgumentException) {
                MLog.error(TAG, e)
            } finally {
                mPopupWindow = null
            }
        }
    }

    /**
     * 返回按钮点击事件处理
     */
    fun doOnClick(context: Activity) {
        val channel = DeepLinkBackManager.instance.mDpLinkInfo
        if (!TextUtils.isEmpty(channel.channelTag)) {
            var pro = Property()
            // Only "OPPO" and "vivo" post the hide event and navigate back. Any other non-empty
            // tag only reports the click event, with an empty property.
            when (channel.channelTag) {
                "OPPO" -> { pro.putString("key1", DpConstants.DEEPLINK_CHANNEL_KEY_BACK_TO_OPPO)
                    // Posted before leaving, so hideView, which is still bound at this point,
                    // dismisses the popup.
                    RxBus.getDefault().post(HideDeeplinkChannel_EventArgs())
                    DeeplinkUtils.goBackThirdApp(context, channel.backUrl)
                }
                "vivo" -> {pro.putString("key1", DpConstants.DEEPLINK_CHANNEL_KEY_BACK_TO_VIVO)
                    RxBus.getDefault().post(HideDeeplinkChannel_EventArgs())
                    DeeplinkUtils.goBackVivoBrowser(context, channel.backUrl)
                }
            }
            HiidoSDK.instance().reportTimesEvent(0L, DpConstants.EVENT_ID_DEEPLINK_CHANNEL, DpConstants.EVENT_LALEL_PRESS_BACK_CLICK, pro)
        }
        // Runs for every tap, even when the channel is empty, so this instance stops receiving
        // hide events from now on.
        onEventUnBind()
        MLog.info(TAG, "doOnClick 返回" + channel.channelTag + "渠道" + "   backurl:" + channel.backUrl)
    }

    /**
     * 第一次进入activity 的时候，判断是否要在频道里添加 一个退回页面
     */
    fun showBackPopView(context: Activity) {
        val channel = DeepLinkBackManager.instance.mDpLinkInfo
        MLog.info(TAG, "showBackPopView canShow:${filterNoPermanentDpl()} Activity:${context}")
        // Unlike the landscape variant, this method also requires the activity to be valid.
        if (filterNoPermanentDpl() && ActUtils.checkContextValid(context)) {
            canHideBackView(channel.channelTag)
            val mLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = mLayoutInflater.inflate(R.layout.hp_layout_deeplink_back_to_third, null, true) as ViewGroup
            // Hides the manager's own back button so that two back buttons never appear together.
            DeepLinkBackManager.instance.isNeedHideBtnView = true
            DeepLinkBackManager.instance.hideDeepLinkBackBtnView(context)
            // Dismisses any popup that is still showing, so the check below builds a new window
            // around the newly inflated view.
            hidePoupView()
            if (mPopupWindow == null) {
                mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            }
            mPopupWindow?.isOutsideTouchable = false
            mPopupWindow?.setTouchable(true)
            // 设置动画
            mPopupWindow?.animationStyle = R.style.left_popup_view_animation
            // 在底部显示
            mPopupWindow?.showAtLocation(
                context.findViewById<View>(android.R.id.content),
                Gravity.LEFT or Gravity.BOTTOM,
                0, ScreenUtil.getInstance().dip2px(130)
            )

            mPopupWindow?.update()
            contentView.findViewById<TextView>(R.id.deeplink_channel_name_tv).setText(formatChannelDesc(channel.channelTag))
            // The whole content view acts as the button, and each tap runs doOnClick with this
            // activity.
            contentView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    doOnClick(context)
                }
            })
        }
    }

    /**
     * 第一次进入activity 的时候，判断是否要在频道里添加 一个退回页面
     */
    fun showLandscapeBackPopView(context: Activity, screenOrientation: Int) {
        val channel = DeepLinkBackManager.instance.mDpLinkInfo
        MLog.info(TAG, "showLandscapeBackPopView canShow:${filterNoPermanentDpl()} Activity:${context}")
        // Does not check the activity's validity and does not hide the manager's button, unlike
        // showBackPopView.
        if (filterNoPermanentDpl() ) {
            canHideBackView(channel.channelTag)
            val mLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = mLayoutInflater.inflate(R.layout.hp_layout_deeplink_back_to_third, null, true) as ViewGroup
            hidePoupView()
            if (mPopupWindow == null) {
                mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            }
            mPopupWindow?.isOutsideTouchable = false
            mPopupWindow?.setTouchable(true)
            // 设置动画
            mPopupWindow?.animationStyle = R.style.left_popup_view_animation
            // This value is only logged and has no effect on the position.
            val height = ScreenUtil.getInstance().heightPixels
            MLog.debug(TAG, "showLandscapeBackPopView height:" + height)
            // 在底部显示，横屏时距底部更近
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE){
                mPopupWindow?.showAtLocation(
                    context.findViewById<View>(android.R.id.content),
                    Gravity.LEFT or Gravity.BOTTOM,
                    0, ScreenUtil.getInstance().dip2px(60)
                )
            }else{
                mPopupWindow?.showAtLocation(
                    context.findViewById<View>(android.R.id.content),
                    Gravity.LEFT or Gravity.BOTTOM,
                    0, ScreenUtil.getInstance().dip2px(130)
                )
            }

            mPopupWindow?.update()
            contentView.findViewById<TextView>(R.id.deeplink_channel_name_tv).setText(formatChannelDesc(channel.channelTag))
            contentView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    doOnClick(context)
                }
            })
        }
    }

    fun isPopWindowShow(): Boolean {
        return mPopupWindow?.isShowing == true
    }


    /**
     * 返回渠道描述信息
     */
    private fun formatChannelDesc(channel: String): String{
        // OPPO uses the stored button name, which filterNoPermanentDpl has already required to be
        // non-blank. Any other tag gets the browser suffix, so "vivo" becomes "vivo浏览器".
        return if(channel == "OPPO" ){
            DeepLinkBackManager.instance.mDpLinkInfo.btnName
        }else channel + "浏览器"
    }


    /**
     * 过滤掉不予进行链接返回的深浅链：记录的channel为空、OPPO 且按钮名为空、com.baidu.searchbox、iqiyi
     */
    private fun filterNoPermanentDpl(): Boolean{
        // For example, "" returns false, "OPPO" with a blank button name returns false, "iqiyi"
        // returns false, and "vivo" returns true.
        val channelInfo = DeepLinkBackManager.instance.mDpLinkInfo
        return if (TextUtils.isEmpty(channelInfo.channelTag)) {
            false
        } else if (channelInfo.channelTag == "OPPO" && channelInfo.btnName.isBlank()) {
            false
        } else if (channelInfo.channelTag == "com.baidu.searchbox" || channelInfo.channelTag == "iqiyi") {
            false
        } else true
    }

}
