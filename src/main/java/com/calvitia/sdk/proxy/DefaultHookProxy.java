/*
 * Registers two HookedMethod.DefaultHook instances on this handler, each under a method name that
 * onBindMethods builds at run time. For each name it works out a length, calls decrypt, reads the
 * string from a one-element output array, interns it and passes it to addMethodProxy. decrypt
 * undoes a 16-round transform over two-char blocks, keyed by the four static char fields. It holds
 * DecryptState.lock for the whole loop because its loop index lives in the shared
 * DecryptState.index.
 */
package com.calvitia.sdk.proxy;

import android.graphics.PointF;
import android.os.SystemClock;

public class DefaultHookProxy extends HookedInvocationHandler {
    /**
     * decrypt mixes keyA and keyB into the second char of each block, and keyC and keyD into the
     * first.
     */
    public static char keyA = '\u29fe';
    private static int counterB;
    public static char keyB = '\ua679';
    private static int counterA = 1;
    public static char keyC = '\u952b';
    public static char keyD = '\u0b26';

    public DefaultHookProxy(Object base) {
        super(base);
    }

    @Override
    protected void onBindMethods() {
        HookedMethod.DefaultHook hook = new HookedMethod.DefaultHook();
        // PointF.length(0, 0) is 0, so the sign expression gives 0 and the length passed is 21 - 0
        // = 21.
        float length = PointF.length(0.0F, 0.0F);
        Object[] name = new Object[1];
        decrypt("",
                21 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), name);
        addMethodProxy(((String) name[0]).intern(), hook);
        HookedMethod.DefaultHook hook1 = new HookedMethod.DefaultHook();
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis counts milliseconds since boot and is normally positive, so the sign term
        // is 1 and size is 1 + 20 = 21.
        int size = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
        Object[] name1 = new Object[1];
        decrypt("",
                size, name1);
        addMethodProxy(((String) name1[0]).intern(), hook1);
        int i1 = counterA + 89;
        counterB = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((DefaultHookProxy) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decrypts ctext in blocks of two chars (16 rounds) and stores its first size chars in output[0].
    private static void decrypt(String ctext, int size, Object[] output) {
        // A null ctext stays null here, so reading ctbuff.length below throws
        // NullPointerException.
        char[] ctbuff = (char[]) (ctext != null ? ctext.toCharArray() : ctext);
        String resultStr = null;
        synchronized (DecryptState.lock) {
            int blockSize = 2;
            char[] outbuff = new char[ctbuff.length];
            int charsLeft = ctbuff.length;
            DecryptState.index = 0;
            char[] block = new char[blockSize];
            // Blocks are two chars wide, so ctext must have an even length; an odd length makes
            // the read of index + 1 run past the array.
            while (DecryptState.index < charsLeft) {
                block[0] = ctbuff[DecryptState.index];
                block[1] = ctbuff[DecryptState.index + 1];
                int sum = 58224;
                for (int m = 0; m < 16; m++) {
                    // Each round updates block[1] from block[0], then block[0] from the new
                    // block[1]; the compound assignment narrows back to char, so the arithmetic
                    // wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                outbuff[DecryptState.index] = block[0];
                outbuff[DecryptState.index + 1] = block[1];
                DecryptState.index += blockSize;
            }
            // size must not exceed the decrypted length, or the String constructor throws; any
            // chars past size are dropped.
            resultStr = new String(outbuff, 0, size);
        }
        output[0] = resultStr;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
