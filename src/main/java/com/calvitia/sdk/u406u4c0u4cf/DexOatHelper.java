/*
 * Turns a dex file into compiled code in one of two ways, chosen by platform version. Below API
 * 29, Dex2Oat runs the dex2oat tool as a child process. From API 29, Optimizer reports the dex
 * file to the system package manager through reflection and then sends it two shell commands over
 * its binder: compile the package's secondary dex files, then reconcile them. Optimizer keeps the
 * package manager object and its binder in static fields, so the binding step must run before
 * either shell command. A small decoding routine rebuilds a device-specific path for one API 29
 * device family.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DexOatHelper {

    /**
     * Arguments are the package name, an expected dex path, the dex file and the oat output path;
     * only Dex2Oat uses the last one as a target. Although it declares IOException, every
     * exception from either path is caught and only logged as a warning, so callers cannot tell
     * success from failure.
     */
    public static void dexToOat(String str, String str2, String str3, String str4) throws IOException {
        long uptimeMillis = SystemClock.uptimeMillis();
        try {
            if (Build.VERSION.SDK_INT < 29) {
                Dex2Oat.runDex2Oat(str3, str4);
            } else {
                Optimizer.optimize(str, str2, str3, str4);
            }
            AppLogger.d("[SDK_INT = " + Build.VERSION.SDK_INT + "] dex to oat finished " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms, " + str4);
        } catch (Exception e10) {
            AppLogger.w("dex to oat failure -> " + e10.getMessage());
        }
    }

    /**
     * Holds the package manager object and its binder in statics, so after the first successful
     * bind every later call reuses them.
     */
    static class Optimizer {
        private static IBinder serviceBinder;
        private static Object packageManager;
        /**
         * Eighteen key words read by decrypt: indexes 0 to 15 feed the rounds and 16 and 17 feed
         * the final step.
         */
        public static int[] keyTable;

        static {
            initKeys();
        }

        private Optimizer() {
        }

        static void initKeys() {
            // placeholder key
            keyTable = new int[18];
        }

        /**
         * For the host package the dex is either checked against an expected path or copied into a
         * temporary directory first; for any other package the original path is reported and
         * compiled directly.
         */
        public static void optimize(String str, String str2, String str3, String str4) {
            File file = null;
            File file2 = null;
            try {
                boolean equals = MainPackageEnvironment.getServerHostPkgName().equals(str);
                if (equals) {
                    if (Build.VERSION.SDK_INT == 29 && AndroidVersionCompat.isEMUI() && Build.MODEL.startsWith("MGA-")) {
                        // On these devices only the expected dex path is optimized, and in place
                        Object[] result = new Object[1];
                        decrypt(new int[]{261358045, 1938665957, -1529933838, 1055573408, -1368523947, 1698709429, 1899598954, -1765995239, 353245968, -515675338, -2096436769, -669312967}, 22 - TextUtils.getOffsetBefore("", 0), result);
                        if (!str2.equals(((String) result[0]).intern())) {
                            return;
                        }
                    } else {
                        // The timestamp gives each run its own directory, so two runs do not
                        // overwrite each other's copy.
                        file = new File(HostEnvironment.getDataTempDir(), "oat_tmp_" + System.currentTimeMillis());
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        file2 = new File(file, new File(str3).getName());
                        FileUtils.copyFile(new File(str3), file2);
                    }
                }
                bindPackageManager();
                // When a copy was made, the copy's path is reported, so compiling works on the
                // file inside the temporary directory.
                if (file2 != null) {
                    reportDexLoad(str, file2.getAbsolutePath());
                } else {
                    reportDexLoad(str, str3);
                }
                compileSecondaryDex(str);
                if (file != null) {
                    // Copies everything in the temporary directory, the dex copy and anything
                    // written next to it, back beside the original dex, then removes the
                    // directory.
                    FileUtils.copyDirectory(file, new File(str3).getParentFile());
                    FileUtils.deleteDirectory(file);
                }
                reconcileSecondaryDex(str);
            } catch (Exception e11) {
                e11.printStackTrace();
            } finally {
                // Covers the failure path: if any earlier step threw, the temporary directory is
                // still deleted here, and a failed delete is ignored.
                if (file != null && file.exists()) {
                    try {
                        FileUtils.deleteDirectory(file);
                    } catch (IOException unused) {
                    }
                }
            }
        }

        /**
         * Reads the hidden mPM field of the context's PackageManager. packageManager is set even
         * when it is not an IInterface, but serviceBinder stays null then, so the next call tries
         * again.
         */
        private static void bindPackageManager() {
            IBinder iBinder = serviceBinder;
            if (iBinder != null) {
                return;
            }
            Object objectField = RefHelper.getObjectField(HostContext.getContext().getPackageManager(), "mPM");
            packageManager = objectField;
            if (!(objectField instanceof IInterface)) {
                return;
            }
            IBinder asBinder = ((IInterface) objectField).asBinder();
            if (asBinder != null) {
                serviceBinder = asBinder;
            }
        }

        /**
         * Builds the package shell command "compile -m speed-profile --secondary-dex -f" for the
         * package; -f asks for compiling even if output already exists.
         */
        public static void compileSecondaryDex(String str) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("compile");
            arrayList.add("-m");
            arrayList.add("speed-profile");
            arrayList.add("--secondary-dex");
            arrayList.add("-f");
            arrayList.add(str);
            String[] strArr = arrayList.toArray(new String[arrayList.size()]);
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            // The order here (stdin, stdout, stderr, the argument array, a null callback binder,
            // then a ResultReceiver) must match what the receiving side reads for a shell command;
            // a change in order makes the parcel unreadable.
            obtain.writeFileDescriptor(FileDescriptor.in);
            obtain.writeFileDescriptor(FileDescriptor.out);
            obtain.writeFileDescriptor(FileDescriptor.err);
            obtain.writeStringArray(strArr);
            obtain.writeStrongBinder(null);
            new ResultReceiver(null).writeToParcel(obtain, 0);
            try {
                // shell command transaction of the package manager service
                serviceBinder.transact(1598246212, obtain, obtain2, 0);
                // Rethrows any exception the service wrote into the reply. It is caught below with
                // every other failure, including a null serviceBinder, and only logged.
                obtain2.readException();
            } catch (Throwable th2) {
                AppLogger.e(th2);
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        }

        private static void reportDexLoad(String str, String str2) {
            reportDexLoadBySdk(str, str2, com.calvitia.sdk.context.AbiUtils.getCurrentInstructionSet());
        }

        /**
         * API 30 and above take a map from dex path to class loader context; older levels take
         * parallel lists of loader class names and dex paths.
         */
        private static void reportDexLoadBySdk(String str, String str2, String str3) {
            if (Build.VERSION.SDK_INT >= 30) {
                reportDexLoadMap(str, str2, str3);
            } else {
                reportDexLoadList(str, str2, str3);
            }
        }

        /**
         * Returns silently when the binding step found no package manager or when the path or
         * instruction set is null.
         */
        private static void reportDexLoadList(String str, String str2, String str3) {
            if (packageManager == null) {
                return;
            }
            if (str2 == null) {
                return;
            }
            if (str3 == null) {
                return;
            }
            // Parameter types must match the hidden notifyDexLoad method exactly, or the
            // reflective lookup fails and the exception is only logged.
            Class<?>[] clsArr = {String.class, List.class, List.class, String.class};
            List<String> singletonList = Collections.singletonList("dalvik.system.DexClassLoader");
            List<String> singletonList2 = Collections.singletonList(str2);
            try {
                RefHelper.invokeNonStaticMethod(packageManager, clsArr, "notifyDexLoad", new Object[]{str, singletonList, singletonList2, str3});
            } catch (Exception e10) {
                AppLogger.e(e10);
            }
        }

        private static void reportDexLoadMap(String str, String str2, String str3) {
            if (packageManager == null || str2 == null) {
                return;
            }
            if (str3 == null) {
                return;
            }
            Class<?>[] clsArr = {String.class, Map.class, String.class};
            // dex path mapped to its class loader context
            Map<String, String> singletonMap = Collections.singletonMap(str2, "PCL[]");
            try {
                RefHelper.invokeNonStaticMethod(packageManager, clsArr, "notifyDexLoad", new Object[]{str, singletonMap, str3});
            } catch (Exception e10) {
                AppLogger.e(e10);
            }
        }

        /**
         * Runs after compiling and copying back, so the reconcile command sees the files in their
         * final place.
         */
        private static void reconcileSecondaryDex(String str) {
            reconcileDexFiles(str);
        }

        private static void reconcileDexFiles(String str) {
            transactSecondaryDex(buildReconcileArgs(str));
        }

        private static String[] buildReconcileArgs(String str) {
            return asArray("reconcile-secondary-dex-files", str);
        }

        /**
         * Copies the varargs into a new String array, the form writeStringArray takes.
         */
        private static String[] asArray(String... strArr) {
            return Arrays.asList(strArr).toArray(new String[0]);
        }

        /**
         * Same parcel layout and transaction as compileSecondaryDex, with only the argument array
         * changed.
         */
        private static void transactSecondaryDex(String[] strArr) {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            obtain.writeFileDescriptor(FileDescriptor.in);
            obtain.writeFileDescriptor(FileDescriptor.out);
            obtain.writeFileDescriptor(FileDescriptor.err);
            obtain.writeStringArray(strArr);
            obtain.writeStrongBinder(null);
            new ResultReceiver(null).writeToParcel(obtain, 0);
            try {
                serviceBinder.transact(1598246212, obtain, obtain2, 0);
                obtain2.readException();
            } catch (Throwable th2) {
                AppLogger.e(th2);
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        }

        /**
         * Decodes the ints in pairs and returns the first i7 characters through objArr[0].
         */
        static void decrypt(int[] iArr, int i7, Object[] objArr) {
            String str;
            // LoaderManager's static fields serve as the loop index and the two 32-bit halves, so
            // the lock on LoaderManager.Activity keeps two callers from sharing them at once.
            synchronized (LoaderManager.Activity) {
                char[] cArr = new char[4];
                // Each int gives two chars. For the 12 ints passed from optimize, the buffer holds
                // 24 chars and the loop handles six pairs at indexes 0, 2, 4, 6, 8 and 10, so i7
                // may be at most 24.
                char[] cArr2 = new char[iArr.length << 1];
                // Works on a copy, so keyTable itself is never passed to
                // LoaderManager.TaskDescription.
                int[] clone = keyTable.clone();
                LoaderManager.TaskDescription = 0;
                while (LoaderManager.TaskDescription < iArr.length) {
                    cArr[0] = (char) (iArr[LoaderManager.TaskDescription] >> 16);
                    cArr[1] = (char) iArr[LoaderManager.TaskDescription];
                    cArr[2] = (char) (iArr[LoaderManager.TaskDescription + 1] >> 16);
                    cArr[3] = (char) iArr[LoaderManager.TaskDescription + 1];
                    LoaderManager.ActionBar = (cArr[0] << 16) + cArr[1];
                    LoaderManager.StateListAnimator = (cArr[2] << 16) + cArr[3];
                    LoaderManager.TaskDescription(clone);
                    // Sixteen rounds: XOR the left half with a key word, pass it through
                    // LoaderManager.StateListAnimator, XOR the result into the right half, then
                    // swap the halves.
                    for (int i10 = 0; i10 < 16; i10++) {
                        LoaderManager.StateListAnimator = LoaderManager.StateListAnimator(LoaderManager.ActionBar ^= clone[i10]) ^ LoaderManager.StateListAnimator;
                        int i11 = LoaderManager.ActionBar;
                        LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                        LoaderManager.StateListAnimator = i11;
                    }
                    // Undoes the swap from the last round, then XORs key words 16 and 17 into the
                    // two halves.
                    int i12 = LoaderManager.ActionBar;
                    LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                    LoaderManager.StateListAnimator = i12;
                    LoaderManager.StateListAnimator = i12 ^ clone[16];
                    LoaderManager.ActionBar = (clone[17] ^ LoaderManager.ActionBar);
                    int i13 = LoaderManager.ActionBar;
                    int i14 = LoaderManager.StateListAnimator;
                    cArr[0] = (char) (LoaderManager.ActionBar >>> 16);
                    cArr[1] = (char) i13;
                    cArr[2] = (char) (LoaderManager.StateListAnimator >>> 16);
                    cArr[3] = (char) i14;
                    LoaderManager.TaskDescription(clone);
                    // Pair index k fills chars 2k to 2k+3; for k = 10 that is chars 20 to 23, the
                    // end of a 24-char buffer.
                    cArr2[LoaderManager.TaskDescription << 1] = cArr[0];
                    cArr2[(LoaderManager.TaskDescription << 1) + 1] = cArr[1];
                    cArr2[(LoaderManager.TaskDescription << 1) + 2] = cArr[2];
                    cArr2[(LoaderManager.TaskDescription << 1) + 3] = cArr[3];
                    LoaderManager.TaskDescription += 2;
                }
                str = new String(cArr2, 0, i7);
            }
            objArr[0] = str;
        }
    }

    private static class Dex2Oat {
        /**
         * The first argument is the dex file and the second the oat output; the instruction set
         * comes from the running VM.
         */
        public static void runDex2Oat(String str, String str2) throws IOException, InterruptedException {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("dex2oat");
            arrayList.add("--instruction-set=" + getInstructionSet());
            // The quicken filter is used above API 25 and interpret-only at 25 or lower.
            if (Build.VERSION.SDK_INT > 25) {
                arrayList.add("--compiler-filter=quicken");
            } else {
                arrayList.add("--compiler-filter=interpret-only");
            }
            arrayList.add("--dex-file=" + str);
            arrayList.add("--oat-file=" + str2);
            // Standard error is merged into standard output, so draining that one stream keeps the
            // child from blocking on a full pipe before waitFor.
            Process process = new ProcessBuilder(arrayList).redirectErrorStream(true).start();
            int exitValue;
            try {
                InputStream inputStream = process.getInputStream();
                byte[] buffer = new byte[4096];
                while (inputStream.read(buffer) != -1) {
                }
                exitValue = process.waitFor();
            } finally {
                process.getInputStream().close();
                process.getErrorStream().close();
                process.getOutputStream().close();
            }
            // A nonzero exit status becomes an IOException carrying that status, which dexToOat
            // then logs.
            if (exitValue != 0) {
                throw new IOException("exec code: " + exitValue);
            }
        }

        /**
         * Calls the hidden VMRuntime.getCurrentInstructionSet through reflection and falls back to
         * "arm64" if any step of the lookup or call throws.
         */
        private static String getInstructionSet() {
            try {
                return (String) Class.forName("dalvik.system.VMRuntime").getMethod("getCurrentInstructionSet").invoke(null);
            } catch (Exception unused) {
                return "arm64";
            }
        }
    }
}
