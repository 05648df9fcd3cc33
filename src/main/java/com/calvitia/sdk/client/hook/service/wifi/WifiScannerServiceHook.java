/*
 * Intercepts calls to the Wi-Fi scanner service and answers some of them locally. The wrapped
 * service object goes to ServiceHook, and onBindMethods registers three MethodHandlers, each under
 * a method name built at runtime by decode from encoded text plus a length, shift and offset. One
 * handler hands back a Messenger tied to a main-thread Handler, another a Bundle holding an empty
 * channel list, and the third is WifiHook's SharedHandler. decode keeps its loop state in
 * DecoderState's static fields, so it holds DecoderState.LOCK for the whole conversion.
 */
package com.calvitia.sdk.client.hook.service.wifi;

import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.calvitia.sdk.proxy.DecoderState;
import com.calvitia.sdk.proxy.MethodHandler;
import com.calvitia.sdk.proxy.ServiceHook;
import com.calvitia.sdk.reflect.android.net.wifi.Ref_WifiScanner;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class WifiScannerServiceHook extends ServiceHook {

    private static int sSeed = 1;
    private static int sCounter;
    /**
     * Subtracted from every decoded char, so changing it changes each method name that
     * onBindMethods registers.
     */
    public static int sKey = 52;


    public WifiScannerServiceHook(Object base) {
        super(base);
    }

    // Shifts every char by (offset - sKey), rotates the result left by shift and reverses it if asked;
    // the decoded string is stored in out[0].
    private static void decode(boolean reverse, int length, int shift, int offset, String str, Object[] out) {
        // length must not exceed the text's length, since one source char is read for each decoded
        // position.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // DecoderState.index, current and shift are static and shared, so the lock keeps two
        // concurrent decodes from overwriting each other's position.
        synchronized (DecoderState.LOCK) {
            char[] decoded = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = charArray[DecoderState.index];
                decoded[DecoderState.index] = (char) (DecoderState.current + offset);
                decoded[DecoderState.index] = (char) (decoded[DecoderState.index] - sKey);
                DecoderState.index++;
            }
            if (shift > 0) {
                DecoderState.shift = shift;
                // The rotation copies from a snapshot: for abcde with shift 2, chars 2 to 4 move
                // to the front and chars 0 and 1 to the end, giving cdeab; shift must not exceed
                // length.
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecoderState.shift, DecoderState.shift);
                System.arraycopy(copy, DecoderState.shift, decoded, 0, length - DecoderState.shift);
            }
            if (reverse) {
                // Reversal runs after the rotation, so cdeab would become baedc.
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = decoded[(length - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        // The result goes back through the one-element array rather than a return value.
        out[0] = result;
    }

    @Override
    protected void onBindMethods() {
        MessengerHook messengerHook = new MessengerHook();
        // Each name's length, shift and offset come from a platform call on empty or zero input
        // plus a constant; the messenger offset subtracts the sign of uptimeMillis, making it 156
        // whenever uptime is positive.
        int messengerLength = KeyEvent.keyCodeFromString("") + 12;
        int messengerShift = TextUtils.getCapsMode("", 0, 0) + 6;
        long uptimeMillis = SystemClock.uptimeMillis();
        int messengerOffset = 157 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decode(false, messengerLength, messengerShift, messengerOffset, "", objArr);
        addMethodHandler(((String) objArr[0]).intern(), messengerHook);
        BundleHook bundleHook = new BundleHook();
        float minVolume = AudioTrack.getMinVolume();
        // bundleLength subtracts the sign of the minimum volume, so it is 19 when that volume is
        // positive and 20 when it is zero.
        int bundleLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int bundleShift = View.MeasureSpec.makeMeasureSpec(0, 0) + 2;
        int bundleOffset = TextUtils.lastIndexOf("", '0', 0) + 154;
        Object[] objArr2 = new Object[1];
        // Unlike the messenger name, this one is reversed after its rotation.
        decode(true, bundleLength, bundleShift, bundleOffset, "", objArr2);
        addMethodHandler(((String) objArr2[0]).intern(), bundleHook);
        // Handler type from WifiHook, registered here under a third decoded name.
        WifiHook.SharedHandler sharedHandler = new WifiHook.SharedHandler();
        int sharedLength = 9 - View.getDefaultSize(0, 0);
        int sharedShift = -ExpandableListView.getPackedPositionChild(0L);
        int sharedOffset = 157 - View.resolveSizeAndState(0, 0, 0);
        Object[] objArr3 = new Object[1];
        decode(true, sharedLength, sharedShift, sharedOffset, "", objArr3);
        addMethodHandler(((String) objArr3[0]).intern(), sharedHandler);
        // The outer sSeed is never written in this class, so sCounter always becomes 88 here.
        int next = sSeed + 87;
        sCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Answers the intercepted call with a Messenger whose Handler runs on the main looper, so
     * messages sent through it are handled on the main thread.
     */
    static class MessengerHook extends MethodHandler {

        private static int sSeed = 1;
        private static int sCallCounter;
        /**
         * Created once per hook instance and wrapped by every Messenger that instance returns.
         */
        private final Handler handler;

        private MessengerHook() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // A new Messenger on each call; since this class's sSeed stays 1, i is always 110, the
            // test picks (char) 31 and the messenger is returned directly.
            Messenger messenger = new Messenger(handler);
            int i = 109 + sSeed;
            sCallCounter = (i % 128) + 0;
            if ((i % 2 != 0 ? 'E' : (char) 31) != 31) {
                try {
                    int length = ((Object[]) null).length;
                    return messenger;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return messenger;
        }
    }

    /**
     * Answers the intercepted call with a Bundle that lists no channels.
     */
    static class BundleHook extends MethodHandler {

        private static int sSeed = 1;
        private static int sCallCounter;

        private BundleHook() {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Bundle bundle = new Bundle();
            // The key is read through Ref_WifiScanner on each call; the empty list means callers
            // find the key present but with no channels in it.
            bundle.putIntegerArrayList(Ref_WifiScanner.GET_AVAILABLE_CHANNELS_EXTRA.get(), new ArrayList<>(0));
            // This class's sSeed is never written, so i is always 34, the test picks 'U' and the
            // bundle is returned directly.
            int i = 33 + sSeed;
            sCallCounter = (i % 128) + 0;
            if ((i % 2 != 0 ? 'R' : 'U') == 'R') {
                try {
                    ((BundleHook) null).superHashCode();
                    return bundle;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return bundle;
        }

        /**
         * Gives the inherited hash code of this handler.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
