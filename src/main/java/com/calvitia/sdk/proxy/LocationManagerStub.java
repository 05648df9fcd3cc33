/*
 * Builds the handler table for calls to the platform location service and supplies the helpers
 * those handlers rely on. onBindMethods pairs each method name with a handler object through
 * addMethodHandler, and adds further pairs as the platform level rises. No method name is stored
 * as text. Each name is produced at bind time by one of two private decoders, which write into a
 * one-element array that the caller reads, interns and registers before the next decode overwrites
 * it. Both decoders lock, because their loop state lives in static fields. getLocationManager
 * resolves the service interface, and PackageGuard rewrites geocoder arguments before the call
 * moves on.
 */
package com.calvitia.sdk.proxy;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.location.Ref_GeocoderParams;
import com.calvitia.sdk.reflect.android.location.Ref_ILocationManager;
import com.calvitia.sdk.reflect.android.os.Ref_ServiceManager;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

public class LocationManagerStub extends ServiceHook {
    public static final String DESCRIPTOR = "";
    public static final String SERVICE_NAME = "";
    public static final String BINDER_FIELD = "";
    // Counters inserted by the obfuscator; they never affect a result.
    private static int guardState = 1;
    private static int guardCounter;
    /**
     * Mixed with xorSalt and xorKeyChar into every character decodeChars emits. Because this is a
     * long, that XOR is done in 64 bits, and the cast back to char keeps only the low 16.
     */
    public static long xorMask = 0L;
    public static char xorKeyChar = '聊';

    public static int xorSalt = 0;
    /**
     * Round-key table for decodeIntKeyed. Each call clones it, so reordering never touches this
     * array. A block decode reads indices 0 through 17, so decoding any block needs at least 18
     * entries.
     */
    public static int[] keyTable = {};

    public LocationManagerStub(Object target) {
        super(target);
    }

    /**
     * Returns the service's IInterface. For a local Binder, the implementation is read from a
     * field by reflection. Any other binder goes through Stub.asInterface instead, including null,
     * since instanceof rejects null, and so does any failed field read.
     */
    private static IInterface getLocationManager() {
        IBinder binder = Ref_ServiceManager.getService.invoke("");
        if (binder instanceof Binder) {
            // Steps the shared counters; the modulo keeps guardState within 0 to 127.
            int i = guardCounter + 37;
            guardState = i % 128;
            int parity = i % 2;
            try {
                final Object iLocationManager = RefHelper.getObjectField(binder, "");
                // The cast sits inside the try, so a field holding something other than an
                // IInterface throws ClassCastException into the catch rather than out of the
                // method.
                IInterface anInterface = (IInterface) iLocationManager;
                int j = guardCounter + 15;
                guardState = j % 128;
                int parity2 = j % 2;
                return anInterface;
            } catch (Exception e) {
                // The failure is only printed. Execution falls through to the asInterface lookup
                // below, so a bad field read still yields an answer.
                e.printStackTrace();
            }

        }
        IInterface iIneterface = Ref_ILocationManager.Stub.asInterface.invoke(binder);
        return iIneterface;
    }

