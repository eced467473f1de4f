/*
 * Contract for a resource manager core: request fetches a URL with optional unzipping, reports to
 * an optional listener and returns a cancellable Feature, while preLoad takes a load mode name.
 */
package com.garvato.core.resources

import com.garvato.core.IBaseCore

interface IYYResourcesManagerCore : IBaseCore {
    companion object{
        const val DEFAULT = "default"
    }

    /**
     * 资源请求
     */
    fun request(url:String, l:OnLoadResourcesListener?=null, withOutQueue:Boolean =true, isNeedUnzip:Boolean = false):Feature

    /**
     * 预加载
     */
    fun preLoad(loadModeName:String)

    /**
     * 资源更新AB实验是否开启
     */
    @Deprecated("此值现在恒为 true")
    val isAbTestEnable:Boolean
}
