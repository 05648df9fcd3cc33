/*
 * Builds a table of handlers for intercepted account-manager calls. Each nested handler receives
 * the target object, the invoked Method and its argument array, and answers the call either
 * through AccountManagerClient or by invoking the Method on the target itself. Activity() creates
 * the handlers in a fixed order, produces each handler's method name with decodeFirst or
 * decodeSecond, interns it and passes the name and handler to the inherited ActionBar(String,
 * Object). Both decoders keep their working state in static fields of other classes in this
 * package and hold a lock on a shared object while they use them. A second group of handlers is
 * added after the first only when AndroidVersionCompat.isOreo() returns true.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Extends this package's SharedPreferences and overrides its Activity() hook to fill the handler
 * table. Apart from that hook, the class adds only static decoding state, the two decoders and the
 * nested handler classes.
 */
public class Canvas extends com.calvitia.sdk.u406u4c0u4cf.SharedPreferences {
    /**
     * Counter written only by the step at the end of the Oreo block in Activity(); nothing in the
     * decoders or handlers reads it.
     */
    private static int sequence = 1;
    private static int sequenceB = 0;
    /**
     * Base added to decodeFirst's lengthOffset to form the string length. It is also added to each
     * table entry when the length is read from a table, so changing it shifts every decoded length
     * at once.
     */
    public static int ActionBar = 89;
    /**
     * Added to decodeFirst's charOffset to produce the first character of each decoded string.
     * Every later character is computed relative to that first one, so this value moves the whole
     * string.
     */
    public static int Application = 708061387;
    /**
     * Added to decodeFirst's indexOffset to find both the length entry and the starting read
     * position in the table. A different value makes every name read from a different part of the
     * table.
     */
    public static int StateListAnimator_3 = -1276138590;
    /**
     * Long key used by decodeSecond twice: it is passed to TaskStackBuilder.TaskDescription, and
     * multiplied by each character's position in the XOR loop.
     */
    public static long Dialog = 839442890753846940L;
    /**
     * Byte table for decodeFirst. Whenever this reference is non-null it is the table that is
     * read, and the short table Activity is ignored.
     */
    public static byte[] TaskDescription = {};
    /**
     * Short table that decodeFirst reads only when TaskDescription is null. It has no initializer
     * here, so the byte table must stay non-null or this one must be assigned first; otherwise the
     * index throws NullPointerException.
     */
    public static short[] Activity;

    /**
     * The wrapped object goes straight to the superclass constructor. This class keeps no
     * per-instance fields of its own, so all of its behaviour comes from static state and the
     * handlers it registers.
     */
    public Canvas(Object o) {
        super(o);
    }

