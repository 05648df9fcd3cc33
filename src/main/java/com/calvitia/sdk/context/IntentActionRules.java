/*
 * Holds fixed tables of intent action names, component names and name lists, and converts actions
 * between a plain form and a rewritten form that is either a mapped replacement or the name with a
 * prefix in front. rewriteName maps outward and restoreName maps back; rewriteIntentAction,
 * rewriteIntent and rewriteFilterNames apply these to Intents and to an IntentFilter's action
 * collection, which they reach through reflection. Every string constant is produced by
 * decodeString from encodedChars, so the static initializer must run loadEncodedChars before any
 * decode. All tables and the two counters are static and shared by every caller, and nothing but
 * decodeString takes a lock.
 */
package com.calvitia.sdk.context;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.decoder.DecoderState;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Static-only holder for the tables and conversions. Every member that callers use is static, so
 * the shown code needs no instance of the class.
 */
public final class IntentActionRules {
    /**
     * Multiplier applied to each character's index in decodeString. It is public and mutable, so
     * changing it after class load would change the result of every later decode, including each
     * getPrefix call.
     */
    public static long decryptKey;
    /**
     * Character table that every decodeString call slices from. It is filled once by
     * loadEncodedChars with 2763 chars, so any offset plus length beyond 2763 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static char[] encodedChars;

    /**
     * Decoded once in the static block; no method shown here reads it.
     */
    private static final String keyName;
    /**
     * Exactly two entries, built in the static block. Arrays.asList gives a fixed-size list, so
     * adding or removing entries throws. matchesActionIntent checks membership with
     * ComponentName.equals, so both package and class must match.
     */
    private static final List<ComponentName> componentNames;
    /**
     * Single decoded action, which matchesActionIntent checks when the intent's component is
     * absent or not listed.
     */
    private static final List<String> actionNames;
    /**
     * A List rather than a Set, so addExcludedName can store duplicates and each lookup is a
     * linear scan. The static block adds eight entries, more than the initial capacity, which is
     * only a sizing hint.
     */
    private static final List<String> excludedNames = new ArrayList<>(2);
    /**
     * Maps an original action to its replacement. rewriteName looks up by key; restoreName scans
     * the values. If two keys share a value, restoreName returns whichever key the HashMap
     * iterates first.
     */
    private static final Map<String, String> replacementMap = new HashMap<>(5);
    /**
     * Read only through isBlockedName; filled with three entries in the static block.
     */
    private static final HashSet<String> blockedNames = new HashSet<>(3);
    /**
     * Starts empty and grows at runtime through addPassThroughName. A plain HashSet, so concurrent
     * adds and lookups are not coordinated.
     */
    private static final HashSet<String> passThroughNames = new HashSet<>();
    /**
     * Read through isFragmentName, despite the field's name; it receives three entries in the
     * static block.
     */
    private static final HashSet<String> activityNames = new HashSet<>(2);
    /**
     * Read through isStackName; three entries are added in the static block.
     */
    private static final HashSet<String> stackNames = new HashSet<>(3);
    /**
     * Names that rewriteName returns unchanged. The set is public and mutable, so outside code can
     * widen or narrow what escapes rewriting.
     */
    public static final Set<String> allowedNames = new HashSet<>(7);
    /**
     * Returned as is by getAssistContentNames; the static block adds nothing to it, so it holds
     * only what callers add through the returned reference.
     */
    private static final Set<String> assistContentNames = new HashSet<>(7);
    /**
     * Consulted by checkSharedName, and only on the branch for SDK 29 or later with a target SDK
     * of 28 or later.
     */
    private static final Set<String> sharedNames = new HashSet<>();
    /**
     * Each key maps to a one-element array of a decoded value. The array itself is handed out by
     * getArrayValues, so a caller writing into it changes the table for every later caller.
     */
    private static Map<String, String[]> arrayValues = new HashMap<>();

    // Running counters stepped by most methods; their parity picks the branch taken.
    private static int stateA;
    /**
     * Both counters stay within 0 to 127 because each update takes the remainder mod 128 of a
     * non-negative sum; stateB starts at 1 and stateA at 0.
     */
    private static int stateB = 1;

    /**
     * Plain HashMap lookup: an unknown key returns null, and so does a null key. The counter
     * updates do not affect the result.
     */
    public static String[] getArrayValues(String key) {
        int i = stateA;
        stateB = (i + 41) % 128;
        String[] values = arrayValues.get(key);
        stateB = (stateA + 33) % 128;
        return values;
    }