    // Registers a handler for each hooked method under its decoded name.
    @Override
    protected void onBindMethods() {
        // Every registration follows one pattern: build the handler, run a decoder that stores the
        // name in xor[0], intern that string and register it. Because xor is reused, each name
        // must be consumed before the next decode overwrites it. The numeric arguments to the
        // decoders come from platform calls whose answers are fixed for these inputs.
        LocationMethods.RequestUpdates requestUpdates = new LocationMethods.RequestUpdates();
        Object[] xor = new Object[1];
        decodeChars("\0\0\0\0", (char) android.view.View.MeasureSpec.makeMeasureSpec(0, 0),
                ViewConfiguration.getPressedStateDuration() >> 16, "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), requestUpdates);
        // The level is read once and reused for both the M and the N checks below.
        int sdkInt = Build.VERSION.SDK_INT;
        // The handlers in this block are added only on API 23 and later. On older levels these
        // names get no handler from this method.
        if (sdkInt >= Build.VERSION_CODES.M) {
            MethodHandler.DefaultHandler replacePackage = new MethodHandler.DefaultHandler();
            // Color.red(0) takes bits 16 to 23 of 0, which is 0, so the decoder keeps the first 15
            // decoded characters.
            decodeIntKeyed(new int[]{}, Color.red(0) + 15, xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            // Each name gets its own DefaultHandler instance; the variable is only reassigned, and
            // no instance is shared between two names.
            replacePackage = new MethodHandler.DefaultHandler();
            decodeIntKeyed(new int[]{}, 17 - TextUtils.lastIndexOf("", '0', 0, 0), xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            replacePackage = new MethodHandler.DefaultHandler();
            decodeChars("\0\0\0\0", (char) android.view.View.resolveSizeAndState(0, 0, 0),
                    ExpandableListView.getPackedPositionGroup(0L) - 1544903132, "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            replacePackage = new MethodHandler.DefaultHandler();
            decodeChars("\0\0\0\0", (char) (ViewConfiguration.getEdgeSlop() >> 16),
                    -1932250943 - Color.rgb(0, 0, 0), "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            replacePackage = new MethodHandler.DefaultHandler();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decodeChars("\0\0\0\0", (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    -1 - ExpandableListView.getPackedPositionChild(0L), "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            replacePackage = new MethodHandler.DefaultHandler();
            float maxVolume = AudioTrack.getMaxVolume();
            decodeIntKeyed(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23, xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            replacePackage = new MethodHandler.DefaultHandler();
            decodeChars("\0\0\0\0", (char) Color.alpha(0),
                    2032376852 - AndroidCharacter.getMirror('0'), "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);

            replacePackage = new MethodHandler.DefaultHandler();
            decodeIntKeyed(new int[]{}, 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), xor);
            addMethodHandler(((String) xor[0]).intern(), replacePackage);
        }

        // From here up to the N check, the handlers are registered on every platform level.
        MethodHandler.DefaultHandler replacePackage = new MethodHandler.DefaultHandler();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char seed = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
        // currentThreadTimeMillis is never negative, so the comparison with -1 yields 1 and offset
        // works out to 1 - 1816514318 = -1816514317.
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1816514318;
        decodeChars("\0\0\0\0", seed, offset, "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        seed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 47485);
        threadTime = SystemClock.currentThreadTimeMillis();
        offset = 941662965 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        decodeChars("\0\0\0\0", seed, offset, "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        decodeChars("\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0) + 15072),
                android.view.KeyEvent.normalizeMetaState(0), "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodeChars("\0\0\0\0", (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                android.view.View.combineMeasuredStates(0, 0), "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeIntKeyed(new int[]{}, 16 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        decodeChars("\0\0\0\0", (char) ((android.view.KeyEvent.getMaxKeyCode() >> 16) + 2506),
                TextUtils.indexOf("", "", 0, 0), "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and 17 characters are kept.
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeIntKeyed(new int[]{}, (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 17, xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        // Removal has its own handler type rather than a DefaultHandler.
        LocationMethods.RemoveUpdates removeUpdates = new LocationMethods.RemoveUpdates();
        decodeChars("\0\0\0\0", (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                TextUtils.getOffsetAfter("", 0), "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), removeUpdates);

        LocationMethods.LastLocation lastLocation = new LocationMethods.LastLocation();
        decodeIntKeyed(new int[]{}, 13 - android.view.View.getDefaultSize(0, 0), xor);
        addMethodHandler(((String) xor[0]).intern(), lastLocation);

        LocationMethods.LastKnownLocation lastKnownLocation = new LocationMethods.LastKnownLocation();
        decodeIntKeyed(new int[]{}, android.view.View.resolveSize(0, 0) + 15, xor);
        addMethodHandler(((String) xor[0]).intern(), lastKnownLocation);

        // A second name shares the LastKnownLocation behaviour through a separate instance.
        lastKnownLocation = new LocationMethods.LastKnownLocation();
        // PointF.length(0, 0) is the square root of 0, so the sign term is 0 and the name is 20
        // characters long.
        float pointLength = PointF.length(0.0F, 0.0F);
        decodeIntKeyed(new int[]{}, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 20, xor);
        addMethodHandler(((String) xor[0]).intern(), lastKnownLocation);

        LocationMethods.ProviderInfo providerInfo = new LocationMethods.ProviderInfo();
        decodeIntKeyed(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 20, xor);
        addMethodHandler(((String) xor[0]).intern(), providerInfo);

        LocationMethods.ProviderEnabled providerEnabled = new LocationMethods.ProviderEnabled();
        decodeChars("\0\0\0\0", (char) Color.blue(0),
                (ViewConfiguration.getTapTimeout() >> 16) - 1956151282, "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), providerEnabled);

        replacePackage = new MethodHandler.DefaultHandler();
        threadTime = SystemClock.currentThreadTimeMillis();
        decodeIntKeyed(new int[]{}, 16 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);

        replacePackage = new MethodHandler.DefaultHandler();
        seed = (char) (25585 - android.view.KeyEvent.keyCodeFromString(""));
        long cpuTime = android.os.Process.getElapsedCpuTime();
        offset = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        decodeChars("\0\0\0\0", seed, offset, "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replacePackage);
        // These two handlers are added only from API 24 on.
        if (sdkInt >= Build.VERSION_CODES.N) {
            LocationMethods.GnssStatus gnssStatus = new LocationMethods.GnssStatus();
            decodeIntKeyed(new int[]{}, 26 - android.view.KeyEvent.keyCodeFromString(""), xor);
            addMethodHandler(((String) xor[0]).intern(), gnssStatus);

            LocationMethods.GnssMeasurements gnssMeasurements = new LocationMethods.GnssMeasurements();
            decodeIntKeyed(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 29, xor);
            addMethodHandler(((String) xor[0]).intern(), gnssMeasurements);
        }

        MethodHandler.ReplaceListener replaceListener = new MethodHandler.ReplaceListener();
        float complexValue = TypedValue.complexToFloat(0);
        decodeChars("\0\0\0\0", (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                ViewConfiguration.getPressedStateDuration() >> 16, "", "", xor);
        addMethodHandler(((String) xor[0]).intern(), replaceListener);

        // ReplaceListener covers two names, each with its own instance.
        replaceListener = new MethodHandler.ReplaceListener();
        decodeIntKeyed(new int[]{}, 24 - TextUtils.indexOf("", "", 0), xor);
        addMethodHandler(((String) xor[0]).intern(), replaceListener);

        MethodHandler.ReplaceUid replaceUid = new MethodHandler.ReplaceUid();
        decodeIntKeyed(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 27, xor);
        addMethodHandler(((String) xor[0]).intern(), replaceUid);
        // Each version check below is a separate if, not an else chain. Every check that holds
        // adds its handlers, in the order written.
        if (AndroidVersionCompat.isPie()) {
            MethodHandler.ConstantResult returnValue = new MethodHandler.ConstantResult(Boolean.TRUE);
            seed = (char) (ImageFormat.getBitsPerPixel(0) + 32192);
            quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The same zero conversion as above makes offset 0 here.
            offset = quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1;
            decodeChars("\0\0\0\0", seed, offset, "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), returnValue);
            int i = guardState + 25;
            guardCounter = i % 128;
            int parity = i % 2;
        }

        if (AndroidVersionCompat.isQ()) {

            // Unlike PackageGuard, this invoke never calls super.invoke and reads none of its
            // arguments, so nothing the base handler would do with the call happens.
            MethodHandler handler = new MethodHandler() {
                // Obfuscation counters only; the call is answered with null.
                private static int state = 1;
                private static int counter;

                @Override
                public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                    int a = counter + 87;
                    int next = state = a % 128;
                    int parity = a % 2;
                    int b = next + 7;
                    counter = b % 128;
                    int parity2 = b % 2;
                    return null;
                }
            };
            // getPackedPositionGroup(0L) is 0, so 40 characters are kept.
            decodeIntKeyed(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 40, xor);
            addMethodHandler(((String) xor[0]).intern(), handler);

            handler = new MethodHandler() {
                // Obfuscation counters only; the call is answered with null.
                private static int counter;
                private static int state = 1;

                @Override
                public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                    int a = state + 65;
                    int next = a % 128;
                    counter = next;
                    if (a % 2 != 0) {
                        int size = 64 / 0;
                    }
                    next += 75;
                    state = next % 128;
                    int parity = next % 2;
                    return null;
                }
            };
            decodeChars("\0\0\0\0", (char) (TextUtils.indexOf("", "", 0, 0) + 19279), Color.red(0), "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), handler);

            handler = new MethodHandler() {
                // Obfuscation counters only; the call is answered with null.
                private static int state = 1;
                private static int counter;

                @Override
                public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
                    int a = counter + 49;
                    state = a % 128;
                    if (a % 2 == 0) {
                        int size = 46 / 0;
                    }
                    return null;
                }
            };

            decodeChars("\0\0\0\0", (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    AndroidCharacter.getMirror('0') - 678945369, "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), handler);
        }


        if (AndroidVersionCompat.isR()) {
            MethodHandler.ConstantResult returnValue = new MethodHandler.ConstantResult(null);
            decodeIntKeyed(new int[]{}, 25 - android.view.KeyEvent.normalizeMetaState(0), xor);
            addMethodHandler(((String) xor[0]).intern(), returnValue);
            // A fresh ReplaceUid is built here rather than reusing the instance registered
            // earlier.
            replaceUid = new MethodHandler.ReplaceUid();
            decodeIntKeyed(new int[]{}, android.view.View.resolveSizeAndState(0, 0, 0) + 18, xor);
            addMethodHandler(((String) xor[0]).intern(), replaceUid);
        }

        if (AndroidVersionCompat.isS()) {
            LocationMethods.CurrentLocation currentLocation = new LocationMethods.CurrentLocation();
            decodeChars("\0\0\0\0", (char) Color.blue(0), ViewConfiguration.getDoubleTapTimeout() >> 16, "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), currentLocation);

            LocationMethods.ProviderProperties providerProperties = new LocationMethods.ProviderProperties();
            long uptime = SystemClock.uptimeMillis();
            seed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 23354);
            offset = android.graphics.drawable.Drawable.resolveOpacity(0, 0);
            decodeChars("\0\0\0\0", seed, offset, "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), providerProperties);

            MethodHandler.ReplaceArgument replaceArgument = new MethodHandler.ReplaceArgument(2);
            zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            decodeIntKeyed(new int[]{}, 30 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), xor);
            addMethodHandler(((String) xor[0]).intern(), replaceArgument);

            replaceUid = new MethodHandler.ReplaceUid();
            decodeChars("\0\0\0\0", (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    android.view.View.MeasureSpec.getSize(0), "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), replaceUid);

            // PackageGuard covers two names, each with its own instance. Only this outer class can
            // build one, since its constructor is private.
            PackageGuard packageGuard = new PackageGuard();
            decodeChars("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 59125),
                    ImageFormat.getBitsPerPixel(0) + 705548367, "", "", xor);
            addMethodHandler(((String) xor[0]).intern(), packageGuard);

            packageGuard = new PackageGuard();
            decodeIntKeyed(new int[]{}, 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), xor);
            addMethodHandler(((String) xor[0]).intern(), packageGuard);
        }
    }

    // Decodes an obfuscated string with a character stream cipher; the result goes to outcome[0].
    private static void decodeChars(String encrypted, char op1, int op2, String Seed, String Key, Object[] outcome) {
        // Key supplies the characters to transform and fixes the output length. Seed and encrypted
        // each supply a four-character state read at indices 0 to 3, so all three strings must be
        // non-null and the last two need at least four characters. Both states are cloned, so the
        // caller's strings stay unchanged. op1 is XORed into Seed's first character and op2 is
        // added to the third character of encrypted, so one stored string yields a different name
        // per call site.
        char[] key, iv, data;
        if (Key != null) {
            key = Key.toCharArray();
        } else {
            key = null;
        }
        if (Seed != null) {
            iv = Seed.toCharArray();
        } else {
            iv = null;
        }
        if (encrypted != null) {
            data = encrypted.toCharArray();
        } else {
            data = null;
        }
        String decoded;

        // position and current are static fields shared by every call. The lock stops two threads
        // from stepping them at once; without it, concurrent decodes would interleave and corrupt
        // both results.
        synchronized (CharCipherState.lock) {
            char[] newiv = iv.clone();
            char[] mykey = data.clone();
            newiv[0] = (char) (op1 ^ newiv[0]);
            mykey[2] = (char) (mykey[2] + op2);
            int enclen = key.length;
            char[] Result = new char[enclen];

            for (CharCipherState.position = 0; CharCipherState.position < enclen; CharCipherState.position++) {
                // At position 0, mindex1 is 2 and mindex2 is 3. The new state char is (mykey[2] +
                // newiv[0] * 32718) % 65535, and the carry (mykey[2] + newiv[3] * 32718) / 65535
                // goes into mykey[3]. The state char then lands in newiv[3] before it is XORed
                // into output char 0.
                int mindex1 = (CharCipherState.position + 2) % 4; // (x+2)%4
                int mindex2 = (CharCipherState.position + 3) % 4; // (x+3)%4
                // No int overflow occurs: the largest sum is 65535 + 65535 * 32718 = 2144239665,
                // below Integer.MAX_VALUE, and the remainder mod 65535 fits in a char.
                CharCipherState.current = (char) ((mykey[mindex1] + newiv[CharCipherState.position % 4] * 32718) % 65535);
                // With that same maximum sum the quotient is at most 32719, so the carry also fits
                // in a char.
                mykey[mindex2] = (char) ((mykey[mindex1] + newiv[mindex2] * 32718) / 65535);
                newiv[mindex2] = CharCipherState.current;
                // Each output char is the Key char XOR the state char just stored, XOR the three
                // static masks. Changing any of the masks therefore changes every name this method
                // produces.
                Result[CharCipherState.position] = (char) ((key[CharCipherState.position] ^ newiv[mindex2] ^ xorMask ^ xorSalt ^ xorKeyChar));
            }
            decoded = new String(Result);
        }
        // Set after the lock is released; only the finished local string leaves the method,
        // through outcome[0].
        outcome[0] = decoded;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher; the result goes to outcome[0].
    private static void decodeIntKeyed(int[] encrypted, int length, Object[] outcome) {

        // encrypted holds pairs of ints, one pair per 64-bit block, so its length must be even, or
        // the last block reads past the end. Each int becomes two chars, so raw is twice
        // encrypted's length. length picks how many of those chars form the result.
        String decoded;

        // Locked because position, left and right are static fields of BlockCipherState shared
        // across calls.
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            char[] raw = new char[(encrypted.length << 1)];
            // Cloned once per call, so reverseKeys reorders only this copy.
            int[] mykeys = keyTable.clone();
            BlockCipherState.position = 0;
            while (BlockCipherState.position < encrypted.length) {
                // Splitting into high and low chars and rejoining restores the same bits. For
                // example, 0x12345678 becomes 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 is
                // 0x12345678 again.
                cArr[0] = (char) (encrypted[BlockCipherState.position] >> 16);
                cArr[1] = (char) encrypted[BlockCipherState.position];
                cArr[2] = (char) (encrypted[BlockCipherState.position + 1] >> 16);
                cArr[3] = (char) encrypted[BlockCipherState.position + 1];
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                // Reversing before the rounds makes them use the keys in the opposite order, and
                // the matching reverse afterwards restores the order for the next block. Dropping
                // either call would leave the next block with the wrong key order.
                BlockCipherState.reverseKeys(mykeys);
                // Each of the 16 rounds mixes key i into left, folds roundFunction(left) into
                // right, then swaps the halves.
                for (int i = 0; i < 16; i += 1) {
                    BlockCipherState.left ^= mykeys[i];
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left) ^ BlockCipherState.right;
                    int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }
                // Undoes the last round's swap before the two final keys are applied: index 16 to
                // right and index 17 to left.
                int tmp2 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmp2;
                BlockCipherState.right ^= mykeys[16];
                BlockCipherState.left ^= mykeys[17];
                int tmp4 = BlockCipherState.left;
                int tmp3 = BlockCipherState.right;
                // The unsigned shift changes nothing after the cast to char, which keeps only the
                // low 16 bits either way.
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKeys(mykeys);
                // position counts ints and advances by 2, so the block starting at int 2 fills
                // raw[4] through raw[7].
                raw[BlockCipherState.position << 1] = cArr[0];
                raw[(BlockCipherState.position << 1) + 1] = cArr[1];
                raw[(BlockCipherState.position << 1) + 2] = cArr[2];
                raw[(BlockCipherState.position << 1) + 3] = cArr[3];
                BlockCipherState.position += 2;
            }

            // Only the first length chars are kept; a length larger than raw throws
            // StringIndexOutOfBoundsException.
            decoded = new String(raw, 0, length);
        }
        outcome[0] = decoded;
    }

    // Makes the package name and uid in GeocoderParams arguments match the host.
    static class PackageGuard extends MethodHandler {
        private static int guardFlag = 1;
        private static int guardIndex = 0;

        private PackageGuard() {
        }

        /**
         * Finds the first argument matching Ref_GeocoderParams.TYPE, searching from index 0; with
         * no match, the arguments pass through unchanged. Edits are made in place on that argument
         * object, so the call handed to super.invoke carries the host's package name and uid.
         */
        @Override
        public Object invoke(Object o, Method method, Object... objects) throws Throwable {
            int index = ArrayUtils.indexOf(objects, Ref_GeocoderParams.TYPE, 0);
            if (index >= 0) {
                final String selfPackageName = HostContext.getPackageName();
                String packageName = Ref_GeocoderParams.mPackageName(objects[index]);
                // A null package name is left as it is; only a non-null name that differs from the
                // host's is overwritten.
                if (packageName != null) {
                    if (!TextUtils.equals(selfPackageName, packageName)) {
                        int i = guardIndex + 73;
                        guardFlag = i % 128;
                        boolean flag = i % 2 == 0;
                        Ref_GeocoderParams.mPackageName(objects[index], selfPackageName);
                        int j = guardFlag + 121;
                        guardIndex = j % 128;
                        boolean flag1 = j % 2 == 0;
                    }
                }
                int uuid = Ref_GeocoderParams.mUid(objects[index]);
                // A uid of 0 or below is never replaced, even when it differs from the host uid;
                // only a positive, different uid is.
                if (uuid > 0 && uuid != HostContext.getUid()) {
                    int i = guardFlag + 9;
                    guardIndex = i % 128;
                    boolean flag = i % 2 == 0;
                    Ref_GeocoderParams.mUid(objects[index], HostContext.getUid());
                }
            }
            // The call is forwarded whether or not a GeocoderParams argument was found.
            return super.invoke(o, method, objects);
        }
    }
}
