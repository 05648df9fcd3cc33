/*
 * Configures the CalviTia SDK for every process of the app, then starts MMKV only in some of them.
 * attachBaseContext gives CalviTia a Logcat logger, a server package name and a client proxy for
 * the "package" system service. onCreate then initializes CalviTia before it asks HostContext
 * which kind of process this is.
 */
package com.zallavik.appex

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.zallavik.appex.components.LogcatLogger
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.calvitia.sdk.LiteConfig
import com.calvitia.sdk.CalviTia
import com.calvitia.sdk.context.HostContext
import com.calvitia.sdk.logger.AppLogger

class CarBoxApplication : MultiDexApplication() {
    
    override fun attachBaseContext(base: Context) {
        // CalviTia is attached immediately after the base context is set, before any other startup
        // code runs.
        super.attachBaseContext(base)
        val loggerConfig = AppLogger.Config(false).setLoggers(listOf(LogcatLogger()))
        CalviTia.attachBaseContext(base, LiteConfig.Builder()
            .setLoggerConfig(loggerConfig)
            .setServerPackageName("com.zallavik.app")
            .registerSystemServiceClientProxy("package", PackageManagerProxySample::class.java)
            .build())
    }

    override fun onCreate() {
        super.onCreate()
        CalviTia.initialize(this)
        // Only the server and main processes initialize MMKV; any other process reaches no
        // MMKV.initialize call here.
        if (HostContext.isServerProcess()) {
            MMKV.initialize(this, MMKVLogLevel.LevelNone)
        } else if (HostContext.isMainProcess()) {
            MMKV.initialize(this, MMKVLogLevel.LevelNone)
        }
    }
}
