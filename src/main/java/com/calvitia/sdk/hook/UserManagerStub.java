/*
 * Registers a set of method hooks on a wrapped user-management service object, keyed by method
 * names that are decoded at run time rather than written as literals. registerHooks builds one
 * handler per method and passes it to addHook. Most handlers return a fixed value, a default or
 * nothing. Others rewrite or check an Integer user id argument, or return a fresh bundle. Each
 * name and some return values come from decodeTable or decodeString, which read shared static
 * cursors and therefore run under their decoder class's lock.
 */
package com.calvitia.sdk.hook;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.proxy.UserIdHelper;
import com.calvitia.sdk.reflect.CtorDef;
import com.calvitia.sdk.reflect.android.content.pm.Ref_UserInfo;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Service stub whose only job shown here is filling the ServiceStub hook table. Each key is a
 * decoded method name and each value is the handler that answers that call.
 */
public class UserManagerStub extends ServiceStub {
    /**
     * Per-position mixing factor for decodeTable: character i is XORed with i * multiplierA before
     * the char cast keeps its low 16 bits.
     */
    public static long multiplierA = 5734804716591459589L;
    private static int state;
    private static int index = 1;
    /**
     * Source characters for decodeTable. A call reads entries offset through offset + length - 1,
     * so every (length, offset) pair used in registerHooks must stay inside this array.
     */
    public static char[] cipherTable = {};
    /**
     * Mixing factor for decodeString, multiplied by the step count (position minus 4) for each
     * decoded character.
     */
    public static long multiplierB = -4384163955024426578L;

    /**
     * Hands the wrapped service object to ServiceStub, which owns it and dispatches calls to the
     * hooks registered below.
     */
    public UserManagerStub(Object obj) {
        super(obj);
    }

    /**
     * Each block follows the same pattern. Create a handler, compute a length, offset and key from
     * platform calls that give fixed results, decode the name into a one-element array, then
     * register the interned name. Changing any of those arithmetic terms changes which name is
     * decoded and therefore which method the handler covers.
     */
    @Override
    protected void registerHooks() {
        Boolean falseValue = Boolean.FALSE;
        // ReturnValue answers with the same preset object on every call, here Boolean.FALSE.
        MethodHook.ReturnValue hook1 = new MethodHook.ReturnValue(falseValue);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of the boot clock is 1 whenever it reads above zero, so the length is 11 - 1 =
        // 10 on a running device.
        int length1 = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        // Shifting right by 16 turns any delay below 65536 ms into 0, so the offset is 0.
        int offset1 = ViewConfiguration.getScrollDefaultDelay() >> 16;
        char key1 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        Object[] name1 = new Object[1];
        // The decoder writes its result into name1[0] rather than returning it, so the array must
        // have at least one slot.
        decodeTable(length1, offset1, key1, name1);
        // Interning makes the key the canonical String instance for that text before it is stored
        // by addHook.
        addHook(((String) name1[0]).intern(), hook1);

        // ReturnDefault carries no preset object, unlike ReturnValue.
        MethodHook.ReturnDefault hook2 = new MethodHook.ReturnDefault();
        int length2 = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 15;
        int offset2 = 10 - TextUtils.getTrimmedLength("");
        char key2 = (char) Color.alpha(0);
        Object[] name2 = new Object[1];
        decodeTable(length2, offset2, key2, name2);
        addHook(((String) name2[0]).intern(), hook2);

        // ReturnVoid is used for the methods whose calls get no result back.
        MethodHook.ReturnVoid hook3 = new MethodHook.ReturnVoid();
        int length3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26;
        int offset3 = android.view.Gravity.getAbsoluteGravity(0, 0) + 24;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0 / 14400 = 0.0, so the sign test yields key 0.
        char key3 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] name3 = new Object[1];
        decodeTable(length3, offset3, key3, name3);
        addHook(((String) name3[0]).intern(), hook3);

        MethodHook.ReturnVoid hook4 = new MethodHook.ReturnVoid();
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        // A positive clock gives sign 1, so the offset is 1 - 1 = 0.
        int offset4 = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1;
        Object[] name4 = new Object[1];
        // decodeString takes only an encoded string and an offset; its key comes from the first
        // four characters of the buffer that KeyDecoder.prepare builds.
        decodeString("", offset4, name4);
        addHook(((String) name4[0]).intern(), hook4);

