/*
 * Builds the handler table for a notification service proxy. registerHandlers creates each
 * MethodHandler and registers it under a method name that decode rebuilds at runtime from the
 * static encoded char table. Some entries are added only on certain Android versions, or when the
 * device brand or manufacturer matches a decoded name. The inline handlers rewrite package and
 * channel-id arguments toward the host package before super.call, then pass returned
 * NotificationChannel objects to the ChannelManager singleton with the caller's original package.
 * decode serializes on StringDecoder.lock because it shares StringDecoder.position.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.NotificationChannel;
import android.content.pm.ParceledListSlice;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.utils.ParceledListSliceUtils;
import com.calvitia.sdk.context.ContextConstants;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannel;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationManagerStub extends ServiceStub {
    /**
     * Char table filled once by the static initializer. decode reads a slice of it at a given
     * offset, so every offset plus length passed to decode must stay within its 1119 chars, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static char[] encoded = null;
    /**
     * Multiplier in decode's per-position mask: position k contributes k times this value before
     * the XOR with the seed.
     */
    public static long decodeKey = 8159628257533814796L;
    private static int index = 0;
    static {
        try {
            char[] chars = new char[1119];
            // Reads the string's ISO-8859-1 bytes two at a time as big-endian chars, the
            // ByteBuffer default. get copies exactly 1119 chars and throws
            // BufferUnderflowException if fewer than 2238 bytes are available, which then fails
            // class initialization.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1119);
            encoded = chars;
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see the block
            // end, while the original exception, checked or not, propagates unwrapped.
            throw sneakyThrow(th);
        }
    }
    private static int stateIndex = 1;

    public NotificationManagerStub(Object original) {
        // The wrapped service object is handed to ServiceStub unchanged.
        super(original);
    }

    // Every handler is registered under a method name decoded from the encoded table.
    @Override
    protected void registerHandlers() {
        // Base registrations run first, so the names this class adds come on top of whatever
        // ServiceStub registers.
        super.registerHandlers();
        ComponentNameHandler componentNameHandler = new ComponentNameHandler(this);
        // Each length, offset and seed is arithmetic over platform calls. For example, the
        // double-tap timeout is a few hundred milliseconds, so shifting it right by 16 gives 0 and
        // the first name is 35 chars long.
        int length1 = 35 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char seed1 = (char) (TextUtils.indexOf("", '0', 0) + 1);
        Object[] key1 = new Object[1];
        decode(length1, ViewConfiguration.getScrollDefaultDelay() >> 16, seed1, key1);
        // intern returns the canonical instance of the decoded name before it becomes the
        // registration key.
        addMethodHandler(((String) key1[0]).intern(), componentNameHandler);
        NotificationHandlers.StatusHandler statusHandler = new NotificationHandlers.StatusHandler();
        int length2 = 33 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        // getPackedPositionChild(0L) is -1 because packed position 0 is a group position, so seed2
        // is 47938.
        char seed2 = (char) (ExpandableListView.getPackedPositionChild(0L) + 47939);
        Object[] key2 = new Object[1];
        // Slices sit back to back in the table: the first name covers offsets 0 to 34, so this one
        // starts at 35 and runs 33 chars.
        decode(length2, 35 - (ViewConfiguration.getScrollDefaultDelay() >> 16), seed2, key2);
        addMethodHandler(((String) key2[0]).intern(), statusHandler);
        NotificationHandlers.QueryHandler queryHandler = new NotificationHandlers.QueryHandler();
        // MeasureSpec.getSize(0) is 0, so this name is 19 chars long and starts at offset 68,
        // right after 35 + 33.
        int length3 = android.view.View.MeasureSpec.getSize(0) + 19;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The default scroll friction is positive, so its sign is 1 and the seed is 38176.
        char seed3 = (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 38175);
        Object[] key3 = new Object[1];
        decode(length3, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 68, seed3, key3);
        addMethodHandler(((String) key3[0]).intern(), queryHandler);
        NotificationHandlers.LookupHandler lookupHandler = new NotificationHandlers.LookupHandler();
        // resolveOpacity(0, 0) returns 0, giving 26 chars starting at 87, right after the 19 chars
        // at 68.
        int length4 = android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 26;
        // Long.signum of the process CPU time is 1 once the process has run any code, giving
        // 41330.
        char seed4 = (char) (Long.signum(android.os.Process.getElapsedCpuTime()) + 41329);
        Object[] key4 = new Object[1];
        decode(length4, 87 - android.view.View.MeasureSpec.getMode(0), seed4, key4);
        addMethodHandler(((String) key4[0]).intern(), lookupHandler);
        NotificationHandlers.DisplayHandler displayHandler = new NotificationHandlers.DisplayHandler();
        // The touch slop is a small pixel count below 256, so shifting by 8 gives 0. That makes 25
        // chars starting at offset 113, right after 87 + 26.
        int length5 = 25 - (ViewConfiguration.getTouchSlop() >> 8);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction with data 0 yields 0, so the seed is 0.
        char seed5 = (char) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1);
        Object[] key5 = new Object[1];
        decode(length5, 113 - android.view.View.MeasureSpec.getSize(0), seed5, key5);
        addMethodHandler(((String) key5[0]).intern(), displayHandler);
        NotificationHandlers.CallbackHandler callbackHandler = new NotificationHandlers.CallbackHandler();
        int length6 = (ViewConfiguration.getLongPressTimeout() >> 16) + 34;
        float maxVolume = AudioTrack.getMaxVolume();
        float minVolume = AudioTrack.getMinVolume();
        char seed6 = (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
        Object[] key6 = new Object[1];
        // AudioTrack.getMaxVolume is 1.0 and getMinVolume is 0.0, so the offset is 138 and the
        // seed is 0.
        decode(length6, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 137, seed6, key6);
        addMethodHandler(((String) key6[0]).intern(), callbackHandler);
        NotificationHandlers.ListenerHandler listenerHandler = new NotificationHandlers.ListenerHandler();
        int length7 = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char seed7 = (char) (TextUtils.lastIndexOf("", '0', 0) + 12717);
        Object[] key7 = new Object[1];
        decode(length7, 172 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), seed7, key7);
        addMethodHandler(((String) key7[0]).intern(), listenerHandler);
        NotificationHandlers.SettingHandler settingHandler = new NotificationHandlers.SettingHandler();
        int length8 = TextUtils.indexOf("", '0', 0, 0) + 23;
        char seed8 = (char) android.view.View.MeasureSpec.getSize(0);
        Object[] key8 = new Object[1];
        // getPackedPositionForGroup(0) packs group 0 as 0, so the signum is 0 and the offset is
        // 205. seed8 is MeasureSpec.getSize(0), which is 0.
        decode(length8, Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 205, seed8, key8);
        addMethodHandler(((String) key8[0]).intern(), settingHandler);
        NotificationHandlers.PolicyHandler policyHandler = new NotificationHandlers.PolicyHandler();
        int length9 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25;
        char seed9 = (char) (34203 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] key9 = new Object[1];
        decode(length9, 227 - TextUtils.indexOf("", "", 0), seed9, key9);
        addMethodHandler(((String) key9[0]).intern(), policyHandler);
        MethodHandler.CommonHandler commonHandler1 = new MethodHandler.CommonHandler();
        int length10 = Color.green(0) + 20;
        char seed10 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52987);
        Object[] key10 = new Object[1];
        // uptimeMillis is positive, so its signum is 1 and this offset is 252. The tap timeout is
        // far below 2^16 milliseconds, so the seed is 52987.
        decode(length10, 253 - Long.signum(SystemClock.uptimeMillis()), seed10, key10);
        addMethodHandler(((String) key10[0]).intern(), commonHandler1);
        MethodHandler.CommonHandler commonHandler2 = new MethodHandler.CommonHandler();
        int length11 = android.os.Process.getGidForName("") + 25;
        char seed11 = (char) (Long.signum(SystemClock.uptimeMillis()) - 1);
        Object[] key11 = new Object[1];
        // uptimeMillis has signum 1, so seed11 is 0 and the offset is 272.
        decode(length11, 273 - Long.signum(SystemClock.uptimeMillis()), seed11, key11);
        addMethodHandler(((String) key11[0]).intern(), commonHandler2);
        // Registered only when AndroidVersionCompat.isR() reports true.
        if (AndroidVersionCompat.isR()) {
            MethodHandler.CommonHandler commonHandler3 = new MethodHandler.CommonHandler();
            float complexFloat = TypedValue.complexToFloat(0);
            int length12 = (complexFloat > 0.0f ? 1 : complexFloat == 0.0f ? 0 : -1) + 16;
            float complexFloat2 = TypedValue.complexToFloat(0);
            char seed12 = (char) (complexFloat2 > 0.0f ? 1 : complexFloat2 == 0.0f ? 0 : -1);
            Object[] key12 = new Object[1];
            decode(length12, 296 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), seed12, key12);
            addMethodHandler(((String) key12[0]).intern(), commonHandler3);
        }
        MethodHandler.CommonHandler commonHandler4 = new MethodHandler.CommonHandler();
        int length13 = 12 - Color.blue(0);
        char seed13 = (char) (45700 - TextUtils.indexOf("", "", 0));
        Object[] key13 = new Object[1];
        // elapsedRealtimeNanos is positive, so the offset is 312.
        decode(length13, 313 - Long.signum(SystemClock.elapsedRealtimeNanos()), seed13, key13);
        addMethodHandler(((String) key13[0]).intern(), commonHandler4);
        MethodHandler.CommonHandler commonHandler5 = new MethodHandler.CommonHandler();
        int length14 = TextUtils.indexOf("", "") + 18;
        char seed14 = (char) (TextUtils.indexOf("", '0', 0) + 1);
        Object[] key14 = new Object[1];
        decode(length14, (ViewConfiguration.getFadingEdgeLength() >> 16) + 324, seed14, key14);
        addMethodHandler(((String) key14[0]).intern(), commonHandler5);
        MethodHandler.CommonHandler commonHandler6 = new MethodHandler.CommonHandler();
        int length15 = 14 - (ViewConfiguration.getEdgeSlop() >> 16);
        char seed15 = (char) (1 - Long.signum(SystemClock.elapsedRealtimeNanos()));
        Object[] key15 = new Object[1];
        decode(length15, android.view.View.MeasureSpec.getMode(0) + 342, seed15, key15);
        addMethodHandler(((String) key15[0]).intern(), commonHandler6);
        MethodHandler.CommonHandler commonHandler7 = new MethodHandler.CommonHandler();
        int length16 = android.view.Gravity.getAbsoluteGravity(0, 0) + 11;
        float fraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char seed16 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3402);
        Object[] key16 = new Object[1];
        decode(length16, 356 - (fraction2 > 0.0f ? 1 : fraction2 == 0.0f ? 0 : -1), seed16, key16);
        addMethodHandler(((String) key16[0]).intern(), commonHandler7);
        MethodHandler.CommonHandler commonHandler8 = new MethodHandler.CommonHandler();
        int length17 = TextUtils.indexOf("", '0', 0) + 16;
        char seed17 = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] key17 = new Object[1];
        decode(length17, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 367, seed17, key17);
        addMethodHandler(((String) key17[0]).intern(), commonHandler8);
        // The eight CommonHandler entries in this block are registered only on API level 24 and
        // above.
        if (Build.VERSION.SDK_INT >= 24) {
            MethodHandler.CommonHandler commonHandler9 = new MethodHandler.CommonHandler();
            int length18 = android.view.View.combineMeasuredStates(0, 0) + 23;
            char seed18 = (char) android.view.View.MeasureSpec.getSize(0);
            Object[] key18 = new Object[1];
            // The zoom controls timeout is positive, so the offset is 382.
            decode(length18, Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 381, seed18, key18);
            addMethodHandler(((String) key18[0]).intern(), commonHandler9);
            MethodHandler.CommonHandler commonHandler10 = new MethodHandler.CommonHandler();
            int length19 = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
            char seed19 = (char) (16080 - TextUtils.getCapsMode("", 0, 0));
            Object[] key19 = new Object[1];
            decode(length19, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 405, seed19, key19);
            addMethodHandler(((String) key19[0]).intern(), commonHandler10);
            MethodHandler.CommonHandler commonHandler11 = new MethodHandler.CommonHandler();
            int length20 = ExpandableListView.getPackedPositionType(0L) + 23;
            char seed20 = (char) android.view.View.resolveSizeAndState(0, 0, 0);
            Object[] key20 = new Object[1];
            decode(length20, 418 - android.view.KeyEvent.keyCodeFromString(""), seed20, key20);
            addMethodHandler(((String) key20[0]).intern(), commonHandler11);
            MethodHandler.CommonHandler commonHandler12 = new MethodHandler.CommonHandler();
            // currentThreadTimeMillis is never below 0, so Long.compare with -1 returns 1 and the
            // length is 21.
            int length21 = 22 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
            char seed21 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36824);
            Object[] key21 = new Object[1];
            decode(length21, 440 - android.os.Process.getGidForName(""), seed21, key21);
            addMethodHandler(((String) key21[0]).intern(), commonHandler12);
            MethodHandler.CommonHandler commonHandler13 = new MethodHandler.CommonHandler();
            int length22 = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
            char seed22 = (char) (59522 - Long.signum(SystemClock.uptimeMillis()));
            Object[] key22 = new Object[1];
            decode(length22, 462 - android.view.View.MeasureSpec.getMode(0), seed22, key22);
            addMethodHandler(((String) key22[0]).intern(), commonHandler13);
            MethodHandler.CommonHandler commonHandler14 = new MethodHandler.CommonHandler();
            int length23 = 34 - android.view.View.MeasureSpec.getSize(0);
            char seed23 = (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0));
            Object[] key23 = new Object[1];
            decode(length23, 483 - (ViewConfiguration.getJumpTapTimeout() >> 16), seed23, key23);
            addMethodHandler(((String) key23[0]).intern(), commonHandler14);
            MethodHandler.CommonHandler commonHandler15 = new MethodHandler.CommonHandler();
            int length24 = 32 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
            char seed24 = (char) (android.view.View.resolveSize(0, 0) + 12537);
            Object[] key24 = new Object[1];
            decode(length24, (ViewConfiguration.getLongPressTimeout() >> 16) + 517, seed24, key24);
            addMethodHandler(((String) key24[0]).intern(), commonHandler15);
            MethodHandler.CommonHandler commonHandler16 = new MethodHandler.CommonHandler();
            int length25 = ImageFormat.getBitsPerPixel(0) + 44;
            // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shifting right
            // by 6 gives 0. The seed is 0 for any priority.
            char seed25 = (char) ((android.os.Process.getThreadPriority(0) + 20) >> 6);
            Object[] key25 = new Object[1];
            decode(length25, 550 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), seed25, key25);
            addMethodHandler(((String) key25[0]).intern(), commonHandler16);
        }
        // Extra handlers for one vendor, matched by brand or by manufacturer.
        int brandLength = (android.os.Process.myTid() >> 22) + 7;
        char brandSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        Object[] brandKey = new Object[1];
        decode(brandLength, 593 - android.view.KeyEvent.normalizeMetaState(0), brandSeed, brandKey);
        // equalsIgnoreCase ignores letter case in Build.BRAND and returns false for a null
        // argument.
        boolean vendorMatched = ((String) brandKey[0]).intern().equalsIgnoreCase(Build.BRAND);
        if (!vendorMatched) {
            // The manufacturer name is decoded and compared only when the brand did not match. A
            // match on either one enables the block below.
            int i = index + 71;
            stateIndex = i % 128;
            int i1 = i % 2;
            int manufacturerLength = 7 - android.view.View.MeasureSpec.getMode(0);
            char manufacturerSeed = (char) (-1 - android.view.MotionEvent.axisFromString(""));
            Object[] manufacturerKey = new Object[1];
            decode(manufacturerLength, android.os.Process.getGidForName("") + 594, manufacturerSeed, manufacturerKey);
            vendorMatched = ((String) manufacturerKey[0]).intern().equalsIgnoreCase(Build.MANUFACTURER);
        }
        if (vendorMatched) {
            // Three handlers are added here: one VendorHandler and two CommonHandler entries.
            NotificationHandlers.VendorHandler vendorHandler = new NotificationHandlers.VendorHandler();
            int length26 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
            float complexFloat3 = TypedValue.complexToFloat(0);
            char seed26 = (char) (TextUtils.getOffsetAfter("", 0) + 41207);
            Object[] key26 = new Object[1];
            // complexToFloat(0) is 0, so the offset is 600.
            decode(length26, (complexFloat3 > 0.0f ? 1 : complexFloat3 == 0.0f ? 0 : -1) + 600, seed26, key26);
            addMethodHandler(((String) key26[0]).intern(), vendorHandler);
            MethodHandler.CommonHandler commonHandler17 = new MethodHandler.CommonHandler();
            int length27 = android.view.View.MeasureSpec.getSize(0) + 22;
            float scrollFriction2 = ViewConfiguration.getScrollFriction();
            // A positive scroll friction makes the sign 1 and seed27 57938. A positive
            // global-action key timeout makes the offset 622.
            char seed27 = (char) (57939 - (scrollFriction2 > 0.0f ? 1 : scrollFriction2 == 0.0f ? 0 : -1));
            Object[] key27 = new Object[1];
            decode(length27, 623 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), seed27, key27);
            addMethodHandler(((String) key27[0]).intern(), commonHandler17);
            MethodHandler.CommonHandler commonHandler18 = new MethodHandler.CommonHandler();
            int length28 = 18 - Color.red(0);
            char seed28 = (char) (26195 - android.view.KeyEvent.keyCodeFromString(""));
            Object[] key28 = new Object[1];
            decode(length28, 644 - (ViewConfiguration.getEdgeSlop() >> 16), seed28, key28);
            addMethodHandler(((String) key28[0]).intern(), commonHandler18);
            int i2 = index + 105;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        // Everything up to the end of this block depends on AndroidVersionCompat.isOreo(). The
        // channel handlers inside cast arguments and results to NotificationChannel.
        if (AndroidVersionCompat.isOreo()) {
            NotificationHandlers.GroupHandler groupHandler = new NotificationHandlers.GroupHandler();
            int length29 = 31 - android.view.View.resolveSize(0, 0);
            // currentThreadTimeMillis is at least 0, so Long.compare against -1 is 1 and seed29 is
            // 30448.
            char seed29 = (char) (30449 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L));
            Object[] key29 = new Object[1];
            decode(length29, 662 - (ViewConfiguration.getScrollBarSize() >> 8), seed29, key29);
            addMethodHandler(((String) key29[0]).intern(), groupHandler);
            NotificationHandlers.GroupQueryHandler groupQueryHandler = new NotificationHandlers.GroupQueryHandler();
            int length30 = 28 - TextUtils.indexOf("", "");
            char seed30 = (char) (39072 - TextUtils.indexOf("", "", 0, 0));
            Object[] key30 = new Object[1];
            decode(length30, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 693, seed30, key30);
            addMethodHandler(((String) key30[0]).intern(), groupQueryHandler);
            NotificationHandlers.GroupUpdateHandler groupUpdateHandler = new NotificationHandlers.GroupUpdateHandler();
            int length31 = 30 - TextUtils.indexOf("", "");
            char seed31 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] key31 = new Object[1];
            decode(length31, 720 - ImageFormat.getBitsPerPixel(0), seed31, key31);
            // The three group handlers are NotificationHandlers classes. The channel handlers that
            // follow are inline subclasses that rewrite arguments and post-process results.
            addMethodHandler(((String) key31[0]).intern(), groupUpdateHandler);
            // Channels passed in a ParceledListSlice.
            MethodHandler channelsHandler = new MethodHandler() {
                private int index = 1;
                private int stateIndex;

                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    // The caller's package is read before the loop because every channel is
                    // processed under it.
                    String packageName = MethodHandler.getPackageArg(args);
                    Iterator iterator = ((ParceledListSlice) args[1]).getList().iterator();
                    while (iterator.hasNext()) {
                        int i = index + 37;
                        stateIndex = i % 128;
                        NotificationChannel channel;
                        // Counter parity only picks the flag passed to processChannel. index is
                        // never written in this handler, so i is 1 + 37 = 38, which is even, and
                        // the second branch runs with false.
                        if (i % 2 != 0) {
                            channel = (NotificationChannel) iterator.next();
                            // processChannel runs before the sound check, so any sound rewrite
                            // sees the channel after ChannelManager has handled it.
                            ChannelManager.get().processChannel(channel, packageName, true);
                            if (Build.VERSION.SDK_INT < 71) {
                                continue;
                            }
                        } else {
                            channel = (NotificationChannel) iterator.next();
                            ChannelManager.get().processChannel(channel, packageName, false);
                            // On this branch the sound rewrite below is skipped below API level
                            // 26.
                            if (Build.VERSION.SDK_INT < 26) {
                                continue;
                            }
                        }
                        // Only sounds with the android.resource scheme are swapped for a proxy URI
                        // built from the same authority and URI, and the channel keeps its audio
                        // attributes. Other schemes, and channels without a sound, pass through as
                        // they are.
                        if (channel.getSound() != null) {
                            android.net.Uri sound = channel.getSound();
                            if ("android.resource".equals(sound.getScheme())) {
                                channel.setSound(ContentProviderProxyUtils.buildResourceProxyUri(0,
                                        sound.getAuthority(), sound), channel.getAudioAttributes());
                            }
                        }
                    }
                    Object result = super.call(proxy, method, args);
                    int i = index + 57;
                    stateIndex = i % 128;
                    int i1 = i % 2;
                    return result;
                }
            };
            int length32 = 25 - TextUtils.lastIndexOf("", '0', 0);
            char seed32 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 12677);
            Object[] key32 = new Object[1];
            decode(length32, (android.view.KeyEvent.getMaxKeyCode() >> 16) + 751, seed32, key32);
            addMethodHandler(((String) key32[0]).intern(), channelsHandler);
            if (AndroidVersionCompat.isQ()) {
                // Channel list query: keeps only the calling package's channels unless filtering is off.
                MethodHandler channelListHandler = new MethodHandler() {
                    private int index = 1;
                    private int stateIndex;

                    @Override
                    public Object call(Object proxy, Method method, Object... args) throws Throwable {
                        // Both parity branches run identical steps, so the counter value has no
                        // effect on this handler's result.
                        int i = index + 25;
                        stateIndex = i % 128;
                        String packageName;
                        boolean parceled;
                        Object result;
                        if (i % 2 != 0) {
                            // args[1] holds the caller's package and must be saved here, because
                            // the next line overwrites args[0] and args[1] with the host package.
                            packageName = (String) args[1];
                            args[0] = args[1] = HostContext.getPackageName();
                            MethodHandler.replaceCallingArgs(args);
                            // Decided from the Method before the call. The same flag later
                            // controls both the unwrap of the result and the re-wrap of the
                            // returned list.
                            parceled = ParceledListSliceUtils.isReturnParceledListSlice(method);
                            result = super.call(proxy, method, args);
                        } else {
                            packageName = (String) args[1];
                            args[0] = args[1] = HostContext.getPackageName();
                            MethodHandler.replaceCallingArgs(args);
                            parceled = ParceledListSliceUtils.isReturnParceledListSlice(method);
                            result = super.call(proxy, method, args);
                        }
                        if (parceled) {
                            // Ref_ParceledListSlice.getList is invoked reflectively to pull the
                            // plain List out of the returned slice.
                            result = Ref_ParceledListSlice.getList.invoke(result);
                            int i1 = index + 15;
                            stateIndex = i1 % 128;
                            int i2 = i1 % 2;
                        }
                        // After unwrapping, result is cast to List; a non-slice result that is not
                        // a List throws ClassCastException here.
                        List list = (List) result;
                        // With filtering off, processChannels handles the full list as one batch,
                        // and the same list object is returned, re-wrapped when parceled.
                        if (ClientSettings.get().isChannelFilterDisabled(VirtualClient.getInst().getVirtualClientPkgName())) {
                            ChannelManager.get().processChannels(list, packageName);
                            if (parceled) {
                                int i1 = stateIndex + 65;
                                index = i1 % 128;
                                int i2 = i1 % 2;
                                return ParceledListSliceUtils.create(list);
                            }
                            return list;
                        }
                        List<NotificationChannel> visibleChannels = new ArrayList<>();
                        // A null result list yields an empty list, not null, on the filtered path.
                        if (list != null) {
                            int i1 = index + 99;
                            stateIndex = i1 % 128;
                            int i2 = i1 % 2;
                            for (NotificationChannel channel : (List<NotificationChannel>) list) {
                                // Skips channels with importance 0 and channels ChannelManager
                                // does not attribute to the caller's package. For example, of
                                // three channels where one has importance 0 and one belongs to
                                // another package, only the third is processed and returned.
                                if (channel.getImportance() == 0
                                        || !ChannelManager.get().isPackageChannel(channel.getId(), packageName)) {
                                    continue;
                                }
                                ChannelManager.get().processChannel(channel, packageName, true);
                                visibleChannels.add(channel);
                            }
                        }
                        if (parceled) {
                            int i1 = stateIndex + 73;
                            index = i1 % 128;
                            int i2 = i1 % 2;
                            return ParceledListSliceUtils.create(visibleChannels);
                        }
                        return visibleChannels;
                    }
                };
                int length33 = android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 23;
                char seed33 = (char) (49825 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L));
                Object[] key33 = new Object[1];
                decode(length33, 777 - Color.green(0), seed33, key33);
                addMethodHandler(((String) key33[0]).intern(), channelListHandler);
            } else {
                // Both branches decode the same slice, 23 chars at offset 777 with seed 49824.
                // Here getDefaultSize(0, 0) is 0; in the other branch Long.compare is 1. So one
                // method name maps to whichever handler the release selects.
                NotificationHandlers.ChannelListHandler legacyChannelListHandler = new NotificationHandlers.ChannelListHandler();
                int length33 = 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char seed33 = (char) (49824 - android.view.View.getDefaultSize(0, 0));
                Object[] key33 = new Object[1];
                decode(length33, (ViewConfiguration.getWindowTouchSlop() >> 8) + 777, seed33, key33);
                addMethodHandler(((String) key33[0]).intern(), legacyChannelListHandler);
            }
            if (AndroidVersionCompat.isQ()) {
                MethodHandler channelHandler = new MethodHandler() {
                    private int index;
                    private int stateIndex = 1;

                    @Override
                    public Object call(Object proxy, Method method, Object... args) throws Throwable {
                        int i = index + 7;
                        stateIndex = i % 128;
                        int i1 = i % 2;
                        // In this call shape args[2] is the caller's package and args[3] the
                        // channel id. Both are read before any argument is overwritten.
                        String packageName = (String) args[2];
                        String channelId = (String) args[3];
                        // The id is converted with the caller's original package before args[2] is
                        // replaced by the host package.
                        args[3] = ChannelManager.get().convertChannelId(channelId, packageName, false);
                        args[0] = args[2] = HostContext.getPackageName();
                        MethodHandler.replaceCallingArgs(args);
                        // The service now sees the host package and the converted id.
                        Object result = super.call(proxy, method, args);
                        // Only a NotificationChannel result is processed; null and any other
                        // result type are returned unchanged.
                        if (Ref_NotificationChannel.TYPE.isInstance(result)) {
                            int i2 = index + 41;
                            stateIndex = i2 % 128;
                            if (i2 % 2 == 0) {
                            }
                            ChannelManager.get().processChannel((NotificationChannel) result, packageName, true);
                        }
                        return result;
                    }
                };
                int length34 = Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 21;
                char seed34 = (char) (-1 - (byte) android.view.KeyEvent.getModifierMetaStateMask());
                Object[] key34 = new Object[1];
                decode(length34, 799 - TextUtils.lastIndexOf("", '0', 0, 0), seed34, key34);
                addMethodHandler(((String) key34[0]).intern(), channelHandler);
                // The three ResultHandler entries below are constructed with null, null and false.
                MethodHandler.ResultHandler resultHandler1 = new MethodHandler.ResultHandler((Boolean) null);
                int length35 = 22 - TextUtils.lastIndexOf("", '0', 0, 0);
                char seed35 = (char) (ExpandableListView.getPackedPositionChild(0L) + 39914);
                Object[] key35 = new Object[1];
                decode(length35, 822 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), seed35, key35);
                addMethodHandler(((String) key35[0]).intern(), resultHandler1);
                MethodHandler.ResultHandler resultHandler2 = new MethodHandler.ResultHandler((Boolean) null);
                int length36 = TextUtils.indexOf("", '0', 0) + 24;
                char seed36 = (char) (12627 - TextUtils.getOffsetAfter("", 0));
                Object[] key36 = new Object[1];
                decode(length36, 845 - (ViewConfiguration.getEdgeSlop() >> 16), seed36, key36);
                addMethodHandler(((String) key36[0]).intern(), resultHandler2);
                Boolean bool = false;
                MethodHandler.ResultHandler resultHandler3 = new MethodHandler.ResultHandler(bool);
                int length37 = 18 - android.view.KeyEvent.keyCodeFromString("");
                char seed37 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31705);
                Object[] key37 = new Object[1];
                decode(length37, 868 - (ViewConfiguration.getJumpTapTimeout() >> 16), seed37, key37);
                addMethodHandler(((String) key37[0]).intern(), resultHandler3);
            } else {
                MethodHandler legacyChannelHandler = new MethodHandler() {
                    private int index;
                    private int stateIndex = 1;

                    @Override
                    public Object call(Object proxy, Method method, Object[] args) throws Throwable {
                        int i = index + 55;
                        stateIndex = i % 128;
                        int i1 = i % 2;
                        // The older call shape puts the package at args[0] and the channel id at
                        // args[1]. The package is saved first so that convertChannelId still
                        // receives it after args[0] becomes the host package.
                        String packageName = (String) args[0];
                        String channelId = (String) args[1];
                        args[0] = HostContext.getPackageName();
                        args[1] = ChannelManager.get().convertChannelId(channelId, packageName, false);
                        // The service sees the host package and the converted id; a
                        // NotificationChannel result is then processed under the saved package.
                        Object result = super.call(proxy, method, args);
                        if (Ref_NotificationChannel.TYPE.isInstance(result)) {
                            ChannelManager.get().processChannel((NotificationChannel) result, packageName, true);
                            int i2 = stateIndex + 1;
                            index = i2 % 128;
                            int i3 = i2 % 2;
                        }
                        return result;
                    }
                };
                int length34 = 22 - android.view.View.resolveSizeAndState(0, 0, 0);
                char seed34 = (char) TextUtils.indexOf("", "");
                Object[] key34 = new Object[1];
                decode(length34, (ViewConfiguration.getWindowTouchSlop() >> 8) + 800, seed34, key34);
                addMethodHandler(((String) key34[0]).intern(), legacyChannelHandler);
            }
            MethodHandler channelIdHandler = new MethodHandler() {
                private int index = 1;
                private int stateIndex;

                @Override
                public Object call(Object proxy, Method method, Object... args) throws Throwable {
                    // The package is read from the untouched arguments. Null args, or fewer than
                    // two, skip the id rewrite and go straight to the real call.
                    String packageName = MethodHandler.getPackageArg(args);
                    if (args != null && args.length >= 2) {
                        int i = index;
                        int i1 = i + 13;
                        stateIndex = i1 % 128;
                        int i2 = i1 % 2;
                        if (args[1] instanceof String) {
                            i += 117;
                            stateIndex = i % 128;
                            // Parity picks which argument is compared with IGNORED_CHANNEL_ID.
                            // With index fixed at 1, i goes from 1 to 118, which is even, so
                            // args[1] is compared. A match then gives i3 = 42, also even, and the
                            // call returns null without reaching the service.
                            if (i % 2 != 0 ? ContextConstants.IGNORED_CHANNEL_ID.equals(args[0])
                                    : ContextConstants.IGNORED_CHANNEL_ID.equals(args[1])) {
                                int i3 = index + 41;
                                stateIndex = i3 % 128;
                                if (i3 % 2 != 0) {
                                    try {
                                        int i4 = 24 / 0;
                                        return null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                return null;
                            }
                            // For every virtual client package except the one named here, ids
                            // beginning with individual_chat_defaults return null and the service
                            // is not called.
                            if (!TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(), "com.whatsapp")) {
                                int i3 = index + 93;
                                stateIndex = i3 % 128;
                                if (((String) args[1]).startsWith("individual_chat_defaults")) {
                                    return null;
                                }
                            }
                            String channelId = (String) args[1];
                            // Any other String id is converted under the caller's package before
                            // the call.
                            args[1] = ChannelManager.get().convertChannelId(channelId, packageName, false);
                            int i3 = index + 79;
                            stateIndex = i3 % 128;
                            int i4 = i3 % 2;
                        }
                    }
                    // Only Exception subclasses thrown by the real call are caught; they are
                    // printed and turned into null, while Errors still propagate.
                    try {
                        return super.call(proxy, method, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };
            int length38 = android.view.View.combineMeasuredStates(0, 0) + 25;
            char seed38 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] key38 = new Object[1];
            decode(length38, 886 - TextUtils.indexOf("", ""), seed38, key38);
            addMethodHandler(((String) key38[0]).intern(), channelIdHandler);
        }
        if (AndroidVersionCompat.isPie()) {
            // The CompatHandler entry exists only when AndroidVersionCompat.isPie() is true.
            NotificationHandlers.CompatHandler compatHandler = new NotificationHandlers.CompatHandler();
            int length39 = android.view.KeyEvent.normalizeMetaState(0) + 27;
            char seed39 = (char) (TextUtils.getOffsetAfter("", 0) + 10172);
            Object[] key39 = new Object[1];
            decode(length39, 910 - (byte) android.view.KeyEvent.getModifierMetaStateMask(), seed39, key39);
            addMethodHandler(((String) key39[0]).intern(), compatHandler);
            int i = index + 93;
            stateIndex = i % 128;
            int i1 = i % 2;
        }
        // These four CommonHandler entries are registered on every release and device.
        MethodHandler.CommonHandler commonHandler19 = new MethodHandler.CommonHandler();
        int length40 = 21 - android.graphics.drawable.Drawable.resolveOpacity(0, 0);
        char seed40 = (char) (Color.green(0) + 60300);
        Object[] key40 = new Object[1];
        decode(length40, Long.signum(SystemClock.uptimeMillis()) + 937, seed40, key40);
        addMethodHandler(((String) key40[0]).intern(), commonHandler19);
        MethodHandler.CommonHandler commonHandler20 = new MethodHandler.CommonHandler();
        int length41 = TextUtils.indexOf("", "", 0) + 20;
        char seed41 = (char) (59540 - TextUtils.indexOf("", "", 0));
        Object[] key41 = new Object[1];
        decode(length41, (ViewConfiguration.getWindowTouchSlop() >> 8) + 959, seed41, key41);
        addMethodHandler(((String) key41[0]).intern(), commonHandler20);
        MethodHandler.CommonHandler commonHandler21 = new MethodHandler.CommonHandler();
        int length42 = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char seed42 = (char) ExpandableListView.getPackedPositionGroup(0L);
        Object[] key42 = new Object[1];
        decode(length42, android.view.View.getDefaultSize(0, 0) + 979, seed42, key42);
        addMethodHandler(((String) key42[0]).intern(), commonHandler21);
        MethodHandler.CommonHandler commonHandler22 = new MethodHandler.CommonHandler();
        int length43 = Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 30;
        char seed43 = (char) Color.green(0);
        Object[] key43 = new Object[1];
        decode(length43, (ViewConfiguration.getPressedStateDuration() >> 16) + 993, seed43, key43);
        addMethodHandler(((String) key43[0]).intern(), commonHandler22);
        // Handles a call whose args[2] is the caller's package and args[3] a channel id, the same
        // layout as the Q channel handler. Unlike that handler, it is registered on every release
        // and can skip conversion.
        MethodHandler channelRequestHandler = new MethodHandler() {
            private int index;
            private int stateIndex = 1;

            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                String packageName = (String) args[2];
                // args[2] and args[0] are set to the host package before the bypass check, so even
                // the bypass path forwards the host package.
                String hostPackageName = (String) (args[2] = HostContext.getPackageName());
                args[0] = hostPackageName;
                // When shouldBypass(false) is true, the channel id is forwarded unconverted and
                // the result is returned without processChannel.
                if (ChannelManager.get().shouldBypass(false)) {
                    return super.call(proxy, method, args);
                }
                String channelId = (String) args[3];
                // The id is converted with the package saved from args[2] before it was
                // overwritten.
                args[3] = ChannelManager.get().convertChannelId(channelId, packageName, false);
                Object result = super.call(proxy, method, args);
                // instanceof is false for null, so a null result skips processing.
                if (result instanceof NotificationChannel) {
                    int i = index + 59;
                    stateIndex = i % 128;
                    int i1 = i % 2;
                    // The result is processed under the caller's original package, not the host
                    // package the service saw.
                    ChannelManager.get().processChannel((NotificationChannel) result, packageName, true);
                    int i2 = index + 47;
                    stateIndex = i2 % 128;
                    int i3 = i2 % 2;
                }
                int i4 = index + 47;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                return result;
            }
        };
        int length44 = 33 - TextUtils.lastIndexOf("", '0', 0);
        char seed44 = (char) (59267 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] key44 = new Object[1];
        decode(length44, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1022, seed44, key44);
        addMethodHandler(((String) key44[0]).intern(), channelRequestHandler);
        MethodHandler.CommonHandler commonHandler23 = new MethodHandler.CommonHandler();
        int length45 = 17 - Color.red(0);
        char seed45 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] key45 = new Object[1];
        decode(length45, ExpandableListView.getPackedPositionGroup(0L) + 1056, seed45, key45);
        addMethodHandler(((String) key45[0]).intern(), commonHandler23);
        // Registered only on API level 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            MethodHandler.CommonHandler commonHandler24 = new MethodHandler.CommonHandler();
            int length46 = 26 - TextUtils.lastIndexOf("", '0', 0);
            char seed46 = (char) TextUtils.indexOf("", "");
            Object[] key46 = new Object[1];
            decode(length46, Color.alpha(0) + 1073, seed46, key46);
            addMethodHandler(((String) key46[0]).intern(), commonHandler24);
        }
        // The rule handler is the last registration and is added on every release and device.
        NotificationHandlers.RuleHandler ruleHandler = new NotificationHandlers.RuleHandler();
        int length47 = (android.view.KeyEvent.getMaxKeyCode() >> 16) + 19;
        float fraction3 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char seed47 = (char) (fraction3 > 0.0f ? 1 : fraction3 == 0.0f ? 0 : -1);
        Object[] key47 = new Object[1];
        decode(length47, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1100, seed47, key47);
        addMethodHandler(((String) key47[0]).intern(), ruleHandler);
    }

    /**
     * Fills out[0] with a String of length chars, where char k is encoded[offset + k] XOR (seed
     * XOR k * decodeKey), truncated to 16 bits. At k = 0 the product is 0, so the first char is
     * just encoded[offset] XOR seed. The result comes back through the array rather than a return
     * value.
     */
    private static void decode(int length, int offset, char seed, Object[] out) {
        Object obj;
        // StringDecoder.position is shared static state used as the loop index. The lock stops two
        // concurrent decodes from advancing each other's counter and skipping or repeating chars.
        synchronized (StringDecoder.lock) {
            char[] chars = new char[length];
            // Reset on every call, since the previous decode leaves it at its own length.
            StringDecoder.position = 0;
            while (StringDecoder.position < length) {
                char[] source = encoded;
                int position = StringDecoder.position;
                int sourceIndex = offset + position;
                // The long product can wrap on overflow; only the low 16 bits of the XOR survive
                // the cast to char.
                chars[StringDecoder.position] = (char) ((int) (source[sourceIndex] ^ (((long) seed) ^ (((long) position) * decodeKey))));
                StringDecoder.position++;
            }
            obj = new String(chars);
        }
        out[0] = obj;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
