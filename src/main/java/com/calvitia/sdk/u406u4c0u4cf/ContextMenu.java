/*
 * Registers call handlers for notification-related calls made by a virtual client. Activity()
 * first runs the inherited setup, then repeatedly decodes a method name from the ActionBar char
 * table and passes the interned name and a handler object to the inherited ActionBar method. Which
 * names get registered depends on SDK level checks, AndroidVersionCompat checks and a brand or
 * manufacturer match. The anonymous handlers put the host package name into the package arguments
 * and translate channel ids and channels through NotificationManagerProxy. Every decode shares a
 * static counter and lock held in PictureInPictureParams, and the static initializer must fill
 * ActionBar before any decode runs.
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
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.app.Ref_NotificationChannel;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Inherits from SharedPreferences; the constructor hands its argument straight to it, and the
 * registration method ActionBar(String, handler) used throughout Activity() is also inherited.
 */
public class ContextMenu extends SharedPreferences{
    // Key used to decode the hook names stored in ActionBar
    public static long TaskDescription = 8159628257533814796L;
    // Encoded hook names
    public static char[] ActionBar;

    static {
        // Runs once at class load, before Activity() can call decode, so every later read of
        // ActionBar sees the filled table.
        try {
            // The fixed size 1119 is the upper bound for every offset plus length passed to
            // decode; reading past it throws ArrayIndexOutOfBoundsException.
            char[] chars = new char[1119];
            // ISO-8859-1 maps each literal char to one byte, and asCharBuffer() then joins byte
            // pairs high byte first, so the 1119 chars consume 2238 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1119);
            ActionBar = chars;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw in front of it only tells the compiler that
            // the initializer ends here, and the original throwable, checked or not, propagates
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public ContextMenu(Object object){
        super(object);
    }

    @Override
    protected void Activity() {
        // The inherited setup runs before any handler is registered here, so anything it registers
        // first is in place before the registrations below.
        super.Activity();
        // A one-element out-parameter: decode stores its string in slot 0, and each block below
        // creates a fresh array before calling it.
        Object[] name = new Object[1];

        // Answers the call locally without calling super: the result comes from
        // NotificationManagerProxy when a ComponentName argument is present, and is true
        // otherwise.
        IntentSender componentHook = new IntentSender() {
            @Override
            public Object TaskDescription(Object object, Method method, Object[] args) throws Throwable {
                // Searches args from index 0 for the first ComponentName; a negative index means
                // none was passed.
                int indexComponentName = ArrayUtils.indexOfObject(args, android.content.ComponentName.class, 0);
                if (indexComponentName >= 0) {
                    android.content.ComponentName componentName = (android.content.ComponentName) args[indexComponentName];
                    return NotificationManagerProxy.getInstance().isListenerAccessGranted(componentName);
                }
                // With no ComponentName in the arguments the call reports true rather than
                // failing.
                return true;
            }
        };
        // The three decode arguments are length, offset into ActionBar and XOR key, each written
        // as arithmetic on platform calls; the key is cast to char, so an int outside 0 to 65535
        // wraps, for example -1 becomes 0xFFFF.
        decode(35 - (ViewConfiguration.getDoubleTapTimeout() >> 16), ViewConfiguration.getScrollDefaultDelay() >> 16,
                (char) (TextUtils.indexOf("", '0', 0) + 1), name);
        // intern() gives the decoded name its canonical String instance before it is passed with
        // the handler to the inherited ActionBar method.
        ActionBar(((String) name[0]).intern(), componentHook);

        ActionMode.StateListAnimator animator = new ActionMode.StateListAnimator();
        // Replaced rather than reused, so a stale value from the previous decode can never be read
        // if a later decode throws.
        name = new Object[1];
        decode(33 - (ViewConfiguration.getFadingEdgeLength() >> 16), 35 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 47939), name);
        ActionBar(((String) name[0]).intern(), animator);

        ActionMode.Fragment fragment = new ActionMode.Fragment();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        name = new Object[1];
        decode(android.view.View.MeasureSpec.getSize(0) + 19, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 68,
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38175), name);
        ActionBar(((String) name[0]).intern(), fragment);

        ActionMode.LoaderManager manager = new ActionMode.LoaderManager();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        name = new Object[1];
        decode(android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 26, 87 - android.view.View.MeasureSpec.getMode(0),
                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41329), name);
        ActionBar(((String) name[0]).intern(), manager);

