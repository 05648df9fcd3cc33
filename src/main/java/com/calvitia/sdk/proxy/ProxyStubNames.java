package com.calvitia.sdk.proxy;

import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.am.ActionBar;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

public final class ProxyStubNames {
    public static final int INVALID_INDEX = -1;
    public static final int TYPE_STANDARD = 1;
    public static final int MAX_COUNT = 100;
    private static int sIndex = 1;
    private static int sCursor;

    public static String hexId(int id) {
        int i = sCursor + 49;
        sIndex = i % 128;
        int i1 = i % 2;
        String hex = String.format("%02x", id);
        int i2 = sIndex + 117;
        sCursor = i2 % 128;
        if ((i2 % 2 != 0 ? 58 : 27) != 58) {
            return hex;
        }
        try {
            int length = ((Object[]) null).length;
            return hex;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static int parseHex(String id) {
        int i = sCursor + 97;
        sIndex = i % 128;
        int i1 = i % 2;
        int value = Integer.parseInt(id, 16);
        int i2 = sCursor + 1;
        sIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 95 : 24) != 95) {
            return value;
        }
        try {
            int i3 = 8 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static boolean isRotatable(ActivityInfo info) {
        int i = sCursor + 11;
        sIndex = i % 128;
        int i1 = i % 2;
        int orientation = info.screenOrientation;
        boolean result = false;
        if (orientation != 0) {
            int i2 = sCursor + 103;
            int i3 = i2 % 128;
            sIndex = i3;
            if ((i2 % 2 == 0 ? (orientation != 114 ? 50 : 4) != 4 : orientation != 6)
                    && (orientation != 8 ? 80 : 31) != 31) {
                i3 += 9;
                int i4 = i3 % 128;
                sCursor = i4;
                if ((i3 % 2 != 0 ? 0 : 1) != 0 ? orientation != 11 : orientation != 15) {
                    i4 += 117;
                    sIndex = i4 % 128;
                    int i5 = i4 % 2;
                    return result;
                }
            }
        }
        return true;
    }

    public static boolean isPortrait(ActivityInfo info) {
        int orientation = info.screenOrientation;
        boolean result = true;
        if ((orientation != 1 ? 76 : 1) != 1) {
            int i = sCursor + 125;
            int i1 = i % 128;
            sIndex = i1;
            if (((i % 2 == 0 ? 61 : 72) != 61 ? orientation != 7 : orientation != 124)
                    && orientation != 9) {
                i1 += 59;
                int i2 = i1 % 128;
                sCursor = i2;
                if (i1 % 2 != 0 ? orientation == 24 : orientation == 12) {
                    i2 += 107;
                    sIndex = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    private static boolean isTranslucentOrFloating(ActivityInfo info) {
        boolean result = false;
        boolean isTranslucent = false;
        boolean isFloating = false;
        boolean showWallpaper = false;
        try {
            int[] attrs = Ref_R.styleable.Window.get();
            int windowIsTranslucent = Ref_R.styleable.Window_windowIsTranslucent.get();
            int windowIsFloating = Ref_R.styleable.Window_windowIsFloating.get();
            int windowShowWallpaper = Ref_R.styleable.Window_windowShowWallpaper.get();
            ActionBar.StyledAttributes attributes = ActionBar.getInstance().getStyledAttributes(info.packageName, info.theme, attrs);
            if (attributes != null && null != attributes.typedArray) {
                showWallpaper = attributes.typedArray.getBoolean(windowShowWallpaper, false);
                isTranslucent = attributes.typedArray.getBoolean(windowIsTranslucent, false);
                isFloating = attributes.typedArray.getBoolean(windowIsFloating, false);
            }
        } catch (Throwable th) {
            AppLogger.w(th);
        }
        if (isFloating || isTranslucent || showWallpaper) {
            int i = sIndex + 85;
            sCursor = i % 128;
            int i1 = i % 2;
            result = true;
        }
        int j = sIndex + 77;
        sCursor = j % 128;
        int j1 = j % 2;
        return result;
    }

    public static String getProxyClassName(int index, ActivityInfo info) {
        int i1 = sCursor + 63;
        sIndex = i1 % 128;
        boolean portrait;
        boolean rotatable;
        int supportsPip;
        // 0x400000 is the ActivityInfo flag for picture-in-picture support
        if (i1 % 2 == 0) {
            portrait = isPortrait(info);
            rotatable = isRotatable(info);
            if (((0x400000 ^ info.flags) != 0 ? 1 : 0) == 0) {
                supportsPip = 0;
            } else {
                supportsPip = 1;
            }
        } else {
            portrait = isPortrait(info);
            rotatable = isRotatable(info);
            if (((0x400000 & info.flags) != 0 ? 20 : 43) == 43) {
                supportsPip = 0;
            } else {
                supportsPip = 1;
            }
        }
        boolean fixedSize = isTranslucentOrFloating(info);
        ConfigurationContext cfgContext = ConfigurationManagerService.getDefault().getConfiguration();
        int forceOrientation = cfgContext.getForceOrientation();
        boolean forcePip = cfgContext.isForcePictureInPicture();
        String proxyClassName = "ActivityPIPPortrait";
        chosen: {
            if (1 != forceOrientation) {
                if (forceOrientation != 0) {
                    int i3 = 68;
                    // leaving this block without a choice falls through to the PIP stubs
                    usePip: {
                        if (supportsPip == 0) {
                            int i4 = sCursor;
                            int i5 = i4 + 15;
                            sIndex = i5 % 128;
                            if (i5 % 2 == 0) {
                                try {
                                    int i6 = 9 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (forcePip) {
                                    break usePip;
                                }
                            } else if (forcePip) {
                                break usePip;
                            }
                            if ((fixedSize ? 43 : i3) != 43) {
                                if (portrait) {
                                    i4 += 99;
                                    sIndex = i4 % 128;
                                    int i6 = i4 % 2;
                                    proxyClassName = "ActivityPortrait";
                                    break chosen;
                                }
                                if (rotatable) {
                                    proxyClassName = "ActivityLandscape";
                                    break chosen;
                                }
                                i4 += 59;
                                sIndex = i4 % 128;
                                int i6 = i4 % 2;
                                proxyClassName = "Activity";
                                break chosen;
                            }
                            if (rotatable) {
                                i4 += 103;
                                sIndex = i4 % 128;
                                int i6 = i4 % 2;
                                proxyClassName = "ActivityDialogLandscape";
                                break chosen;
                            }
                            proxyClassName = "ActivityDialog";
                            break chosen;
                        }
                    }
                    if (!portrait) {
                        if ((rotatable ? 1 : 0) != 1) {
                            proxyClassName = "ActivityPIP";
                        } else {
                            int i4 = sCursor + 9;
                            sIndex = i4 % 128;
                            if ((i4 % 2 == 0 ? 96 : 68) != 68) {
                                try {
                                    int i5 = 0 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            proxyClassName = "ActivityPIPLandscape";
                        }
                    }
                } else {
                    proxyClassName = "ActivityPIPLandscape";
                }
            }
        }
        return "com.calvitia.sdk.proxy.ComponentProxyStubs$" + proxyClassName + hexId(index);
    }

    public static String getServiceProxyName(int index, int associateActivityIndex, int foregroundServiceType) {
        int i = sIndex + 39;
        sCursor = i % 128;
        int i1 = i % 2;
        if (foregroundServiceType != 0) {
            String str = "com.calvitia.sdk.proxy.ComponentProxyStubs$ForegroundService" + hexId(index);
            int i2 = sCursor + 89;
            sIndex = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        return "com.calvitia.sdk.proxy.ComponentProxyStubs$Service" + hexId(index);
    }

    public static Uri getProviderUri(int index) {
        Uri parse = Uri.parse("content://" + getProviderAuthority(index));
        int i = sIndex + 31;
        sCursor = i % 128;
        int i1 = i % 2;
        return parse;
    }

    public static String getProviderAuthority(int index) {
        String str = getStubProviderAuthority() + hexId(index);
        int i = sIndex + 7;
        sCursor = i % 128;
        int i1 = i % 2;
        return str;
    }

    public static String getStubProviderAuthority() {
        String str = HostContext.getPackageName() + ".calvitia.stub.provider";
        int i = sIndex + 103;
        sCursor = i % 128;
        int i1 = i % 2;
        return str;
    }

    public static Uri getProviderUri(int index, String hostAuthority) {
        Uri parse = Uri.parse("content://" + getProviderAuthority(index, hostAuthority));
        int i = sCursor + 123;
        sIndex = i % 128;
        if ((i % 2 == 0 ? 39 : 92) != 92) {
            try {
                int length = ((Object[]) null).length;
                return parse;
            } catch (Throwable th) {
                throw th;
            }
        }
        return parse;
    }

    public static String getProviderAuthority(int index, String hostAuthority) {
        String str = getHostProviderAuthority(hostAuthority) + hexId(index);
        int i = sIndex + 7;
        sCursor = i % 128;
        int i1 = i % 2;
        return str;
    }

    public static String getHostProviderAuthority(String hostAuthority) {
        String str = VirtualPackageManagerService.getDefault().getHostPackageName(hostAuthority) + ".calvitia.stub.provider";
        int i = sCursor + 123;
        sIndex = i % 128;
        int i1 = i % 2;
        return str;
    }
}
