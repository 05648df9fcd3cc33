/*
 * Decodes a fixed set of package names and permission names once, when the class loads, and
 * answers membership questions about them. The static initializer first loads the key and
 * character data, then calls decodeString once per name, reading a slice of that data, and fills
 * four constants, the core-package set, the two permission sets and the app and service package
 * sets. The query methods only read those sets, except remove, which edits the app and service
 * sets that the lookups share. Every query also advances two shared static counters, which the
 * class updates without any locking.
 */
package com.calvitia.sdk.gms;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.decoder.DecoderState;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Centralized utility for GMS/GSF package identification and policy checks.
 */
public class GmsUtils {

    /**
     * XOR key used to decode the string constants.
     */
    public static long xorKey;

    /**
     * Encoded character data the string constants are decoded from.
     */
    public static char[] encodedData;

    /**
     * Both flags are compile-time constants, so code that reads them gets the literal value
     * inlined, and changing one requires recompiling its callers.
     */
    public static final boolean GMS_DEBUG = false;
    public static final boolean GMS_SUPPORT_ENABLE = true;

    // Counters driving the branch checks in the methods below.
    private static int branchState;
    /**
     * Both counters are written only as some value modulo 128, so after any update they hold 0 to
     * 127; they start at 0 and 1, and concurrent callers can interleave their read-add-store steps
     * because nothing synchronizes them.
     */
    private static int branchSeed;

    /**
     * Each constant is assigned exactly once in the static initializer below, in the order
     * Translate, Vending, GSF, GMS, from its own slice of the encoded data.
     */
    public static final String GOOGLE_TRANSLATE_PKG;
    public static final String VENDING_PKG;
    public static final String GSF_PKG;
    public static final String GMS_PKG;

    /**
     * Google-related app packages.
     */
    private static final HashSet<String> googleAppPackages;

    /**
     * Google-related service packages.
     */
    private static final HashSet<String> googleServicePackages;

    /**
     * Permissions used only by GMS/GSF.
     */
    private static final Set<String> gmsOnlyPermissions;

    /**
     * Permissions reported by {@link #isNeededPerm(String)}.
     */
    private static final Set<String> neededPermissions;

    /**
     * GMS core packages, kept in insertion order.
     */
    private static final Set<String> gmsCorePackages;