    /**
     * Returns false for a null name. It returns true for any non-null name when
     * AndroidVersionCompat.isR() reports true. Otherwise it checks sharedNames only when the
     * device SDK is at least 29 and the target SDK is at least 28. For example, SDK 29 with target
     * 27 gives false without consulting the set.
     */
    public static boolean checkSharedName(String name, int targetSdkVersion) {
        int step = stateB + 95;
        stateA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
            if (name == null) {
                return false;
            }
        } else if (name == null) {
            return false;
        }
        // Checked before the SDK test, so on that branch membership in sharedNames is never
        // consulted.
        if (AndroidVersionCompat.isR()) {
            return true;
        }
        // Both conditions are required: SDK 30 with target 28 checks the set, while SDK 28 with
        // target 30 returns false.
        if (Build.VERSION.SDK_INT >= 29 && targetSdkVersion >= 28) {
            stateA = (stateB + 79) % 128;
            boolean contains = sharedNames.contains(name);
            step = stateA + 17;
            stateB = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return contains;
        }
        return false;
    }

    /**
     * Returns the live set rather than a copy, so callers can add to it and the additions are
     * visible to every later call.
     */
    public static Set<String> getAssistContentNames() {
        int start = stateA;
        int step = start + 113;
        stateB = step % 128;
        Set<String> set = assistContentNames;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        stateB = (start + 1) % 128;
        return set;
    }

    /**
     * Set semantics make repeated adds of the same name a no-op, and a null name is stored like
     * any other element.
     */
    public static void addPassThroughName(String name) {
        int step = stateB + 107;
        stateA = step % 128;
        passThroughNames.add(name);
        if (step % 2 != 0) {
            int unused = 67 / 0;
        }
    }

    /**
     * Membership test against the three names decoded into stackNames at class load.
     */
    public static boolean isStackName(String name) {
        int step = stateA + 31;
        stateB = step % 128;
        boolean contains = stackNames.contains(name);
        if (step % 2 == 0) {
            ((IntentActionRules) null).baseHashCode();
        }
        stateA = (stateB + 63) % 128;
        return contains;
    }

    /**
     * Checks activityNames. A null name simply returns false, because HashSet allows null lookups.
     */
    public static boolean isFragmentName(String name) {
        int step = stateB + 119;
        stateA = step % 128;
        boolean contains = activityNames.contains(name);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contains;
    }

    /**
     * The intent must be non-null, since getComponent is called on it directly. If the component
     * is one of componentNames, the result comes from the parity of stateA + 97: with stateA at 0,
     * 97 is odd and the method returns true. Otherwise the action decides: a null action gives
     * false, and any other action gives membership in actionNames.
     */
    public static boolean matchesActionIntent(Intent intent) {
        stateB = (stateA + 21) % 128;
        ComponentName component = intent.getComponent();
        // A null component short-circuits before contains, so intents addressed only by action go
        // straight to the action check.
        if (component == null || !componentNames.contains(component)) {
            String action = intent.getAction();
            if (action == null) {
                return false;
            }
            int step = stateB + 79;
            stateA = step % 128;
            if (step % 2 != 0) {
                boolean contains = actionNames.contains(action);
                int length = ((Object[]) null).length;
                return contains;
            }
            return actionNames.contains(action);
        }
        int step = stateA + 97;
        stateB = step % 128;
        return step % 2 != 0;
    }

    /**
     * Linear scan of the excludedNames list; equals handles a null name without throwing.
     */
    public static boolean isExcludedName(String name) {
        stateB = (stateA + 63) % 128;
        boolean contains = excludedNames.contains(name);
        int step = stateB + 101;
        stateA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return contains;
    }

    /**
     * Appends without checking for duplicates, so adding the same name twice makes it appear twice
     * in the list.
     */
    public static void addExcludedName(String name) {
        int step = stateA + 17;
        stateB = step % 128;
        excludedNames.add(name);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Rewrites every action in the filter's action collection with rewriteName and drops those in
     * excludedNames. When SystemVersionUtils.isAbove14() is false, it edits the reflected List in
     * place. Otherwise it builds a new collection and writes it back through a second reflected
     * field. Any exception is logged and swallowed; on the in-place path, edits made before the
     * failure stay applied.
     */
    @SuppressWarnings("unchecked")
    public static void rewriteFilterNames(IntentFilter intentFilter) {
        int start = stateA;
        stateB = (start + 85) % 128;
        // A null filter is ignored, and the counter update above it still runs.
        if (intentFilter == null) {
            return;
        }
        stateB = (start + 43) % 128;
        try {
            if (!SystemVersionUtils.isAbove14()) {
                Object[] out = new Object[1];
                // The arguments are built from library calls with fixed inputs; for example,
                // TextUtils.lastIndexOf("", '0') is -1, so the length is 8 and the offset from
                // indexOf("", "", 0) is 0.
                decodeString(7 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", "", 0), (char) (22389 - Long.signum(android.os.Process.getElapsedCpuTime())), out);
                // Assumes the reflected field holds a List. Any other type throws
                // ClassCastException, which the catch below logs.
                ListIterator<String> iterator = ((List<String>) RefHelper.getObjectField(intentFilter, ((String) out[0]).intern())).listIterator();
                while (iterator.hasNext()) {
                    stateA = (stateB + 89) % 128;
                    String action = iterator.next();
                    // Exclusion is checked before rewriting, so a name that is both excluded and
                    // allowed is removed, not kept.
                    if (isExcludedName(action)) {
                        iterator.remove();
                        continue;
                    }
                    // rewriteName returns null only for a null input, so a null entry is left in
                    // place and every other entry is overwritten.
                    String rewritten = rewriteName(action);
                    if (rewritten == null) {
                        continue;
                    }
                    int step = stateA + 13;
                    stateB = step % 128;
                    iterator.set(rewritten);
                    if (step % 2 == 0) {
                        ((IntentActionRules) null).baseHashCode();
                    }
                }
                return;
            }
            // Reached only when isAbove14() is true. Which of the two decode calls runs depends on
            // the parity of stateA + 9.
            int step = stateA + 9;
            stateB = step % 128;
            Object[] out = new Object[1];
            if (step % 2 != 0) {
                decodeString(KeyEvent.normalizeMetaState(0) + 8, compareFloat(TypedValue.complexToFloat(0), 0.0F), (char) (22388 - TextUtils.indexOf("", "", 0)), out);
            } else {
                decodeString(68 - KeyEvent.normalizeMetaState(0), compareFloat(TypedValue.complexToFloat(1), 2.0F), (char) (24241 << TextUtils.indexOf("", "", 1)), out);
            }
            // The field is read as a Collection here rather than a List, so any collection type
            // passes the cast.
            Collection<String> actions = (Collection<String>) RefHelper.getObjectField(intentFilter, ((String) out[0]).intern());
            Collection<String> rewrittenActions;
            // Evaluated again after the first check, so this normally takes the ArraySet branch.
            // An ArraySet collapses duplicates: two actions that rewrite to the same name leave
            // one entry.
            if (SystemVersionUtils.isAbove14()) {
                rewrittenActions = new ArraySet<>();
                stateB = (stateA + 89) % 128;
            } else {
                rewrittenActions = new ArrayList<>();
                stateB = (stateA + 7) % 128;
            }
            Iterator<String> iterator = actions.iterator();
            while (iterator.hasNext()) {
                String action = iterator.next();
                // Excluded actions are left out of the new collection, which removes them from the
                // filter once it is written back.
                if (isExcludedName(action)) {
                    continue;
                }
                String rewritten = rewriteName(action);
                // Only a null action reaches this branch; it is copied through unchanged.
                if (rewritten == null) {
                    rewrittenActions.add(action);
                } else {
                    rewrittenActions.add(rewritten);
                }
            }
            out = new Object[1];
            // The field name is decoded separately from the one read above. The write replaces the
            // filter's collection reference, so earlier references to the old collection no longer
            // track the filter.
            decodeString(Long.signum(SystemClock.elapsedRealtimeNanos()) + 7, -1 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (22387 - TextUtils.lastIndexOf("", '0', 0, 0)), out);
            RefHelper.setObjectField(intentFilter, ((String) out[0]).intern(), rewrittenActions);
        } catch (Exception e) {
            // The exception message becomes the single log argument, under a decoded tag.
            Object[] args = {e.getMessage()};
            Object[] tag = new Object[1];
            decodeString(Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 29, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), tag);
            AppLogger.e(((String) tag[0]).intern(), args);
        }
    }

    /**
     * The intent must be non-null. A null action makes rewriteName return null, so the intent is
     * left untouched. For example, an action "X" that is not allowed, not prefixed and not mapped
     * becomes the prefix followed by "X".
     */
    public static void rewriteIntentAction(Intent intent) {
        String rewriteName = rewriteName(intent.getAction());
        if (rewriteName != null) {
            stateB = (stateA + 21) % 128;
            intent.setAction(rewriteName);
            stateA = (stateB + 23) % 128;
        }
    }

    /**
     * Mutates the given intent in place by restoring its action, then looks for a wrapped intent
     * through TargetIntent. If one exists and its userId is 0 or equals the given userId, the
     * wrapped intent is returned with its own action restored. Otherwise the outer intent is
     * returned. Exceptions are logged and the current result is returned.
     */
    public static Intent rewriteIntent(int userId, Intent intent) {
        String restoreName = restoreName(intent.getAction());
        // restoreName returns null for actions that were never rewritten, so those actions keep
        // their value.
        if (restoreName != null) {
            intent.setAction(restoreName);
        }
        Intent result = intent;
        boolean failed = false;
        try {
            TargetIntent wrapped = new TargetIntent(intent);
            Intent inner = wrapped.intent;
            if (inner != null) {
                stateA = (stateB + 107) % 128;
                int ownerId = wrapped.userId;
                // An owner id of 0 matches any caller; any other owner id must equal userId, or
                // the outer intent is returned.
                if (ownerId == 0 || ownerId == userId) {
                    // Set before the inner action is restored, so an exception after this point
                    // returns the inner intent rather than the outer one.
                    result = inner;
                    String innerAction = restoreName(inner.getAction());
                    if (innerAction != null) {
                        int step = stateB + 41;
                        stateA = step % 128;
                        inner.setAction(innerAction);
                        failed = step % 2 != 0;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
            stateA = (stateB + 49) % 128;
            return result;
        }
        // Raised outside the handler above so it is not logged and swallowed.
        if (failed) {
            int unused = 97 / 0;
        }
        return result;
    }

    /**
     * Decodes the prefix on every call rather than caching it. intern makes repeated results the
     * same String instance, but restoreName still pays for two decodes per prefixed name.
     */
    public static String getPrefix() {
        stateA = (stateB + 95) % 128;
        Object[] out = new Object[1];
        decodeString(15 - (KeyEvent.getMaxKeyCode() >> 16), 38 - compareFloat(ViewConfiguration.getScrollFriction(), 0.0F), (char) TextUtils.getTrimmedLength(""), out);
        String prefix = ((String) out[0]).intern();
        stateA = (stateB + 41) % 128;
        return prefix;
    }

    /**
     * Plain membership test. A null name returns false, so rewriteName has already returned before
     * calling this with null.
     */
    public static boolean isAllowedName(String name) {
        stateB = (stateA + 15) % 128;
        if (allowedNames.contains(name)) {
            return true;
        }
        stateA = (stateB + 121) % 128;
        return false;
    }

    /**
     * Checks are ordered: null gives null, an allowed name or a name already carrying the prefix
     * is returned unchanged, a mapped name gives its replacement, and anything else gets the
     * prefix. Because prefixed names pass through, rewriting "X" twice yields the prefix plus "X"
     * only once.
     */
    public static String rewriteName(String name) {
        if (name == null) {
            int step = stateB + 105;
            stateA = step % 128;
            if (step % 2 != 0) {
                ((IntentActionRules) null).baseHashCode();
            }
            return null;
        }
        if (isAllowedName(name)) {
            int step = stateB + 77;
            stateA = step % 128;
            if (step % 2 != 0) {
                int unused = 93 / 0;
            }
            return name;
        }
        // Guards against double prefixing. A replacement value fed back in is not protected this
        // way: unless it is allowed, prefixed or itself a map key, it gets the prefix.
        if (name.startsWith(getPrefix())) {
            int step = stateB + 79;
            stateA = step % 128;
            if (step % 2 != 0) {
                int unused = 92 / 0;
            }
            return name;
        }
        // Falls back to prefixing only when the name has no replacement entry; a map key always
        // wins over the prefix.
        String replacement = replacementMap.get(name);
        return replacement == null ? getPrefix() + name : replacement;
    }

    /**
     * Reverses rewriteName. A prefixed name loses exactly the prefix's length, and a replacement
     * value maps back to its key. Anything else returns null, including allowed names, which
     * rewriteName left unchanged. Example: prefix plus "X" gives "X", and rewriteName("X") gives
     * the prefixed form back.
     */
    public static String restoreName(String name) {
        if (name == null) {
            return null;
        }
        // Tested before the map scan, so a replacement value that happens to start with the prefix
        // is stripped rather than mapped back to its key.
        if (name.startsWith(getPrefix())) {
            return name.substring(getPrefix().length());
        }
        // Linear scan over all pairs, returning the first entry whose value equals the name; the
        // order among equal values is HashMap iteration order.
        Iterator<Map.Entry<String, String>> iterator = replacementMap.entrySet().iterator();
        stateA = (stateB + 13) % 128;
        while (iterator.hasNext()) {
            stateA = (stateB + 23) % 128;
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Membership test against the three names decoded into blockedNames in the static block.
     */
    public static boolean isBlockedName(String name) {
        stateA = (stateB + 39) % 128;
        boolean contains = blockedNames.contains(name);
        stateA = (stateB + 45) % 128;
        return contains;
    }

    /**
     * Reads the set that addPassThroughName fills at runtime, so results change as names are
     * added.
     */
    public static boolean isPassThroughName(String name) {
        int step = stateA + 43;
        stateB = step % 128;
        boolean contains = passThroughNames.contains(name);
        if (step % 2 == 0) {
            ((IntentActionRules) null).baseHashCode();
        }
        stateB = (stateA + 19) % 128;
        return contains;
    }

    /**
     * Compares the name against three decoded strings in turn and does not consult sharedNames.
     * For the first and third comparisons, the parity of a counter step picks which of two decode
     * calls runs. A null name never matches, since equals(null) is false, so it returns false.
     */
    public static boolean isSharedName(String name) {
        int step = stateB + 63;
        stateA = step % 128;
        Object[] out = new Object[1];
        if (step % 2 != 0) {
            decodeString(116 - Long.signum(android.os.Process.getElapsedCpuTime()), 85 % (ViewConfiguration.getScrollBarSize() + 45), (char) (2417 >> KeyEvent.normalizeMetaState(0)), out);
        } else {
            decodeString(35 - Long.signum(android.os.Process.getElapsedCpuTime()), 52 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (KeyEvent.normalizeMetaState(0) + 19059), out);
        }
        if (((String) out[0]).intern().equals(name)) {
            return true;
        }
        stateB = (stateA + 65) % 128;
        out = new Object[1];
        decodeString((ViewConfiguration.getTouchSlop() >> 8) + 34, (ViewConfiguration.getTouchSlop() >> 8) + 86, (char) (48 - AndroidCharacter.getMirror('0')), out);
        if (((String) out[0]).intern().equals(name)) {
            return true;
        }
        step = stateB + 1;
        stateA = step % 128;
        out = new Object[1];
        if (step % 2 == 0) {
            decodeString(26 - Color.red(0), View.MeasureSpec.getSize(0) + 120, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), out);
        } else {
            decodeString(43 >>> Color.red(0), View.MeasureSpec.getSize(1) + 52, (char) (ViewConfiguration.getWindowTouchSlop() + 3), out);
        }
        if (((String) out[0]).intern().equals(name)) {
            return true;
        }
        stateB = (stateA + 43) % 128;
        return false;
    }

    // Fills out[0] with length chars of the encoded table starting at offset, each XOR-ed with index * decryptKey and key.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        String decoded;
        // DecoderState.index is a shared static loop counter, so the lock keeps concurrent decodes
        // from overwriting each other's position. A negative length would throw
        // NegativeArraySizeException before the loop starts.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // At index 0 only the key is applied, because 0 * decryptKey is 0. From index 1
                // on, the long product is XOR-ed in and the cast keeps just the low 16 bits.
                chars[DecoderState.index] = (char) (int) (encodedChars[DecoderState.index + offset] ^ DecoderState.index * decryptKey ^ key);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        // The output slot is written after the lock is released; each caller passes its own array,
        // so this write is not shared.
        out[0] = decoded;
    }

    /**
     * Interprets the ISO-8859-1 bytes of the literal as big-endian chars, the ByteBuffer default,
     * so each char takes two bytes and 2763 chars need 5526 bytes. Any failure is rethrown
     * unchecked through sneakyThrow, which aborts class initialization.
     */
    static void loadEncodedChars() {
        try {
            decryptKey = -8576612491476602148L;
            char[] chars = new char[2763];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2763);
            encodedChars = chars;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A NaN on either side makes both comparisons false, so the result is -1. For example,
     * compareFloat(0.0F, 0.0F) is 0 and compareFloat(1.0F, 0.0F) is 1.
     */
    private static int compareFloat(float value, float other) {
        return value > other ? 1 : value == other ? 0 : -1;
    }

    /**
     * Same three-way result as compareFloat for doubles, with NaN also yielding -1.
     */
    private static int compareDouble(double value, double other) {
        return value > other ? 1 : value == other ? 0 : -1;
    }

    /**
     * Generic type erasure makes the cast unchecked, so a checked exception can be thrown without
     * a throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e),
     * but the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    static {
        // Must come first, because every decode below reads encodedChars. The field initializers
        // above the block run earlier in textual order, so the collections already exist when this
        // block fills them.
        loadEncodedChars();
        Object[] out = new Object[1];
        decodeString(View.MeasureSpec.getSize(0) + 15, compareFloat(AudioTrack.getMaxVolume(), 0.0F) + 36, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), out);
        keyName = ((String) out[0]).intern();

        // Each component takes a decoded package name and a decoded class name, decoded in that
        // order and stored into slots 0 and 1.
        ComponentName[] components = new ComponentName[2];
        out = new Object[1];
        decodeString(22 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 147 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (char) (32926 - ExpandableListView.getPackedPositionType(0L)), out);
        String packageName = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(TextUtils.lastIndexOf("", '0', 0) + 50, 168 - TextUtils.getCapsMode("", 0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 8053), out);
        components[0] = new ComponentName(packageName, ((String) out[0]).intern());
        out = new Object[1];
        decodeString(Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 21, 217 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (TextUtils.indexOf("", '0', 0, 0) + 1), out);
        packageName = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(KeyEvent.keyCodeFromString("") + 49, 239 - TextUtils.indexOf("", ""), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 10956), out);
        components[1] = new ComponentName(packageName, ((String) out[0]).intern());
        componentNames = Arrays.asList(components);

        out = new Object[1];
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 43, 288 - KeyEvent.getDeadChar(0, 0), (char) (TextUtils.indexOf("", '0') + 9017), out);
        // Wraps one decoded action; the fixed-size list means actionNames cannot be extended at
        // runtime.
        actionNames = Arrays.asList(((String) out[0]).intern());

        // Each entry decodes the value first, then the key, and stores a fresh one-element array.
        // A repeated key would replace the earlier entry.
        String[] values = new String[1];
        out = new Object[1];
        decodeString(Color.green(0) + 25, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 331, (char) (30280 - Long.signum(SystemClock.elapsedRealtimeNanos())), out);
        values[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 41, 356 - KeyEvent.normalizeMetaState(0), (char) Gravity.getAbsoluteGravity(0, 0), out);
        arrayValues.put(((String) out[0]).intern(), values);

        values = new String[1];
        out = new Object[1];
        decodeString(25 - Color.blue(0), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 330, (char) (View.resolveSize(0, 0) + 30279), out);
        values[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(43 - TextUtils.indexOf("", ""), View.MeasureSpec.getMode(0) + 397, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 11785), out);
        arrayValues.put(((String) out[0]).intern(), values);

        values = new String[1];
        out = new Object[1];
        decodeString(Color.green(0) + 25, Color.rgb(0, 0, 0) + 16777547, (char) (Color.argb(0, 0, 0, 0) + 30279), out);
        values[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(View.getDefaultSize(0, 0) + 28, 440 - Color.alpha(0), (char) TextUtils.indexOf("", ""), out);
        arrayValues.put(((String) out[0]).intern(), values);

        values = new String[1];
        out = new Object[1];
        decodeString(compareDouble(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0) + 25, (KeyEvent.getMaxKeyCode() >> 16) + 331, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 30280), out);
        values[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(33 - Color.red(0), compareFloat(TypedValue.complexToFloat(0), 0.0F) + 468, (char) (61058 - (ViewConfiguration.getTapTimeout() >> 16)), out);
        arrayValues.put(((String) out[0]).intern(), values);

        // Two more entries exist only on API level 31 and later, so getArrayValues returns null
        // for those keys on older devices.
        if (Build.VERSION.SDK_INT >= 31) {
            stateA = (stateB + 97) % 128;
            values = new String[1];
            out = new Object[1];
            decodeString(Long.signum(SystemClock.uptimeMillis()) + 35, 501 - Color.red(0), (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), out);
            values[0] = ((String) out[0]).intern();
            out = new Object[1];
            decodeString(33 - KeyEvent.getDeadChar(0, 0), 537 - KeyEvent.getDeadChar(0, 0), (char) (60523 - (ViewConfiguration.getLongPressTimeout() >> 16)), out);
            arrayValues.put(((String) out[0]).intern(), values);

            values = new String[1];
            out = new Object[1];
            decodeString(33 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 570 - View.MeasureSpec.getSize(0), (char) (54217 - TextUtils.indexOf("", '0', 0)), out);
            values[0] = ((String) out[0]).intern();
            out = new Object[1];
            decodeString(25 - (ViewConfiguration.getTapTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 604, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), out);
            arrayValues.put(((String) out[0]).intern(), values);
            stateB = (stateA + 37) % 128;
        }

        // Thirty-one decoded names are added to allowedNames. Being a set, duplicates would
        // collapse, and the initial capacity of 7 grows as needed.
        out = new Object[1];
        decodeString(31 - (ViewConfiguration.getPressedStateDuration() >> 16), 628 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 32, 660 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 39, 691 - View.MeasureSpec.getMode(0), (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(compareFloat(TypedValue.complexToFloat(0), 0.0F) + 31, TextUtils.indexOf("", '0') + 731, (char) Color.alpha(0), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(30 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), TextUtils.getOffsetBefore("", 0) + 761, (char) (16450 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(38 - View.combineMeasuredStates(0, 0), 791 - TextUtils.getOffsetAfter("", 0), (char) (15833 - compareFloat(AudioTrack.getMinVolume(), 0.0F)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 36, 829 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 33, TextUtils.getOffsetAfter("", 0) + 866, (char) (38079 - View.getDefaultSize(0, 0)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0) + 35, 899 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (26955 - TextUtils.lastIndexOf("", '0', 0, 0)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(45 - compareFloat(AudioTrack.getMaxVolume(), 0.0F), 933 - KeyEvent.getDeadChar(0, 0), (char) (40409 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.lastIndexOf("", '0', 0) + 48, 977 - TextUtils.getOffsetAfter("", 0), (char) (ViewConfiguration.getTouchSlop() >> 8), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(34 - Color.red(0), 1024 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25387), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((byte) KeyEvent.getModifierMetaStateMask() + 40, Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 1057, (char) KeyEvent.normalizeMetaState(0), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(38 - KeyEvent.normalizeMetaState(0), 1097 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29, ExpandableListView.getPackedPositionChild(0L) + 1136, (char) (42373 - (ViewConfiguration.getFadingEdgeLength() >> 16)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.indexOf("", '0') + 30, Gravity.getAbsoluteGravity(0, 0) + 1164, (char) (55648 - compareFloat(TypedValue.complexToFraction(0, 0.0F, 0.0F), 0.0F)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((byte) KeyEvent.getModifierMetaStateMask() + 36, 1194 - Long.signum(SystemClock.elapsedRealtimeNanos()), (char) Drawable.resolveOpacity(0, 0), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(35 - ImageFormat.getBitsPerPixel(0), 1228 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (TextUtils.lastIndexOf("", '0', 0) + 55342), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(36 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), View.resolveSizeAndState(0, 0, 0) + 1264, (char) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 39, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1300, (char) (46335 - TextUtils.indexOf("", "")), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(33 - ImageFormat.getBitsPerPixel(0), Gravity.getAbsoluteGravity(0, 0) + 1339, (char) Color.argb(0, 0, 0, 0), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0) + 29, 1372 - TextUtils.indexOf("", '0'), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(34 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", '0') + 1403, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), android.os.Process.getGidForName("") + 1437, (char) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 5637), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(44 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1471, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43040), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44, 1514 - ExpandableListView.getPackedPositionType(0L), (char) View.getDefaultSize(0, 0), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(compareFloat(ViewConfiguration.getScrollFriction(), 0.0F) + 20, 1558 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (51182 - TextUtils.getCapsMode("", 0, 0)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42, compareFloat(TypedValue.complexToFraction(0, 0.0F, 0.0F), 0.0F) + 1579, (char) (35752 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(compareDouble(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0) + 33, 1620 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), (char) (compareFloat(ViewConfiguration.getScrollFriction(), 0.0F) + 52030), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52, Color.blue(0) + 1654, (char) (-1 - MotionEvent.axisFromString("")), out);
        allowedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 49, 1706 - ExpandableListView.getPackedPositionType(0L), (char) (AndroidCharacter.getMirror('0') - 48), out);
        allowedNames.add(((String) out[0]).intern());

        // Eight names go into the excludedNames list, and the list keeps any duplicates.
        // rewriteFilterNames checks exclusion before rewriting, so a name here that is also in
        // allowedNames is still dropped from filters.
        out = new Object[1];
        decodeString(compareFloat(TypedValue.complexToFloat(0), 0.0F) + 41, 1756 - compareFloat(ViewConfiguration.getScrollFriction(), 0.0F), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(43 - TextUtils.indexOf("", '0', 0), 1796 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 41470), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 39, 1840 - View.resolveSizeAndState(0, 0, 0), (char) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(40 - ExpandableListView.getPackedPositionGroup(0L), 1879 - View.MeasureSpec.getMode(0), (char) compareFloat(TypedValue.complexToFraction(0, 0.0F, 0.0F), 0.0F), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(39 - View.resolveSizeAndState(0, 0, 0), 691 - TextUtils.indexOf("", "", 0), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 25, ImageFormat.getBitsPerPixel(0) + 1920, (char) (4754 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(View.resolveSizeAndState(0, 0, 0) + 31, compareFloat(TypedValue.complexToFloat(0), 0.0F) + 628, (char) View.combineMeasuredStates(0, 0), out);
        excludedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(42 - TextUtils.indexOf("", '0'), (ViewConfiguration.getEdgeSlop() >> 16) + 1944, (char) (39572 - compareFloat(TypedValue.complexToFraction(0, 0.0F, 0.0F), 0.0F)), out);
        excludedNames.add(((String) out[0]).intern());

        // Three decoded names make up blockedNames.
        out = new Object[1];
        decodeString(49 - compareFloat(PointF.length(0.0F, 0.0F), 0.0F), View.MeasureSpec.getMode(0) + 1987, (char) compareDouble(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0), out);
        blockedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(MotionEvent.axisFromString("") + 46, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2036, (char) (View.MeasureSpec.getMode(0) + 40327), out);
        blockedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(35 - Long.signum(android.os.Process.getElapsedCpuTime()), ExpandableListView.getPackedPositionType(0L) + 2081, (char) compareFloat(TypedValue.complexToFloat(0), 0.0F), out);
        blockedNames.add(((String) out[0]).intern());

        // Six original-to-replacement pairs. A repeated original would overwrite its earlier pair,
        // and a repeated replacement would make restoreName's reverse lookup ambiguous.
        out = new Object[1];
        decodeString(35 - (android.os.Process.myPid() >> 22), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 2115, (char) (62988 - android.os.Process.getGidForName("")), out);
        String original = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(41 - View.MeasureSpec.getMode(0), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 2149, (char) TextUtils.indexOf("", "", 0, 0), out);
        replacementMap.put(original, ((String) out[0]).intern());
        out = new Object[1];
        decodeString(ExpandableListView.getPackedPositionGroup(0L) + 37, View.getDefaultSize(0, 0) + 2191, (char) (android.os.Process.getGidForName("") + 1), out);
        original = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.green(0) + 2228, (char) compareDouble(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0), out);
        replacementMap.put(original, ((String) out[0]).intern());
        out = new Object[1];
        decodeString(37 - ExpandableListView.getPackedPositionType(0L), Color.red(0) + 2271, (char) (1 - Long.signum(android.os.Process.getElapsedCpuTime())), out);
        original = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(43 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 2308 - (KeyEvent.getMaxKeyCode() >> 16), (char) (2596 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), out);
        replacementMap.put(original, ((String) out[0]).intern());
        out = new Object[1];
        decodeString(32 - (ViewConfiguration.getPressedStateDuration() >> 16), 2351 - (ViewConfiguration.getTouchSlop() >> 8), (char) (14778 - compareFloat(AudioTrack.getMinVolume(), 0.0F)), out);
        original = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(38 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", '0') + 2384, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), out);
        replacementMap.put(original, ((String) out[0]).intern());
        out = new Object[1];
        decodeString(View.MeasureSpec.getMode(0) + 34, TextUtils.getTrimmedLength("") + 2421, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65123), out);
        original = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(40 - Gravity.getAbsoluteGravity(0, 0), Color.rgb(0, 0, 0) + 16779671, (char) (TextUtils.indexOf("", "", 0) + 47667), out);
        replacementMap.put(original, ((String) out[0]).intern());
        out = new Object[1];
        decodeString(ExpandableListView.getPackedPositionType(0L) + 45, TextUtils.getOffsetAfter("", 0) + 2495, (char) (Color.argb(0, 0, 0, 0) + 32717), out);
        original = ((String) out[0]).intern();
        out = new Object[1];
        decodeString(45 - (android.os.Process.myTid() >> 22), 2495 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (TextUtils.getOffsetBefore("", 0) + 32717), out);
        replacementMap.put(original, ((String) out[0]).intern());

        // Three decoded names fill activityNames, the set isFragmentName checks.
        out = new Object[1];
        decodeString(15 - (android.os.Process.myPid() >> 22), Long.signum(android.os.Process.getElapsedCpuTime()) + 2539, (char) (18533 - TextUtils.getOffsetAfter("", 0)), out);
        activityNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 23, 2554 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (Long.signum(SystemClock.elapsedRealtimeNanos()) + 55558), out);
        activityNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(19 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", '0') + 2579, (char) (TextUtils.indexOf("", '0') + 1), out);
        activityNames.add(((String) out[0]).intern());

        // Three decoded names fill stackNames.
        out = new Object[1];
        decodeString(7 - compareDouble(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0), 2596 - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.indexOf("", ""), out);
        stackNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(26 - Color.green(0), 2604 - Color.alpha(0), (char) (ViewConfiguration.getEdgeSlop() >> 16), out);
        stackNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 31, 2630 - (ViewConfiguration.getTouchSlop() >> 8), (char) ((android.os.Process.myPid() >> 22) + 52024), out);
        stackNames.add(((String) out[0]).intern());

        // Six decoded names fill sharedNames, which checkSharedName uses only on SDK 29 or later
        // with a target SDK of 28 or later.
        out = new Object[1];
        decodeString(20 - (byte) KeyEvent.getModifierMetaStateMask(), 2661 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 30138), out);
        sharedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(compareFloat(AudioTrack.getMaxVolume(), 0.0F) + 32, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 536, (char) (60523 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), out);
        sharedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.indexOf("", '0') + 22, 2682 - ExpandableListView.getPackedPositionType(0L), (char) (62451 - TextUtils.indexOf("", "")), out);
        sharedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(19 - ExpandableListView.getPackedPositionGroup(0L), compareFloat(AudioTrack.getMaxVolume(), 0.0F) + 2702, (char) (18572 - ExpandableListView.getPackedPositionGroup(0L)), out);
        sharedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 21, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2722, (char) (ViewConfiguration.getPressedStateDuration() >> 16), out);
        sharedNames.add(((String) out[0]).intern());
        out = new Object[1];
        decodeString(21 - (ViewConfiguration.getJumpTapTimeout() >> 16), compareFloat(PointF.length(0.0F, 0.0F), 0.0F) + 2742, (char) (Long.signum(android.os.Process.getElapsedCpuTime()) - 1), out);
        sharedNames.add(((String) out[0]).intern());
    }
}
