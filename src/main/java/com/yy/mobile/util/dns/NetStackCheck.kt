package com.yy.mobile.util.dns

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.CommonUtilsKt
import java.net.Inet4Address
import java.net.Inet6Address

/**
 * Which IP stacks the active network has, from its addresses: a global IPv6 address counts as
 * IPv6; with no active network the answer is IPv4 only.
 */
object NetStackCheck {

    fun getCurrentNetStack(): CommonUtilsKt.IP {
        val cm = BasicConfig.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val network = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) cm?.activeNetwork
                else cm?.allNetworks?.firstOrNull { cm.getNetworkInfo(it)?.isConnected == true }
        // No service, no network or no link properties all give IPv4 only.
        val properties = cm?.getLinkProperties(network) ?: return CommonUtilsKt.IP.IPV4_ONLY
        val addresses = properties.linkAddresses.map { it.address }
        val v4 = addresses.any { it is Inet4Address }
        // Link-local and loopback addresses do not count as IPv6.
        val v6 = addresses.any { it is Inet6Address && !it.isLinkLocalAddress && !it.isLoopbackAddress }
        // Both stacks are checked first. With no IPv4 and no counted IPv6 the answer is still IPv4
        // only.
        return when {
            v6 && v4 -> CommonUtilsKt.IP.IPV6_V4
            v6 -> CommonUtilsKt.IP.IPV6_ONLY
            else -> CommonUtilsKt.IP.IPV4_ONLY
        }
    }
}
