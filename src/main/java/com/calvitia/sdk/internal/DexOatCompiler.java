/*
 * Compiles a dex file to ahead-of-time code by one of two routes chosen by platform level. Before
 * Android 10 it runs the dex2oat tool as a child process. From Android 10 on it reports the dex as
 * loaded to the package manager through reflection, then sends shell commands over the package
 * manager's binder to compile and reconcile the package's secondary dex files. DexOptimizer keeps
 * the package manager object and its binder in static fields, so loadPackageManager has to run
 * before any transaction.
 */
package com.calvitia.sdk.internal;

import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.HostEnvironment;
import com.calvitia.sdk.context.AbiUtils;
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

public class DexOatCompiler {
    /**
     * Every exception from either route is caught and logged as a warning, so a failed compile
     * never reaches the caller. The timing line is logged only on success. Before Q, packageName
     * and instructionSet go unused because Dex2OatRunner finds the instruction set itself.
     */
    public static void dexToOat(String packageName, String instructionSet, String dexPath, String oatPath) throws IOException {
        long start = SystemClock.uptimeMillis();
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Dex2OatRunner.compile(dexPath, oatPath);
            } else {
                DexOptimizer.optimize(packageName, instructionSet, dexPath, oatPath);
            }
            AppLogger.d("[SDK_INT = " + Build.VERSION.SDK_INT + "] dex to oat finished " + (SystemClock.uptimeMillis() - start) + "ms, " + oatPath);
        } catch (Exception e) {
            AppLogger.w("dex to oat failure -> " + e.getMessage());
        }
    }

    private static class Dex2OatRunner {

        /**
         * Throws IOException on a nonzero exit. For example, on API 28 with arm64 the command is
         * dex2oat --instruction-set=arm64 --compiler-filter=quicken --dex-file=<dexPath>
         * --oat-file=<oatPath>.
         */
        public static void compile(String dexPath, String oatPath) throws IOException, InterruptedException {
            List<String> cmdLine = new ArrayList<>();

            cmdLine.add("dex2oat");
            cmdLine.add("--instruction-set=" + instructionSet());
            // N_MR1 is API 25. Above it the filter is quicken, and at or below it the filter is
            // interpret-only, because the filter names differ between these releases.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                cmdLine.add("--compiler-filter=quicken");
            } else {
                cmdLine.add("--compiler-filter=interpret-only");
            }
            cmdLine.add("--dex-file=" + dexPath);
            cmdLine.add("--oat-file=" + oatPath);

            // Merging stderr into stdout means the one reader below drains both streams.
            Process process = new ProcessBuilder(cmdLine.toArray(new String[0])).redirectErrorStream(true).start();
            try {
                // Closing stdin lets the tool see end of input instead of waiting for it.
                process.getOutputStream().close();
                InputStream in = process.getInputStream();
                try {
                    byte[] buffer = new byte[8192];
                    while (in.read(buffer) != -1) {
                        // discard output so dex2oat never blocks on a full pipe
                    }
                } finally {
                    in.close();
                }

                // The wait happens only after the output stream has reached end of file, so the
                // child has already stopped writing.
                int exitValue = process.waitFor();
                if (exitValue != 0) {
                    throw new IOException("exec code: " + exitValue);
                }
            } finally {
                // The child is destroyed even when reading or waiting throws, so no process is
                // left behind.
                process.destroy();
            }
        }

        /**
         * Asks the runtime for its current instruction set through reflection, and returns arm64
         * on any failure.
         */
        private static String instructionSet() {
            try {
                return (String) Class.forName("dalvik.system.VMRuntime").getMethod("getCurrentInstructionSet").invoke(null);
            } catch (Exception e) {
                return "arm64";
            }
        }
    }

    static class DexOptimizer {

        static {
            // Has to run before decode, which clones keys.
            initKeys();
        }

        private DexOptimizer() {
        }

        /**
         * Holds the object stored in the mPM field of the context's package manager. It is the
         * target of the reflective notifyDexLoad calls, which are skipped while it is null.
         */
        private static Object packageManager;

        /**
         * Stays null until loadPackageManager finds an IInterface with a binder. Both transaction
         * methods dereference it.
         */
        private static android.os.IBinder binder;

        // Binder shell command transaction code ('_CMD')
        private static int transactionCode = 1598246212;

        /**
         * Only the host package gets special handling. On Android 10 EMUI devices whose model
         * starts with MGA-, it returns early unless the instruction set matches a decoded value.
         * On any other host device it compiles a temporary copy and copies the results back. Other
         * packages use dexPath in place. Exceptions are printed, and the finally block removes the
         * temporary directory.
         */
        public static void optimize(String packageName, String instructionSet, String dexPath, String oatPath) {
            File temporaryOatDir = null;
            File temporaryOat = null;
            try {
                if (MainPackageEnvironment.getServerHostPkgName().equals(packageName)) {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && AndroidVersionCompat.isEMUI()
                            && Build.MODEL.startsWith("MGA-")) {
                        Object[] decoded = new Object[1];
                        decode(new int[]{261358045, 1938665957, -1529933838, 1055573408, -1368523947, 1698709429,
                                1899598954, -1765995239, 353245968, -515675338, -2096436769, -669312967}, 22, decoded);
                        // When the values match, temporaryOat stays null, so the original dex path
                        // is compiled.
                        if (!instructionSet.equals(((String) decoded[0]).intern())) {
                            return;
                        }
                    } else {
                        // Compile a copy of the dex in a temporary directory, then move the results next to the original
                        temporaryOatDir = new File(HostEnvironment.getDataTempDir(), "oat_tmp" + '_' + System.currentTimeMillis());
                        if (!temporaryOatDir.exists()) {
                            temporaryOatDir.mkdirs();
                        }
                        // The copy keeps the dex file's name. When the directory is copied back,
                        // the dex itself also lands on its original name next to the outputs.
                        temporaryOat = new File(temporaryOatDir, new File(dexPath).getName());
                        FileUtils.copyFile(new File(dexPath), temporaryOat);
                    }
                }

                // Has to come before compileSecondaryDex and reconcile, which transact on the
                // cached binder.
                loadPackageManager();

                // Uses the temporary copy whenever one was made.
                if (temporaryOat == null) {
                    optimizeWithDefaults(packageName, dexPath);
                } else {
                    optimizeWithDefaults(packageName, temporaryOat.getAbsolutePath());
                }
                // This compile covers every secondary dex of the package, forced with -f, not only
                // the path just reported.
                compileSecondaryDex(packageName);
                if (temporaryOatDir != null) {
                    // Copies everything in the temporary directory, including outputs produced
                    // there, into the folder holding the original dex, then deletes the directory.
                    FileUtils.copyDirectory(temporaryOatDir, new File(dexPath).getParentFile());
                    FileUtils.deleteDirectory(temporaryOatDir);
                }
                reconcile(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleans up on the exceptional path. On normal exit the directory is already gone,
                // so exists() is false.
                if (temporaryOatDir != null && temporaryOatDir.exists()) {
                    try {
                        FileUtils.deleteDirectory(temporaryOatDir);
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Returns early once a binder is cached. Otherwise it stores whatever the mPM field holds
         * and caches a binder only if that object is an IInterface with a non-null binder, so a
         * failed lookup is retried on the next call.
         */
        private static void loadPackageManager() {
            if (binder != null) {
                return;
            }
            Object pm = RefHelper.getObjectField(HostContext.getContext().getPackageManager(), "mPM");
            packageManager = pm;
            if (pm instanceof IInterface) {
                IInterface iInterface = (IInterface) pm;
                android.os.IBinder pmBinder = iInterface.asBinder();
                if (pmBinder != null) {
                    binder = pmBinder;
                }
            }
        }

        /**
         * Builds the command compile -m speed-profile --secondary-dex -f <package> and sends it as
         * a shell command over the package manager binder.
         */
        public static void compileSecondaryDex(String packageName) {
            List<String> args = new ArrayList<>();
            args.add("compile");
            args.add("-m");
            args.add("speed-profile");
            args.add("--secondary-dex");
            args.add("-f");
            args.add(packageName);
            String[] newArgs = args.toArray(new String[args.size()]);

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The shell-command parcel layout is three descriptors (this process's stdin, stdout
            // and stderr), the argument array, a callback binder, and a result receiver, written
            // in that order.
            data.writeFileDescriptor(FileDescriptor.in);
            data.writeFileDescriptor(FileDescriptor.out);
            data.writeFileDescriptor(FileDescriptor.err);
            data.writeStringArray(newArgs);
            // Null stands for no shell callback.
            data.writeStrongBinder(null);
            // A receiver with no handler fills the result slot. Its result is never read here.
            new ResultReceiver((Handler) null).writeToParcel(data, 0);
            try {
                binder.transact(transactionCode, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, and the catch logs
                // it.
                reply.readException();
            } catch (Throwable e) {
                AppLogger.e(e);
            } finally {
                // Both parcels are recycled whether or not the transaction fails.
                data.recycle();
                reply.recycle();
            }
        }

        private static void optimizeWithDefaults(String packageName, String dexPath) {
            // The current instruction set from AbiUtils becomes the loader ISA argument.
            notifyLoad(packageName, dexPath, AbiUtils.getCurrentInstructionSet());
        }

        /**
         * The parameter named compilerFilter carries the instruction set and is forwarded as
         * loaderIsa.
         */
        private static void notifyLoad(String packageName, String dexPath, String compilerFilter) {
            // API 30+ takes a class loader context map instead of two lists
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                 notifyDexLoad(packageName, dexPath, compilerFilter);
            } else {
                notifyDexLoadList(packageName, dexPath, compilerFilter);
            }
        }

        /**
         * Calls the Android 11+ signature (String, Map, String). The map has one entry from the
         * dex path to the class loader context PCL[], a path class loader with no parent context.
         * It does nothing if any argument or packageManager is null, and logs errors instead of
         * throwing.
         */
        private static void notifyDexLoad(String loadingPackageName, String dexPath, String loaderIsa) {
            if (packageManager != null && dexPath != null && loaderIsa != null) {
                Map<String, String> classLoaderContextMap = Collections.singletonMap(dexPath, "PCL[]");
                try {
                    RefHelper.invokeNonStaticMethod(packageManager, new Class[]{String.class, Map.class, String.class}, "notifyDexLoad", new Object[]{loadingPackageName, classLoaderContextMap, loaderIsa});
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }

        }

        /**
         * Calls the older signature with parallel one-element lists: the loader class names and
         * the dex paths at matching positions.
         */
        private static void notifyDexLoadList(String loadingPackageName, String dexPath, String loaderIsa) {
            if (packageManager != null && dexPath != null && loaderIsa != null) {
                List<String> classLoaders = Collections.singletonList("dalvik.system.DexClassLoader");
                List<String> paths = Collections.singletonList(dexPath);
                try {
                    RefHelper.invokeNonStaticMethod(packageManager, new Class[]{String.class, List.class, List.class, String.class}, "notifyDexLoad", new Object[]{loadingPackageName, classLoaders, paths, loaderIsa});
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            }
        }

        private static void reconcile(String packageName) {
            reconcileFiles(packageName);
        }

        private static void reconcileFiles(String packageName) {
            transactArgs(reconcileArgs(packageName));
        }

        private static String[] reconcileArgs(String packageName) {
            // Produces the two-element command reconcile-secondary-dex-files <package>.
            return argsOf("reconcile-secondary-dex-files", packageName);
        }

        private static String[] argsOf(String... args) {
            // Copies the varargs into a new String array.
            return Arrays.asList(args).toArray(new String[0]);
        }

        /**
         * Uses the same parcel layout and error handling as compileSecondaryDex, but with any
         * argument array.
         */
        private static void transactArgs(String[] command) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeFileDescriptor(FileDescriptor.in);
            data.writeFileDescriptor(FileDescriptor.out);
            data.writeFileDescriptor(FileDescriptor.err);
            data.writeStringArray(command);
            data.writeStrongBinder(null);
            new ResultReceiver((Handler) null).writeToParcel(data, 0);
            try {
                binder.transact(transactionCode, data, reply, 0);
                reply.readException();
            } catch (Throwable e) {
                AppLogger.e(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        /**
         * Eighteen words set by initKeys. Indices 16 and 17 are used for the final whitening step
         * in decode, which works on a clone so this array is never changed.
         */
        public static int[] keys;

        // Decodes an encoded string into result[0]
        private static void decode(int[] array, int size, Object[] result) {
            // The lock guards the shared static fields of CipherState used below. Each pair of
            // ints forms one block with a left and a right half. The block goes through sixteen
            // rounds of XOR with a key word and roundFunction, then a half swap and XOR with the
            // last two key words. Each block yields four chars, so the 12 ints at the call site
            // give 24 chars, trimmed to size 22.
            synchronized (CipherState.lock) {
                char[] temp = new char[4];
                char[] res = new char[array.length << 1];
                int[] localKeys = keys.clone();
                CipherState.index = 0;
                while (CipherState.index < array.length) {
                    // Splitting each int into two 16-bit chars and recombining them gives back the
                    // same int value. The array length has to be even because index + 1 is read.
                    temp[0] = (char) (array[CipherState.index] >> 0x10);
                    temp[1] = (char) array[CipherState.index];
                    temp[2] = (char) (array[CipherState.index + 1] >> 0x10);
                    temp[3] = (char) array[CipherState.index + 1];
                    CipherState.left = (temp[0] << 0x10) + temp[1];
                    CipherState.right = (temp[2] << 0x10) + temp[3];
                    // The working key copy is permuted before and after each block, so later
                    // blocks see different key orders.
                    CipherState.permuteKeys(localKeys);

                    for (int i = 0; i < 0x10; i += 1) {
                        CipherState.left = CipherState.left ^ localKeys[i];
                        CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                        int t = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = t;
                    }
                    // Undoes the swap made in the last round before whitening.
                    int t = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = t;
                    CipherState.right = CipherState.right ^ localKeys[0x10];
                    CipherState.left = CipherState.left ^ localKeys[0x10 + 1];
                    int l = CipherState.left;
                    int r = CipherState.right;

                    temp[0] = (char) (CipherState.left >>> 0x10);
                    temp[1] = (char) CipherState.left;
                    temp[2] = (char) (CipherState.right >>> 0x10);
                    temp[3] = (char) CipherState.right;

                    CipherState.permuteKeys(localKeys);

                    // Output position is twice the input index, so each two-int block fills four
                    // consecutive chars.
                    res[CipherState.index << 1] = temp[0];
                    res[(CipherState.index << 1) + 1] = temp[1];
                    res[(CipherState.index << 1) + 2] = temp[2];
                    res[(CipherState.index << 1) + 3] = temp[3];
                    CipherState.index += 2;
                }
                // size has to be at most twice the array length, or the String constructor throws.
                result[0] = new String(res, 0, size);
                return;
            }
        }

        static void initKeys() {
            keys = new int[]{-646519482, -336793772, -569653603, -671894166, -1997606019, -1884719095,
                    1634272187, -1768880931, 559122980, 906970222, -1592022520, 1072702817,
                    -382811720, -1431756441, -355373773, 198852128, -680666014, -354610633};
        }
    }
}
