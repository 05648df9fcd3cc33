package com.calvitia.sdk.proxy;

import android.os.SystemClock;

import java.lang.reflect.Method;

public class SafeCallProxy extends com.calvitia.sdk.u406u4c0u4cf.ServiceProxy {

    private static int index;
    private static int counter = 1;

    public static int[] keyTable = {};

    @Override
    protected void registerMethods() {

        MethodHook.Passthrough handler1 = new MethodHook.Passthrough() {
            private static int index;
            private static int counter = 1;

            @Override
            public Object invoke(Object obj, Method method, Object... args) {
                int indexBase = index + 101;
                counter = indexBase % 128;
                Object result;
                try {
                    result = super.invoke(obj, method, args);
                } catch (Throwable t) {
                    // A failing call yields null instead of an exception.
                    return null;
                }
                int cycle = index + 117;
                counter = cycle % 128;
                return result;
            }
        };
        int[] data = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] resultRef = new Object[1];
        decode(data, length, resultRef);
        Object resultObj = resultRef[0];
        addMethod(resultObj.toString().intern(), handler1);
        // Opaque counter check: an odd value ends in a NullPointerException.
        int startCycle = counter + 23;
        index = startCycle % 128;

        if (startCycle % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    // Decodes the packed block data with the key table; the result, cut to length chars, goes to output[0].
    private static void decode(int[] data, int length, Object[] output) {
        String decoded;
        synchronized (BlockCipherState.LOCK) {
            int[] key = keyTable.clone();
            int len = data.length;

            BlockCipherState.index = 0;
            char[] v = new char[4];
            char[] o = new char[len << 1];

            while (BlockCipherState.index < len) {
                v[0] = (char) (data[BlockCipherState.index] >> 16);
                v[1] = (char) (data[BlockCipherState.index]);
                v[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                v[3] = (char) (data[BlockCipherState.index + 1]);

                BlockCipherState.left = (v[0] << 16) + v[1];
                BlockCipherState.right = (v[2] << 16) + v[3];

                BlockCipherState.updateKey(key);

                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= key[i];
                    BlockCipherState.right ^= BlockCipherState.round(BlockCipherState.left);

                    int tmp = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmp;
                }

                int tmp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmp;
                BlockCipherState.right ^= key[16];
                BlockCipherState.left ^= key[17];
                v[0] = (char) (BlockCipherState.left >>> 16);
                v[1] = (char) BlockCipherState.left;
                v[2] = (char) (BlockCipherState.right >>> 16);
                v[3] = (char) BlockCipherState.right;

                BlockCipherState.updateKey(key);

                o[BlockCipherState.index << 1] = v[0];
                o[BlockCipherState.index << 1 | 1] = v[1];
                o[(BlockCipherState.index << 1) + 2] = v[2];
                o[(BlockCipherState.index << 1) + 2 | 1] = v[3];

                BlockCipherState.index += 2;
            }
            decoded = new String(o, 0, length);
        }
        output[0] = decoded;
    }

    public SafeCallProxy(Object instance) {
        super(instance);
    }
}
