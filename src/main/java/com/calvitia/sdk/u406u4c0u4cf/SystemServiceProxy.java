package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public class SystemServiceProxy extends ServiceProxy {
    public static int
        xorKey = -862783;
    public static long
        longKey = 0L;

    private static int counter = 1;
    private static int lastValue;

    public static char
            charKey = (char) (0);
    public static int[]
            roundKeys = {};


    public SystemServiceProxy(Object app) {
        super(app);
    }

    // Each handler is registered under a method name decoded at runtime.
    @Override
    protected void registerMethods() {
        MethodProxies.MethodHandler handler;
        char mask;
        int offset;
        int length;
        Object[] rs;

        handler = new MethodProxies.MethodHandler();
        mask = (char) android.view.View.combineMeasuredStates(0, 0);
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        length = 31 - android.view.Gravity.getAbsoluteGravity(0, 0);
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        mask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31690);
        offset = TextUtils.indexOf("", '0', 0, 0) + 123993378;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        length = TextUtils.indexOf("", '0', 0, 0) + 19;
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (17920 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        length = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 14;
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62629);
        offset = 694558551 - AndroidCharacter.getMirror('0');
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        ProxyHandler proxyHandler = new ProxyHandler(this);
        mask = (char) (6899 - (ViewConfiguration.getEdgeSlop() >> 16));
        offset = 445048835 - TextUtils.indexOf("", '0', 0);
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), proxyHandler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) TextUtils.indexOf("", "", 0, 0);
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1194175952;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
        offset = (android.view.KeyEvent.getMaxKeyCode() >> 16) + 1515227907;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        length = TextUtils.lastIndexOf("", '0', 0) + 8;
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54448);
        offset = TextUtils.getTrimmedLength("") + 189681291;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        long uptimeMillis = SystemClock.uptimeMillis();
        length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16;
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (62872 - (byte) android.view.KeyEvent.getModifierMetaStateMask());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = -214247870 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (47824 - Color.argb(0, 0, 0, 0));
        offset = android.view.KeyEvent.getDeadChar(0, 0) + 1430488072;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        mask = (char) (6581 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 2053725887;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (3624 - (android.os.Process.myPid() >> 22));
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 325715102;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        mask = (char) (52186 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        length = 17 - (android.os.Process.myTid() >> 22);
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        length = TextUtils.indexOf("", '0') + 23;
        rs = new Object[1];
        decryptBlock(new int[]{}, length, rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (9449 - android.os.Process.getGidForName(""));
        offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 745999932;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        handler = new MethodProxies.MethodHandler();
        mask = (char) (37073 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        offset = android.os.Process.myPid() >> 22;
        rs = new Object[1];
        decryptString("", "\0\0\0\0", mask, offset, "", rs);
        addMethod(((String) rs[0]).intern(), handler);

        int next = counter + 25;
        lastValue = next % 128;
        int parity = next % 2;
    }

    // Decodes a string with a rolling two-array state seeded from the seed and key strings.
    private static void decryptString(String seed, String key, char seedMask, int keyOffset, String data, Object[] rs){
        char[] m, k, s;
        m = (data != null) ? data.toCharArray() : null;
        k = (key != null) ? key.toCharArray() : null;
        s = (seed != null) ? seed.toCharArray() : null;
        String d;
        synchronized (ComponentCallbacks.Activity){
            int M=32718;

            char[] r = null;
            int len = 0;

            r = (char[])s.clone();
            k = (char[])k.clone();
            r[0] ^= seedMask;
            k[2] += (char) keyOffset;
            len = m.length;
            char[] _s = new char[len];

            ComponentCallbacks.TaskDescription = 0;
            while (ComponentCallbacks.TaskDescription < len){
                int i = ComponentCallbacks.TaskDescription+2;
                i %= 4;
                int j = ComponentCallbacks.TaskDescription+3;
                j %= 4;
                ComponentCallbacks.Application = (char) ((r[ComponentCallbacks.TaskDescription % 4] * M + k[i]) % 65535);
                k[j] = (char) ((r[j] * M + k[i]) / 65535);
                r[j] = ComponentCallbacks.Application;
                _s[ComponentCallbacks.TaskDescription] = (char) (m[ComponentCallbacks.TaskDescription] ^ r[j] ^ longKey ^ xorKey ^ charKey);
                ComponentCallbacks.TaskDescription++;
            }

            d = new String(_s);
        }
        rs[0] = d;
    }

    // Decodes a string from pairs of 32-bit blocks with a 16-round Feistel cipher.
    private static void decryptBlock(int[] m, int len, Object[] rs) {
        String d;
        synchronized (LoaderManager.Activity) {
            int sblen = m.length*2;

            char[] _e = new char[4];
            char[] e = new char[sblen];
            int[] r = (int[])roundKeys.clone();

            LoaderManager.TaskDescription = 0;
            while (LoaderManager.TaskDescription < m.length){
                _e[0] = (char) (m[LoaderManager.TaskDescription] >> 16);
                _e[1] = (char) m[LoaderManager.TaskDescription];
                _e[2] = (char) (m[LoaderManager.TaskDescription+1] >> 16);
                _e[3] = (char) m[LoaderManager.TaskDescription+1];

                LoaderManager.ActionBar = (_e[0] << 16) + _e[1];
                LoaderManager.StateListAnimator = (_e[2] << 16) + _e[3];

                LoaderManager.TaskDescription(r);

                for (int j=0; j<16; j++)
                {
                    LoaderManager.ActionBar ^= r[j];
                    LoaderManager.StateListAnimator = LoaderManager.StateListAnimator(LoaderManager.ActionBar) ^ LoaderManager.StateListAnimator;
                    int t = LoaderManager.ActionBar;
                    LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                    LoaderManager.StateListAnimator = t;
                }

                int t = LoaderManager.ActionBar;
                LoaderManager.ActionBar = LoaderManager.StateListAnimator;
                LoaderManager.StateListAnimator = t;

                LoaderManager.StateListAnimator ^= r[16];
                LoaderManager.ActionBar ^= r[17];

                t = LoaderManager.ActionBar;
                int r1 = LoaderManager.StateListAnimator;

                _e[0] = (char) (LoaderManager.ActionBar >>> 16);
                _e[1] = (char) LoaderManager.ActionBar;
                _e[2] = (char) (LoaderManager.StateListAnimator >>> 16);
                _e[3] = (char) LoaderManager.StateListAnimator;

                LoaderManager.TaskDescription(r);

                e[LoaderManager.TaskDescription<<1] = _e[0];
                e[(LoaderManager.TaskDescription<<1)+1] = _e[1];
                e[(LoaderManager.TaskDescription<<1)+2] = _e[2];
                e[(LoaderManager.TaskDescription<<1)+3] = _e[3];

                LoaderManager.TaskDescription += 2;
            }

            d = new String(e, 0, len);
        }
        rs[0] = d;
    }
}
