/*
 * Installs one app bundled in the assets into CalviTia, runs at most one such install at a time,
 * and lets concurrent callers wait for it. installPackageOrWait claims the installing flag through
 * the synchronized tryStartInstall, and only the caller that wins runs installPackageFromAssets.
 * That method reads package_info.json, copies the named asset to the cache directory, and installs
 * it when the bundled version is newer. Every other caller polls the flag and returns the shared
 * result. The two volatile fields hold this shared state, and result is written before installing
 * is cleared so that waiters see it.
 */
package com.zallavik.appex.components

import android.content.Context
import android.content.res.AssetManager
import android.os.SystemClock
import com.calvitia.sdk.CalviTia
import com.calvitia.sdk.logger.AppLogger
import com.calvitia.sdk.model.InstallConfig
import com.calvitia.sdk.utils.io.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.json.JSONObject

object AppExGlobalInstaller {

    /**
     * Volatile so that the polling loop sees a clear made on another thread.
     */
    @Volatile
    private var installing = false
    @Volatile
    private var result: String? = null

    /**
     * Synchronized so that when two threads call at once only one gets true; without it, the check
     * and the set could interleave.
     */
    @Synchronized
    private fun tryStartInstall(): Boolean {
        if (installing) return false
        installing = true
        return true
    }
    
    fun isInstalling() : Boolean {
        return installing
    }
    
    fun installPackageOrWait(context: Context, handleInstallStart: () -> Unit = {}) : String? {
        AppLogger.e("installPackageOrWait _dao")
        // A caller that loses the claim runs the callback at once, because an install is already
        // under way. It then polls every 1 ms until the flag clears.
        if (!tryStartInstall()) {
            handleInstallStart()
            while (isInstalling()) {
                SystemClock.sleep(1)
            }
            // Null if the winning install failed before package_name was read.
            return result
        }
        return installPackageFromAssets(context, handleInstallStart)
    }
    
    fun installPackageFromAssets(context: Context, handleInstallStart: () -> Unit): String? {
        // Sets the flag directly, without the synchronized claim that installPackageOrWait makes
        // first.
        installing = true
        val start = SystemClock.uptimeMillis()
        var packageName: String? = null
        try {
            val assets = context.assets
            val text = assets.open("package_info.json").readBytes().decodeToString()
            val json = JSONObject(text)
            packageName = json.optString("package_name")
            val assetPath = json.optString("asset_path")
            // Installs when CalviTia has no such package or the bundled version_code is higher.
            // For example, bundled 12 over installed 11 installs, while 12 over 12 is skipped.
            if (isNeedInstall(packageName, json.optLong("version_code"))) {
                handleInstallStart()
                val destFile = File(context.cacheDir, assetPath)
                // Any earlier copy is removed first so the asset is written fresh.
                FileUtils.deleteQuietly(destFile)
                // copyTo returns Unit, so let only orders the install after the copy. Copy errors
                // are caught inside copyTo, so the install call still runs.
                val result = assets.copyTo(assetPath, destFile).let {
                    val installConfig = InstallConfig.Builder()
                        .setIgnorePackageList(true)
                        .setAllowDowngrade(true)
                        .build()
                    CalviTia.get().installPackage(destFile.absolutePath, installConfig)
                }
                if (result.isSucceed()) {
                    AppLogger.i("prepare preset [$packageName] success -> ${destFile.absolutePath} - ${SystemClock.uptimeMillis() - start}ms")
                } else {
                    AppLogger.w("prepare preset [$packageName] fail -> ${destFile.absolutePath}")
                }
            } else {
                AppLogger.d("prepare preset [$packageName] app installed")
            }
        } catch (e: Exception) {
            // Errors are only logged, and the flag is still cleared below so that waiters are
            // released.
            AppLogger.e(e)
        }
        
        // result must be written before installing turns false, because waiters return result as
        // soon as they see the flag clear.
        result = packageName
        installing = false
        return packageName
    }

    private fun isNeedInstall(packageName: String?, versionCode: Long): Boolean {
        // Checks CalviTia's package list, not the system's.
        val installedPackageInfo = CalviTia.get().getPackageInfo(packageName, 0)
        return installedPackageInfo == null || versionCode > installedPackageInfo.versionCode
    }


    /**
     * copy assets中的文件到指定路径
     * @param path assets下文件路径
     * @param output 要复制到的路径
     */
    fun AssetManager.copyTo(path: String, output: File) {
        try {
            // list returns the entries under path. A null or empty array means path is treated as
            // a single file and copied as one stream.
            val fileNames: Array<String>? = list(path)
            // 路径不存在则创建
            val parentFile = output.parentFile
            if (parentFile?.exists() == false) {
                parentFile.mkdirs()
            }
            if (fileNames.isNullOrEmpty()) {// 文件，非文件夹
                var fis: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    fis = open(path)
                    fos = FileOutputStream(output)
                    fis.copyTo(fos)
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    fos?.close()
                    fis?.close()
                }
            } else { // 文件夹递归拷贝
                // Recurses into each entry, mirroring the asset tree under output.
                for (name in fileNames) {
                    val newPath = File(output, name)
                    val parentFile1 = newPath.parentFile
                    if (parentFile1 != null) {
                        if (!parentFile1.exists()) {
                            parentFile1.mkdirs()
                        }
                    }
                    copyTo("$path/$name", newPath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
