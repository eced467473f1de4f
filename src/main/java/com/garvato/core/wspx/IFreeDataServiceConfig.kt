package com.garvato.core.wspx

/**
 * 零流量服务配置
 */
interface IFreeDataServiceConfig {
    // 开关
    val enable: Boolean
    // 单次阈值
    val threshold: Int
    // 服务弹窗title替换文案
    val guideConfirmTitle: String
    // 是否展示广告IP
    val tipsWithAd: Boolean
    // 仅广告IP时Toast Tips
    val tipsFirst: String
    // 仅大文件时Toast Tips
    val tipsThreshold: String
}
