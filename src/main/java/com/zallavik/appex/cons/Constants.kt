/*
 * Holds an external car media app's package name and action string as compile-time constants.
 */
package com.zallavik.appex.cons

object Constants {
    const val HUAWEI_CAR_MEDIA_PACKAGE_NAME = "com.huawei.hmsforcar.carmediaui"
    const val HUAWEI_CAR_MEDIA_ACTION = "com.huawei.ohos.carmediaui.action.MAIN"
}
