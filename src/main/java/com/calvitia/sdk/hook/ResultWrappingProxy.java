/*
 * Registers nine named method hooks on a ServiceProxy and defines InvocationTracker, the one hook
 * that rewrites results. Each hook name comes from decode, which deciphers an encoded string and
 * keeps a given number of leading chars. The hooks are one InvocationTracker, two ArgsHooks, three
 * UserHooks and three DefaultHooks, each paired with its own fresh instance. InvocationTracker
 * prepares and adjusts the arguments, runs the inherited call and passes the result through
 * ResultFixer.
 */
package com.calvitia.sdk.hook;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class ResultWrappingProxy extends ServiceProxy {

    /**
     * The four key chars feed every round of decode. They are public and mutable, so changing any
     * of them changes every hook name decoded afterwards.
     */
    private static int state = 1;
    private static int nextState;
    public static char key0 = 47847;
    public static char key1 = 47423;
    public static char key2 = 8508;
    public static char key3 = 32745;

    public ResultWrappingProxy(Object obj) {
        super(obj);
    }

    /**
     * Called by ServiceProxy to populate its name-to-hook table.
     */
    @Override
    protected void registerHooks() {
        InvocationTracker invocationTracker = new InvocationTracker();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr = new Object[1];
        decode("", (int) (12 - (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1))), objArr);
        // Names are interned before use as keys, so every lookup of the same method name shares
        // one String instance.
        addHook(((String) objArr[0]).intern(), invocationTracker);
        MethodProxy.ArgsHook argsHook = new MethodProxy.ArgsHook();
        Object[] objArr2 = new Object[1];
        // Each length is a constant plus a term from a platform call with fixed inputs. For
        // example, combineMeasuredStates(0, 0) combines two zero states into 0, so this name keeps
        // 21 chars. Color.alpha(0) and Color.blue(0) likewise add 0 below.
        decode("", 21 + android.view.View.combineMeasuredStates(0, 0), objArr2);
        addHook(((String) objArr2[0]).intern(), argsHook);
        MethodProxy.ArgsHook argsHook1 = new MethodProxy.ArgsHook();
        Object[] objArr3 = new Object[1];
        decode("", 45 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), objArr3);
        addHook(((String) objArr3[0]).intern(), argsHook1);
        MethodProxy.UserHook userHook = new MethodProxy.UserHook();
        Object[] objArr4 = new Object[1];
        decode("", 22 + (ViewConfiguration.getLongPressTimeout() >> 16), objArr4);
        addHook(((String) objArr4[0]).intern(), userHook);
        MethodProxy.UserHook userHook1 = new MethodProxy.UserHook();
        Object[] objArr5 = new Object[1];
        decode("", 46 - Color.alpha(0), objArr5);
        addHook(((String) objArr5[0]).intern(), userHook1);
        MethodProxy.UserHook userHook2 = new MethodProxy.UserHook();
        Object[] objArr6 = new Object[1];
        decode("", 20 - android.view.KeyEvent.getDeadChar(0, 0), objArr6);
        addHook(((String) objArr6[0]).intern(), userHook2);
        MethodProxy.DefaultHook defaultHook = new MethodProxy.DefaultHook();
        Object[] objArr7 = new Object[1];
        decode("", Color.blue(0) + 11, objArr7);
        addHook(((String) objArr7[0]).intern(), defaultHook);
        MethodProxy.DefaultHook defaultHook1 = new MethodProxy.DefaultHook();
        Object[] objArr8 = new Object[1];
        decode("", Color.alpha(0) + 19, objArr8);
        addHook(((String) objArr8[0]).intern(), defaultHook1);
        MethodProxy.DefaultHook defaultHook2 = new MethodProxy.DefaultHook();
        Object[] objArr9 = new Object[1];
        decode("", 25 - (ViewConfiguration.getScrollBarSize() >> 8), objArr9);
        addHook(((String) objArr9[0]).intern(), defaultHook2);
        int i = state + 77;
        nextState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((ResultWrappingProxy) null).superHashCode();
    }

    /**
     * The private constructor limits creation to the enclosing class, which registers one
     * instance.
     */
    static class InvocationTracker extends MethodProxy {

        private static int nextState;
        private static int state = 1;

        private InvocationTracker() {
        }

        @Override
        public Object call(Object obj, Method method, Object... objArr) throws Throwable {
            // The array is modified in place, first by prepareArgs and then by adjustArgs, before
            // being forwarded. The forwarded call therefore sees both changes.
            MethodProxy.prepareArgs(objArr);
            MethodProxy.adjustArgs(objArr);
            Object callResult = super.call(obj, method, objArr);
            // The value returned to the proxied caller is ResultFixer's output, not the raw
            // result.
            Object fixed = new ResultFixer(callResult).fix();
            int i = nextState + 121;
            state = i % 128;
            if (i % 2 != 0) {
                return fixed;
            }
            int i2 = 34 / 0;
            return fixed;
        }
    }

    // Decrypts the encoded string and stores the first i chars in objArr[0].
    private static void decode(String str, int i, Object[] objArr) {
        // Input is consumed two chars at a time, so the encoded text must have even length. An odd
        // length would index past the end of the array.
        char[] charArray = str != null ? str.toCharArray() : null;
        String str2;
        // DecoderState.index is static and shared, so the whole loop holds DecoderState.lock.
        // Without it, concurrent decodes would advance each other's position.
        synchronized (DecoderState.lock) {
            char[] cArr = new char[charArray.length];
            DecoderState.index = 0;
            char[] cArr2 = new char[2];
            while (true) {
                if (DecoderState.index >= charArray.length) {
                    break;
                }
                cArr2[0] = charArray[DecoderState.index];
                cArr2[1] = charArray[DecoderState.index + 1];
                int i2 = 58224;
                // Each of the 16 rounds first updates the second char from the first, then the
                // first from the updated second. Each update mixes a left shift by 4 and an
                // unsigned right shift by 5 with two keys and the round value, which drops on each
                // round. The char casts wrap all arithmetic modulo 65536.
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + key3)) ^ ((cArr2[0] >>> 5) + key2)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + key1)) ^ ((cArr2[1] >>> 5) + key0)));
                    i2 -= 40503;
                }
                cArr[DecoderState.index] = cArr2[0];
                cArr[DecoderState.index + 1] = cArr2[1];
                DecoderState.index += 2;
            }
            // i must not exceed the decoded length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            str2 = new String(cArr, 0, i);
        }
        // The result goes back through the one-element array supplied by the caller.
        objArr[0] = str2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
