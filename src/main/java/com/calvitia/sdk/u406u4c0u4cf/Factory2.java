/*
 * Registers two handlers on its SharedPreferences base, a plain IntentSender and a
 * GetSearchableInfo. Each goes under a name that decrypt produces from the static Application byte
 * table, or from the ActionBar short table when Application is null. decrypt keeps all its working
 * state in static fields of SharedElementCallback, so it runs under that class's TaskDescription
 * lock. GetSearchableInfo answers a searchable-info request for a virtual app's component by
 * reading the activity's searchable XML meta-data. When the activity has none, it follows the
 * application's default-searchable meta-data. Results are memoised per component in an instance
 * map.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.SearchableInfo;
import android.content.pm.ActivityInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Factory2 extends SharedPreferences{
    // Counters that only drive opaque branch conditions
    private static int branchValue;
    private static int branchSeed = 1;
    public static int Activity = 121;
    public static int TaskDescription = 1058077694;
    public static byte[] Application = {};

    public static short[] ActionBar;
    public static int StateListAnimator = 788960933;

    // Decodes a string from Application (or ActionBar when Application is null) into result[0]
    private static void decrypt(int firstChar, short keyIndex, byte xorKey, int start, int startOffset, Object[] result) {
        synchronized (SharedElementCallback.TaskDescription) {


            StringBuilder sb = new StringBuilder();
            int subLen = Activity + start;
            // Only a sum of exactly -1 selects a length stored in the table. The byte or short
            // cast means the stored value plus Activity wraps to that width. Any length of zero or
            // less yields an empty string.
            boolean lengthFromTable = subLen == -1;
            if (lengthFromTable) {
                if (null != Application) {
                    subLen = (byte) (Application[(StateListAnimator + startOffset)] + Activity);
                } else {
                    subLen = (short) (ActionBar[(StateListAnimator + startOffset)] + Activity);
                }
            }

            if (subLen > 0) {
                // Start index for the backward read. The extra 1 when the length came from the
                // table keeps the read from reaching the length entry itself, which sits at
                // StateListAnimator + startOffset.
                SharedElementCallback.StateListAnimator = (lengthFromTable ? 1 : 0) + subLen + startOffset - 2 + StateListAnimator;
                SharedElementCallback.ActionBar = (char) (firstChar + TaskDescription);
                sb.append(SharedElementCallback.ActionBar);
                SharedElementCallback.Activity = SharedElementCallback.ActionBar;

                // The first char is firstChar + TaskDescription. Each later char is the previous
                // one plus (entry + keyIndex) XOR xorKey, so a previous char of 97 and a step of 1
                // gives 98. The post-decrement walks the table from high to low indices.
                for (SharedElementCallback.Application = 1; SharedElementCallback.Application < subLen; SharedElementCallback.Application++) {
                    if (null != Application) {
                        byte encByte = Application[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((byte) (encByte + keyIndex) ^ xorKey));
                    } else {
                        short encShort = ActionBar[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((short) (encShort + keyIndex) ^ xorKey));
                    }
                    sb.append(SharedElementCallback.ActionBar);
                    SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                }
            }
            String str = sb.toString();
            result[0] = str;
        }
    }

    public Factory2(Object m) {
        super(m);
    }

    @Override
    protected void Activity() {
        // Both registrations follow the same pattern: build the handler, derive decrypt's five
        // arguments from constants adjusted by platform calls, then pass the interned result with
        // the handler to the inherited ActionBar.
        IntentSender sender = new IntentSender();
        int firstChar = (byte) android.view.KeyEvent.getModifierMetaStateMask() - 1058077585;
        short keyIndex = (short) (55 - Color.argb(0, 0, 0, 0));
        byte xorKey = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 35);
        int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 103;
        int startOffset = -788960885 - AndroidCharacter.getMirror('0');
        Object[] result = new Object[1];
        decrypt(firstChar, keyIndex, xorKey, start, startOffset, result);
        ActionBar(((String) result[0]).intern(), sender);
        GetSearchableInfo getSearchableInfo = new GetSearchableInfo();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int secondFirstChar = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1058077592;
        short secondKeyIndex = (short) (-61 - Color.green(0));
        byte secondXorKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 13);
        int secondStart = -104 - android.view.View.combineMeasuredStates(0, 0);
        int secondStartOffset = -788960916 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] secondResult = new Object[1];
        decrypt(secondFirstChar, secondKeyIndex, secondXorKey, secondStart, secondStartOffset, secondResult);
        ActionBar(((String) secondResult[0]).intern(), getSearchableInfo);
        int next = branchSeed + 63;
        branchValue = (next % 128);
    }


    // Resolves the searchable info of a virtual app's activity and caches it
    static class GetSearchableInfo extends IntentSender {
        /**
         * Meta-data name for an activity's searchable XML, read with loadXmlMetaData through the
         * host package manager.
         */
        private final static String KEY_SEARCHABLE = "android.app.searchable";
        /**
         * Application-level meta-data naming the default searchable activity, consulted only when
         * the requested activity has no searchable XML of its own.
         */
        private final static String KEY_DEFAULT_SEARCHABLE = "android.app.default_searchable";
        private static int callValue = 0;
        private static int callSeed = 1;
        /**
         * Holds results per component, null results included, because lookups test containsKey
         * rather than a null get. As an instance field, its entries live as long as this handler
         * object.
         */
        private final Map<android.content.ComponentName, Object> cache = new HashMap<>();

        private GetSearchableInfo() {
        }

        @Override
        public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
            // args[0] is taken as the ComponentName being asked about. A null component returns
            // null without touching the cache.
            android.content.ComponentName componentName = ((android.content.ComponentName) args[0]);
            Object result = null;
            if (componentName == null) {
                int next = callValue + 11;
                callSeed = (next % 128);
                if (next % 2 == 0) {
                    ((GetSearchableInfo) null).superHashCode();
                }
                return null;
            }

            // Resolves through CompletionInfo rather than the host package manager. An unresolved
            // activity returns null and is never cached.
            ActivityInfo activityInfo = CompletionInfo.Activity().ActionBar(componentName, 128);
            if (activityInfo == null) {
                int next = callSeed + 101;
                callValue = (next % 128);
                return null;
            }
            if (!cache.containsKey(componentName)) {
                // A null parser means the resolved activity declares no searchable meta-data,
                // which sends the lookup to the default-searchable path.
                XmlResourceParser xml = activityInfo.loadXmlMetaData(HostContext.getContext().getPackageManager(), KEY_SEARCHABLE);
                if (xml != null) {
                    int next = callValue + 115;
                    callSeed = (next % 128);
                    if (next % 2 != 0) {
                        result = RefHelper.callStaticMethod(SearchableInfo.class, "getActivityMetaData", HostContext.getContext(), xml, componentName);
                    } else {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = HostContext.getContext();
                        callArgs[0] = xml;
                        callArgs[4] = componentName;
                        result = RefHelper.callStaticMethod(SearchableInfo.class, "getActivityMetaData", callArgs);
                    }
                    // The parser is closed before caching, and the result is stored under the
                    // requested component, so repeat calls take the cache branch. An exception
                    // from the reflective call propagates out of this method.
                    xml.close();
                    cache.put(componentName, result);
                } else {
                    android.content.ComponentName componentName2;
                    XmlResourceParser xml2;
                    int parity;
                    try {
                        android.os.Bundle bundle = activityInfo.applicationInfo.metaData;
                        // A missing bundle and a missing key both reach the TextUtils.isEmpty
                        // check and return null.
                        String string = bundle == null ? "" : bundle.getString(KEY_DEFAULT_SEARCHABLE);
                        String packageName = VirtualClient.getInst().getVirtualClientPkgName();
                        if (TextUtils.isEmpty(string)) {
                            return null;
                        }
                        int next = callValue + 29;
                        callSeed = (next % 128);
                        if (next % 2 == 0) {
                            ((GetSearchableInfo) null).superHashCode();
                        }
                        // A leading dot marks a name relative to the virtual client's package:
                        // ".Search" in package com.example.app becomes com.example.app.Search.
                        if (string.startsWith(".")) {
                            componentName2 = new android.content.ComponentName(packageName, packageName + string);
                        } else {
                            componentName2 = new android.content.ComponentName(packageName, string);
                        }
                        ActivityInfo activityInfo2 = CompletionInfo.Activity().ActionBar(componentName2, 128);
                        if (activityInfo2 == null) {
                            return null;
                        }
                        int next2 = callValue + 123;
                        callSeed = (next2 % 128);
                        parity = next2 % 2;
                        xml2 = activityInfo2.loadXmlMetaData(HostContext.getContext().getPackageManager(), KEY_SEARCHABLE);
                    } catch (Throwable t) {
                        AppLogger.d("SearchManagerStub GetSearchableInfo error");
                        return null;
                    }
                    if (parity == 0) {
                        ((GetSearchableInfo) null).superHashCode();
                    }
                    if (xml2 == null) {
                        return null;
                    }
                    try {
                        // The info is built for, and cached under, the default searchable
                        // component rather than the one asked about. A failure here is only
                        // logged, so result stays null and nothing is cached.
                        result = RefHelper.callStaticMethod(SearchableInfo.class, "getActivityMetaData", HostContext.getContext(), xml2, componentName2);
                        xml2.close();
                        cache.put(componentName2, result);
                    } catch (Throwable t) {
                        AppLogger.d("SearchManagerStub GetSearchableInfo error");
                    }
                }
            } else {
                int next = callSeed + 121;
                callValue = (next % 128);
                // Cached values are returned as stored, null included.
                result = cache.get(componentName);
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
