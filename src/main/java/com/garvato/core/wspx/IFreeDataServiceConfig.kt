package com.garvato.core.wspx

/**
 * 零流量服务配置
 */
interface IFreeDataServiceConfig {
    // 开关
    fun getEnable():Boolean
    // 单次阈值
    fun getThreshold():Int
    // 服务弹窗title替换文案
    fun getGuideConfirmTitle():String
    // 是否展示广告IP
    fun getTipsWithAd():Boolean
    // 仅广告IP时Toast Tips
    fun getTipsFirst():String
    // 仅大文件时Toast Tips
    fun getTipsThreshold():String
}