    static {
        // The order here matters: the counter seed is set first, then the encoded data must be
        // loaded before the first decodeString call, because decodeString indexes encodedData and
        // would fail on a null array.
        branchSeed = 1;
        // A failure here propagates out of the static initializer, so the class fails to load and
        // every later use of the class fails too.
        initEncodedData();
        int count;
        int offset;
        char key;
        Object[] out;

        // GMS/GSF/Vending/Translate package names
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Every decode below follows the same pattern: count is the string length, offset is the
        // first index read in encodedData, and key is a per-string value XORed into every
        // character; each is a base constant adjusted by a platform call made with fixed
        // arguments.
        count = 34 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        offset = TextUtils.getTrimmedLength("");
        key = (char) (ImageFormat.getBitsPerPixel(0) + 36453);
        out = new Object[1];
        decodeString(count, offset, key, out);
        // Interning makes equal decoded strings share one instance, so the same name decoded twice
        // in different groups refers to the same String object.
        GOOGLE_TRANSLATE_PKG = ((String) out[0]).intern();
        count = Color.alpha(0) + 19;
        offset = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
        key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        out = new Object[1];
        decodeString(count, offset, key, out);
        VENDING_PKG = ((String) out[0]).intern();
        count = 22 - TextUtils.indexOf("", "", 0);
        offset = 52 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) (49132 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        out = new Object[1];
        decodeString(count, offset, key, out);
        GSF_PKG = ((String) out[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        count = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21;
        offset = (android.os.Process.myPid() >> 22) + 74;
        key = (char) TextUtils.getTrimmedLength("");
        out = new Object[1];
        decodeString(count, offset, key, out);
        GMS_PKG = ((String) out[0]).intern();

        // The four hash sets must exist before the add calls further down; gmsCorePackages is
        // built separately from an array once its three names are decoded.
        googleAppPackages = new HashSet<>();
        googleServicePackages = new HashSet<>();
        gmsOnlyPermissions = new HashSet<>();
        neededPermissions = new HashSet<>();

        // GMS core packages
        String[] corePackages = new String[3];
        // Exactly three core names are decoded into a fixed array that is only turned into a set
        // after all three slots are filled.
        count = android.os.Process.getGidForName("") + 20;
        offset = Color.red(0) + 33;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        out = new Object[1];
        decodeString(count, offset, key, out);
        corePackages[0] = ((String) out[0]).intern();
        count = 22 - (ViewConfiguration.getTouchSlop() >> 8);
        offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 74;
        key = (char) TextUtils.getCapsMode("", 0, 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        corePackages[1] = ((String) out[0]).intern();
        count = 21 - TextUtils.lastIndexOf("", '0');
        offset = KeyEvent.getDeadChar(0, 0) + 52;
        key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 49132);
        out = new Object[1];
        decodeString(count, offset, key, out);
        corePackages[2] = ((String) out[0]).intern();
        List<String> list = Arrays.asList(corePackages);
        // The LinkedHashSet copies the fixed-size list view from Arrays.asList into a set that
        // keeps the decode order; a duplicate name would collapse to a single entry.
        gmsCorePackages = new LinkedHashSet<>(list);

        // GMS-only permissions
        count = 27 - View.MeasureSpec.getMode(0);
        offset = 96 - (ViewConfiguration.getLongPressTimeout() >> 16);
        key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        out = new Object[1];
        decodeString(count, offset, key, out);
        // Six names go into this set; because it is a HashSet, two decodes that produce the same
        // string would leave one entry, so the set size may be smaller than the number of adds.
        gmsOnlyPermissions.add(((String) out[0]).intern());
        count = Color.argb(0, 0, 0, 0) + 27;
        offset = View.combineMeasuredStates(0, 0) + 123;
        key = (char) View.combineMeasuredStates(0, 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        gmsOnlyPermissions.add(((String) out[0]).intern());
        count = 30 - TextUtils.getCapsMode("", 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 150;
        key = (char) KeyEvent.keyCodeFromString("");
        out = new Object[1];
        decodeString(count, offset, key, out);
        gmsOnlyPermissions.add(((String) out[0]).intern());
        count = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
        offset = View.MeasureSpec.getMode(0) + 180;
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 5432);
        out = new Object[1];
        decodeString(count, offset, key, out);
        gmsOnlyPermissions.add(((String) out[0]).intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        count = 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 211;
        key = (char) View.MeasureSpec.getSize(0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        gmsOnlyPermissions.add(((String) out[0]).intern());
        count = 33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 245;
        key = (char) (20830 - TextUtils.getTrimmedLength(""));
        out = new Object[1];
        decodeString(count, offset, key, out);
        gmsOnlyPermissions.add(((String) out[0]).intern());

        // Needed permissions
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Fourteen decodes feed the needed-permission set below, each added after interning, with
        // the same duplicate-collapsing behaviour as the other hash sets.
        count = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 34;
        offset = 278 - Color.argb(0, 0, 0, 0);
        key = (char) View.MeasureSpec.getMode(0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 40 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        offset = 311 - android.os.Process.getGidForName("");
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 51 - Color.argb(0, 0, 0, 0);
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        offset = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 352;
        key = (char) (android.os.Process.myTid() >> 22);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 31 - (ViewConfiguration.getLongPressTimeout() >> 16);
        offset = 403 - (KeyEvent.getMaxKeyCode() >> 16);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        count = 26 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
        offset = View.MeasureSpec.getMode(0) + 96;
        key = (char) Color.green(0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 26 - TextUtils.indexOf("", '0', 0);
        float pointLength = PointF.length(0.0F, 0.0F);
        offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 123;
        key = (char) KeyEvent.normalizeMetaState(0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 29 - (byte) KeyEvent.getModifierMetaStateMask();
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 150;
        float maxVolume = AudioTrack.getMaxVolume();
        key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
        offset = 180 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        key = (char) (5430 - android.os.Process.getGidForName(""));
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = ExpandableListView.getPackedPositionType(0L) + 35;
        offset = 210 - (android.os.Process.myPid() >> 22);
        float minVolume = AudioTrack.getMinVolume();
        key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 38 - android.os.Process.getGidForName("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 433;
        float maxVolume1 = AudioTrack.getMaxVolume();
        key = (char) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        float maxVolume2 = AudioTrack.getMaxVolume();
        count = (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 31;
        offset = TextUtils.indexOf("", "") + 473;
        key = (char) Drawable.resolveOpacity(0, 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        offset = 246 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float complexToFloat = TypedValue.complexToFloat(0);
        key = (char) (20830 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = 41 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 506;
        key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());
        count = Color.red(0) + 42;
        offset = 546 - View.MeasureSpec.getSize(0);
        key = (char) View.combineMeasuredStates(0, 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        neededPermissions.add(((String) out[0]).intern());

        // Google app packages
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        // Six decodes fill the app-package set; isGoogleAppOrService checks this set before the
        // service set.
        count = 18 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1);
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        offset = (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1) + 34;
        key = (char) (ViewConfiguration.getTouchSlop() >> 8);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleAppPackages.add(((String) out[0]).intern());
        count = ExpandableListView.getPackedPositionGroup(0L) + 29;
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        offset = 589 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
        key = (char) View.combineMeasuredStates(0, 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleAppPackages.add(((String) out[0]).intern());
        count = (KeyEvent.getMaxKeyCode() >> 16) + 31;
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 617;
        key = (char) TextUtils.getOffsetBefore("", 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleAppPackages.add(((String) out[0]).intern());
        count = AndroidCharacter.getMirror('0') - 14;
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        offset = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 647;
        key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleAppPackages.add(((String) out[0]).intern());
        count = 18 - View.resolveSize(0, 0);
        offset = (android.os.Process.myTid() >> 22) + 682;
        key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleAppPackages.add(((String) out[0]).intern());
        count = 30 - TextUtils.indexOf("", '0', 0, 0);
        offset = 700 - TextUtils.getTrimmedLength("");
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleAppPackages.add(((String) out[0]).intern());

        // Google service packages
        count = (ViewConfiguration.getTapTimeout() >> 16) + 22;
        // Twelve decodes fill the service-package set, which is read by getGoogleServicePackages,
        // isGoogleService and isGoogleAppOrService, and edited by remove.
        offset = Gravity.getAbsoluteGravity(0, 0) + 74;
        key = (char) Color.red(0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = TextUtils.getTrimmedLength("") + 22;
        offset = View.getDefaultSize(0, 0) + 52;
        key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 49131);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = 28 - (KeyEvent.getMaxKeyCode() >> 16);
        offset = View.combineMeasuredStates(0, 0) + 731;
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
        offset = TextUtils.indexOf("", '0') + 760;
        key = (char) (22360 - (ViewConfiguration.getEdgeSlop() >> 16));
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = (android.os.Process.myPid() >> 22) + 25;
        offset = 793 - KeyEvent.normalizeMetaState(0);
        key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 3457);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        long uptimeMillis1 = SystemClock.uptimeMillis();
        count = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 31;
        offset = (byte) KeyEvent.getModifierMetaStateMask() + 819;
        key = (char) (KeyEvent.getMaxKeyCode() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = 40 - View.MeasureSpec.getSize(0);
        offset = TextUtils.lastIndexOf("", '0', 0, 0) + 851;
        key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22039);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = ImageFormat.getBitsPerPixel(0) + 28;
        float pointLength1 = PointF.length(0.0F, 0.0F);
        offset = (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1) + 890;
        key = (char) Color.red(0);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = TextUtils.getCapsMode("", 0, 0) + 37;
        offset = 917 - TextUtils.indexOf("", "", 0, 0);
        key = (char) (59621 - (android.os.Process.myPid() >> 22));
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = Drawable.resolveOpacity(0, 0) + 31;
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        offset = (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 954;
        key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = 30 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        offset = TextUtils.lastIndexOf("", '0', 0, 0) + 986;
        key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24004);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());
        count = 40 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        offset = TextUtils.getTrimmedLength("") + 1015;
        key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        out = new Object[1];
        decodeString(count, offset, key, out);
        googleServicePackages.add(((String) out[0]).intern());

        // branchState has not been assigned yet at this point, so it is still 0 and branchSeed
        // ends class loading at (0 + 31) % 128 = 31.
        int step = branchState + 31;
        branchSeed = step % 128;
        int parity = step % 2;
    }

    // ── Public Query API ──

    /**
     * Returns the set of Google-related service packages.
     */
    public static HashSet<String> getGoogleServicePackages() {
        // Reads branchState, stores the step modulo 128 into branchSeed, then derives the next
        // branchState from that seed; for example, with branchState 10 the step is 49, branchSeed
        // becomes 49 and branchState becomes (49 + 41) % 128 = 90.
        int step = branchState + 39;
        int seed = branchSeed = step % 128;
        int parity = step % 2;
        // The field itself is handed out, not a copy, so a caller that adds to or removes from the
        // returned set changes what isGoogleService and isGoogleAppOrService report afterwards.
        HashSet<String> packages = googleServicePackages;
        int nextStep = seed + 41;
        branchState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return packages;
        }
        try {
            int length = ((Object[]) null).length;
            return packages;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Check if the given package is a GMS core package.
     */
    public static boolean isGmsCoreApp(String packageName) {
        // The answer starts as false and only becomes true after the name passes both the
        // emptiness check and the core-set lookup.
        boolean isGms = false;
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so those inputs return false
            // before any counter is touched or any set is consulted.
            if ((!TextUtils.isEmpty(packageName) ? 93 : 94) != 93) {
                return isGms;
            }
        } catch (Exception e) {
            return isGms;
        }
        int step = branchSeed + 63;
        branchState = step % 128;
        int parity = step % 2;
        try {
            // Only the three core names count here; a name that is only in the app or service sets
            // still returns false.
            if (!gmsCorePackages.contains(packageName)) {
                return isGms;
            }
        } catch (Exception e) {
            return isGms;
        }
        // The counters advance only on the success path, so whether a call changes them depends on
        // whether the package was found.
        int nextStep = branchState + 55;
        int seed = branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        int lastStep = seed + 117;
        branchState = lastStep % 128;
        int lastParity = lastStep % 2;
        return true;
    }

    /**
     * Check if the given package is a Google service.
     */
    public static boolean isGoogleService(String packageName) {
        // For example, with branchState 10 the step is 65 and branchSeed becomes 65; after the
        // lookup branchState becomes (65 + 37) % 128 = 102.
        int step = branchState + 55;
        branchSeed = step % 128;
        boolean contains;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            // A null name is a valid argument for HashSet.contains and simply yields false when
            // null is not in the set.
            contains = googleServicePackages.contains(packageName);
        } else {
            contains = googleServicePackages.contains(packageName);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = branchSeed + 37;
        branchState = nextStep % 128;
        int parity = nextStep % 2;
        return contains;
    }

    /**
     * Check if the given package is a Google app or service.
     */
    public static boolean isGoogleAppOrService(String packageName) {
        // The app set is checked first; the service set is consulted only when the name is not an
        // app package, so a name in either set returns true.
        boolean contains = googleAppPackages.contains(packageName);
        boolean found = false;
        // A name found in the app set skips this block entirely and returns true without advancing
        // either counter.
        if ((!contains ? 1 : 0) == 1) {
            if (!googleServicePackages.contains(packageName)) {
                // The name is in neither set: advance branchSeed from branchState and report
                // false.
                int step = branchState + 81;
                branchSeed = step % 128;
                int parity = step % 2;
                return found;
            }
            // The name is a service package but not an app package: advance branchSeed with a
            // different step, then fall through to return true.
            int step = branchState + 19;
            branchSeed = step % 128;
            int parity = step % 2;
        }
        return true;
    }

    /**
     * Check if the given permission is GMS-only.
     */
    public static boolean isGmsOnlyPerm(String permission) {
        // The result comes only from the six-entry GMS-only set; a permission that is only in the
        // needed set returns false here.
        int step = branchState + 9;
        branchSeed = step % 128;
        boolean contains;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            contains = gmsOnlyPermissions.contains(permission);
        } else {
            contains = gmsOnlyPermissions.contains(permission);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = branchState + 21;
        branchSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 92 : 73) != 92) {
            return contains;
        }
        try {
            int quotient = 17 / 0;
            return contains;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Check if the given permission is a GMS-needed permission.
     */
    public static boolean isNeededPerm(String permission) {
        // Membership in the needed-permission set decides the result; this method updates only
        // branchSeed, unlike most others, which also update branchState.
        int step = branchState + 13;
        branchSeed = step % 128;
        boolean contains;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            contains = neededPermissions.contains(permission);
        } else {
            contains = neededPermissions.contains(permission);
            try {
                ((GmsUtils) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return contains;
    }

    /**
     * Remove a package from both app and service Google sets.
     */
    public static void remove(String packageName) {
        // The step is derived from branchSeed and stored into branchState, the reverse of the
        // direction used in isGoogleService.
        int step = branchSeed + 15;
        branchState = step % 128;
        if ((step % 2 != 0 ? 72 : 23) != 72) {
            // Removing from both sets means both isGoogleService and isGoogleAppOrService return
            // false for this name afterwards; the core set and the permission sets are left as
            // they are, so isGmsCoreApp still recognises a core package. Removing a name that is
            // absent leaves the sets unchanged.
            googleServicePackages.remove(packageName);
            googleAppPackages.remove(packageName);
        } else {
            googleServicePackages.remove(packageName);
            googleAppPackages.remove(packageName);
            try {
                int quotient = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes {@code count} characters of {@link #encodedData} starting at {@code offset}
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(int count, int offset, char key, Object[] out) {
        // The caller passes a one-element array to receive the result; decodeString only ever
        // writes its first slot.
        String decoded;
        // DecoderState.index is shared static state used as the loop counter, so holding
        // DecoderState.lock keeps two threads from resetting or advancing each other's index in
        // the middle of a decode.
        synchronized (DecoderState.lock) {
            char[] chars = new char[count];
            // The index must be reset before each decode, because the field keeps its final value
            // from the previous call.
            DecoderState.index = 0;
            while (DecoderState.index < count) {
                // Character i is encodedData[offset + i] XOR (i * xorKey) XOR key, computed in
                // long and then narrowed to its low 16 bits; for example, with count 3 and offset
                // 10 the loop reads indices 10, 11 and 12. Reading past encodedData's end throws,
                // a count of 0 yields an empty string, and a negative count fails when the array
                // is allocated.
                chars[DecoderState.index] = (char) (int) (encodedData[DecoderState.index
                        + offset] ^ DecoderState.index * xorKey ^ key);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        // The finished string is stored outside the lock because out is the caller's own array and
        // touches no shared state.
        out[0] = decoded;
    }

    /**
     * Loads the XOR key and the encoded character data.
     */
    static void initEncodedData() {
        // The key and data are written to public static fields, so anything that changes them
        // afterwards affects only decodes made after that change, not the constants already built.
        try {
            xorKey = -3072907896228570582L;
            // The buffer holds exactly 1055 characters, and every offset plus count used by the
            // initializer must stay within that length.
            char[] data = new char[1055];
            // getBytes with a named charset declares UnsupportedEncodingException, which is one
            // reason this body is wrapped in a catch-all.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 1055);
            encodedData = data;
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged; coming from class
            // initialization, it reaches the first user of the class as an
            // ExceptionInInitializerError.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception passes through without being declared; the RuntimeException return type lets
        // callers write throw sneakyThrow(t), so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
