/*
 * Compile-time constants for the carrier free-data integration: the service-provider and app ids,
 * plus the carrier's subscribe and query page addresses.
 */
package com.garvato.core.wspx

/**
 * 联通免流相关常量
 */
class NewFreeDataSignCacheCommon {
    companion object {
        /**
         * 正式服务商id
         */
        const val mSpid = "YOUR_SP_ID"

        /**
         * 正式应用id
         */
        const val mAppId = "YOUR_APP_ID"

        /**
         * 联通订购页面地址
         */
        const val FREE_DATA_SUBSCRIBE = "https://oms.flow.wostore.cn/web/YOUR_APP_ID/new/order_quarter.html"

        /**
         * 联通查询页面地址
         */
        const val FREE_DATA_QUERY = "https://oms.flow.wostore.cn/web/YOUR_APP_ID/new/flowquery.html"
    }
}
