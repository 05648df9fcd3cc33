/*
 * Shows a spinning loading screen, opens a packaged app through CalviTia, and then hands off to a
 * car media screen. onCreate derives appPackageName from the host package name and calls
 * launchApp. When "com.zallavik.app" is present in the system package manager, a background
 * coroutine either relaunches the app if it is running, or installs it from assets and sets its
 * configuration, and then starts the media screen. Otherwise the user is sent to a Huawei market
 * page or to the official website.
 */
package com.zallavik.appex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.zallavik.appex.components.AppExGlobalInstaller
import com.zallavik.appex.databinding.ActivityLaunchAppBinding
import com.zallavik.appex.ktx.isHuaweiMarketInstalled
import com.zallavik.appex.ktx.startGboxHuaweiMarketDetail
import com.calvitia.sdk.CalviTia
import com.calvitia.sdk.context.HostContext
import com.calvitia.sdk.logger.AppLogger
import com.calvitia.sdk.model.PackageConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchAppActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLaunchAppBinding
    /**
     * Must be assigned before launchApp runs, because the background coroutine reads it.
     */
    private lateinit var appPackageName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLaunchAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Strips the host prefix, e.g. "com.zallavik.xyz" gives "xyz"; a name without that prefix is
        // kept whole.
        appPackageName = HostContext.getPackageName().substringAfter("com.zallavik.")
        startLoadingAnima()
        launchApp()
    }

    private fun startLoadingAnima() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        binding.loadingImg.startAnimation(anim)
    }

    private fun launchApp() {
        if (checkInstalled()) {
            // Runs on Dispatchers.Default so the blocking install wait in coldStartApp stays off
            // the main thread. GlobalScope does not tie the coroutine to this activity's
            // lifecycle.
            GlobalScope.launch(Dispatchers.Default) {
                if (CalviTia.get().isApplicationRunning(appPackageName)) {
                    hotStartApp()
                } else {
                    coldStartApp()
                }
            }
        } else {
            checkHuaweiMarket()
        }
    }

    /**
     * Asks the system package manager, not CalviTia. getPackageInfo throws when the package is
     * absent, and that case is mapped to false.
     */
    private fun checkInstalled(): Boolean {
        try {
            packageManager.getPackageInfo("com.zallavik.app", 0)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    private fun checkHuaweiMarket() {
        val context = this@LaunchAppActivity
        if (context.isHuaweiMarketInstalled()) {
            context.startGboxHuaweiMarketDetail()
        } else {
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.official_website)))
            // If no activity can handle the website URL, nothing is started and the loading screen
            // stays up.
            if (marketIntent.resolveActivity(packageManager) != null) {
                startActivity(marketIntent)
            }
        }
    }

    private suspend fun coldStartApp() {
        packageManager
        val start = SystemClock.uptimeMillis()
        try {
            // installPackageOrWait blocks this worker until the assets install ends, whether this
            // call started it or another caller did. Its callback shows the message view on the UI
            // thread. The log line records the returned package name and the elapsed time.
            AppLogger.d("[${AppExGlobalInstaller.installPackageOrWait(this@LaunchAppActivity) {
                runOnUiThread {
                    binding.tvAppMessage.visibility = View.VISIBLE
                }
            }}] install finished ${SystemClock.uptimeMillis() - start}ms")
            // Disables both regular and dynamic shortcut creation for the package before the media
            // screen opens.
            CalviTia.get().setPackageConfiguration(PackageConfiguration.Builder()
                    .setAllowCreateDynamicShortcut(false).setAllowCreateShortcut(false).build(), true)
            startHuaweiMediaUI()
        } catch (e: Exception) {
            // Failures are only logged, and the activity is still finished below.
            AppLogger.e(e)
        }
        AppLogger.d("launch app cold start [${appPackageName}] finished ${SystemClock.uptimeMillis() - start}ms -> ${SystemClock.uptimeMillis()}")
        // finish is switched to the main thread. It also covers the error path, where
        // startHuaweiMediaUI never ran its own finish.
        withContext(Dispatchers.Main) {
            finish()
        }
    }

    private fun hotStartApp() {
        CalviTia.get().launchApplication(appPackageName)
        startHuaweiMediaUI()
    }

    /**
     * Passes the full host package name, not appPackageName, in the "package_name" extra. On
     * success the activity finishes; a failure such as no matching activity is only logged.
     */
    private fun startHuaweiMediaUI() {
        try {
            val intent = Intent("com.huawei.ohos.carmediaui.action.MAIN")
            intent.setPackage("com.huawei.hmsforcar.carmediaui")
            intent.putExtra("package_name", HostContext.getPackageName())
            AppLogger.d("startHuaweiMediaUI::${HostContext.getPackageName()}")
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }
}