        MethodHook.ReturnVoid hook5 = new MethodHook.ReturnVoid();
        // Thread ids below 4194304 (2^22) shift to 0, so the offset is 0 for them.
        int offset5 = android.os.Process.myTid() >> 22;
        Object[] name5 = new Object[1];
        decodeString("", offset5, name5);
        addHook(((String) name5[0]).intern(), hook5);

        MethodHook.ReturnValue hook6 = new MethodHook.ReturnValue(falseValue);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length6 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15;
        int offset6 = 50 - android.view.View.combineMeasuredStates(0, 0);
        char key6 = (char) (Color.argb(0, 0, 0, 0) + 1662);
        Object[] name6 = new Object[1];
        decodeTable(length6, offset6, key6, name6);
        addHook(((String) name6[0]).intern(), hook6);

        // ReturnValue(null) answers every call with null.
        MethodHook.ReturnValue hook7 = new MethodHook.ReturnValue(null);
        int offset7 = TextUtils.indexOf("", '0') + 1;
        Object[] name7 = new Object[1];
        decodeString("", offset7, name7);
        addHook(((String) name7[0]).intern(), hook7);

        MethodHook.ReturnValue hook8 = new MethodHook.ReturnValue(null);
        // Key codes far below 65536 shift to 0, leaving length 11.
        int length8 = 11 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
        int offset8 = 66 - (ViewConfiguration.getTouchSlop() >> 8);
        char key8 = (char) (ImageFormat.getBitsPerPixel(0) + 3115);
        Object[] name8 = new Object[1];
        decodeTable(length8, offset8, key8, name8);
        addHook(((String) name8[0]).intern(), hook8);

