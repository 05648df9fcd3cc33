/*
 * Copies an APK's native libraries through a NativeLibraryHelper.Handle, and separately lists the
 * ABI directories found under lib/ in APK zip entries. Each instance owns the handle opened in its
 * constructor, and both copy paths reuse it. Static helpers classify ABI names by exact match,
 * test whether a set holds 32-bit or 64-bit names, and pick the first device ABI present in an
 * APK's set.
 */
package com.calvitia.sdk.compat;

import android.os.Build;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.com.android.internal.content.Ref_NativeLibraryHelper;
import com.calvitia.sdk.reflect.com.android.internal.content.Ref_NativeLibraryHelperR;

import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FragmentManager {
    /**
     * Reflective handle opened on the APK passed to the constructor. Every copy call on this
     * instance goes through it.
     */
    private final Object handle;

    /**
     * A null handle from create is only logged, not thrown. extractNativeLibs is set to true on
     * the handle before any copy runs.
     */
    public FragmentManager(File apkFile) {
        handle = Ref_NativeLibraryHelper.Handle.create.invoke(apkFile);
        if (handle == null) {
            AppLogger.e("create handle error " + apkFile, new NullPointerException());
        }
        Ref_NativeLibraryHelper.Handle.extractNativeLibs.set(handle, true);
    }

    /**
     * Copies for a single named ABI and returns the helper's integer result unchanged. Exceptions
     * propagate to the caller.
     */
    public int copyNativeBinaries(File sharedLibraryDir, String cpuAbi) throws Exception {
        return Ref_NativeLibraryHelper.copyNativeBinaries
                .invokeWithException(handle, sharedLibraryDir, cpuAbi).intValue();
    }

    /**
     * From R on, the helper takes an extra multi-arch cache flag; on earlier levels that argument
     * is dropped.
     */
    private int copyNativeBinariesForAbi(File sharedLibraryDir,String[] supportedAbis, boolean useHardFail,boolean useMultiArchCache) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Ref_NativeLibraryHelperR.copyNativeBinariesForSupportedAbi
                    .invokeWithException(handle, sharedLibraryDir, supportedAbis, useHardFail, useMultiArchCache).intValue();
        } else {
            return Ref_NativeLibraryHelper.copyNativeBinariesForSupportedAbi
                    .invokeWithException(handle, sharedLibraryDir, supportedAbis, useHardFail).intValue();
        }
    }

    // Returns 1 on success, the failing copy result, or -110 (internal error) on exception.
    // -114 (no native libraries) and -113 (no matching ABIs) are not treated as failures.
    public int copyNativeLibraries(final File destination){
        try {
            // The 32-bit ABIs are copied before the 64-bit ones. A negative result other than the
            // two tolerated codes returns at once, so a 32-bit failure skips the 64-bit copy. For
            // example, -113 from the 32-bit step carries on to the 64-bit step.
            if (Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                int ret = copyNativeBinariesForAbi(destination, Build.SUPPORTED_32_BIT_ABIS, true,false);
                if (ret < 0 && ret != -114 && ret != -113) {
                    AppLogger.w("Failure copying 32 bit native libraries; copyRet=" + ret);
                    return ret;
                }
            }

            if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                int ret = copyNativeBinariesForAbi(destination, Build.SUPPORTED_64_BIT_ABIS, true,false);
                if (ret < 0 && ret != -114 && ret != -113) {
                    AppLogger.w("Failure copying 64 bit native libraries; copyRet=" + ret);
                    return ret;
                }
            }
        } catch (Exception e) {
            // An exception from either step, or from a null handle inside the helper call, is
            // turned into the single code -110.
            AppLogger.e("Copying native libraries failed", e);
            return -110;
        }
        return 1;
    }

    /**
     * Only exact names match, so an unlisted name such as "riscv64" is neither 64-bit nor 32-bit,
     * and isSupportedAbi reports false for it.
     */
    public static boolean is64BitAbi(String abi) {
        return "arm64-v8a".equals(abi) || "x86_64".equals(abi) || "mips64".equals(abi);
    }

    public static boolean is32BitAbi(String abi) {
        return "armeabi".equals(abi) || "armeabi-v7a".equals(abi) || "mips".equals(abi) || "x86".equals(abi);
    }

    public static boolean isSupportedAbi(String abi) {
        return is32BitAbi(abi) || is64BitAbi(abi);
    }

    /**
     * The order of supportedAbis sets the preference. For example, {"arm64-v8a","armeabi-v7a"}
     * with an APK set {"armeabi-v7a"} returns "armeabi-v7a". It returns null when nothing matches
     * or the array is empty.
     */
    public static String findSupportedAbi(String[] supportedAbis, Set<String> apkAbiSet) {
        for (String abi : supportedAbis) {
            if (apkAbiSet.contains(abi)) {
                return abi;
            }
        }
        return null;
    }

    public static boolean has64BitAbi(Set<String> abiSet) {
        for (String abi : abiSet) {
            if (is64BitAbi(abi)) {
                return true;
            }
        }
        return false;
    }

    public static boolean has32BitAbi(Set<String> abiSet) {
        for (String abi : abiSet) {
            if (is32BitAbi(abi)) {
                return true;
            }
        }
        return false;
    }


    /**
     * For a directory, it returns the union of ABIs from the .apk files directly inside it,
     * without recursing into subdirectories. It returns an empty set if the listing fails.
     */
    public static Set<String> getAbisFromPath(String apkPath) {
        File apkFile = new File(apkPath);
        if (apkFile.isDirectory()) {
            Set<String> abiSet = new HashSet<String>();
            final File[] files = apkFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(".apk")) {
                        abiSet.addAll(getAbisFromApk(file.getAbsolutePath()));
                    }
                }
            }
            return abiSet;
        }
        return getAbisFromApk(apkPath);
    }

    private static Set<String> getAbisFromApk(String apkPath) {

        // try-with-resources closes the zip even when reading an entry throws.
        try (final ZipFile zipFile = new ZipFile(apkPath)) {
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();

            Set<String> abiSet = new HashSet<String>();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final String name = entry.getName();
                // skip entries with path traversal
                if (name.contains("../")) {
                    continue;
                }
                if (!name.startsWith("lib/") || entry.isDirectory()) {
                    continue;
                }

                // only shared libraries count
                if (!name.endsWith(".so") || name.lastIndexOf("/") <= name.indexOf("/")) {
                    continue;
                }
                abiSet.add(
                        name.substring(name.indexOf("/") + 1, name.lastIndexOf("/"))
                );
            }
            return abiSet;
        } catch (Exception e) {
            // A zip that cannot be opened or read is logged, and the method falls through to an
            // immutable empty set, not a partial result.
            AppLogger.w(e);
        }
        return Collections.emptySet();

    }
}
