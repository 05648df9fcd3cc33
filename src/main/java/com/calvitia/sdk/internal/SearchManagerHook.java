/*
 * Hooks a search-related service: installHooks registers a plain MethodHandler and a
 * SearchableInfoHook under two method names that decryptString builds from computed numbers and
 * the static tables. SearchableInfoHook resolves a component's ActivityInfo, parses its searchable
 * XML meta-data through SearchableInfo.getActivityMetaData called by reflection, and caches the
 * result per component; failing that it tries the app's default searchable activity. decryptString
 * keeps its working values in shared DecoderState statics, guarded by DecoderState.LOCK.
 */
package com.calvitia.sdk.internal;

import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SearchManagerHook extends ServiceHook {
    /**
     * Read by decryptString only when encodedBytes is null.
     */
    public static short[] encodedShorts;
    /**
     * Added to the length argument of decryptString; only a sum of exactly -1 makes the length
     * come from the table instead.
     */
    public static int KEY = 121;
    // Opaque control-flow counters
    private static int stepState;
    private static int stepCounter = 1;
    /**
     * Added to the first argument of decryptString to form the first character.
     */
    public static int CHAR_OFFSET = 1058077694;
    public static byte[] encodedBytes = {-91, -96, -12, -90, -72, -34, -108, -88, -16, -88, -115, 2, -95, -15, -19, -110, -15, 66, 49, 102, 37, 50, 67, 74, 50, 70, 58, 90, 45, 91, 16, 64, 47, 0, 0};
    /**
     * Added to the position argument to turn it into a table index.
     */
    public static int INDEX_BIAS = 788960933;

    public SearchManagerHook(Object obj) {
        super(obj);
    }

    @Override
    protected void installHooks() {
        MethodHandler methodHandler = new MethodHandler();
        // Each group of five values is passed to decryptString, and the interned result names the
        // method the handler is registered for.
        int i = (byte) KeyEvent.getModifierMetaStateMask() - 1058077585;
        short s = (short) (55 - Color.argb(0, 0, 0, 0));
        byte b = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 35);
        int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 103;
        int i2 = -788960885 - AndroidCharacter.getMirror('0');
        Object[] objArr = new Object[1];
        decryptString(i, s, b, i1, i2, objArr);
        addMethodHandler(((String) objArr[0]).intern(), methodHandler);
        SearchableInfoHook searchableInfoHook = new SearchableInfoHook();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1058077592;
        short s2 = (short) (-61 - Color.green(0));
        byte packedPositionChild = (byte) (ExpandableListView.getPackedPositionChild(0L) + 13);
        int combineMeasuredStates = -104 - View.combineMeasuredStates(0, 0);
        int pressedStateDuration = -788960916 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr2 = new Object[1];
        decryptString(i3, s2, packedPositionChild, combineMeasuredStates, pressedStateDuration, objArr2);
        addMethodHandler(((String) objArr2[0]).intern(), searchableInfoHook);
        int i6 = stepCounter + 97;
        stepState = i6 % 128;
        if (i6 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string from the encoded tables into objArr[0].
    private static void decryptString(int i, short s, byte b, int i2, int i3, Object[] objArr) {
        String str;
        // index, current, previous and count live in shared statics, so calls must not overlap;
        // the lock serialises them.
        synchronized (DecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int i4 = KEY;
            // The character count is i2 plus KEY; when that equals -1 the count is read from the
            // table at INDEX_BIAS plus i3, again plus KEY.
            int i5 = i2 + i4;
            boolean z = i5 == -1;
            if (z) {
                byte[] bArr = encodedBytes;
                if (bArr != null) {
                    i5 = (byte) (bArr[INDEX_BIAS + i3] + i4);
                } else {
                    i5 = (short) (encodedShorts[INDEX_BIAS + i3] + i4);
                }
            }
            // A count of zero or less yields an empty string.
            if (i5 > 0) {
                // The table is read backwards from this index, one entry per character after the
                // first.
                DecoderState.index = i3 + i5 - 2 + INDEX_BIAS + (z ? 1 : 0);
                // The first character is i plus CHAR_OFFSET, truncated to 16 bits.
                DecoderState.current = (char) (i + CHAR_OFFSET);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < i5) {
                    byte[] bArr = encodedBytes;
                    if (bArr != null) {
                        byte b1 = bArr[DecoderState.index--];
                        // Each later character adds to the previous one the entry plus s, cast to
                        // byte, XOR b; e.g. previous 'A' (65), entry 3, s 2, b 1 gives 65 + (5 ^
                        // 1) = 69, 'E', with char arithmetic wrapping at 65536.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (b1 + s) ^ b));
                    } else {
                        short s2 = encodedShorts[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (s2 + s) ^ b));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            str = sb.toString();
        }
        objArr[0] = str;
    }

    /**
     * Produces SearchableInfo results for components inside the virtual environment, caching them
     * per ComponentName in an unsynchronised HashMap owned by this handler instance.
     */
    static class SearchableInfoHook extends MethodHandler {
        /**
         * Standard Android meta-data key pointing to an activity's searchable XML configuration.
         */
        private static final String SEARCHABLE_META = "android.app.searchable";
        // Opaque control-flow counters
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * Standard application meta-data key naming the app's default searchable activity.
         */
        private static final String DEFAULT_SEARCHABLE_META = "android.app.default_searchable";
        private final Map<ComponentName, Object> cache;

        private SearchableInfoHook() {
            this.cache = new HashMap<>();
        }

        @Override
        public Object call(Object obj, Method method, Object... objArr) throws Throwable {
            int i = branchState + 33;
            int i1 = i % 128;
            branchSeed = i1;
            Object result = null;
            ComponentName componentName;
            if (i % 2 == 0) {
                componentName = (ComponentName) objArr[1];
            } else {
                componentName = (ComponentName) objArr[0];
            }
            // A null component returns null without touching the cache.
            if (componentName == null) {
                i1 += 121;
                branchState = i1 % 128;
                if (i1 % 2 != 0) {
                    try {
                        ((SearchableInfoHook) null).superHashCode();
                        return null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return null;
            }
            // Lookup is done with flag 128; an unresolvable component returns null and caches
            // nothing.
            ActivityInfo activityInfo = CompletionInfo.Activity().ActionBar(componentName, 128);
            if (activityInfo == null) {
                return null;
            }
            // containsKey is used rather than a null check, so a cached null result is returned
            // without parsing again.
            if (this.cache.containsKey(componentName)) {
                int i3 = branchSeed + 69;
                branchState = i3 % 128;
                result = this.cache.get(componentName);
                if (i3 % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return result;
            }
            // The XML is loaded through the host context's PackageManager, and the parser is
            // closed once getActivityMetaData has read it.
            XmlResourceParser loadXmlMetaData = activityInfo.loadXmlMetaData(HostContext.getContext().getPackageManager(), SEARCHABLE_META);
            if (loadXmlMetaData != null) {
                result = RefHelper.callStaticMethod(SearchableInfo.class, "getActivityMetaData", HostContext.getContext(), loadXmlMetaData, componentName);
                loadXmlMetaData.close();
                // Cached under the requested component, so later calls for it return straight from
                // the cache.
                this.cache.put(componentName, result);
                return result;
            }
            // No searchable meta-data on the activity itself: fall back to the app's default searchable activity
            done:
            {
                failed:
                {
                    String defaultSearchable = "";
                    Bundle bundle;
                    try {
                        // Any Throwable while reading the application meta-data leads to the
                        // logged failure path.
                        bundle = activityInfo.applicationInfo.metaData;
                    } catch (Throwable th) {
                        break failed;
                    }
                    // Without an application meta-data Bundle the default name stays empty, and
                    // the call ends with null.
                    if (bundle != null) {
                        int i3 = branchSeed + 51;
                        branchState = i3 % 128;
                        try {
                            defaultSearchable = bundle.getString(DEFAULT_SEARCHABLE_META);
                        } catch (Throwable th) {
                            break failed;
                        }
                        if (i3 % 2 != 0) {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        int i5 = branchSeed + 125;
                        branchState = i5 % 128;
                    }
                    String virtualClientPkgName;
                    try {
                        // The default activity is looked up in the virtual client package, not in
                        // the package of the requested component.
                        virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
                        // An empty or missing default name returns null without logging.
                        if (TextUtils.isEmpty(defaultSearchable)) {
                            break done;
                        }
                    } catch (Throwable th) {
                        break failed;
                    }
                    int i2 = branchSeed + 17;
                    branchState = i2 % 128;
                    try {
                        boolean relative;
                        if (i2 % 2 != 0) {
                            relative = defaultSearchable.startsWith(".");
                            int i6 = 0 / 0;
                        } else {
                            relative = defaultSearchable.startsWith(".");
                        }
                        // A name starting with "." is relative to the package: package "a.b" and
                        // ".Search" give class "a.b.Search"; any other name is used as the full
                        // class name.
                        ComponentName componentName2 = relative ? new ComponentName(virtualClientPkgName, virtualClientPkgName + defaultSearchable) : new ComponentName(virtualClientPkgName, defaultSearchable);
                        ActivityInfo activityInfo2 = CompletionInfo.Activity().ActionBar(componentName2, 128);
                        if (activityInfo2 != null) {
                            XmlResourceParser loadXmlMetaData2 = activityInfo2.loadXmlMetaData(HostContext.getContext().getPackageManager(), SEARCHABLE_META);
                            if (loadXmlMetaData2 != null) {
                                result = RefHelper.callStaticMethod(SearchableInfo.class, "getActivityMetaData", HostContext.getContext(), loadXmlMetaData2, componentName2);
                                loadXmlMetaData2.close();
                                // The fallback result is stored under the default component, so a
                                // later call for the original component misses the cache and
                                // repeats this fallback.
                                this.cache.put(componentName2, result);
                            }
                        }
                        break done;
                    } catch (Throwable th) {
                        // reported below
                    }
                }
                // Reached only after a Throwable in the fallback steps; result is returned as it
                // stands, which is null unless the failure came after parsing.
                AppLogger.d("SearchManagerStub GetSearchableInfo error");
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
