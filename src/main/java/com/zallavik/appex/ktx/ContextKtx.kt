package com.zallavik.appex.ktx

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvitia.sdk.CalviTia

/** Huawei's app market, where the server package is offered when it is missing. */
private const val HUAWEI_MARKET_PACKAGE_NAME = "com.huawei.appmarket"

fun Context.isHuaweiMarketInstalled(): Boolean {
    return try {
        packageManager.getPackageInfo(HUAWEI_MARKET_PACKAGE_NAME, 0)
        true
    } catch (e: Exception) {
        false
    }
}

/** Opens the detail page of the server package, which LaunchAppActivity needs, in Huawei's app market. */
fun Context.startGboxHuaweiMarketDetail() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CalviTia.get().serverPackageName))
    intent.setPackage(HUAWEI_MARKET_PACKAGE_NAME)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