        ActionMode.Dialog dialog = new ActionMode.Dialog();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        name = new Object[1];
        decode(25 - (ViewConfiguration.getTouchSlop() >> 8), 113 - android.view.View.MeasureSpec.getSize(0),
                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), name);
        ActionBar(((String) name[0]).intern(), dialog);

        ActionMode.PendingIntent intent = new ActionMode.PendingIntent();
        float maxVolume = AudioTrack.getMaxVolume();
        float minVolume = AudioTrack.getMinVolume();
        name = new Object[1];
        decode((ViewConfiguration.getLongPressTimeout() >> 16) + 34, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 137,
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), name);
        ActionBar(((String) name[0]).intern(), intent);

        ActionMode.ComponentCallbacks callbacks = new ActionMode.ComponentCallbacks();
        name = new Object[1];
        decode(33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 172 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (TextUtils.lastIndexOf("", '0', 0) + 12717), name);
        ActionBar(((String) name[0]).intern(), callbacks);

        ActionMode.Application application = new ActionMode.Application();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decode(TextUtils.indexOf("", '0', 0, 0) + 23,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 205,
                (char) android.view.View.MeasureSpec.getSize(0), name);
        ActionBar(((String) name[0]).intern(), application);

        ActionMode.ActionBar bar = new ActionMode.ActionBar();
        name = new Object[1];
        decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25, 227 - TextUtils.indexOf("", "", 0),
                (char) (34203 - (ViewConfiguration.getFadingEdgeLength() >> 16)), name);
        ActionBar(((String) name[0]).intern(), bar);

        IntentSender.Application application1 = new IntentSender.Application();
        long uptimeMillis = SystemClock.uptimeMillis();
        name = new Object[1];
        decode(Color.green(0) + 20, 253 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52987), name);
        ActionBar(((String) name[0]).intern(), application1);

        IntentSender.Application application2 = new IntentSender.Application();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        long uptimeMillis2 = SystemClock.uptimeMillis();
        name = new Object[1];
        decode(android.os.Process.getGidForName("") + 25, 273 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1),
                (char) ((uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) - 1), name);
        ActionBar(((String) name[0]).intern(), application2);

        // Registered only when AndroidVersionCompat.isR() is true; otherwise this name gets no
        // handler from this method.
        if (AndroidVersionCompat.isR()) {
            IntentSender.Application applicationR = new IntentSender.Application();
            float complexToFloat = TypedValue.complexToFloat(0);
            float complexToFloat1 = TypedValue.complexToFloat(0);
            name = new Object[1];
            decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16,
                    296 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1), name);
            ActionBar(((String) name[0]).intern(), applicationR);
        }

        IntentSender.Application application3 = new IntentSender.Application();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        name = new Object[1];
        decode(12 - Color.blue(0), 313 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (char) (45700 - TextUtils.indexOf("", "", 0)), name);
        ActionBar(((String) name[0]).intern(), application3);

        IntentSender.Application application4 = new IntentSender.Application();
        name = new Object[1];
        decode(TextUtils.indexOf("", "") + 18, (ViewConfiguration.getFadingEdgeLength() >> 16) + 324,
                (char) (TextUtils.indexOf("", '0', 0) + 1), name);
        ActionBar(((String) name[0]).intern(), application4);

        IntentSender.Application application5 = new IntentSender.Application();
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        name = new Object[1];
        decode(14 - (ViewConfiguration.getEdgeSlop() >> 16), android.view.View.MeasureSpec.getMode(0) + 342,
                (char) (1 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1)), name);
        ActionBar(((String) name[0]).intern(), application5);

        IntentSender.Application application6 = new IntentSender.Application();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        name = new Object[1];
        decode(android.view.Gravity.getAbsoluteGravity(0, 0) + 11,
                356 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),
                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3402), name);
        ActionBar(((String) name[0]).intern(), application6);

        IntentSender.Application application7 = new IntentSender.Application();
        name = new Object[1];
        decode(TextUtils.indexOf("", '0', 0) + 16, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 367,
                (char) (ViewConfiguration.getTouchSlop() >> 8), name);
        ActionBar(((String) name[0]).intern(), application7);

        // Read once and reused by the second SDK check near the end of the method.
        int sdkInt = Build.VERSION.SDK_INT;
        // The following nine registrations happen only on API level 24 or higher.
        if (sdkInt >= 24) {
            IntentSender.Application application8 = new IntentSender.Application();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            name = new Object[1];
            decode(android.view.View.combineMeasuredStates(0, 0) + 23,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 381,
                    (char) android.view.View.MeasureSpec.getSize(0), name);
            ActionBar(((String) name[0]).intern(), application8);

            IntentSender.Application application9 = new IntentSender.Application();
            name = new Object[1];
            decode(13 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 405,
                    (char) (16080 - TextUtils.getCapsMode("", 0, 0)), name);
            ActionBar(((String) name[0]).intern(), application9);

            IntentSender.Application application10 = new IntentSender.Application();
            name = new Object[1];
            decode(ExpandableListView.getPackedPositionType(0L) + 23, 418 - android.view.KeyEvent.keyCodeFromString(""),
                    (char) android.view.View.resolveSizeAndState(0, 0, 0), name);
            ActionBar(((String) name[0]).intern(), application10);

            IntentSender.Application application11 = new IntentSender.Application();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            name = new Object[1];
            decode(22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    440 - android.os.Process.getGidForName(""),
                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36824), name);
            ActionBar(((String) name[0]).intern(), application11);

            IntentSender.Application application12 = new IntentSender.Application();
            long uptimeMillis3 = SystemClock.uptimeMillis();
            name = new Object[1];
            decode(20 - TextUtils.lastIndexOf("", '0', 0, 0), 462 - android.view.View.MeasureSpec.getMode(0),
                    (char) (59522 - (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1)), name);
            ActionBar(((String) name[0]).intern(), application12);

            IntentSender.Application application13 = new IntentSender.Application();
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            name = new Object[1];
            decode(34 - android.view.View.MeasureSpec.getSize(0), 483 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1), name);
            ActionBar(((String) name[0]).intern(), application13);

            IntentSender.Application application14 = new IntentSender.Application();
            name = new Object[1];
            decode(32 - (byte) android.view.KeyEvent.getModifierMetaStateMask(),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 517,
                    (char) (android.view.View.resolveSize(0, 0) + 12537), name);
            ActionBar(((String) name[0]).intern(), application14);

            IntentSender.Application application15 = new IntentSender.Application();
            name = new Object[1];
            decode(ImageFormat.getBitsPerPixel(0) + 44, 550 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), name);
            ActionBar(((String) name[0]).intern(), application15);
        }

        // Extra hooks for one device vendor, matched by brand or manufacturer
        String brand = Build.BRAND;
        // The vendor name to compare against is decoded at run time like the method names.
        name = new Object[1];
        decode((android.os.Process.myTid() >> 22) + 7, 593 - android.view.KeyEvent.normalizeMetaState(0),
                (char) (-1 - TextUtils.lastIndexOf("", '0')), name);
        // equalsIgnoreCase makes the comparison case-insensitive, and a null Build.BRAND just
        // counts as no match.
        boolean vendorMatched = ((String) name[0]).intern().equalsIgnoreCase(brand);
        // The manufacturer is checked only when the brand did not match, so either field alone is
        // enough to enable the extra handlers.
        if (!vendorMatched) {
            String manufacturer = Build.MANUFACTURER;
            name = new Object[1];
            decode(7 - android.view.View.MeasureSpec.getMode(0), android.os.Process.getGidForName("") + 594,
                    (char) (-1 - android.view.MotionEvent.axisFromString("")), name);
            vendorMatched = ((String) name[0]).intern().equalsIgnoreCase(manufacturer);
        }
        // The three registrations below happen only for a matching device; on any other device
        // these names get no handler from this method.
        if (vendorMatched) {
            ActionMode.ClipData data = new ActionMode.ClipData();
            float complexToFloat = TypedValue.complexToFloat(0);
            name = new Object[1];
            decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 600,
                    (char) (TextUtils.getOffsetAfter("", 0) + 41207), name);
            ActionBar(((String) name[0]).intern(), data);

            IntentSender.Application vendorApplication1 = new IntentSender.Application();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            name = new Object[1];
            decode(android.view.View.MeasureSpec.getSize(0) + 22,
                    623 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) (57939 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)), name);
            ActionBar(((String) name[0]).intern(), vendorApplication1);

            IntentSender.Application vendorApplication2 = new IntentSender.Application();
            name = new Object[1];
            decode(18 - Color.red(0), 644 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (26195 - android.view.KeyEvent.keyCodeFromString("")), name);
            ActionBar(((String) name[0]).intern(), vendorApplication2);
        }

        // All channel-related handlers below, up to the end of this block, are registered only
        // when AndroidVersionCompat.isOreo() is true.
        if (AndroidVersionCompat.isOreo()) {
            ActionMode.TaskDescription description = new ActionMode.TaskDescription();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            name = new Object[1];
            decode(31 - android.view.View.resolveSize(0, 0), 662 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (30449 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), name);
            ActionBar(((String) name[0]).intern(), description);

            ActionMode.PictureInPictureParams params = new ActionMode.PictureInPictureParams();
            name = new Object[1];
            decode(28 - TextUtils.indexOf("", ""), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 693,
                    (char) (39072 - TextUtils.indexOf("", "", 0, 0)), name);
            ActionBar(((String) name[0]).intern(), params);

            ActionMode.FragmentManager manager1 = new ActionMode.FragmentManager();
            name = new Object[1];
            decode(30 - TextUtils.indexOf("", ""), 720 - ImageFormat.getBitsPerPixel(0),
                    (char) (ViewConfiguration.getLongPressTimeout() >> 16), name);
            ActionBar(((String) name[0]).intern(), manager1);

            // Rewrites the channels of the virtual app and proxies their resource sounds
            IntentSender channelsHook = new IntentSender() {
                @Override
                public Object TaskDescription(Object object, Method method, Object... args) throws Throwable {
                    String packageName = IntentSender.TaskDescription(args);
                    // Assumes args[1] is a ParceledListSlice of NotificationChannel; any other
                    // type fails with ClassCastException here or in the loop.
                    Iterator<?> iterator = ((ParceledListSlice) args[1]).getList().iterator();
                    while (iterator.hasNext()) {
                        NotificationChannel channel = (NotificationChannel) iterator.next();
                        // false is passed here, on the way in; the handlers that map results back
                        // on the way out pass true.
                        NotificationManagerProxy.getInstance().remapChannel(channel, packageName, false);
                        if (Build.VERSION.SDK_INT >= 26) {
                            android.net.Uri sound = channel.getSound();
                            // Channels without a sound are left with only the remap above.
                            if (sound == null) {
                                continue;
                            }
                            // Only sounds with the android.resource scheme are replaced; content,
                            // file and other URIs stay as they are.
                            if (!"android.resource".equals(sound.getScheme())) {
                                continue;
                            }
                            // The audio attributes are read back from the same channel and passed
                            // again, so only the URI changes.
                            channel.setSound(ContentProviderProxyUtils.buildResourceProxyUri(0, sound.getAuthority(), sound),
                                    channel.getAudioAttributes());
                        }
                    }
                    // Forwarded with the same args array, which now refers to the mutated
                    // channels.
                    return super.TaskDescription(object, method, args);
                }
            };
            name = new Object[1];
            decode(25 - TextUtils.lastIndexOf("", '0', 0), (android.view.KeyEvent.getMaxKeyCode() >> 16) + 751,
                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 12677), name);
            ActionBar(((String) name[0]).intern(), channelsHook);

            // The list handler below, which has a different argument layout, is used when
            // AndroidVersionCompat.isQ() is true; otherwise a handler object from ActionMode is
            // registered.
            if (AndroidVersionCompat.isQ()) {
                // Lists the channels of the virtual app through the host package
                IntentSender channelListHook = new IntentSender() {
                    @Override
                    public Object TaskDescription(Object object, Method method, Object... args) throws Throwable {
                        // The virtual package is saved before args[1] is overwritten, because it
                        // is needed afterwards for filtering and remapping.
                        String originalPackage = (String) args[1];
                        // Both the first and the second argument become the host package name, so
                        // the query is made for the host package instead of the virtual one.
                        args[0] = args[1] = HostContext.getPackageName();
                        IntentSender.Application(args);
                        // Checked before the call so the result can be unwrapped now and wrapped
                        // again in the same form on return.
                        boolean parceled = com.calvitia.sdk.utils.ParceledListSliceUtils.isReturnParceledListSlice(method);
                        Object result = super.TaskDescription(object, method, args);
                        if (parceled) {
                            // Reflection takes the plain List out of the ParceledListSlice so both
                            // return forms are handled as one list below.
                            result = Ref_ParceledListSlice.getList.invoke(result);
                        }
                        List list = (List) result;
                        Object listResult = list;
                        // When this check on the virtual client package name holds, the list is
                        // returned after removeOwnChannels, without the importance and ownership
                        // filter below.
                        if (CompletionInfo.Activity().Dialog(VirtualClient.getInst().getVirtualClientPkgName())) {
                            NotificationManagerProxy.getInstance().removeOwnChannels(list, originalPackage);
                            if (parceled) {
                                // Wrapped again only when the method returns a ParceledListSlice,
                                // so the caller gets the type it expects.
                                listResult = com.calvitia.sdk.utils.ParceledListSliceUtils.create(list);
                            }
                            return listResult;
                        }
                        ArrayList filtered = new ArrayList<>();
                        // A null result yields an empty list instead of a null return.
                        if (listResult != null) {
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                NotificationChannel channel = (NotificationChannel) iterator.next();
                                // Channels with importance 0, which NotificationManager defines as
                                // IMPORTANCE_NONE, and channels that belongsTo does not attribute
                                // to the original package are left out of the result.
                                if (channel.getImportance() == 0
                                        || !NotificationManagerProxy.getInstance().belongsTo(channel.getId(), originalPackage)) {
                                    continue;
                                }
                                // Mapped back with true before the channel is added to the
                                // returned list.
                                NotificationManagerProxy.getInstance().remapChannel(channel, originalPackage, true);
                                filtered.add(channel);
                            }
                        }
                        // For example, if the host returns three channels and one has importance
                        // 0, the caller receives the other two, in a ParceledListSlice when the
                        // method returns one.
                        return parceled ? com.calvitia.sdk.utils.ParceledListSliceUtils.create(filtered) : filtered;
                    }
                };
                long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                name = new Object[1];
                decode(android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 23, 777 - Color.green(0),
                        (char) (49825 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)), name);
                ActionBar(((String) name[0]).intern(), channelListHook);
            } else {
                ActionMode.ComponentName componentName = new ActionMode.ComponentName();
                name = new Object[1];
                decode(23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 777,
                        (char) (49824 - android.view.View.getDefaultSize(0, 0)), name);
                ActionBar(((String) name[0]).intern(), componentName);
            }

            if (AndroidVersionCompat.isQ()) {
                // Looks up a single channel of the virtual app through the host package
                IntentSender channelHook = new IntentSender() {
                    @Override
                    public Object TaskDescription(Object object, Method method, Object... args) throws Throwable {
                        // On this layout the package is at index 2 and the channel id at index 3;
                        // both are read before being overwritten.
                        String originalPackage = (String) args[2];
                        String channelId = (String) args[3];
                        // The id is translated for the original package before the call, so the
                        // lookup uses the id stored under the host.
                        args[3] = NotificationManagerProxy.getInstance().remapChannelId(channelId, originalPackage, false);
                        // Index 0 and index 2 both receive the host package name.
                        args[0] = args[2] = HostContext.getPackageName();
                        IntentSender.Application(args);
                        Object result = super.TaskDescription(object, method, args);
                        // Ref_NotificationChannel.TYPE.isInstance also rejects null, so a missing
                        // channel is returned unchanged.
                        if (Ref_NotificationChannel.TYPE.isInstance(result)) {
                            NotificationManagerProxy.getInstance().remapChannel((NotificationChannel) result, originalPackage, true);
                        }
                        return result;
                    }
                };
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                name = new Object[1];
                decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21,
                        799 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (-1 - (byte) android.view.KeyEvent.getModifierMetaStateMask()), name);
                ActionBar(((String) name[0]).intern(), channelHook);

                IntentSender.ActionBar bar1 = new IntentSender.ActionBar(null);
                name = new Object[1];
                decode(22 - TextUtils.lastIndexOf("", '0', 0, 0), 822 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 39914), name);
                ActionBar(((String) name[0]).intern(), bar1);

                IntentSender.ActionBar bar2 = new IntentSender.ActionBar(null);
                name = new Object[1];
                decode(TextUtils.indexOf("", '0', 0) + 24, 845 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (12627 - TextUtils.getOffsetAfter("", 0)), name);
                ActionBar(((String) name[0]).intern(), bar2);

                IntentSender.ActionBar bar3 = new IntentSender.ActionBar(Boolean.FALSE);
                name = new Object[1];
                decode(18 - android.view.KeyEvent.keyCodeFromString(""), 868 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31705), name);
                ActionBar(((String) name[0]).intern(), bar3);
            } else {
                // Used when isQ() is false: the same lookup with the package at index 0 and the
                // channel id at index 1.
                IntentSender channelHook = new IntentSender() {
                    @Override
                    public Object TaskDescription(Object object, Method method, Object[] args) throws Throwable {
                        // Read before args[0] is replaced two lines below, so the original package
                        // is still available for remapChannelId and remapChannel.
                        String originalPackage = (String) args[0];
                        String channelId = (String) args[1];
                        args[0] = HostContext.getPackageName();
                        args[1] = NotificationManagerProxy.getInstance().remapChannelId(channelId, originalPackage, false);
                        Object result = super.TaskDescription(object, method, args);
                        if (Ref_NotificationChannel.TYPE.isInstance(result)) {
                            NotificationManagerProxy.getInstance().remapChannel((NotificationChannel) result, originalPackage, true);
                        }
                        return result;
                    }
                };
                name = new Object[1];
                decode(22 - android.view.View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 800,
                        (char) TextUtils.indexOf("", ""), name);
                ActionBar(((String) name[0]).intern(), channelHook);
            }

            // Maps the channel id of the virtual app; some ids are dropped
            IntentSender channelIdHook = new IntentSender() {
                @Override
                public Object TaskDescription(Object object, Method method, Object... args) throws Throwable {
                    // The package comes from IntentSender.TaskDescription(args), not from a fixed
                    // index, unlike the lookup handlers above.
                    String packageName = IntentSender.TaskDescription(args);
                    // Calls with fewer than two arguments, or a non-String second argument, are
                    // forwarded unchanged.
                    if (args != null && args.length >= 2) {
                        if (args[1] instanceof String) {
                            // An id equal to the constant StateListAnimator.DialogInterface is
                            // answered with null and never forwarded.
                            if (com.calvitia.sdk.context.StateListAnimator.DialogInterface.equals(args[1])) {
                                return null;
                            }
                            // Ids starting with individual_chat_defaults are dropped in the same
                            // way unless the virtual client is one specific package name.
                            if (!TextUtils.equals(VirtualClient.getInst().getVirtualClientPkgName(), "com.whatsapp")
                                    && ((String) args[1]).startsWith("individual_chat_defaults")) {
                                return null;
                            }
                            String channelId = (String) args[1];
                            // Every other String id is replaced by its remapped form before
                            // forwarding.
                            args[1] = NotificationManagerProxy.getInstance().remapChannelId(channelId, packageName, false);
                        }
                    }
                    // Any Exception from the forwarded call is printed and turned into null, so
                    // the client sees no failure; Errors still propagate.
                    try {
                        return super.TaskDescription(object, method, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };
            name = new Object[1];
            decode(android.view.View.combineMeasuredStates(0, 0) + 25, 886 - TextUtils.indexOf("", ""),
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), name);
            ActionBar(((String) name[0]).intern(), channelIdHook);
        }

        // Registered only when AndroidVersionCompat.isPie() is true.
        if (AndroidVersionCompat.isPie()) {
            ActionMode.SharedElementCallback callback = new ActionMode.SharedElementCallback();
            name = new Object[1];
            decode(android.view.KeyEvent.normalizeMetaState(0) + 27, 910 - (byte) android.view.KeyEvent.getModifierMetaStateMask(),
                    (char) (TextUtils.getOffsetAfter("", 0) + 10172), name);
            ActionBar(((String) name[0]).intern(), callback);
        }

        IntentSender.Application application8 = new IntentSender.Application();
        long uptimeMillis4 = SystemClock.uptimeMillis();
        name = new Object[1];
        decode(21 - android.graphics.drawable.Drawable.resolveOpacity(0, 0),
                (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1) + 937,
                (char) (Color.green(0) + 60300), name);
        ActionBar(((String) name[0]).intern(), application8);

        IntentSender.Application application9 = new IntentSender.Application();
        name = new Object[1];
        decode(TextUtils.indexOf("", "", 0) + 20, (ViewConfiguration.getWindowTouchSlop() >> 8) + 959,
                (char) (59540 - TextUtils.indexOf("", "", 0)), name);
        ActionBar(((String) name[0]).intern(), application9);

        IntentSender.Application application10 = new IntentSender.Application();
        name = new Object[1];
        decode(14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), android.view.View.getDefaultSize(0, 0) + 979,
                (char) ExpandableListView.getPackedPositionGroup(0L), name);
        ActionBar(((String) name[0]).intern(), application10);

        IntentSender.Application application11 = new IntentSender.Application();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        name = new Object[1];
        decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 30,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 993,
                (char) Color.green(0), name);
        ActionBar(((String) name[0]).intern(), application11);

        // Maps the channel of the virtual app unless the manager reports otherwise
        IntentSender channelGroupHook = new IntentSender() {
            @Override
            public Object TaskDescription(Object object, Method method, Object... args) throws Throwable {
                // Index 2 holds the virtual package; it is kept before indexes 0 and 2 are
                // overwritten.
                String originalPackage = (String) args[2];
                // Done before the check, so both branches forward with the host package name.
                args[0] = args[2] = HostContext.getPackageName();
                if (!NotificationManagerProxy.getInstance().isRemapDisabled(false)) {
                    String channelId = (String) args[3];
                    args[3] = NotificationManagerProxy.getInstance().remapChannelId(channelId, originalPackage, false);
                    Object result = super.TaskDescription(object, method, args);
                    // instanceof excludes null, so an empty result passes through without
                    // remapping.
                    if (result instanceof NotificationChannel) {
                        NotificationManagerProxy.getInstance().remapChannel((NotificationChannel) result, originalPackage, true);
                    }
                    return result;
                }
                // With remapping disabled the channel id at index 3 is forwarded untranslated.
                return super.TaskDescription(object, method, args);
            }
        };
        name = new Object[1];
        decode(33 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1022,
                (char) (59267 - (ViewConfiguration.getPressedStateDuration() >> 16)), name);
        ActionBar(((String) name[0]).intern(), channelGroupHook);

        IntentSender.Application application12 = new IntentSender.Application();
        name = new Object[1];
        decode(17 - Color.red(0), ExpandableListView.getPackedPositionGroup(0L) + 1056,
                (char) (ViewConfiguration.getLongPressTimeout() >> 16), name);
        ActionBar(((String) name[0]).intern(), application12);

        // Uses the SDK level read earlier; this name is registered only on API level 29 or higher.
        if (sdkInt >= 29) {
            IntentSender.Application application13 = new IntentSender.Application();
            name = new Object[1];
            decode(26 - TextUtils.lastIndexOf("", '0', 0), Color.alpha(0) + 1073,
                    (char) TextUtils.indexOf("", ""), name);
            ActionBar(((String) name[0]).intern(), application13);
        }

        // The last registration; it happens on every device and version, after all the conditional
        // blocks above.
        ActionMode.BroadcastReceiver receiver = new ActionMode.BroadcastReceiver();
        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        name = new Object[1];
        decode((android.view.KeyEvent.getMaxKeyCode() >> 16) + 19, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1100,
                (char) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1), name);
        ActionBar(((String) name[0]).intern(), receiver);
    }

    /**
     * Decodes {@code length} chars of {@link #ActionBar} starting at {@code offset} and stores the string in out[0].
     */
    private static void decode(int length, int offset, char key, Object[] out) {
        // Builds one String of length chars; a length of 0 gives an empty string and reads nothing
        // from ActionBar.
        String result;
        // The loop index lives in the shared static field PictureInPictureParams.TaskDescription,
        // so concurrent decodes without this lock would advance each other's index and produce
        // wrong strings.
        synchronized (PictureInPictureParams.Activity) {
            char[] chars = new char[length];
            // Reset to 0 under the lock on every call; the counter keeps its last value, equal to
            // length, after the loop.
            PictureInPictureParams.TaskDescription = 0;
            while (PictureInPictureParams.TaskDescription < length) {
                // Char i is ActionBar[offset + i] XOR (i times the long key) XOR key, truncated to
                // 16 bits; for i = 0 the product is 0, so the first char is just ActionBar[offset]
                // XOR key.
                chars[PictureInPictureParams.TaskDescription] = (char) (int) (ActionBar[PictureInPictureParams.TaskDescription
                        + offset] ^ PictureInPictureParams.TaskDescription * TaskDescription ^ key);
                PictureInPictureParams.TaskDescription++;
            }
            // The String is created inside the lock, but the out slot is written after the lock is
            // released, since out belongs only to the caller.
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * The unchecked cast to the type variable T is erased at run time, so any Throwable, checked
     * or not, is rethrown unchanged without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
