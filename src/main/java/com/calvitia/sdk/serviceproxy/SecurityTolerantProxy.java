package com.calvitia.sdk.serviceproxy;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SecurityTolerantProxy extends ObjectProxy {

    public static int salt = 0;
    public static long key = 0;
    public static char mask = 27589;
    private static int counter = 1;
    private static int index = 0;

    public SecurityTolerantProxy(Object base) {
        super(base);
    }

    @Override
    protected void registerHooks() {
        Object[] decrypted = new Object[1];
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        SecurityTolerantProxy.decrypt("\u0000\u0000\u0000\u0000", (char) (27431
                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), Gravity.getAbsoluteGravity(Gravity.NO_GRAVITY,
                View.LAYOUT_DIRECTION_LTR),
                "", "",  (Object[]) decrypted);
        final SafeInvocationHandler handler = new SafeInvocationHandler();
        addHook(((String) decrypted[0]).intern(), handler);
        // Counter bookkeeping; the parity value is unused
        int next = counter + 69;
        index = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string with a four-lane multiply/carry sequence into decrypted[0]
    private static void decrypt(String carrySeed, char stateKey, int carryOffset, String stateSeed, String encoded, Object[] decrypted) {
        String result = null;
        char[] carryChars = null;
        char[] stateChars = null;
        char[] state;
        char[] carry;
        int length;

        char[] encodedChars = encoded.toCharArray();
        stateChars = stateSeed.toCharArray();
        carryChars = carrySeed.toCharArray();
        synchronized (StreamCipherState.lock) {
            state = stateChars.clone();
            carry = carryChars.clone();
            length = encodedChars.length;

            state[0] ^= stateKey;
            carry[2] += carryOffset;
            char[] output = new char[length];
            StreamCipherState.index = 0;

            while (StreamCipherState.index < length) {
                StreamCipherState.nextValue = (char) (((state[StreamCipherState.index % 4] * 32718) + carry[(StreamCipherState.index + 2) % 4]) % 65535);
                char next = StreamCipherState.nextValue;
                carry[(StreamCipherState.index + 3) % 4] = (char) (((state[(StreamCipherState.index + 3) % 4] * 32718) + carry[(StreamCipherState.index + 2) % 4]) / 65535);
                state[(StreamCipherState.index + 3) % 4] = next;
                output[StreamCipherState.index] = (char) (state[(StreamCipherState.index + 3) % 4] ^ encodedChars[StreamCipherState.index] ^ key ^ salt ^ mask);
                StreamCipherState.index = (StreamCipherState.index + 1);
            }

            result = new String(output);
        }

        decrypted[0] = result;
    }

    // Returns false instead of propagating a SecurityException thrown by the hooked call
    static class SafeInvocationHandler extends MethodHook {

        private static int counter = 1;

        private static int state = 0;

        private SafeInvocationHandler() {}

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result;
            int next = counter + 121;
            state = next % 128;
            int parity = next % 2;
            try {
                result = super.invoke(proxy, method, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof SecurityException) {
                    AppLogger.w(e);
                    return false;
                }
                throw e;
            }
            int after = state + 17;
            counter = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }
}