        // Hook returning a primary UserInfo
        CtorDef<Object> ctor = Ref_UserInfo.ctor;
        // Constructor arguments for the reflected UserInfo: user id 0, a decoded name, and the
        // primary flag read through Ref_UserInfo.
        Object[] userArgs = new Object[3];
        userArgs[0] = 0;
        int userNameLength = ExpandableListView.getPackedPositionChild(0L) + 6;
        int userNameOffset = 77 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char userNameKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] userName = new Object[1];
        // Decodes the display name given to the synthetic user.
        decodeTable(userNameLength, userNameOffset, userNameKey, userName);
        userArgs[1] = ((String) userName[0]).intern();
        userArgs[2] = Ref_UserInfo.FLAG_PRIMARY.get();
        // The object is built once here, so every call answered by hook9 receives this same
        // instance.
        Object userInfo = ctor.newInstance(userArgs);
        MethodHook.ReturnValue hook9 = new MethodHook.ReturnValue(userInfo);
        int length9 = 11 - android.view.View.getDefaultSize(0, 0);
        int offset9 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 82;
        // Process ids below 2^22 shift to 0, giving key 54268.
        char key9 = (char) (54268 - (android.os.Process.myPid() >> 22));
        Object[] name9 = new Object[1];
        decodeTable(length9, offset9, key9, name9);
        addHook(((String) name9[0]).intern(), hook9);

        MethodHook.ReturnValue hook10 = new MethodHook.ReturnValue(null);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction has sign 1, so the length is 28 - 1 = 27.
        int length10 = 28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the offset is
        // -16777123 + 16777216 = 93.
        int offset10 = -16777123 - Color.rgb(0, 0, 0);
        char key10 = (char) (android.view.View.resolveSize(0, 0) + 50597);
        Object[] name10 = new Object[1];
        decodeTable(length10, offset10, key10, name10);
        addHook(((String) name10[0]).intern(), hook10);

        MethodHook.ReturnValue hook11 = new MethodHook.ReturnValue(null);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison is against -1, so any thread time of 0 or more gives sign 1 and length
        // 27.
        int length11 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 26;
        // The byte cast keeps only the low 8 bits of the mask, and the sign of that byte feeds the
        // offset.
        int offset11 = 119 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
        char key11 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 11495);
        Object[] name11 = new Object[1];
        decodeTable(length11, offset11, key11, name11);
        addHook(((String) name11[0]).intern(), hook11);

        MethodHook.ReturnValue hook12 = new MethodHook.ReturnValue(null);
        int offset12 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] name12 = new Object[1];
        decodeString("", offset12, name12);
        addHook(((String) name12[0]).intern(), hook12);

        // Hook returning a list holding one primary UserInfo
        CtorDef<Object> listCtor = Ref_UserInfo.ctor;
        // Same argument layout as userArgs above: id 0, a decoded name and the primary flag.
        Object[] listUserArgs = new Object[3];
        listUserArgs[0] = 0;
        int listUserNameLength = 5 - TextUtils.getCapsMode("", 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // With uptime above zero the sign is 1, so the offset is 78 - 1 = 77.
        int listUserNameOffset = 78 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char listUserNameKey = (char) Color.alpha(0);
        Object[] listUserName = new Object[1];
        decodeTable(listUserNameLength, listUserNameOffset, listUserNameKey, listUserName);
        listUserArgs[1] = ((String) listUserName[0]).intern();
        listUserArgs[2] = Ref_UserInfo.FLAG_PRIMARY.get();
        // The list is made once, holds exactly one element and cannot be changed. Every call to
        // hook13 shares it, so callers cannot add or remove users.
        List userList = Collections.singletonList(listCtor.newInstance(listUserArgs));
        MethodHook.ReturnValue hook13 = new MethodHook.ReturnValue(userList);
        int size = android.view.View.MeasureSpec.getSize(0);
        Object[] name13 = new Object[1];
        decodeString("", size, name13);
        addHook(((String) name13[0]).intern(), hook13);

        MethodHook.ReturnValue hook14 = new MethodHook.ReturnValue(null);
        int length14 = android.view.View.resolveSize(0, 0) + 14;
        int offset14 = android.view.KeyEvent.getDeadChar(0, 0) + 147;
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout gives sign 1, so the key is 22771 - 1 = 22770.
        char key14 = (char) (22771 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1));
        Object[] name14 = new Object[1];
        decodeTable(length14, offset14, key14, name14);
        addHook(((String) name14[0]).intern(), hook14);

        MethodHook.ReturnValue hook15 = new MethodHook.ReturnValue(null);
        int offset15 = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] name15 = new Object[1];
        decodeString("", offset15, name15);
        addHook(((String) name15[0]).intern(), hook15);

        MethodHook.ReturnValue hook16 = new MethodHook.ReturnValue(falseValue);
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        Object[] name16 = new Object[1];
        decodeString("", indexOf, name16);
        addHook(((String) name16[0]).intern(), hook16);

        MethodHook.ReturnValue hook17 = new MethodHook.ReturnValue(null);
        int offset17 = android.view.KeyEvent.getMaxKeyCode() >> 16;
        Object[] name17 = new Object[1];
        decodeString("", offset17, name17);
        addHook(((String) name17[0]).intern(), hook17);

        MethodHook.ReturnValue hook18 = new MethodHook.ReturnValue(null);
        int length18 = 11 - android.view.View.resolveSize(0, 0);
        int offset18 = TextUtils.lastIndexOf("", '0') + 162;
        char key18 = (char) (Color.argb(0, 0, 0, 0) + 2141);
        Object[] name18 = new Object[1];
        decodeTable(length18, offset18, key18, name18);
        addHook(((String) name18[0]).intern(), hook18);

        MethodHook.ReturnValue hook19 = new MethodHook.ReturnValue(falseValue);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A positive boot clock gives length 25; offset19 adds 172 to the packed position type of
        // 0.
        int length19 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24;
        int offset19 = ExpandableListView.getPackedPositionType(0L) + 172;
        char key19 = (char) Color.argb(0, 0, 0, 0);
        Object[] name19 = new Object[1];
        decodeTable(length19, offset19, key19, name19);
        addHook(((String) name19[0]).intern(), hook19);

        MethodHook.ReturnValue hook20 = new MethodHook.ReturnValue(null);
        int length20 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
        int offset20 = android.view.Gravity.getAbsoluteGravity(0, 0) + 197;
        char key20 = (char) (39415 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] name20 = new Object[1];
        decodeTable(length20, offset20, key20, name20);
        addHook(((String) name20[0]).intern(), hook20);

        MethodHook.ReturnValue hook21 = new MethodHook.ReturnValue(null);
        int length21 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
        int offset21 = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 216;
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        // Thread time of 0 or more counts as sign 1, so the key is 32944 - 1 = 32943.
        char key21 = (char) (32944 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        Object[] name21 = new Object[1];
        decodeTable(length21, offset21, key21, name21);
        addHook(((String) name21[0]).intern(), hook21);

        MethodHook.ReturnValue hook22 = new MethodHook.ReturnValue(null);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        int length22 = 21 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1);
        int offset22 = (ViewConfiguration.getPressedStateDuration() >> 16) + 234;
        char key22 = (char) (32957 - ExpandableListView.getPackedPositionChild(0L));
        Object[] name22 = new Object[1];
        decodeTable(length22, offset22, key22, name22);
        addHook(((String) name22[0]).intern(), hook22);

        Boolean trueValue = Boolean.TRUE;
        // The only handler in this method that answers with Boolean.TRUE.
        MethodHook.ReturnValue hook23 = new MethodHook.ReturnValue(trueValue);
        // -16777216 + 16777216 = 0, so this decode starts at offset 0.
        int offset23 = Color.rgb(0, 0, 0) + 16777216;
        Object[] name23 = new Object[1];
        decodeString("", offset23, name23);
        addHook(((String) name23[0]).intern(), hook23);

        // BundleHandler returns a new empty bundle per call instead of calling through.
        BundleHandler bundleHook = new BundleHandler();
        int offset24 = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] name24 = new Object[1];
        decodeString("", offset24, name24);
        addHook(((String) name24[0]).intern(), bundleHook);

        // UserListFilter can replace the real result with an empty list; see its call method.
        UserListFilter userFilterHook = new UserListFilter();
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset25 = convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1;
        Object[] name25 = new Object[1];
        decodeString("", offset25, name25);
        addHook(((String) name25[0]).intern(), userFilterHook);

        // Replaces the Integer user id argument with the host user id
        MethodHook hostUserHook = new MethodHook() {
            private static int index;
            private static int state = 1;

            @Override
            public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
                // A negative index means no Integer argument was found; the arguments then pass
                // through unchanged.
                int userIdIndex = MethodHook.indexOfArgument(objArr, Integer.class);
                if ((userIdIndex >= 0 ? 0 : 1) != 1) {
                    int state1 = state + 77;
                    index = state1 % 128;
                    if ((state1 % 2 != 0 ? 46 : 78) != 46) {
                        // The argument is overwritten in place, so the delegated call sees
                        // UserIdHelper.getUserId() instead of the caller's value.
                        objArr[userIdIndex] = UserIdHelper.getUserId();
                    } else {
                        objArr[userIdIndex] = UserIdHelper.getUserId();
                        try {
                            int i3 = 55 / 0;
                        } catch (Throwable throwable1) {
                            throw throwable1;
                        }
                    }
                    int state3 = state + 25;
                    index = state3 % 128;
                    int i2 = state3 % 2;
                }
                // Delegates to MethodHook's own call with the possibly rewritten array.
                return super.call(obj, method, objArr);
            }
        };
        int normalizeMetaState = android.view.KeyEvent.normalizeMetaState(0);
        Object[] name26 = new Object[1];
        decodeString("", normalizeMetaState, name26);
        addHook(((String) name26[0]).intern(), hostUserHook);

        // '0' has no mirrored form, so getMirror returns it unchanged (48), and 48 - 43 gives
        // length 5.
        int valueLength = AndroidCharacter.getMirror('0') - 43;
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        // A positive clock gives sign 1, so the offset is 77.
        int valueOffset = 78 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
        char valueKey = (char) Color.blue(0);
        Object[] value = new Object[1];
        decodeTable(valueLength, valueOffset, valueKey, value);
        // This decoded text is itself a hook result, returned as-is by hook27 rather than used as
        // a method name.
        String decodedValue = ((String) value[0]).intern();
        MethodHook.ReturnValue hook27 = new MethodHook.ReturnValue(decodedValue);
        int length27 = 11 - TextUtils.getOffsetAfter("", 0);
        int offset27 = 254 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        // A positive uptime gives sign 1 and key 1 - 1 = 0.
        char key27 = (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1);
        Object[] name27 = new Object[1];
        decodeTable(length27, offset27, key27, name27);
        addHook(((String) name27[0]).intern(), hook27);

        MethodHook.ReturnValue hook28 = new MethodHook.ReturnValue(falseValue);
        int length28 = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
        int offset28 = TextUtils.getOffsetBefore("", 0) + 265;
        char key28 = (char) (TextUtils.indexOf("", "", 0) + 46339);
        Object[] name28 = new Object[1];
        decodeTable(length28, offset28, key28, name28);
        addHook(((String) name28[0]).intern(), hook28);

        MethodHook.ReturnValue hook29 = new MethodHook.ReturnValue(null);
        int length29 = TextUtils.getOffsetBefore("", 0) + 14;
        // Color.argb(0, 0, 0, 0) is 0, so the offset is 287.
        int offset29 = 287 - Color.argb(0, 0, 0, 0);
        char key29 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] name29 = new Object[1];
        decodeTable(length29, offset29, key29, name29);
        addHook(((String) name29[0]).intern(), hook29);

        MethodHook.ReturnValue hook30 = new MethodHook.ReturnValue(null);
        int length30 = 23 - (android.os.Process.myTid() >> 22);
        int offset30 = (ViewConfiguration.getEdgeSlop() >> 16) + 301;
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so the sign is 0 and the key stays 38911.
        char key30 = (char) (38911 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        Object[] name30 = new Object[1];
        decodeTable(length30, offset30, key30, name30);
        addHook(((String) name30[0]).intern(), hook30);

        // One PassThroughHandler instance is made per registered name, so no handler is shared
        // between keys.
        PassThroughHandler hook31 = new PassThroughHandler();
        int length31 = ExpandableListView.getPackedPositionChild(0L) + 19;
        int offset31 = 324 - android.graphics.drawable.Drawable.resolveOpacity(0, 0);
        char key31 = (char) ((android.os.Process.myPid() >> 22) + 14497);
        Object[] name31 = new Object[1];
        decodeTable(length31, offset31, key31, name31);
        addHook(((String) name31[0]).intern(), hook31);

        MethodHook.ReturnDefault hook32 = new MethodHook.ReturnDefault();
        int offset32 = ViewConfiguration.getTouchSlop() >> 8;
        Object[] name32 = new Object[1];
        decodeString("", offset32, name32);
        addHook(((String) name32[0]).intern(), hook32);

        PassThroughHandler hook33 = new PassThroughHandler();
        int resolveSizeAndState = android.view.View.resolveSizeAndState(0, 0, 0);
        Object[] name33 = new Object[1];
        decodeString("", resolveSizeAndState, name33);
        addHook(((String) name33[0]).intern(), hook33);

        PassThroughHandler hook34 = new PassThroughHandler();
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        int offset34 = (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) - 1;
        Object[] name34 = new Object[1];
        decodeString("", offset34, name34);
        addHook(((String) name34[0]).intern(), hook34);

        PassThroughHandler hook35 = new PassThroughHandler();
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, whose sign is 1, so the length is 8.
        int length35 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7;
        int offset35 = TextUtils.lastIndexOf("", '0', 0, 0) + 343;
        char key35 = (char) android.view.View.MeasureSpec.getSize(0);
        Object[] name35 = new Object[1];
        decodeTable(length35, offset35, key35, name35);
        addHook(((String) name35[0]).intern(), hook35);

        PassThroughHandler hook36 = new PassThroughHandler();
        int offset36 = -1 - TextUtils.lastIndexOf("", '0', 0);
        Object[] name36 = new Object[1];
        decodeString("", offset36, name36);
        addHook(((String) name36[0]).intern(), hook36);

        PassThroughHandler hook37 = new PassThroughHandler();
        long uptimeMillis2 = SystemClock.uptimeMillis();
        int offset37 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) - 1;
        Object[] name37 = new Object[1];
        decodeString("", offset37, name37);
        addHook(((String) name37[0]).intern(), hook37);

        int next = index + 11;
        state = next % 128;
        if ((next % 2 != 0 ? 94 : 9) != 9) {
            try {
                ((UserManagerStub) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string from cipherTable
    private static void decodeTable(int length, int offset, char key, Object[] out) {
        String str;
        synchronized (TableDecoder.LOCK) {
            char[] chars = new char[length];
            // The cursor must be reset inside the lock, because a previous call leaves it at its
            // old length.
            TableDecoder.position = 0;
            while (TableDecoder.position < length) {
                chars[TableDecoder.position] = (char) (int) (cipherTable[TableDecoder.position
                        + offset] ^ TableDecoder.position * multiplierA ^ key);
                TableDecoder.position++;
            }
            str = new String(chars);
        }
        out[0] = str;
    }

    // Decodes an encoded string; the first four chars of the prepared buffer are the key
    private static void decodeString(String encoded, int offset, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String str;
        // KeyDecoder.position and step are shared statics, so the whole prepare-and-decode pass
        // runs under one lock.
        synchronized (KeyDecoder.LOCK) {
            char[] decoded = KeyDecoder.prepare(multiplierB, chars, offset);
            KeyDecoder.position = 4;
            while (KeyDecoder.position < decoded.length) {
                KeyDecoder.step = KeyDecoder.position - 4;
                decoded[KeyDecoder.position] = (char) (int) (decoded[KeyDecoder.position]
                        ^ decoded[KeyDecoder.position % 4]
                        ^ KeyDecoder.step * multiplierB);
                KeyDecoder.position++;
            }
            // Chars 0 to 3 are read as key material during the loop and are never rewritten, so
            // only the tail forms the result.
            str = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = str;
    }

    /**
     * Handler that passes the last argument position to MethodHook.replaceArgument before calling
     * through.
     */
    static class PassThroughHandler extends MethodHook {
        private static int index = 1;
        private static int state;

        private PassThroughHandler() {
        }

        @Override
        public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
            int state2 = state;
            int plusModulo12 = state2 + 45;
            index = plusModulo12 % 128;
            int modulo2 = plusModulo12 % 2;
            // The index is objArr.length - 1, so the array must not be null; its last slot is the
            // one passed for replacement.
            MethodHook.replaceArgument(objArr, objArr.length - 1);
            // Whatever replaceArgument left in the array is what the delegated call receives.
            Object object = super.call(obj, method, objArr);
            int index2 = index;
            int plusModulo122 = index2 + 43;
            state = plusModulo122 % 128;
            int modulo22 = plusModulo122 % 2;
            return object;
        }
    }

    /**
     * Answers every call with a new empty PersistableBundle and never calls through. Because the
     * bundle is fresh per call, one caller filling it cannot affect what another receives.
     */
    static class BundleHandler extends MethodHook {
        private static int index = 1;
        private static int state;

        private BundleHandler() {
        }

        @Override
        public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
            PersistableBundle persistableBundle = new PersistableBundle();
            int state2 = state;
            int plusModulo12 = state2 + 3;
            index = plusModulo12 % 128;
            int modulo2 = plusModulo12 % 2;
            return persistableBundle;
        }
    }

    // Returns an empty list when the Integer user id argument is not the current user
    class UserListFilter extends MethodHook {
        private static int index;
        private static int state = 1;

        UserListFilter() {
            super();
        }

        @Override
        public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
            int next = state + 17;
            index = next % 128;
            checkUser: {
                int userIdIndex;
                if (next % 2 != 0) {
                    userIdIndex = MethodHook.indexOfArgument(objArr, Integer.class);
                    try {
                        ((UserListFilter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (userIdIndex < 0) {
                        break checkUser;
                    }
                } else {
                    // The index of the Integer argument decides the check; a negative result
                    // leaves the labelled block and falls through to the real call.
                    userIdIndex = MethodHook.indexOfArgument(objArr, Integer.class);
                    if ((userIdIndex >= 0 ? 29 : 34) == 34) {
                        break checkUser;
                    }
                }
                // The argument is compared with UserIdHelper.getCallingUserId(). If the calling
                // user is 0 and the argument is 10, the call returns an empty list and the wrapped
                // method is never invoked.
                if ((UserIdHelper.getCallingUserId() != ((Integer) objArr[userIdIndex]).intValue() ? 3 : 76) == 3) {
                    return Collections.EMPTY_LIST;
                }
            }
            // Reached when no Integer argument exists or the id matches the calling user; the real
            // result is then returned unchanged.
            Object result = super.call(obj, method, objArr);
            int after = index + 1;
            state = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                try {
                    ((UserListFilter) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
