package com.zallavik.appex.components

import com.calvitia.sdk.logger.AppLogger

/**
 * The app's logger for the SDK's AppLogger: writes to android.util.Log, as the SDK's own logcat
 * logger does.
 */
class LogcatLogger : AppLogger.Logger by AppLogger.Logger.LOGCAT
