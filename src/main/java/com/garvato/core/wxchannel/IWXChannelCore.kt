/*
 * Declares the wx subscription contract: starting a monitor, launching a subscribe flow from an
 * Activity, optionally returning the result through a JS callback, and Rx Single network calls for
 * init data, subscription checks and result reports. A per-template status int is written by
 * updateSubscribeStatus and read back by getSubStatus.
 */
package com.garvato.core.wxchannel

import android.app.Activity

import com.yy.mobile.http.BaseNetData
import com.yy.mobile.util.javascript.apiModule.IApiModule

import io.reactivex.Single

/**
 * @description: 微信频道订阅
 */
interface IWXChannelCore {

    fun startMonitor()

    /*
    微信订阅结果上报
     */
    fun reportWxSubscribeCallback(openid: String?, templateId: String?, action: String?
                                  , scene: Int, reserved: String): Single<BaseNetData<String>>

    fun wxSubscribe(activity: Activity?,scene: Int?, templateID: String?,reserved: String?)

    /**
     * 返回订阅结果
     */
    fun wxSubscribeForResult(activity: Activity?,scene: Int?, templateID: String?,reserved: String?, callBack: IApiModule.IJSCallback?)

    /**
     * 返回订阅结果
     */
    fun wxSubscribeForResult(activity: Activity?,id:Int, code:String ,scene: Int?, templateID: String?,reserved: String?, callBack: IApiModule.IJSCallback?)

    /**
     * Both network calls take the same id and code pair that the second wxSubscribeForResult
     * overload accepts.
     */
    fun requestWxSubscribeData(id: Int, code: String): Single<BaseNetData<WxSubscribeInitData>>

    fun isWxSubscribe(id:Int,code:String): Single<BaseNetData<String>>

    /**
     *  更新订阅信息
     */
    fun updateSubscribeStatus(status:Int,templateID:String?)

    /**
     * 查询订阅状态
     */
    fun getSubStatus(templateID:String?): Int

}
