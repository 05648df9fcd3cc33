package com.calvitia.sdk.u406u4c0u4cf;

import android.content.AttributionSource;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.application.ContentProviderInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.server.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public class AssetManager extends SharedPreferences {
    public static final String ActionBar = "";
    public static final String Activity = "";
    public static long Application_3;
    private static int assistIndex;
    public static int Dialog;
    public static int Fragment = -935976262;
    public static char LoaderManager = '\u3cc7';
    private static int sharedIndex = 1;
    public static int StateListAnimator;
    public static final String TaskDescription = "";
    public static short[] TaskStackBuilder;
    public static byte[] PendingIntent = {};
    public static int FragmentManager_2 = 144046504;
    private final String emptyName = "";
    private final boolean virtualMode;

    static boolean isVirtualMode(final AssetManager manager) {
        int i = assistIndex;
        int i1 = i + 39;
        sharedIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean z = manager.virtualMode;
        int i3 = i + 121;
        sharedIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i4 = 49 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    public AssetManager(final Object target, final boolean virtualMode0) {
        super(target);
        this.virtualMode = virtualMode0;
    }

    // Registers the method hooks under their decoded method names.
    @Override
    public void Activity() {
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map = methodHandlers;
        TaskDescription description = new TaskDescription();
        int resolveSize = android.view.View.resolveSize(0, 0);
        char c = (char) (Color.argb(0, 0, 0, 0) + 62495);
        Object[] array;
        final Object[] array2 = array = new Object[1];
        decodeText("", "\0\0\0\0", resolveSize, c, "", array);
        map.put(((String) array2[0]).intern(), description);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map1 = methodHandlers;
        ActionBar queryHook = new ActionBar();
        int i = -1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i1 = -144046503 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 73);
        short s = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i2 = 935976374 - ImageFormat.getBitsPerPixel(0);
        final Object[] array3 = new Object[1];
        decodeKeyed(i, i1, b, s, i2, array3);
        map1.put(((String) array3[0]).intern(), queryHook);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map2 = methodHandlers;
        ApplicationHook applicationHook = new ApplicationHook();
        int i3 = -1 - TextUtils.indexOf("", "", 0);
        int i4 = -144046499 - android.view.View.resolveSize(0, 0);
        byte b1 = (byte) (-77 - TextUtils.indexOf("", "", 0, 0));
        short s1 = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 935976367;
        Object[] array4;
        final Object[] array5 = array4 = new Object[1];
        decodeKeyed(i3, i4, b1, s1, i5, array4);
        map2.put(((String) array5[0]).intern(), applicationHook);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map3 = methodHandlers;
        ActivityHook activityHook = new ActivityHook();
        int i6 = (android.os.Process.myTid() >> 22) - 1;
        float length = PointF.length(0.0F, 0.0F);
        int i7 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 144046493;
        byte b2 = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40);
        float minVolume = AudioTrack.getMinVolume();
        short s2 = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int i8 = 935976359 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
        Object[] array6;
        final Object[] array7 = array6 = new Object[1];
        decodeKeyed(i6, i7, b2, s2, i8, array6);
        map3.put(((String) array7[0]).intern(), activityHook);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map4 = methodHandlers;
        TaskDescription description1 = new TaskDescription();
        float minVolume1 = AudioTrack.getMinVolume();
        int i9 = minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1;
        char c1 = (char) (19205 - TextUtils.indexOf("", '0'));
        final Object[] array8 = new Object[1];
        decodeText("", "\0\0\0\0", i9, c1, "", array8);
        map4.put(((String) array8[0]).intern(), description1);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map5 = methodHandlers;
        ServiceHook serviceHook = new ServiceHook();
        int i10 = TextUtils.getCapsMode("", 0, 0) - 1;
        int i11 = -144046483 - (ViewConfiguration.getTouchSlop() >> 8);
        byte b3 = (byte) (-12 - TextUtils.indexOf("", '0', 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        short s3 = (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i12 = 935976380 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] array9;
        final Object[] array10 = array9 = new Object[1];
        decodeKeyed(i10, i11, b3, s3, i12, array9);
        map5.put(((String) array10[0]).intern(), serviceHook);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map6 = methodHandlers;
        TaskDescription description2 = new TaskDescription();
        int normalizeMetaState = android.view.KeyEvent.normalizeMetaState(0);
        char c2 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        final Object[] array11 = new Object[1];
        decodeText("", "\0\0\0\0", normalizeMetaState, c2, "", array11);
        map6.put(((String) array11[0]).intern(), description2);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map7 = methodHandlers;
        TaskDescription description3 = new TaskDescription();
        int i13 = TextUtils.indexOf("", "") - 1;
        int i14 = TextUtils.lastIndexOf("", '0') - 144046476;
        byte b4 = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 75);
        short s4 = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i15 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 935976372;
        Object[] array12;
        final Object[] array13 = array12 = new Object[1];
        decodeKeyed(i13, i14, b4, s4, i15, array12);
        map7.put(((String) array13[0]).intern(), description3);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map8 = methodHandlers;
        TaskDescription description4 = new TaskDescription();
        int i16 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char c3 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        final Object[] array14 = new Object[1];
        decodeText("", "\0\0\0\0", i16, c3, "", array14);
        map8.put(((String) array14[0]).intern(), description4);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map9 = methodHandlers;
        TaskDescription description5 = new TaskDescription();
        int i17 = -1 - TextUtils.indexOf("", '0', 0, 0);
        float length1 = PointF.length(0.0F, 0.0F);
        char c4 = (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
        final Object[] array15 = new Object[1];
        decodeText("", "\0\0\0\0", i17, c4, "", array15);
        map9.put(((String) array15[0]).intern(), description5);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map10 = methodHandlers;
        TaskDescription description6 = new TaskDescription();
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        char c5 = (char) (53043 - android.view.View.MeasureSpec.getSize(0));
        final Object[] array16 = new Object[1];
        decodeText("", "\0\0\0\0", packedPositionType, c5, "", array16);
        map10.put(((String) array16[0]).intern(), description6);
        Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map11 = methodHandlers;
        TaskDescription description7 = new TaskDescription();
        int makeMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(0, 0);
        char c6 = (char) (20294 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        final Object[] array17 = new Object[1];
        decodeText("", "\0\0\0\0", makeMeasureSpec, c6, "", array17);
        map11.put(((String) array17[0]).intern(), description7);
        if (AndroidVersionCompat.isOreo26()) {
            Map<String, com.calvitia.sdk.servicehook.StateListAnimator> map12 = methodHandlers;
            TaskDescription description8 = new TaskDescription();
            int i18 = -1 - TextUtils.getOffsetBefore("", 0);
            int i19 = -144046464 - (ViewConfiguration.getScrollBarSize() >> 8);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte b5 = (byte) (8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            short s5 = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            int i20 = android.view.View.resolveSizeAndState(0, 0, 0) + 935976376;
            Object[] array18;
            final Object[] array19 = array18 = new Object[1];
            decodeKeyed(i18, i19, b5, s5, i20, array18);
            map12.put(((String) array19[0]).intern(), description8);
            int i21 = sharedIndex + 101;
            assistIndex = i21 % 128;
            int i22 = i21 % 2;
        }
    }

    private String joinArgs(final Object[] array) {
        int i = 0;
        if ((array != null ? 1 : 0) != 0) {
            int i1 = sharedIndex + 119;
            assistIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 83 : 53) != 53) {
                int length = array.length;
                try {
                    ((AssetManager) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (length <= 0) {
                    int i2 = assistIndex + 73;
                    sharedIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return "";
                }
            } else if (array.length <= 0) {
                int i2 = assistIndex + 73;
                sharedIndex = i2 % 128;
                int i3 = i2 % 2;
                return "";
            }
            final StringBuilder sb = new StringBuilder();
            for (; (i < array.length ? 37 : 86) != 86; i++) {
                int i2 = assistIndex + 57;
                sharedIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean isArray = array[i] instanceof Object[];
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!isArray) {
                        sb.append(array[i]);
                    } else {
                        sb.append(Arrays.toString((Object[]) array[i]));
                    }
                } else if (!(array[i] instanceof Object[])) {
                    sb.append(array[i]);
                } else {
                    sb.append(Arrays.toString((Object[]) array[i]));
                }
                if ((i != array.length - 1 ? 93 : 53) != 53) {
                    sb.append("");
                }
            }
            return sb.toString();
        }
        int i1 = assistIndex + 73;
        sharedIndex = i1 % 128;
        int i2 = i1 % 2;
        return "";
    }

    // Decodes text with a rolling four-char key; the result goes to out[0].
    private static void decodeText(final String text, final String seed, final int offset, final char key,
            final String keyText, final Object[] out) {
        final char[] keyChars = (keyText != null) ? keyText.toCharArray() : null;
        final char[] seedChars = (seed != null) ? seed.toCharArray() : null;
        final char[] textChars = (text != null) ? text.toCharArray() : null;
        String result;
        synchronized (ComponentCallbacks.Activity) {
            final char[] clone = keyChars.clone();
            final char[] clone2 = seedChars.clone();
            clone[0] = (char) (key ^ clone[0]);
            clone2[2] += (char) offset;
            final int length = textChars.length;
            final char[] decoded = new char[length];
            ComponentCallbacks.TaskDescription = 0;
            while (ComponentCallbacks.TaskDescription < length) {
                final int n3 = (ComponentCallbacks.TaskDescription + 2) % 4;
                final int n4 = (ComponentCallbacks.TaskDescription + 3) % 4;
                ComponentCallbacks.Application = (char) ((clone[ComponentCallbacks.TaskDescription % 4] * 32718 + clone2[n3])
                        % 65535);
                clone2[n4] = (char) ((clone[n4] * 32718 + clone2[n3]) / 65535);
                clone[n4] = ComponentCallbacks.Application;
                final int index = ComponentCallbacks.TaskDescription;
                final char current = textChars[ComponentCallbacks.TaskDescription];
                decoded[index] = (char) (int) (clone[n4] ^ current ^ Application_3 ^ StateListAnimator ^ LoaderManager);
                ComponentCallbacks.TaskDescription++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    // Decodes a string from the key tables; the result goes to out[0].
    private static void decodeKeyed(final int lengthOffset, final int index, final byte mask, final short delta,
            final int start, final Object[] out) {
        String result;
        synchronized (SharedElementCallback.TaskDescription) {
            final StringBuilder sb = new StringBuilder();
            final int dialogKey = Dialog;
            int n4 = lengthOffset + dialogKey;
            int n3;
            if (n4 == -1) {
                n3 = 1;
            } else {
                n3 = 0;
            }
            if (n3 != 0) {
                final byte[] byteKeys = PendingIntent;
                if (byteKeys != null) {
                    n4 = (byte) (byteKeys[FragmentManager_2 + index] + dialogKey);
                } else {
                    n4 = (short) (TaskStackBuilder[FragmentManager_2 + index] + dialogKey);
                }
            }
            if (n4 > 0) {
                SharedElementCallback.StateListAnimator = index + n4 - 2 + FragmentManager_2 + ((n3 != 0) ? 1 : 0);
                SharedElementCallback.ActionBar = (char) (start + Fragment);
                sb.append(SharedElementCallback.ActionBar);
                SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                SharedElementCallback.Application = 1;
                while (SharedElementCallback.Application < n4) {
                    final byte[] byteKeys = PendingIntent;
                    if (byteKeys != null) {
                        final byte b5 = byteKeys[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((byte) (b5 + delta) ^ mask));
                    } else {
                        final short n10 = TaskStackBuilder[SharedElementCallback.StateListAnimator--];
                        SharedElementCallback.ActionBar = (char) (SharedElementCallback.Activity + ((short) (n10 + delta) ^ mask));
                    }
                    sb.append(SharedElementCallback.ActionBar);
                    SharedElementCallback.Activity = SharedElementCallback.ActionBar;
                    SharedElementCallback.Application++;
                }
            }
            result = sb.toString();
        }
        out[0] = result;
    }

    protected class TaskDescription extends IntentSender {
        private static int hookCounter = 1;
        private static int hookStateKey;

        @Override
        public boolean StateListAnimator(final Object o2, final Method method, final Object[] array) {
            int i = hookCounter + 101;
            hookStateKey = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            l1: {
                if (i1 != 0) {
                    boolean isVirtual = AssetManager.isVirtualMode(AssetManager.this);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!isVirtual) {
                        break l1;
                    }
                } else if ((AssetManager.isVirtualMode(AssetManager.this) ? 1 : 22) == 22) {
                    break l1;
                }
                int i3 = hookStateKey;
                int i4 = i3 + 85;
                hookCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (array == null) {
                        break l1;
                    }
                } else if (array == null) {
                    break l1;
                }
                if ((array.length > 0 ? 98 : 49) == 98) {
                    i3 += 73;
                    hookCounter = i3 % 128;
                    int i5 = i3 % 2;
                    if (array[0] instanceof String) {
                        String s0 = (String) array[0];
                        if ((CompletionInfo.Activity().ActionBar(s0) ? 22 : 39) == 22) {
                            array[0] = HostContext.getPackageName();
                        }
                    }
                }
            }
            l2: {
                Exception e;
                l3: {
                    int n2;
                    try {
                        if (!AndroidVersionCompat.isS()) {
                            break l2;
                        }
                        n2 = IntentSender.TaskDescription(array, AttributionSource.class);
                        if (n2 < 0) {
                            break l2;
                        }
                    } catch (Exception ex) {
                        e = ex;
                        break l3;
                    }
                    int i4 = hookCounter + 81;
                    hookStateKey = i4 % 128;
                    AttributionSource attributionSource;
                    if ((i4 % 2 != 0 ? 1 : 0) != 0) {
                        try {
                            attributionSource = (AttributionSource) array[n2];
                        } catch (Exception ex) {
                            e = ex;
                            break l3;
                        }
                        int i5;
                        try {
                            int length = ((Object[]) null).length;
                            i5 = attributionSource != null ? 97 : 56;
                        } catch (Throwable ex) {
                            throw ex;
                        }
                        if (i5 != 97) {
                            break l2;
                        }
                    } else {
                        try {
                            attributionSource = (AttributionSource) array[n2];
                            if (attributionSource == null) {
                                break l2;
                            }
                        } catch (Exception ex) {
                            e = ex;
                            break l3;
                        }
                    }
                    Object mAttributionSourceState;
                    l4: {
                        try {
                            AttributionSource attributionSource2 = (AttributionSource) RefHelper.newInstance(AttributionSource.class,
                                    attributionSource, attributionSource.getNext());
                            if ((attributionSource2 == null ? 1 : i2) != 1) {
                                array[n2] = attributionSource2;
                                mAttributionSourceState = Ref_AttributionSource.mAttributionSourceState(attributionSource2);
                                if (AssetManager.isVirtualMode(AssetManager.this)) {
                                    break l4;
                                }
                                String s = VirtualClient.getInst().getVirtualClientPkgName();
                                Ref_AttributionSourceState.setUid(mAttributionSourceState, VirtualClient.getInst().getVirtualClientUid());
                                Ref_AttributionSourceState.setPackageName(mAttributionSourceState, s);
                                break l2;
                            }
                            EventDispatcher.reportWarning("", "", null);
                        } catch (Exception ex) {
                            e = ex;
                            break l3;
                        }
                        int i5 = hookStateKey + 21;
                        hookCounter = i5 % 128;
                        int i6 = i5 % 2;
                        break l2;
                    }
                    int i5 = hookStateKey + 73;
                    hookCounter = i5 % 128;
                    int i6 = i5 % 2;
                    try {
                        Ref_AttributionSourceState.setUid(mAttributionSourceState, HostContext.getUid());
                        Ref_AttributionSourceState.setPackageName(mAttributionSourceState, HostContext.getPackageName());
                        break l2;
                    } catch (Exception ex) {
                        e = ex;
                    }
                }
                AppLogger.w(e);
            }
            return super.StateListAnimator(o2, method, array);
        }
    }

    protected class ActionBar extends AssetManager.TaskDescription {
        private static int queryIndex = 1;
        private static int queryState;

        protected ActionBar() {
            super();
        }

        private android.net.Uri getUri(final Object[] array) {
            boolean isS = AndroidVersionCompat.isS();
            int i = 0;
            if ((isS ? 1 : 0) != 0) {
                int i1 = queryIndex + 13;
                queryState = i1 % 128;
                int i2 = i1 % 2;
                return (android.net.Uri) array[1];
            }
            if ((AndroidVersionCompat.isR() ? 1 : i) != 1) {
                return (android.net.Uri) array[1];
            }
            int i1 = queryIndex + 71;
            queryState = i1 % 128;
            int i2 = i1 % 2;
            return (android.net.Uri) array[2];
        }

        private String[] getProjection(final Object[] array) {
            if ((AndroidVersionCompat.isS() ? 46 : 13) != 13) {
                final String[] array2 = (String[]) array[2];
                int i = queryState + 11;
                queryIndex = i % 128;
                int i1 = i % 2;
                return array2;
            }
            if ((AndroidVersionCompat.isR() ? 78 : 49) != 49) {
                int i = queryIndex + 61;
                queryState = i % 128;
                if (i % 2 != 0) {
                    return (String[]) array[5];
                }
                return (String[]) array[3];
            }
            return (String[]) array[2];
        }

        private android.os.Bundle getExtras(final Object[] array) {
            int i = queryState + 83;
            queryIndex = i % 128;
            l1: {
                if ((i % 2 == 0 ? 1 : 0) != 1) {
                    if ((AndroidVersionCompat.isS() ? 30 : 55) == 55) {
                        break l1;
                    }
                } else {
                    boolean isS = AndroidVersionCompat.isS();
                    try {
                        ((AssetManager.ActionBar) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!isS) {
                        break l1;
                    }
                }
                int i1 = queryState;
                int i2 = i1 + 55;
                queryIndex = i2 % 128;
                int i3 = i2 % 2;
                final android.os.Bundle extras = (android.os.Bundle) array[3];
                int i4 = i1 + 79;
                queryIndex = i4 % 128;
                int i5 = i4 % 2;
                return extras;
            }
            if ((AndroidVersionCompat.isR() ? 94 : 48) != 94) {
                return (android.os.Bundle) array[3];
            }
            return (android.os.Bundle) array[4];
        }

        private android.database.Cursor queryCursor(final Object o, final Method method, final Object[] array) {
            Throwable t;
            l1: {
                android.net.Uri uri;
                String[] projection;
                android.os.Bundle extras;
                ContentProviderInterceptor interceptor;
                Object result;
                try {
                    uri = getUri(array);
                    if (uri == null) {
                        return null;
                    }
                    projection = getProjection(array);
                    extras = getExtras(array);
                    interceptor = Intent.Activity().ActionBar(uri.toString());
                    if (interceptor == null) {
                        return null;
                    }
                    result = checkAndInvoke(o, method, array);
                    if (!(result instanceof android.database.Cursor)) {
                        return null;
                    }
                } catch (Throwable ex) {
                    t = ex;
                    break l1;
                }
                int i = queryIndex + 39;
                queryState = i % 128;
                int i1 = i % 2;
                l2: {
                    android.database.Cursor cursor;
                    l3: {
                        l4: {
                            l5: {
                                try {
                                    try {
                                        if (i1 != 0) {
                                            cursor = interceptor.query((android.database.Cursor) result, uri, projection, extras);
                                            break l5;
                                        }
                                        cursor = interceptor.query((android.database.Cursor) result, uri, projection, extras);
                                    } catch (Exception ex) {
                                        AppLogger.e(ex);
                                        break l2;
                                    }
                                } catch (Throwable ex) {
                                    try {
                                        if ((!((android.database.Cursor) result).isClosed() ? 80 : 27) == 80) {
                                            ((android.database.Cursor) result).close();
                                        }
                                        throw ex;
                                    } catch (Throwable ex2) {
                                        t = ex2;
                                        break l1;
                                    }
                                }
                                try {
                                    if (!((android.database.Cursor) result).isClosed()) {
                                        break l4;
                                    }
                                    break l3;
                                } catch (Throwable ex) {
                                    t = ex;
                                    break l1;
                                }
                            }
                            try {
                                boolean closed = ((android.database.Cursor) result).isClosed();
                                ((AssetManager.ActionBar) null).superHashCode();
                                if ((!closed ? 98 : 10) != 98) {
                                    break l3;
                                }
                            } catch (Throwable ex) {
                                t = ex;
                                break l1;
                            }
                        }
                        try {
                            ((android.database.Cursor) result).close();
                        } catch (Throwable ex) {
                            t = ex;
                            break l1;
                        }
                    }
                    try {
                        return cursor;
                    } catch (Throwable ex) {
                        t = ex;
                        break l1;
                    }
                }
                try {
                    if (((android.database.Cursor) result).isClosed()) {
                        return null;
                    }
                    ((android.database.Cursor) result).close();
                } catch (Throwable ex) {
                    t = ex;
                    break l1;
                }
                int i2 = queryIndex + 75;
                queryState = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
            AppLogger.w(t);
            return null;
        }

        private Object checkAndInvoke(final Object o, final Method method, final Object[] array) throws Throwable {
            int i = queryIndex + 55;
            queryState = i % 128;
            int i1 = i % 2;
            l1: {
                Exception ex;
                l2: {
                    android.net.Uri uri;
                    l3: {
                        try {
                            if ((i1 != 0 ? 60 : 68) != 60) {
                                uri = getUri(array);
                                if (uri != null) {
                                    break l3;
                                }
                                break l1;
                            }
                            uri = getUri(array);
                        } catch (Exception e) {
                            ex = e;
                            break l2;
                        }
                        int i2;
                        try {
                            int length = ((Object[]) null).length;
                            i2 = uri != null ? 49 : 97;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i2 == 97) {
                            break l1;
                        }
                    }
                    String scheme;
                    String host;
                    try {
                        scheme = uri.getScheme();
                        host = uri.getHost();
                        if (scheme == null) {
                            break l1;
                        }
                    } catch (Exception e) {
                        ex = e;
                        break l2;
                    }
                    int i2 = queryIndex + 21;
                    int i3 = i2 % 128;
                    queryState = i3;
                    int i4 = i2 % 2;
                    if (host == null) {
                        break l1;
                    }
                    i3 += 123;
                    queryIndex = i3 % 128;
                    int i5 = i3 % 2;
                    l4: {
                        try {
                            if ((scheme.equals("") ? 1 : 0) == 0) {
                                break l1;
                            }
                            if (host.equals("sms")) {
                                break l4;
                            }
                        } catch (Exception e) {
                            ex = e;
                            break l2;
                        }
                        int i6 = queryIndex + 23;
                        queryState = i6 % 128;
                        int i7 = i6 % 2;
                        try {
                            if (!host.equals("mms") && !host.equals("")) {
                                break l1;
                            }
                        } catch (Exception e) {
                            ex = e;
                            break l2;
                        }
                    }
                    try {
                        final String permission = "";
                        if (HostPackageManager.get().checkPermission(permission, HostContext.getPackageName()) != 0) {
                            AppLogger.w("" + uri);
                            return new MatrixCursor(new String[0]);
                        }
                        break l1;
                    } catch (Exception e) {
                        ex = e;
                    }
                }
                AppLogger.e(ex);
            }
            Object result;
            try {
                result = super.TaskDescription(o, method, array);
            } catch (Exception ex2) {
                AppLogger.e(method.getName() + "" + Arrays.toString(array) + "", ex2);
                throw ex2;
            }
            int i2 = queryState + 51;
            queryIndex = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int i3 = 97 / 0;
                    return result;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return result;
        }

        @Override
        public Object TaskDescription(final Object o, final Method method, final Object[] array) throws Throwable {
            final android.database.Cursor queryCursor = queryCursor(o, method, array);
            if ((queryCursor == null ? 66 : 30) != 66) {
                int i = queryIndex + 117;
                queryState = i % 128;
                if ((i % 2 != 0 ? 0 : 1) != 0) {
                    return queryCursor;
                }
                try {
                    ((AssetManager.ActionBar) null).superHashCode();
                    return queryCursor;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int i = queryIndex + 31;
            queryState = i % 128;
            int i1 = i % 2;
            return checkAndInvoke(o, method, array);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ApplicationHook extends AssetManager.TaskDescription {
        private static int appIndex;
        private static int appState = 1;

        private ApplicationHook() {
            super();
        }

        @Override
        public Object TaskDescription(final Object o, final Method method, final Object[] array) throws Throwable {
            int i = appIndex + 43;
            appState = i % 128;
            int i1 = i % 2 == 0 ? 6 : 66;
            final Object f = super.TaskDescription(o, method, array);
            if (i1 == 6) {
                try {
                    ((AssetManager.ApplicationHook) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int i2 = appIndex + 97;
            appState = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return f;
            }
            try {
                int length = ((Object[]) null).length;
                return f;
            } catch (Throwable t) {
                throw t;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ActivityHook extends AssetManager.TaskDescription {
        private static int hookState;
        private static int hookIndex = 1;

        private ActivityHook() {
            super();
        }

        @Override
        public Object TaskDescription(final Object o, final Method method, final Object[] array) throws Throwable {
            int i = hookIndex + 101;
            hookState = i % 128;
            int i1 = i % 2 != 0 ? 11 : 92;
            final Object f = super.TaskDescription(o, method, array);
            if (i1 != 92) {
                try {
                    int i2 = 48 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int i2 = hookState + 43;
            hookIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 41 / 0;
                    return f;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return f;
        }
    }

    class ServiceHook extends AssetManager.TaskDescription {
        private static int serviceIndex;
        private static int serviceState = 1;

        private ServiceHook() {
            super();
        }

        @Override
        public Object TaskDescription(final Object o, final Method method, final Object[] array) throws Throwable {
            int i = serviceIndex + 89;
            serviceState = i % 128;
            int n = i % 2 == 0 ? 47 : 12;
            final Object f = super.TaskDescription(o, method, array);
            if (n == 47) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return f;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