    // Pairs each handler with its decoded method name.
    @Override
    protected void Activity() {
        // Every registration below follows the same four steps: create the handler, allocate a
        // one-slot array, let a decoder write the name into slot 0, then intern the name and hand
        // it to ActionBar with the handler. The decoder must run before the cast, because slot 0
        // stays null until it is written.
        Intent intent = new Intent();
        Object[] objArr = new Object[1];
        // The five arguments combine framework calls on fixed inputs with literal offsets.
        // decodeFirst adds its own static constants to them, so changing any term changes which
        // characters come out and which handler name gets paired.
        decodeFirst(-708061284 - android.view.View.MeasureSpec.getMode(0),
                (ViewConfiguration.getTapTimeout() >> 16) - 78,
                (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                1276138589 - (byte) android.view.KeyEvent.getModifierMetaStateMask(),
                (byte) (-1 - TextUtils.indexOf("", '0', 0)), objArr);
        // intern() returns the canonical String instance for the decoded name. Names that compare
        // equal therefore also become the same object when ActionBar stores them.
        ActionBar(((String) objArr[0]).intern(), intent);
        ServiceConnection serviceConnection = new ServiceConnection();
        Object[] objArr2 = new Object[1];
        // decodeSecond takes an input text and an int seed. Here the seed comes from a three-way
        // float comparison, which can only produce -1, 0 or 1.
        decodeSecond("",
                (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1), objArr2);
        ActionBar(((String) objArr2[0]).intern(), serviceConnection);
        ContentResolver contentResolver = new ContentResolver();
        Object[] objArr3 = new Object[1];
        decodeFirst(-708061283 - (SystemClock.elapsedRealtimeNanos() < 0L ? -1 : SystemClock.elapsedRealtimeNanos() == 0L ? 0 : 1),
                (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1) - 69,
                (short) (ImageFormat.getBitsPerPixel(0) + 1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1276138600,
                (byte) android.view.View.MeasureSpec.makeMeasureSpec(0, 0), objArr3);
        ActionBar(((String) objArr3[0]).intern(), contentResolver);
        // Depending on one static counter, this handler chooses between argument positions. The
        // counter is traced at the handler itself, and the trace shows which branch is taken.
        TaskStackBuilder taskStackBuilder = new TaskStackBuilder();
        Object[] objArr4 = new Object[1];
        decodeSecond("",
                TextUtils.indexOf("", "", 0), objArr4);
        ActionBar(((String) objArr4[0]).intern(), taskStackBuilder);
        ComponentCallbacks2 componentCallbacks2 = new ComponentCallbacks2();
        Object[] objArr5 = new Object[1];
        decodeSecond("",
                (AudioTrack.getMaxVolume() > 0.0F ? 1 : AudioTrack.getMaxVolume() == 0.0F ? 0 : -1) - 1, objArr5);
        ActionBar(((String) objArr5[0]).intern(), componentCallbacks2);
        ComponentCallbacks componentCallbacks = new ComponentCallbacks();
        Object[] objArr6 = new Object[1];
        decodeFirst(-708061284 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) - 62,
                (short) TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 1276138620,
                (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), objArr6);
        ActionBar(((String) objArr6[0]).intern(), componentCallbacks);
        ComponentName componentName = new ComponentName();
        Object[] objArr7 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getLongPressTimeout() >> 16, objArr7);
        ActionBar(((String) objArr7[0]).intern(), componentName);
        ApplicationInfo applicationInfo = new ApplicationInfo();
        Object[] objArr8 = new Object[1];
        decodeFirst(android.view.View.resolveSizeAndState(0, 0, 0) - 708061283,
                (SystemClock.uptimeMillis() < 0L ? -1 : SystemClock.uptimeMillis() == 0L ? 0 : 1) - 79,
                (short) TextUtils.indexOf("", "", 0, 0),
                1276138646 - Color.alpha(0),
                (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), objArr8);
        ActionBar(((String) objArr8[0]).intern(), applicationInfo);
        ClipData clipData = new ClipData();
        Object[] objArr9 = new Object[1];
        decodeFirst(-708061284 - android.view.KeyEvent.getDeadChar(0, 0),
                (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1) - 68,
                (short) (ViewConfiguration.getTapTimeout() >> 16),
                1276138656 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (byte) (-1 - TextUtils.indexOf("", '0', 0, 0)), objArr9);
        ActionBar(((String) objArr9[0]).intern(), clipData);
        // Selects its argument positions from a counter parity. Only one of its two branches is
        // reachable from the initial counter values, as traced in the class.
        PictureInPictureParams pictureInPictureParams = new PictureInPictureParams();
        Object[] objArr10 = new Object[1];
        decodeFirst(-708061284 - Color.green(0),
                -62 - (ViewConfiguration.getScrollBarSize() >> 8),
                (short) (ViewConfiguration.getLongPressTimeout() >> 16),
                TextUtils.indexOf("", '0', 0) + 1276138677,
                (byte) Color.blue(0), objArr10);
        ActionBar(((String) objArr10[0]).intern(), pictureInPictureParams);
        Application application = new Application();
        Object[] objArr11 = new Object[1];
        decodeSecond("",
                -1 - android.os.Process.getGidForName(""), objArr11);
        ActionBar(((String) objArr11[0]).intern(), application);
        Configuration configuration = new Configuration();
        Object[] objArr12 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getPressedStateDuration() >> 16, objArr12);
        ActionBar(((String) objArr12[0]).intern(), configuration);
        ColorStateList colorStateList = new ColorStateList();
        Object[] objArr13 = new Object[1];
        decodeFirst((ViewConfiguration.getEdgeSlop() >> 16) - 708061273,
                -71 - (byte) android.view.KeyEvent.getModifierMetaStateMask(),
                (short) Color.red(0),
                ExpandableListView.getPackedPositionType(0L) + 1276138702,
                (byte) (android.view.MotionEvent.axisFromString("") + 1), objArr13);
        ActionBar(((String) objArr13[0]).intern(), colorStateList);
        AssetManager assetManager = new AssetManager();
        Object[] objArr14 = new Object[1];
        decodeSecond("",
                TextUtils.indexOf("", "", 0, 0), objArr14);
        ActionBar(((String) objArr14[0]).intern(), assetManager);
        FragmentManager fragmentManager = new FragmentManager();
        Object[] objArr15 = new Object[1];
        decodeSecond("",
                -1 - TextUtils.lastIndexOf("", '0', 0, 0), objArr15);
        ActionBar(((String) objArr15[0]).intern(), fragmentManager);
        // The nested SharedPreferences class is meant here, not this package's SharedPreferences
        // that Canvas extends; a simple name inside Canvas resolves to the member class first.
        SharedPreferences sharedPreferences = new SharedPreferences();
        Object[] objArr16 = new Object[1];
        decodeFirst(-708061282 - android.view.KeyEvent.getDeadChar(0, 0),
                -71 - TextUtils.indexOf("", '0'),
                (short) (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1276138720,
                (byte) (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1), objArr16);
        ActionBar(((String) objArr16[0]).intern(), sharedPreferences);
        IntentFilter intentFilter = new IntentFilter();
        Object[] objArr17 = new Object[1];
        decodeFirst((android.os.Process.myPid() >> 22) - 708061275,
                (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1) - 76,
                (short) ((ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1) - 1),
                1276138738 - Color.alpha(0),
                (byte) (TextUtils.indexOf("", '0', 0, 0) + 1), objArr17);
        ActionBar(((String) objArr17[0]).intern(), intentFilter);
        Theme theme = new Theme();
        Object[] objArr18 = new Object[1];
        decodeSecond("",
                1 - (SystemClock.currentThreadTimeMillis() < -1L ? -1 : SystemClock.currentThreadTimeMillis() == -1L ? 0 : 1), objArr18);
        ActionBar(((String) objArr18[0]).intern(), theme);
        DatabaseErrorHandler databaseErrorHandler = new DatabaseErrorHandler();
        Object[] objArr19 = new Object[1];
        decodeFirst((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 708061272,
                android.view.View.getDefaultSize(0, 0) - 78,
                (short) TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1276138750,
                (byte) (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1), objArr19);
        ActionBar(((String) objArr19[0]).intern(), databaseErrorHandler);
        PendingIntent pendingIntent = new PendingIntent();
        Object[] objArr20 = new Object[1];
        decodeFirst(-708061289 - ExpandableListView.getPackedPositionChild(0L),
                -76 - TextUtils.getCapsMode("", 0, 0),
                (short) TextUtils.indexOf("", "", 0),
                Color.red(0) + 1276138760,
                (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), objArr20);
        ActionBar(((String) objArr20[0]).intern(), pendingIntent);
        SQLiteClosable sQLiteClosable = new SQLiteClosable();
        Object[] objArr21 = new Object[1];
        decodeFirst(android.view.KeyEvent.normalizeMetaState(0) - 708061272,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 78,
                (short) android.view.View.MeasureSpec.getMode(0),
                1276138772 - (android.view.KeyEvent.getMaxKeyCode() >> 16),
                (byte) (android.os.Process.myPid() >> 22), objArr21);
        ActionBar(((String) objArr21[0]).intern(), sQLiteClosable);
        CursorFactory cursorFactory = new CursorFactory();
        Object[] objArr22 = new Object[1];
        decodeSecond("",
                android.os.Process.myPid() >> 22, objArr22);
        ActionBar(((String) objArr22[0]).intern(), cursorFactory);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver();
        Object[] objArr23 = new Object[1];
        decodeFirst(TextUtils.getOffsetBefore("", 0) - 708061284,
                -77 - android.view.View.MeasureSpec.getSize(0),
                (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                Color.argb(0, 0, 0, 0) + 1276138782,
                (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), objArr23);
        ActionBar(((String) objArr23[0]).intern(), broadcastReceiver);
        TaskDescription taskDescription = new TaskDescription();
        Object[] objArr24 = new Object[1];
        decodeSecond("",
                TextUtils.getOffsetBefore("", 0), objArr24);
        ActionBar(((String) objArr24[0]).intern(), taskDescription);
        // Registers the subclass of TaskDescription. This makes the same startAddAccount
        // forwarding reachable under a second decoded name, with no behaviour of its own.
        Canvas.StateListAnimator stateListAnimator = new Canvas.StateListAnimator();
        Object[] objArr25 = new Object[1];
        decodeFirst(-708061290 - (ViewConfiguration.getScrollBarSize() >> 8),
                (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) - 73,
                (short) (Color.rgb(0, 0, 0) + 16777216),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 1276138793,
                (byte) android.view.View.MeasureSpec.getSize(0), objArr25);
        ActionBar(((String) objArr25[0]).intern(), stateListAnimator);
        Paint paint = new Paint();
        Object[] objArr26 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getDoubleTapTimeout() >> 16, objArr26);
        ActionBar(((String) objArr26[0]).intern(), paint);
        LoaderManager loaderManager = new LoaderManager();
        Object[] objArr27 = new Object[1];
        decodeFirst((android.os.Process.myTid() >> 22) - 708061286,
                -75 - android.view.View.MeasureSpec.getSize(0),
                (short) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                1276138807 - (byte) android.view.KeyEvent.getModifierMetaStateMask(),
                (byte) (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1), objArr27);
        ActionBar(((String) objArr27[0]).intern(), loaderManager);
        Fragment fragment = new Fragment();
        Object[] objArr28 = new Object[1];
        decodeFirst(TextUtils.getTrimmedLength("") - 708061288,
                (SystemClock.currentThreadTimeMillis() < -1L ? -1 : SystemClock.currentThreadTimeMillis() == -1L ? 0 : 1) - 66,
                (short) android.view.View.MeasureSpec.getMode(0),
                1276138821 - (ViewConfiguration.getTouchSlop() >> 8),
                (byte) (TextUtils.indexOf("", '0') + 1), objArr28);
        ActionBar(((String) objArr28[0]).intern(), fragment);
        // Activity here names the nested handler class, while the static short[] field and the
        // overriding method use the same name. Java keeps types, fields and methods in separate
        // namespaces, so all three coexist.
        Activity activity = new Activity();
        Object[] objArr29 = new Object[1];
        decodeSecond("",
                ExpandableListView.getPackedPositionType(0L), objArr29);
        ActionBar(((String) objArr29[0]).intern(), activity);
        ContextWrapper contextWrapper = new ContextWrapper();
        Object[] objArr30 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, objArr30);
        ActionBar(((String) objArr30[0]).intern(), contextWrapper);
        Dialog dialog = new Dialog();
        Object[] objArr31 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getJumpTapTimeout() >> 16, objArr31);
        ActionBar(((String) objArr31[0]).intern(), dialog);
        IntentSender intentSender = new IntentSender();
        Object[] objArr32 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getScrollDefaultDelay() >> 16, objArr32);
        ActionBar(((String) objArr32[0]).intern(), intentSender);
        PackageItemInfo packageItemInfo = new PackageItemInfo();
        Object[] objArr33 = new Object[1];
        decodeFirst(TextUtils.indexOf("", "") - 708061273,
                (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) - 64,
                (short) android.view.View.resolveSizeAndState(0, 0, 0),
                TextUtils.lastIndexOf("", '0') + 1276138845,
                (byte) android.view.View.resolveSizeAndState(0, 0, 0), objArr33);
        ActionBar(((String) objArr33[0]).intern(), packageItemInfo);
        TypedArray typedArray = new TypedArray();
        Object[] objArr34 = new Object[1];
        decodeFirst(-708061273 - (android.view.KeyEvent.getMaxKeyCode() >> 16),
                (ViewConfiguration.getEdgeSlop() >> 16) - 76,
                (short) TextUtils.indexOf("", "", 0),
                TextUtils.getTrimmedLength("") + 1276138868,
                (byte) android.graphics.drawable.Drawable.resolveOpacity(0, 0), objArr34);
        ActionBar(((String) objArr34[0]).intern(), typedArray);
        Context context = new Context();
        Object[] objArr35 = new Object[1];
        decodeSecond("",
                ViewConfiguration.getJumpTapTimeout() >> 16, objArr35);
        ActionBar(((String) objArr35[0]).intern(), context);
        // Handlers registered in this block wrap account-visibility and session calls of the
        // framework account manager that were added in API 26. They are paired only when isOreo()
        // returns true, and always after the first group.
        if (AndroidVersionCompat.isOreo()) {
            VoiceInteractor voiceInteractor = new VoiceInteractor();
            Object[] objArr36 = new Object[1];
            decodeSecond("",
                    (SystemClock.elapsedRealtime() < 0L ? -1 : SystemClock.elapsedRealtime() == 0L ? 0 : 1) - 1, objArr36);
            ActionBar(((String) objArr36[0]).intern(), voiceInteractor);
            SharedElementCallback sharedElementCallback = new SharedElementCallback();
            Object[] objArr37 = new Object[1];
            decodeFirst(-708061284 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    -70 - ImageFormat.getBitsPerPixel(0),
                    (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (ViewConfiguration.getScrollFriction() > 0.0F ? 1 : ViewConfiguration.getScrollFriction() == 0.0F ? 0 : -1) + 1276138879,
                    (byte) (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1), objArr37);
            ActionBar(((String) objArr37[0]).intern(), sharedElementCallback);
            ActionBar actionBar = new ActionBar();
            Object[] objArr38 = new Object[1];
            decodeFirst((ViewConfiguration.getTapTimeout() >> 16) - 708061290,
                    android.view.MotionEvent.axisFromString("") - 54,
                    (short) (android.os.Process.getGidForName("") + 1),
                    1276138899 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) Color.red(0), objArr38);
            ActionBar(((String) objArr38[0]).intern(), actionBar);
            AssistContent assistContent = new AssistContent();
            Object[] objArr39 = new Object[1];
            decodeSecond("",
                    android.os.Process.myTid() >> 22, objArr39);
            ActionBar(((String) objArr39[0]).intern(), assistContent);
            DialogInterface dialogInterface = new DialogInterface();
            Object[] objArr40 = new Object[1];
            decodeFirst(TextUtils.indexOf("", '0') - 708061283,
                    android.os.Process.getGidForName("") - 54,
                    (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                    TextUtils.getCapsMode("", 0, 0) + 1276138932,
                    (byte) (-1 - (byte) android.view.KeyEvent.getModifierMetaStateMask()), objArr40);
            ActionBar(((String) objArr40[0]).intern(), dialogInterface);
            Cursor cursor = new Cursor();
            Object[] objArr41 = new Object[1];
            decodeFirst(-708061272 - (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1),
                    -69 - android.view.View.MeasureSpec.getSize(0),
                    (short) Color.alpha(0),
                    (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1) + 1276138965,
                    (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16), objArr41);
            ActionBar(((String) objArr41[0]).intern(), cursor);
            Canvas_2 canvas2 = new Canvas_2();
            Object[] objArr42 = new Object[1];
            decodeSecond("",
                    android.view.View.combineMeasuredStates(0, 0), objArr42);
            ActionBar(((String) objArr42[0]).intern(), canvas2);
            Bitmap bitmap = new Bitmap();
            Object[] objArr43 = new Object[1];
            decodeSecond("",
                    android.view.KeyEvent.normalizeMetaState(0), objArr43);
            ActionBar(((String) objArr43[0]).intern(), bitmap);
            PackageManager packageManager = new PackageManager();
            Object[] objArr44 = new Object[1];
            decodeFirst(android.view.View.resolveSizeAndState(0, 0, 0) - 708061273,
                    -65 - (SystemClock.currentThreadTimeMillis() < -1L ? -1 : SystemClock.currentThreadTimeMillis() == -1L ? 0 : 1),
                    (short) (Color.rgb(0, 0, 0) + 16777216),
                    (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) + 1276138984,
                    (byte) TextUtils.getTrimmedLength(""), objArr44);
            ActionBar(((String) objArr44[0]).intern(), packageManager);
            SQLiteDatabase sQLiteDatabase = new SQLiteDatabase();
            Object[] objArr45 = new Object[1];
            decodeSecond("",
                    TextUtils.indexOf("", "", 0), objArr45);
            ActionBar(((String) objArr45[0]).intern(), sQLiteDatabase);
            int next = sequenceB + 29;
            sequence = next % 128;
            int parity = next % 2;
        }
    }

    // Decodes a string from the shared byte or short table, chaining each char on the previous one.
    private static void decodeFirst(int charOffset, int lengthOffset, short shift, int indexOffset, byte mask, Object[] result) {
        String str;
        // The decoder keeps its read cursor, previous character and loop counter in static fields
        // of SharedElementCallback. Holding the lock on that class's shared object keeps two
        // decodes from interleaving on those fields and mixing characters from different names.
        synchronized (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.TaskDescription) {
            StringBuilder sb = new StringBuilder();
            int base = ActionBar;
            // The requested length is lengthOffset plus the base in ActionBar. Only the exact
            // value -1 switches to reading the length from the table.
            int length = lengthOffset + base;
            boolean lengthFromTable = length == -1;
            // A length of -1 means the real length is read from the table
            if (lengthFromTable) {
                byte[] bytes = TaskDescription;
                if (bytes != null) {
                    // Reads the length entry at StateListAnimator_3 plus indexOffset and adds the
                    // base again. The byte cast wraps the sum into -128..127, and the short branch
                    // wraps it into the short range, so large sums can come out negative.
                    length = (byte) (bytes[StateListAnimator_3 + indexOffset] + base);
                } else {
                    length = (short) (Activity[StateListAnimator_3 + indexOffset] + base);
                }
            }
            // A length of zero or less skips all table reads, and the method returns an empty
            // string.
            if (length > 0) {
                // The cursor starts at the string's last table entry and moves backward. When the
                // length came from the table, the extra 1 skips past that length entry. With
                // length 3 and the length not read from the table, for example, reading starts at
                // indexOffset + 1 + StateListAnimator_3 and then visits the entry just below it.
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.StateListAnimator = indexOffset + length - 2 + StateListAnimator_3
                        + (lengthFromTable ? 1 : 0);
                // The first character needs no table entry; it is charOffset plus Application, cut
                // to 16 bits by the char cast. It is also stored as the previous character for the
                // loop.
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar = (char) (charOffset + Application);
                sb.append(com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar);
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity = com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar;
                // The counter starts at 1 because the first character is already appended, so the
                // loop adds exactly length minus 1 more.
                com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Application = 1;
                while (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Application < length) {
                    byte[] bytes = TaskDescription;
                    if (bytes != null) {
                        // Post-decrement reads the current entry and then steps the cursor down
                        // one place for the next character.
                        byte value = bytes[com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.StateListAnimator--];
                        // Each character is the previous character plus the table entry offset by
                        // shift, wrapped to a byte, then XORed with mask. The char cast wraps the
                        // sum modulo 65536. Because of this chaining, one wrong entry also changes
                        // every character after it.
                        com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar = (char) (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity
                                + ((byte) (value + shift) ^ mask));
                    } else {
                        // The short-table branch applies the same chaining rule. It differs only
                        // in wrapping entry plus shift to 16 bits instead of 8 before the XOR.
                        short value = Activity[com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.StateListAnimator--];
                        com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar = (char) (com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity
                                + ((short) (value + shift) ^ mask));
                    }
                    sb.append(com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar);
                    com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Activity = com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.ActionBar;
                    com.calvitia.sdk.u406u4c0u4cf.SharedElementCallback.Application++;
                }
            }
            // The string is built inside the lock, and only the finished String leaves it. Storing
            // into result happens after release, because the array belongs to the caller.
            str = sb.toString();
        }
        result[0] = str;
    }

    // Decodes a string whose first four chars act as the XOR key for the rest.
    private static void decodeSecond(String str, int seed, Object[] result) {
        // A null input stays a null array and is passed on as such. Any other input is copied into
        // a fresh char array.
        char[] charArray = (char[]) null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        String decoded;
        synchronized (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.StateListAnimator) {
            // The key, the array and the seed go to TaskStackBuilder.TaskDescription, which
            // returns the array that the loop below works on.
            char[] chars = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription(Dialog, charArray, seed);
            // The loop index is a static field of TaskStackBuilder, which is why the whole loop
            // runs under that class's lock. Two unsynchronized decodes would advance the same
            // index and corrupt each other's output.
            for (com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription = 4; com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription < chars.length; com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription++) {
                com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application = com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription - 4;
                // For position i, the character is XORed with chars[i % 4] and with (i − 4) times
                // Dialog, keeping the low 16 bits. At i = 4 the multiplier is 0, so only chars[0]
                // applies; at i = 5, chars[1] and one times Dialog apply.
                chars[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription] = (char) (int) (chars[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription]
                        ^ chars[com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.TaskDescription % 4]
                        ^ com.calvitia.sdk.u406u4c0u4cf.TaskStackBuilder.Application * Dialog);
            }
            // Drops the first four characters. The returned array must hold at least four
            // characters, or this constructor throws. Exactly four characters yields an empty
            // string.
            decoded = new String(chars, 4, chars.length - 4);
        }
        result[0] = decoded;
    }

    /**
     * Answers a password query. It passes the Account from argument 0 to
     * AccountManagerClient.getPassword and returns that String; the target object and Method are
     * not used.
     */
    static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private Intent() {
        }

        /**
         * Both arms of the conditional pick objArr[0], so the counter parity never changes which
         * argument becomes the Account. A first argument that is not an Account throws
         * ClassCastException.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 107;
            stateA = next % 128;
            Account account = (Account) ((next % 2 == 0 ? 0 : 1) != 0 ? objArr[0] : objArr[0]);
            String str = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().getPassword(account);
            int next2 = stateB + 97;
            stateA = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return str;
            }
            try {
                int fault = 86 / 0;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Looks up one user-data value. The Account from argument 0 and the key String from argument 1
     * go to getUserData, and the String it returns becomes the result of the intercepted call.
     */
    static class ServiceConnection extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private ServiceConnection() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 63;
            stateA = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            String str = (String) objArr[1];
            String result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getUserData(account, str);
            int next2 = stateB + 19;
            stateA = next2 % 128;
            if ((next2 % 2 != 0 ? 86 : 64) != 64) {
                try {
                    ((ServiceConnection) null).superHashCode();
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

    /**
     * Returns the AuthenticatorDescription array from AccountManagerClient.getAuthenticatorTypes.
     * The call's arguments are never read, so an empty argument array is accepted.
     */
    static class ContentResolver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private ContentResolver() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 79;
            stateA = next % 128;
            int parity = next % 2;
            AuthenticatorDescription[] descriptions = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getAuthenticatorTypes();
            int next2 = stateA + 21;
            stateB = next2 % 128;
            if ((next2 % 2 != 0 ? 29 : 17) != 29) {
                return descriptions;
            }
            try {
                int length = ((Object[]) null).length;
                return descriptions;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Lists accounts of one type by passing a String argument to getAccounts and returning the
     * Account array it produces.
     */
    static class TaskStackBuilder extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateB;
        private static int stateA = 1;

        private TaskStackBuilder() {
        }

        /**
         * stateA is never written here and stays 1, so next is 50. That is even, the conditional
         * yields 96, and objArr[0] is always taken as the type.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 49;
            stateB = next % 128;
            String str = (String) ((next % 2 != 0 ? 22 : 96) != 22 ? objArr[0] : objArr[1]);
            return com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().getAccounts(str);
        }
    }

    /**
     * Casts argument 0 to String, so a non-String throws ClassCastException, but then ignores it.
     * getAccounts is called with a null type, so the result never depends on the value passed.
     */
    static class ComponentCallbacks2 extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private ComponentCallbacks2() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 27;
            stateA = next % 128;
            int parity = next % 2;
            String str = (String) objArr[0];
            Account[] accounts = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getAccounts((String) null);
            int next2 = stateB + 25;
            stateA = next2 % 128;
            if ((next2 % 2 == 0 ? 73 : 91) != 91) {
                try {
                    int fault = 11 / 0;
                    return accounts;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return accounts;
        }
    }

    /**
     * Returns the accounts that getAccounts gives for a String type taken from the arguments.
     */
    static class ComponentCallbacks extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateB = 1;
        private static int stateA;

        private ComponentCallbacks() {
        }

        /**
         * stateB is never written and stays 1, so next is 36. That is even, the conditional yields
         * 1, and the type always comes from objArr[0].
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 35;
            stateA = next % 128;
            String str = (String) ((next % 2 != 0 ? 0 : 1) != 0 ? objArr[0] : objArr[1]);
            Account[] accounts = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().getAccounts(str);
            int next2 = stateB + 103;
            stateA = next2 % 128;
            int parity = next2 % 2;
            return accounts;
        }
    }

    /**
     * Passes argument 0 as the account type to getAccounts and returns the Account array
     * unchanged.
     */
    static class ComponentName extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private ComponentName() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 125;
            stateB = next % 128;
            int parity = next % 2;
            String str = (String) objArr[0];
            Account[] accounts = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().getAccounts(str);
            int next2 = stateA + 75;
            stateB = next2 % 128;
            if ((next2 % 2 == 0 ? 89 : 77) != 77) {
                try {
                    ((ComponentName) null).superHashCode();
                    return accounts;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return accounts;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards a feature check to hasFeatures. It passes the response callback, Account and
     * feature names from arguments 0 to 2, plus the package name reported by VirtualClient.
     */
    static class ApplicationInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private ApplicationInfo() {
        }

        /**
         * Nothing from the client call is returned; the intercepted call always gets Integer 0,
         * and any answer can only come through the response object.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 3;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            String[] strings = (String[]) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .hasFeatures(response, account, strings, VirtualClient.getInst().getVirtualClientPkgName());
            Integer result = 0;
            int next2 = stateB + 113;
            stateA = next2 % 128;
            if ((next2 % 2 == 0 ? 44 : 64) != 64) {
                try {
                    int fault = 71 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Forwards an accounts-by-features query. The response, the type String and the feature array
     * from arguments 0 to 2 go to getAccountsByFeatures with the VirtualClient package name, and
     * the intercepted call gets Integer 0.
     */
    static class ClipData extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private ClipData() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 29;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            String str = (String) objArr[1];
            String[] strings = (String[]) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getAccountsByFeatures(response, str, strings, VirtualClient.getInst().getVirtualClientPkgName());
            Integer result = 0;
            int next2 = stateA + 7;
            stateB = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 0) {
                return result;
            }
            try {
                ((ClipData) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Performs the same getAccountsByFeatures forwarding as ClipData but picks the feature array's
     * position from a counter parity, then returns 0 with no result from the client.
     */
    static class PictureInPictureParams extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private PictureInPictureParams() {
        }

        /**
         * stateA is never written and stays 0, so next is 51. That is odd, the conditional yields
         * 23, and the else branch runs, reading arguments 0, 1 and 2.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 51;
            stateB = next % 128;
            if ((next % 2 == 0 ? 1 : 23) != 23) {
                IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
                String str = (String) objArr[1];
                String[] strings = (String[]) objArr[5];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .getAccountsByFeatures(response, str, strings, VirtualClient.getInst().getVirtualClientPkgName());
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
                String str = (String) objArr[1];
                String[] strings = (String[]) objArr[2];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .getAccountsByFeatures(response, str, strings, VirtualClient.getInst().getVirtualClientPkgName());
            }
            return 0;
        }
    }

    /**
     * Adds an account directly. The Account, password String and extras Bundle from arguments 0 to
     * 2 go to addAccountExplicitly, and its Boolean is returned as the call's result.
     */
    static class Application extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private Application() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 91;
            stateA = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            String str = (String) objArr[1];
            android.os.Bundle bundle = (android.os.Bundle) objArr[2];
            Boolean result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .addAccountExplicitly(account, str, bundle);
            int next2 = stateA + 77;
            stateB = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 0) {
                return result;
            }
            try {
                ((Canvas.Application) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards removal of an account. It passes the response, the Account and a flag unboxed from
     * argument 2; a null or non-Boolean flag throws before the client is called. The call gets
     * Integer 0.
     */
    static class Configuration extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Configuration() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 95;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            boolean flag = (Boolean) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .removeAccount(response, account, flag);
            Integer result = 0;
            int next2 = stateB + 53;
            stateA = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Performs the same removeAccount forwarding as Configuration, with identical argument
     * positions and the same Integer 0 result, but is registered under its own decoded name.
     */
    static class ColorStateList extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateB = 1;
        private static int stateA;

        private ColorStateList() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 85;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            boolean flag = (Boolean) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .removeAccount(response, account, flag);
            Integer result = 0;
            int next2 = stateA + 31;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Removes the Account in argument 0 through removeAccountExplicitly and returns the Boolean
     * that call produces.
     */
    static class AssetManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private AssetManager() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 115;
            stateA = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            Boolean result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().removeAccountExplicitly(account);
            int next2 = stateB + 85;
            stateA = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Checks the argument types and then lets the original Method run on the target.
     */
    static class FragmentManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private FragmentManager() {
        }

        /**
         * Arguments 2 and 3 are unboxed only to check them: a null or non-Integer value throws
         * before method.invoke runs. The invoke result is discarded, so the caller always gets 0,
         * and exceptions from the target arrive wrapped in InvocationTargetException.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 7;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            ((Integer) objArr[2]).intValue();
            ((Integer) objArr[3]).intValue();
            method.invoke(obj, objArr);
            Integer result = 0;
            int next2 = stateA + 115;
            stateB = next2 % 128;
            if ((next2 % 2 != 0 ? 99 : 90) != 90) {
                try {
                    int fault = 85 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Invalidates an auth token. Two Strings from arguments 0 and 1 go to invalidateAuthToken, and
     * the branches differ only in the Integer they return.
     */
    static class SharedPreferences extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private SharedPreferences() {
        }

        /**
         * stateA is never written and stays 1, so next is 112 and parity is 0. The first branch is
         * taken, and the call returns Integer 0.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 111;
            stateB = next % 128;
            int parity = next % 2;
            int zero = 0;
            Integer result;
            if ((parity != 0 ? 0 : 1) != 0) {
                String str = (String) objArr[0];
                String str2 = (String) objArr[1];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().invalidateAuthToken(str, str2);
                result = 0;
            } else {
                String str = (String) objArr[0];
                String str2 = (String) objArr[1];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().invalidateAuthToken(str, str2);
                result = 1;
            }
            int next2 = stateA + 1;
            stateB = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((SharedPreferences) null).superHashCode();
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

    /**
     * Reads a cached auth token through peekAuthToken for an Account and a token-type String,
     * returning the String unchanged.
     */
    static class IntentFilter extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private IntentFilter() {
        }

        /**
         * stateB is never written and stays 1, so next is 80. That is even, the conditional yields
         * 6, and the else branch takes the Account from argument 0 and the type from argument 1.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 79;
            stateA = next % 128;
            Account account;
            Object value;
            if ((next % 2 != 0 ? 15 : 6) != 6) {
                account = (Account) objArr[1];
                value = objArr[0];
            } else {
                account = (Account) objArr[0];
                value = objArr[1];
            }
            String str = (String) value;
            String result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().peekAuthToken(account, str);
            int next2 = stateB + 97;
            stateA = next2 % 128;
            int parity = next2 % 2;
            return result;
        }
    }

    /**
     * Stores an auth token. It passes the Account, token type and token value from arguments 0 to
     * 2 to setAuthToken, and returns Integer 0.
     */
    static class Theme extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Theme() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 103;
            stateA = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            String str = (String) objArr[1];
            String str2 = (String) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().setAuthToken(account, str, str2);
            Integer result = 0;
            int next2 = stateB + 23;
            stateA = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Sets an account password through setPassword. The password argument's position depends on a
     * counter parity.
     */
    static class DatabaseErrorHandler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private DatabaseErrorHandler() {
        }

        /**
         * stateB is never written and stays 0, so next is 49. That is odd, the conditional yields
         * 7, and the first branch runs: Account from argument 0, password from argument 1.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 49;
            stateA = next % 128;
            Account account;
            Object value;
            if ((next % 2 == 0 ? 46 : 7) != 46) {
                account = (Account) objArr[0];
                value = objArr[1];
            } else {
                account = (Account) objArr[0];
                value = objArr[0];
            }
            String str = (String) value;
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().setPassword(account, str);
            return 0;
        }
    }

    /**
     * Clears the password of one Account through clearPassword and returns Integer 0.
     */
    static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private PendingIntent() {
        }

        /**
         * stateB starts at 1 and each call keeps it odd: an odd stateB plus 109 is even, and that
         * even stateA plus 79 is odd again. So next is always even, the conditional yields 63, and
         * the Account always comes from objArr[0].
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 109;
            stateA = next % 128;
            Account account = (Account) ((next % 2 != 0 ? 16 : 63) != 16 ? objArr[0] : objArr[1]);
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().clearPassword(account);
            Integer result = 0;
            int next2 = stateA + 79;
            stateB = next2 % 128;
            if ((next2 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Writes one user-data entry through setUserData for an Account, key and value. The positions
     * of those values depend on a counter parity.
     */
    static class SQLiteClosable extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private SQLiteClosable() {
        }

        /**
         * stateA is never written and stays 0, so next is 109. That is odd, the conditional yields
         * 59, and the first branch reads Account, key and value from arguments 0, 1 and 2.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 109;
            stateB = next % 128;
            if ((next % 2 == 0 ? 55 : 59) != 55) {
                Account account = (Account) objArr[0];
                String str = (String) objArr[1];
                String str2 = (String) objArr[2];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .setUserData(account, str, str2);
            } else {
                Account account = (Account) objArr[1];
                String str = (String) objArr[0];
                String str2 = (String) objArr[3];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .setUserData(account, str, str2);
            }
            return 0;
        }
    }

    /**
     * Checks argument types and then runs the original Method on the target.
     */
    static class CursorFactory extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private CursorFactory() {
        }

        /**
         * Arguments 0 and 1 are cast, and arguments 2 and 3 are unboxed as Integer and Boolean,
         * only to fail early on wrong types or nulls. The invoke result is dropped, and the caller
         * always gets 0.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 77;
            stateA = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            String str = (String) objArr[1];
            ((Integer) objArr[2]).intValue();
            ((Boolean) objArr[3]).booleanValue();
            method.invoke(obj, objArr);
            Integer result = 0;
            int next2 = stateA + 45;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Requests an auth token. The response, Account and token type, two Boolean flags and an
     * options Bundle are taken from arguments 0 to 5 and passed in that order to getAuthToken, and
     * the call returns Integer 0.
     */
    static class BroadcastReceiver extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateB;
        private static int stateA = 1;

        private BroadcastReceiver() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 15;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            String str = (String) objArr[2];
            boolean flag = (Boolean) objArr[3];
            boolean flag2 = (Boolean) objArr[4];
            android.os.Bundle bundle = (android.os.Bundle) objArr[5];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getAuthToken(response, account, str, flag, flag2, bundle);
            Integer result = 0;
            int next2 = stateB + 61;
            stateA = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Starts adding an account. The response, two Strings, a String array, a flag and a Bundle
     * come from arguments 0 to 5 and go to startAddAccount, and the call returns 0.
     */
    static class TaskDescription extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private TaskDescription() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 13;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            String str = (String) objArr[1];
            String str2 = (String) objArr[2];
            String[] strings = (String[]) objArr[3];
            boolean flag = (Boolean) objArr[4];
            android.os.Bundle bundle = (android.os.Bundle) objArr[5];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .startAddAccount(response, str, str2, strings, flag, bundle);
            Integer result = 0;
            int next2 = stateA + 9;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Adds nothing to TaskDescription. The only effect is to let Activity() pair the same
     * startAddAccount forwarding with a second decoded name.
     */
    static class StateListAnimator extends Canvas.TaskDescription {
        private StateListAnimator() {
            super();
        }
    }

    /**
     * Requests a credentials update. It passes the response, Account, token type, a flag and a
     * Bundle from arguments 0 to 4 to updateCredentials, and returns Integer 0.
     */
    static class Paint extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Paint() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 53;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            String str = (String) objArr[2];
            boolean flag = (Boolean) objArr[3];
            android.os.Bundle bundle = (android.os.Bundle) objArr[4];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .updateCredentials(response, account, str, flag, bundle);
            Integer result = 0;
            int next2 = stateA + 55;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Forwards an edit-properties request. The response, the account type String and a flag from
     * arguments 0 to 2 go to editProperties, and the call returns Integer 0.
     */
    static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private LoaderManager() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 31;
            stateB = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            String str = (String) objArr[1];
            boolean flag = (Boolean) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .editProperties(response, str, flag);
            Integer result = 0;
            int next2 = stateB + 3;
            stateA = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                try {
                    ((Canvas.LoaderManager) null).superHashCode();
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

    /**
     * Asks for credential confirmation through confirmCredentials. The argument positions are
     * chosen by a counter parity, and the call returns 0.
     */
    static class Fragment extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Fragment() {
        }

        /**
         * stateB is never written and stays 1, so next is 36. That is even, the conditional yields
         * 1, and the first branch reads response, Account, Bundle and flag from arguments 0 to 3.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 35;
            stateA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
                Account account = (Account) objArr[1];
                android.os.Bundle bundle = (android.os.Bundle) objArr[2];
                boolean flag = (Boolean) objArr[3];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .confirmCredentials(response, account, bundle, flag);
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
                Account account = (Account) objArr[0];
                android.os.Bundle bundle = (android.os.Bundle) objArr[3];
                boolean flag = (Boolean) objArr[5];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .confirmCredentials(response, account, bundle, flag);
            }
            return 0;
        }
    }

    /**
     * Marks the Account in argument 0 as authenticated through accountAuthenticated and returns
     * the Boolean from that call.
     */
    static class Activity extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private Activity() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 107;
            stateB = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            Boolean result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().accountAuthenticated(account);
            int next2 = stateA + 51;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Asks getAuthTokenLabel for a label. Each branch's Integer result reflects only the branch
     * taken, not anything from the client.
     */
    static class ContextWrapper extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private ContextWrapper() {
        }

        /**
         * stateB is never written and stays 0, so next is 29. That is odd, the conditional yields
         * 1, and the else branch runs: response, type and token type come from arguments 0 to 2,
         * and the result is 0.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 29;
            stateA = next % 128;
            Integer result;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
                String str = (String) objArr[0];
                String str2 = (String) objArr[5];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().getAuthTokenLabel(response, str, str2);
                result = 1;
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
                String str = (String) objArr[1];
                String str2 = (String) objArr[2];
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance().getAuthTokenLabel(response, str, str2);
                result = 0;
            }
            return result;
        }
    }

    /**
     * Type-checks one argument and then returns whatever the original Method returns on the
     * target.
     */
    static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Dialog() {
        }

        /**
         * Both branches take argument 1 as the value to check, so only its cast and unboxing
         * matter. A null or non-Integer value throws before the original Method is invoked.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 95;
            stateA = next % 128;
            Object value;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                Account account = (Account) objArr[0];
                value = objArr[1];
            } else {
                Account account = (Account) objArr[1];
                value = objArr[1];
            }
            ((Integer) value).intValue();
            Object result = method.invoke(obj, objArr);
            int next2 = stateB + 59;
            stateA = next2 % 128;
            int parity = next2 % 2;
            return result;
        }
    }

    /**
     * The superclass name is fully qualified because, inside Canvas, the simple name IntentSender
     * means this nested class itself.
     */
    static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private IntentSender() {
        }

        /**
         * Unboxing argument 0 rejects a null or non-Integer before the Method is invoked on the
         * target. The invoke result is then passed back unchanged.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 117;
            stateA = next % 128;
            int parity = next % 2;
            ((Integer) objArr[0]).intValue();
            Object result = method.invoke(obj, objArr);
            int next2 = stateA + 87;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Lets the original Method answer once argument 0 casts to Account and argument 1 unboxes as
     * an Integer. Either check failing throws before invoke, and the Method's own return value
     * becomes the result.
     */
    static class PackageItemInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private PackageItemInfo() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 81;
            stateB = next % 128;
            int parity = next % 2;
            Account account = (Account) objArr[0];
            ((Integer) objArr[1]).intValue();
            Object result = method.invoke(obj, objArr);
            int next2 = stateA + 51;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Renames an account. The response, Account and new name String from arguments 0 to 2 go to
     * renameAccount, and the call gets Integer 0.
     */
    static class TypedArray extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateB;
        private static int stateA = 1;

        private TypedArray() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 17;
            stateA = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) objArr[0];
            Account account = (Account) objArr[1];
            String str = (String) objArr[2];
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .renameAccount(response, account, str);
            Integer result = 0;
            int next2 = stateB + 55;
            stateA = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return result;
            }
            try {
                int fault = 85 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the previous name that getPreviousName reports for an Account. Both arms of the
     * conditional read argument 0, so the counter has no effect.
     */
    static class Context extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Context() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 21;
            stateA = next % 128;
            Account account = (Account) ((next % 2 != 0 ? 85 : 61) != 61 ? objArr[0] : objArr[0]);
            String result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getPreviousName(account);
            int next2 = stateB + 49;
            stateA = next2 % 128;
            int parity = next2 % 2;
            return result;
        }
    }

    /**
     * Finishes an account session. It passes the response, a Bundle, a Boolean flag, a second
     * Bundle and an int from arguments 0 to 4 to finishSessionAsUser; unboxing arguments 2 and 4
     * throws on null. The call returns Integer 0.
     */
    static class VoiceInteractor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private VoiceInteractor() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 49;
            stateA = next % 128;
            int parity = next % 2;
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .finishSessionAsUser((IAccountManagerResponse) objArr[0], (android.os.Bundle) objArr[1],
                    ((Boolean) objArr[2]).booleanValue(), (android.os.Bundle) objArr[3], ((Integer) objArr[4]).intValue());
            Integer result = 0;
            int next2 = stateA + 59;
            stateB = next2 % 128;
            if ((next2 % 2 != 0 ? 72 : 85) != 85) {
                try {
                    ((Canvas.VoiceInteractor) null).superHashCode();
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

    /**
     * Returns the Integer visibility that getAccountVisibility reports for the Account in argument
     * 0 and the package String in argument 1.
     */
    static class SharedElementCallback extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private SharedElementCallback() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 123;
            stateA = next % 128;
            int parity = next % 2;
            Integer result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getAccountVisibility((Account) objArr[0], (String) objArr[1]);
            int next2 = stateA + 43;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Adds an account with per-package visibility. The Account, password, Bundle and a Map from
     * arguments 0 to 3 go to addAccountExplicitlyWithVisibility; the Map cast is raw, so its entry
     * types are not checked here.
     */
    static class ActionBar extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private ActionBar() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 47;
            stateA = next % 128;
            int parity = next % 2;
            Boolean result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .addAccountExplicitlyWithVisibility((Account) objArr[0], (String) objArr[1], (android.os.Bundle) objArr[2], (Map) objArr[3]);
            int next2 = stateA + 39;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Returns the map from Account to visibility that getAccountsAndVisibilityForPackage builds
     * from the package String and account type String in arguments 0 and 1.
     */
    static class AssistContent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private AssistContent() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 83;
            stateB = next % 128;
            int parity = next % 2;
            Map<Account, Integer> result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getAccountsAndVisibilityForPackage((String) objArr[0], (String) objArr[1]);
            int next2 = stateA + 119;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Returns the map from package name to visibility that getPackagesAndVisibility gives for the
     * Account in argument 0.
     */
    static class DialogInterface extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateB = 1;
        private static int stateA;

        private DialogInterface() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 87;
            stateA = next % 128;
            int parity = next % 2;
            Map<String, Integer> result = com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .getPackagesAndVisibility((Account) objArr[0]);
            int next2 = stateA + 107;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Sets one account's visibility for a package through setAccountVisibility and returns the
     * Boolean that call produces.
     */
    static class Cursor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Cursor() {
        }

        /**
         * stateB is never written and stays 1, so next is 22. That is even, the conditional yields
         * 0, and the first arm reads Account, package and visibility from arguments 0, 1 and 2.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 21;
            stateA = next % 128;
            Boolean result = (next % 2 != 0 ? 1 : 0) != 1
                    ? com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .setAccountVisibility((Account) objArr[0], (String) objArr[1], ((Integer) objArr[2]).intValue())
                    : com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .setAccountVisibility((Account) objArr[1], (String) objArr[0], ((Integer) objArr[4]).intValue());
            int next2 = stateB + 97;
            stateA = next2 % 128;
            int parity = next2 % 2;
            return result;
        }
    }

    /**
     * Starts an add-account session. It passes the response, two Strings, a String array, an
     * unboxed flag and a Bundle from arguments 0 to 5 to startAddAccountSession, and returns
     * Integer 0.
     */
    static class Canvas_2 extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Canvas_2() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 77;
            stateB = next % 128;
            int parity = next % 2;
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .startAddAccountSession((IAccountManagerResponse) objArr[0], (String) objArr[1], (String) objArr[2],
                    (String[]) objArr[3], ((Boolean) objArr[4]).booleanValue(), (android.os.Bundle) objArr[5]);
            Integer result = 0;
            int next2 = stateA + 1;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Starts a credentials-update session. It passes the response, Account, token type, an unboxed
     * flag and a Bundle from arguments 0 to 4 to startUpdateCredentialsSession, and returns 0.
     */
    static class Bitmap extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private Bitmap() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 71;
            stateA = next % 128;
            int parity = next % 2;
            com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                    .startUpdateCredentialsSession((IAccountManagerResponse) objArr[0], (Account) objArr[1], (String) objArr[2],
                    ((Boolean) objArr[3]).booleanValue(), (android.os.Bundle) objArr[4]);
            Integer result = 0;
            int next2 = stateA + 117;
            stateB = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
    }

    /**
     * Registers an account listener for the String array in argument 0, using the VirtualClient
     * package name. The branch taken decides only the returned Integer.
     */
    static class PackageManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA;
        private static int stateB = 1;

        private PackageManager() {
        }

        /**
         * stateB is never written and stays 1, so next is 120. That is even, the conditional
         * yields 81, the first branch runs, and the result is 0.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateB + 119;
            stateA = next % 128;
            Integer result;
            if ((next % 2 != 0 ? 4 : 81) != 4) {
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .registerAccountListener((String[]) objArr[0], VirtualClient.getInst().getVirtualClientPkgName());
                result = 0;
            } else {
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .registerAccountListener((String[]) objArr[0], VirtualClient.getInst().getVirtualClientPkgName());
                result = 1;
            }
            int next2 = stateB + 73;
            stateA = next2 % 128;
            int parity = next2 % 2;
            return result;
        }
    }

    /**
     * Unregisters an account listener for the String array in argument 0 with the VirtualClient
     * package name. As with PackageManager, the branch only sets the returned Integer.
     */
    static class SQLiteDatabase extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private SQLiteDatabase() {
        }

        /**
         * stateA is never written and stays 1, so next is 66. That is even, the conditional yields
         * 64, and the first branch sets result to 0.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 65;
            stateB = next % 128;
            Integer result;
            if ((next % 2 != 0 ? 4 : 64) != 4) {
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .unregisterAccountListener((String[]) objArr[0], VirtualClient.getInst().getVirtualClientPkgName());
                result = 0;
            } else {
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .unregisterAccountListener((String[]) objArr[0], VirtualClient.getInst().getVirtualClientPkgName());
                result = 1;
            }
            int next2 = stateA + 27;
            stateB = next2 % 128;
            if ((next2 % 2 != 0 ? 48 : 22) != 22) {
                try {
                    ((SQLiteDatabase) null).superHashCode();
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

    /**
     * Asks isCredentialsUpdateSuggested about an Account and token type. The argument positions
     * and the returned Integer depend on a counter parity.
     */
    static class Matrix extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private Matrix() {
        }

        /**
         * stateA is never written and stays 1, so next is 122. That is even, the conditional
         * yields 1, and the else branch reads response, Account and type from arguments 0, 1 and
         * 2, returning 0.
         */
        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 121;
            stateB = next % 128;
            Integer result;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isCredentialsUpdateSuggested((IAccountManagerResponse) objArr[1], (Account) objArr[0], (String) objArr[2]);
                result = 1;
            } else {
                com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient.getInstance()
                        .isCredentialsUpdateSuggested((IAccountManagerResponse) objArr[0], (Account) objArr[1], (String) objArr[2]);
                result = 0;
            }
            return result;
        }
    }

    /**
     * Passes the call straight to the original Method on the target with the same arguments and
     * returns its result unchanged. Any exception from the target arrives wrapped in
     * InvocationTargetException.
     */
    static class Resources extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stateA = 1;
        private static int stateB;

        private Resources() {
        }

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int next = stateA + 43;
            stateB = next % 128;
            int parity = next % 2 != 0 ? 1 : 0;
            Object result = method.invoke(obj, objArr);
            if (parity != 0) {
                try {
                    int fault = 5 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }
}
