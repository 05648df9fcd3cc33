/*
 * Installs a per-process hook, once, that makes Binder transactions carry the virtual client's uid
 * as their work source, and then starts a further subsystem. getInstance returns the one instance
 * made in the static initializer. On its first call, init runs only in the app process where
 * AndroidVersionCompat.isQ holds. It decodes a method name and an interface name from encodedChars
 * with decode, builds a dynamic proxy for that interface, and passes it by reflection to that
 * static Binder method. Failures are logged and initSubsystem still runs. Any later init call
 * throws. The static counters seedA and seedB are shared by all methods here.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class IntentFilter {
    /**
     * seedB and seedA are updated by nearly every method. Each update stores a non-negative sum
     * modulo 128, so both stay in 0..127.
     */
    private static int seedB;
    /**
     * Set at the end of init, including when the final warning itself throws. isInitialized reads
     * it to choose between installing the hook and throwing.
     */
    private static boolean initialized;
    /**
     * xorKey and encodedChars are read by decode. initStatics sets both from the static
     * initializer, before any decode can run.
     */
    public static long xorKey;
    public static char[] encodedChars;
    private static int seedA;
    /**
     * The single instance, created in the static initializer after initStatics.
     */
    private static IntentFilter instance;

    static {
        seedB = 1;
        // Must come before the instance is created, so that xorKey and encodedChars are in place
        // for any decode call.
        initStatics();
        instance = new IntentFilter();
        int next = seedA + 19;
        seedB = next % 128;
        int parity = next % 2;
    }

    private IntentFilter() {
    }

    /**
     * The constructor is private and this field is assigned only in the static initializer, so
     * every call returns the same object.
     */
    public static IntentFilter getInstance() {
        int next = seedA + 53;
        int nextB = seedB = next % 128;
        int parity = next % 2;
        IntentFilter filter = instance;
        int next2 = nextB + 125;
        seedA = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return filter;
        }
        try {
            int length = ((Object[]) null).length;
            return filter;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the static flag and advances seedB on the way. The flag is written only by init.
     */
    public boolean isInitialized() {
        int next = seedA + 81;
        seedB = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            result = initialized;
            try {
                int zero = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = initialized;
        }
        return result;
    }

    public void init() {
        // Only a call made before initialized is set does the setup. Every later call skips to the
        // decoded RuntimeException at the end.
        if ((!isInitialized() ? 12 : 11) == 12) {
            outer:
            {
                Throwable pending;
                middle:
                {
                    inner:
                    {
                        Throwable initError;
                        attempt:
                        {
                            try {
                                // Outside the app process the hook is skipped, but initSubsystem
                                // still runs and initialized is still set.
                                if ((HostContext.isAppProcess() ? 93 : 68) != 93) {
                                    break inner;
                                }
                            } catch (Throwable hostError) {
                                // An exception from the process check is logged through
                                // AppLogger.e, the same way as a failure while building the hook.
                                initError = hostError;
                                break attempt;
                            }
                            int next = seedA + 65;
                            seedB = next % 128;
                            int parity = next % 2;
                            try {
                                // isQ gates installing the hook. The handler separately checks
                                // SDK_INT >= 29, because the Binder work-source calls it makes
                                // exist only from API 29.
                                if (AndroidVersionCompat.isQ()) {
                                    int length = TextUtils.indexOf("", "", 0) + 24;
                                    char shift = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int offset = -1 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
                                    Object[] decoded = new Object[1];
                                    // decoded[0] receives the name of the static Binder method to
                                    // call. length, shift and offset choose which slice of
                                    // encodedChars is read and which value is XORed in.
                                    decode(length, shift, offset, decoded);
                                    String methodName = ((String) decoded[0]).intern();
                                    Object[] args = new Object[1];
                                    ClassLoader classLoader = IntentFilter.class.getClassLoader();
                                    Class[] interfaces = new Class[1];
                                    int length2 = 38 - ExpandableListView.getPackedPositionChild(0L);
                                    char shift2 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int offset2 = 25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    Object[] decoded2 = new Object[1];
                                    decode(length2, shift2, offset2, decoded2);
                                    Class<Binder> binderClass = Binder.class;
                                    // The second decoded string is a class name loaded with
                                    // Class.forName. A ClassNotFoundException goes to the catch
                                    // below and is logged rather than stopping init.
                                    interfaces[0] = Class.forName(((String) decoded2[0]).intern());
                                    // Sets the virtual client uid as work source when a transaction starts
                                    // and restores the previous work source when it ends.
                                    args[0] = Proxy.newProxyInstance(classLoader, interfaces, new InvocationHandler() {
                                        private static int handlerSeed;
                                        private static int handlerCounter = 1;

                                        @Override
                                        public Object invoke(Object proxy, Method method, Object[] params) throws Throwable {
                                            handled:
                                            {
                                                // On onTransactStarted, nothing is changed until
                                                // VirtualClient reports hasInit. Otherwise the call
                                                // falls through and returns null.
                                                if ((method.getName().equals("onTransactStarted") ? 9 : 2) != 2) {
                                                    int next = handlerSeed + 29;
                                                    handlerCounter = next % 128;
                                                    if (next % 2 == 0) {
                                                        boolean hasInit = VirtualClient.getInst().hasInit();
                                                        try {
                                                            int length = ((Object[]) null).length;
                                                        } catch (Throwable e) {
                                                            throw e;
                                                        }
                                                        if (!hasInit) {
                                                            break handled;
                                                        }
                                                    } else if (!VirtualClient.getInst().hasInit()) {
                                                        break handled;
                                                    }
                                                    int next1 = handlerSeed + 71;
                                                    handlerCounter = next1 % 128;
                                                    int parity1 = next1 % 2;
                                                    if ((Build.VERSION.SDK_INT >= 29 ? 1 : 0) != 0) {
                                                        // Returns the result of setCallingWorkSourceUid to
                                                        // the proxy's caller. Under the Android API this is
                                                        // the token for the previous work source.
                                                        return Binder.setCallingWorkSourceUid(VirtualClient.getInst().getVirtualClientUid());
                                                    }
                                                } else if ((method.getName().equals("onTransactEnded") ? 0 : 1) != 1 && VirtualClient.getInst().hasInit() && Build.VERSION.SDK_INT >= 29) {
                                                    int next = handlerCounter;
                                                    int next1 = next + 39;
                                                    handlerSeed = next1 % 128;
                                                    int parity1 = next1 % 2;
                                                    if (params[0] != null) {
                                                        next += 53;
                                                        handlerSeed = next % 128;
                                                        // The chosen argument is cast to Long, so an
                                                        // argument of any other type throws
                                                        // ClassCastException out of invoke.
                                                        Binder.restoreCallingWorkSource((Long) ((next % 2 != 0 ? 67 : 19) != 19 ? params[1] : params[0]));
                                                    }
                                                }
                                            }
                                            // Reached by every other method name and by any
                                            // started or ended case whose conditions fail, so
                                            // these calls return null.
                                            int next = handlerSeed + 85;
                                            handlerCounter = next % 128;
                                            if ((next % 2 == 0 ? 1 : 0) != 1) {
                                                return null;
                                            }
                                            try {
                                                int zero = 48 / 0;
                                                return null;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                    });
                                    // The proxy is the only argument. Any reflection failure is
                                    // caught just below and logged.
                                    RefHelper.callStaticMethod(binderClass, methodName, args);
                                }
                                // Also reached when isQ is false, so no hook is installed, yet
                                // initSubsystem still runs.
                                break inner;
                            } catch (Throwable hostError) {
                                initError = hostError;
                            }
                        }
                        try {
                            // After logging succeeds, control leaves the inner block and continues
                            // to initSubsystem. If logging throws, that throwable is passed to the
                            // warning step instead.
                            AppLogger.e(initError);
                        } catch (Throwable logError) {
                            pending = logError;
                            break middle;
                        }
                    }
                    try {
                        // Runs whether the hook was installed, skipped or failed. Success jumps
                        // straight to setting initialized.
                        initSubsystem();
                        break outer;
                    } catch (Throwable subsystemError) {
                        pending = subsystemError;
                    }
                }
                try {
                    // Logs either the initSubsystem failure or a failure of the earlier error
                    // logging.
                    AppLogger.w(pending);
                } catch (Throwable warnError) {
                    // Set before rethrowing, so a later init call reaches the throw branch instead
                    // of repeating setup.
                    initialized = true;
                    throw warnError;
                }
            }
            initialized = true;
            int next = seedB + 3;
            seedA = next % 128;
            int parity = next % 2;
            return;
        }
        // The else branch of the first-call check, taken once initialized is set. It decodes a
        // message and throws RuntimeException, leaving state unchanged.
        int length = android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
        char shift = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int offset = android.view.KeyEvent.keyCodeFromString("") + 63;
        Object[] decodedStrings = new Object[1];
        decode(length, shift, offset, decodedStrings);
        String message = ((String) decodedStrings[0]).intern();
        throw new RuntimeException(message);
    }

    /**
     * Calls ApplicationInfo.Fragment between two counter updates. Anything it throws propagates to
     * init, which logs it with AppLogger.w.
     */
    private void initSubsystem() {
        int next = seedB + 9;
        seedA = next % 128;
        int parity = next % 2;
        ApplicationInfo.Fragment();
        int next2 = seedB + 119;
        seedA = next2 % 128;
        int parity2 = next2 % 2;
    }

    // Decodes length chars of encodedChars starting at offset, XOR-ing each with an index-based key.
    private static void decode(int length, char shift, int offset, Object[] output) {
        String result;
        // The loop index is the static field PictureInPictureParams.TaskDescription, so callers
        // synchronize on PictureInPictureParams.Activity to stop concurrent decodes from sharing
        // it.
        synchronized (PictureInPictureParams.Activity) {
            char[] chars = new char[length];
            PictureInPictureParams.TaskDescription = 0;
            while (PictureInPictureParams.TaskDescription < length) {
                // Multiplication binds tighter than XOR. For index i, encodedChars[i + offset] ^
                // (i * xorKey) ^ shift is computed as a long, and the char cast keeps its low 16
                // bits.
                chars[PictureInPictureParams.TaskDescription] = (char) (int) (encodedChars[PictureInPictureParams.TaskDescription + offset] ^ PictureInPictureParams.TaskDescription * xorKey ^ shift);
                PictureInPictureParams.TaskDescription++;
            }
            result = new String(chars);
        }
        output[0] = result;
    }

    /**
     * Called from the static initializer before the instance is built. Calling it again resets
     * both fields to the same values.
     */
    static void initStatics() {
        xorKey = -6238241085864085357L;
        encodedChars = new char[]{};
    }
}
