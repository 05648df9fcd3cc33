/*
 * Maps a virtual process slot and a target component to the class names and provider authorities
 * of proxy stubs in the host, so each slot gets its own stub set. Every name is a fixed stub class
 * prefix or authority base followed by the two-digit hex slot from toHex. For activities, the stub
 * variant comes from the target's declared screen orientation, its picture-in-picture flag,
 * whether its theme is floating, translucent or shows the wallpaper, and any forced orientation or
 * picture-in-picture setting from the configuration service.
 */
package com.calvitia.sdk.proxy;

import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

public final class ProxyNames {
    public static final int TYPE_NONE = -1;

    public static final int TYPE_STANDARD = 1;

    public static final int TYPE_LIMIT = 100;

    /**
     * 将索引转换为两位十六进制字符串
     *
     * @param id 索引
     * @return 十六进制字符串
     */
    public static String toHex(int id) {
        // Pads to at least two lowercase digits, so 3 gives "03" and 10 gives "0a"; 256 widens to
        // "100", and a negative id prints its full 32-bit two's complement, so -1 gives
        // "ffffffff".
        return String.format("%02x", id);
    }

    /**
     * 解析索引
     *
     * @param hex 十六进制字符串
     */
    public static int parseHex(String hex) {
        // Reverses toHex for 0 to 255; a string with non-hex characters, or one like "ffffffff"
        // that exceeds the int range, throws NumberFormatException.
        return Integer.parseInt(hex, 16);
    }

    // 横屏方向
    public static boolean isSupportedOrientation(ActivityInfo info) {
        // Only the four landscape constants count; sensor, unspecified and any other orientation
        // return false here, as they do in isAllowedOrientation.
        return info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    // 竖屏方向
    public static boolean isAllowedOrientation(ActivityInfo info) {
        return (info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                || info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }

    /**
     * Returns true if the activity's theme sets any of the three window attributes, and false on
     * every failure path, including a null result or typed array.
     */
    private static boolean isTranslucentOrFloating(ActivityInfo aInfo) {
        boolean isWallpaper = false;
        boolean isTranslucent = false;
        boolean isFloating = false;
        try {
            // The styleable array and attribute indices are read reflectively from the framework's
            // internal R class, then used to resolve the theme of the target package.
            int[] styleable = Ref_R.styleable.Window.get();
            int windowIsTranslucent = Ref_R.styleable.Window_windowIsTranslucent.get();
            int windowIsFloating = Ref_R.styleable.Window_windowIsFloating.get();
            int windowShowWallpaper = Ref_R.styleable.Window_windowShowWallpaper.get();
            final com.calvitia.sdk.server.virtualservice.am.ActionBar.StyledAttributes ai = com.calvitia.sdk.server.virtualservice.am.ActionBar.getInstance()
                    .getStyledAttributes(aInfo.packageName, aInfo.theme, styleable);
            TypedArray array;
            if (ai != null && (array = ai.typedArray) != null) {
                isWallpaper = array.getBoolean(windowShowWallpaper, false);
                isTranslucent = ai.typedArray.getBoolean(windowIsTranslucent, false);
                isFloating = ai.typedArray.getBoolean(windowIsFloating, false);
            }
        } catch (Throwable e) {
            // Any exception while resolving the theme is logged as a warning, and the activity is
            // then treated as neither floating nor translucent.
            AppLogger.w(e);
        }
        return isFloating || isTranslucent || isWallpaper;
    }

    /**
     * 获取代理组件
     *
     * @param processId      进程ID
     * @param targetActivity 目标Activity
     * @return 代理名称
     */
    public static String getProxyActivityName(int processId, ActivityInfo targetActivity) {
        boolean allowed = isAllowedOrientation(targetActivity);
        boolean supported = isSupportedOrientation(targetActivity);
        // 画中画支持标志
        boolean supportsPip = (targetActivity.flags & 0x400000) != 0;
        // The theme lookup runs on every call, even when a forced orientation below decides the
        // result on its own.
        boolean floating = isTranslucentOrFloating(targetActivity);
        ConfigurationContext context = ConfigurationManagerService.getDefault().getConfiguration();
        int forceOrientation = context.getForceOrientation();
        boolean forcePip = context.isForcePictureInPicture();
        String proxyActivityName;
        // 检测是否强制屏幕方向
        if (1 == forceOrientation) {
            proxyActivityName = "ActivityPIPPortrait";
        } else if (0 == forceOrientation) {
            proxyActivityName = "ActivityPIPLandscape";
        } else if (forcePip || supportsPip) {
            // 画中画模式
            if (allowed) {
                // 竖屏
                proxyActivityName = "ActivityPIPPortrait";
            } else if (supported) {
                // 横屏
                proxyActivityName = "ActivityPIPLandscape";
            } else {
                proxyActivityName = "ActivityPIP";
            }

        } else if (floating) {
            // 对话框
            proxyActivityName = supported ? "ActivityDialogLandscape" : "ActivityDialog";
        } else {
            // 自适应模式
            if (allowed) {
                // 竖屏
                proxyActivityName = "ActivityPortrait";
            } else if (supported) {
                // 横屏
                proxyActivityName = "ActivityLandscape";
            } else {
                // 普通
                proxyActivityName = "Activity";
            }
        }
        // For example, process 3 with an ordinary activity gives
        // "com.calvitia.sdk.proxy.ComponentProxyStubs$Activity03".
        return "com.calvitia.sdk.proxy.ComponentProxyStubs$" + proxyActivityName + toHex(processId);
    }

    /**
     * 获取代理组件
     *
     * @param processId        进程ID
     * @param flags            组件标志
     * @param useForeground    是否使用前台服务
     * @return 代理名称
     */
    public static String getServiceProxyName(int processId, int flags, int useForeground) {
        // Only useForeground selects between the two stub families; for example, process 1 with
        // useForeground 0 gives "...$Service01".
        if (useForeground != 0) {
            return "com.calvitia.sdk.proxy.ComponentProxyStubs$ForegroundService" + toHex(processId);
        } else {
            return "com.calvitia.sdk.proxy.ComponentProxyStubs$Service" + toHex(processId);
        }
    }

    public static Uri getProviderUri(int processId) {
        // Uses the host package from HostContext, unlike the overload that takes originName.
        return Uri.parse("content://" + getAuthority(processId));
    }

    public static String getAuthority(int processId) {
        // For example, process 10 gives the host package followed by ".calvitia.stub.provider0a".
        return getProviderAuthority() + toHex(processId);
    }

    public static String getProviderAuthority() {
        return HostContext.getPackageName() + ".calvitia.stub.provider";
    }

    public static Uri getProviderUri(int processId, String originName) {
        return Uri.parse("content://" + buildAuthority(processId, originName));
    }

    public static String buildAuthority(int processId, String originName) {
        // Same hex suffix as getAuthority, but the base comes from the host package that
        // VirtualPackageManagerService returns for originName.
        return getHostAuthority(originName) + toHex(processId);
    }

    public static String getHostAuthority(String originName) {
        return VirtualPackageManagerService.getDefault().getHostPackageName(originName) + ".calvitia.stub.provider";
    }
}
