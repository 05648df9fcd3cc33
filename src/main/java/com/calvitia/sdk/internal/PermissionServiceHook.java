package com.calvitia.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;
import com.calvitia.sdk.u406u4c0u4cf.AutofillId;

import java.lang.reflect.Method;

public class PermissionServiceHook extends ServiceHook {

    private static int tick = 1;

    public static char base = '\u0005';

    public static char[] alphabet = {};

    private static int guard;

    public PermissionServiceHook(Object res) {
        super(res);
    }

    @Override
    protected void installHooks() {
        Object[] out = new Object[1];
        decode((byte) (33 - (byte) android.view.KeyEvent.getModifierMetaStateMask()), "", 30 - Color.blue(0), out);
        addMethodHook(((String) out[0]).intern(), (new MethodHook() {
        private static int index = 0;
        private static int guard = 1;

        @Override
        public Object call(Object proxy, Method method, Object... args) {
            int step = index + 29;
            guard = step % 128;
            int parity = step % 2;
            Integer ret = Integer.valueOf(0);

            int next = guard + 101;
            index = next % 128;
            int nextParity = next % 2;

            return ret;
        }
        }));

        out = new Object[1];
        decode((byte) (32 - ExpandableListView.getPackedPositionChild(0L)), "", android.view.KeyEvent.normalizeMetaState(0) + 33, out);
        addMethodHook(((String) out[0]).intern(), (new MethodHook() {
        private static int index = 1;
        private static int guard = 0;

        @Override
        public Object call(Object proxy, Method method, Object... args) {
            int step = index + 83;
            guard = step % 128;
            int i = 1;
            Integer ret = Integer.valueOf(i);

            if (!((step % 2 == 0)))
                i = 0;
            if (i != 0)
                return Integer.valueOf(0);
            return (ret);
        }
        }));

        out = new Object[1];
        decode((byte) (33 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "", 13 - android.view.KeyEvent.keyCodeFromString(""), out);
        addMethodHook(((String) out[0]).intern(), (new MethodHook() {
        private static int index = 1;
        private static int guard = 0;

        @Override
        public Object call(Object proxy, Method method, Object... args) {
            int step = index + 9;
            guard = step % 128;
            int i = 77;
            Boolean ret = Boolean.valueOf(true);

            if (!((step % 2 == 0)))
                i = 42;
            if (i != 77) {
                ret = Boolean.TRUE;
                ((Object) null).hashCode();
            }

            Boolean result = ret;

            int next = guard + 39;
            index = next % 128;
            int nextParity = next % 2;

            return result;
        }
        }));

        out = new Object[1];
        decode((byte) (96 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)), "", 16 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), out);
        addMethodHook(((String) out[0]).intern(), (new MethodHook() {
        private static int index = 1;
        private static int guard = 0;

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int step = index + 1;
            guard = step % 128;
            int parity = step % 2;
            String first = (String) args[0];
            String second = (String) args[1];
            Integer ret = AutofillId.TaskDescription().Application(first, second);

            int next = index + 91;
            guard = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                int length = ((Object[]) null).length;
                return ret;
            }
            return ret;
        }
        }));

        out = new Object[1];
        decode((byte) (67 - android.view.View.resolveSize(0, 0)), "", 26 - Long.compare(SystemClock.elapsedRealtime(), 0L), out);
        addMethodHook(((String) out[0]).intern(), (new MethodHook() {
        private static int index = 0;
        private static int guard = 1;

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int step = index + 61;
            guard = step % 128;
            int parity = step % 2;
            Object recFromLast;

            try
            {
                Object arg = args[0];
                Ref_AttributionSourceState.setUid(arg, HostContext.getUid());
                Ref_AttributionSourceState.setPackageName(arg, HostContext.getPackageName());
                recFromLast = super.call(proxy, method, args);
            }
            catch (Throwable e) {
                AppLogger.w(e);
                return null;
            }

            int next = guard + 95;
            index = next % 128;
            int nextParity = next % 2;

            return recFromLast;
        }
        }));

        out = new Object[1];
        decode((byte) (TextUtils.indexOf("", '0', 0, 0) + 122), "", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 28, out);
        addMethodHook(((String) out[0]).intern(), (new MethodHook() {
        private static int index = 0;
        private static int guard = 1;

        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            int step = index + 47;
            guard = step % 128;
            int parity = step % 2;

            try
            {
                Object arg = args[0];
                Ref_AttributionSourceState.setUid(arg, HostContext.getUid());
                Ref_AttributionSourceState.setPackageName(arg, HostContext.getPackageName());
            }
            catch (Throwable e) {
                AppLogger.w(e);
                return super.call(proxy, method, args);
            }

            int next = guard + 15;
            index = next % 128;
            int nextParity = next % 2;

            return super.call(proxy, method, args);
        }
        }));

        int step = guard + 55;
        tick = step % 128;
        int parity = step % 2;
    }

    // Decodes a pair-substituted string with the shared decoder state; the result goes to outbuf[0].
    static private void decode(byte signum, String ciphertext, int length, Object[] outbuf) {
        char[] input = null;
        if (!((ciphertext == null))) {
            input = ciphertext.toCharArray();
        }
        String transformed;
        synchronized (DecodeState.LOCK)
        {
            char[] original = alphabet;
            char divisor = base;
            char[] res = new char[length];
            int limit = length;

            if (!((length % 2 == 0))) {
                limit = length - 1;
                res[limit] = (char) ((int) input[limit] - signum);
            }

            if (limit > 1) {
                DecodeState.position = 0;
                while (DecodeState.position < limit) {
                    DecodeState.first = input[DecodeState.position];
                    DecodeState.second = input[DecodeState.position + 1];
                    if (DecodeState.first == DecodeState.second) {
                        res[DecodeState.position] = (char) (DecodeState.first - signum);
                        res[DecodeState.position + 1] = (char) (DecodeState.second - signum);
                    }
                    else {
                        DecodeState.firstRow = DecodeState.first / divisor;
                        DecodeState.firstColumn = DecodeState.first % divisor;
                        DecodeState.secondRow = DecodeState.second / divisor;
                        DecodeState.secondColumn = DecodeState.second % divisor;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + divisor - 1) % divisor;
                            DecodeState.secondRow = (DecodeState.secondRow + divisor - 1) % divisor;
                            int firstChar = DecodeState.firstRow * divisor + DecodeState.firstColumn;
                            int secondChar = DecodeState.secondRow * divisor + DecodeState.secondColumn;
                            res[DecodeState.position] = original[firstChar];
                            res[DecodeState.position + 1] = original[secondChar];
                        }
                        else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + divisor - 1) % divisor;
                            DecodeState.secondColumn = (DecodeState.secondColumn + divisor - 1) % divisor;
                            int firstChar = DecodeState.firstRow * divisor + DecodeState.firstColumn;
                            int secondChar = DecodeState.secondRow * divisor + DecodeState.secondColumn;
                            res[DecodeState.position] = original[firstChar];
                            res[DecodeState.position + 1] = original[secondChar];
                        }
                        else {
                            int firstChar = DecodeState.firstRow * divisor + DecodeState.secondColumn;
                            int secondChar = DecodeState.secondRow * divisor + DecodeState.firstColumn;
                            res[DecodeState.position] = original[firstChar];
                            res[DecodeState.position + 1] = original[secondChar];
                        }
                    }

                    DecodeState.position += 2;
                }
            }

            for (int i = 0; i < length; i++) {
                res[i] ^= 0x359a;
            }
            transformed = new String(res);
        }
        outbuf[0] = transformed;
    }
}
