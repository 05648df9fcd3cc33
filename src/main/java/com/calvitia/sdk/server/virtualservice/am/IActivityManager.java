/*
 * Defines a binder interface for a virtual activity-manager service, with three implementations.
 * Stub unpacks each numbered transaction from a Parcel and calls the matching abstract method.
 * Proxy packs the same arguments in the same order and sends them through a remote binder. Default
 * answers without doing any work. asInterface gives a caller either the Stub found locally under
 * the descriptor or a Proxy wrapping the binder, and when the remote side reports a code as
 * unhandled the Proxy methods hand the call to the object registered through Stub.setDefaultImpl.
 * Stub, Proxy and Default each keep two static int counters that calls step modulo 128, and the
 * parity of a counter picks between branches in many methods.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.app.IInstrumentationWatcher;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ProviderInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * The 55 abstract methods at the end of this interface map one-to-one onto transaction codes 1 to
 * 55. Stub.onTransact and Proxy must agree on each code and on the exact order in which every
 * argument is written and read, because a Parcel is read strictly in sequence.
 */
public interface IActivityManager extends android.os.IInterface {
    /**
     * Server-side base class: a concrete subclass supplies the 55 methods and inherits onTransact,
     * which routes incoming parcels to them. Being both a Binder and an IActivityManager, the same
     * object serves remote callers through transact and local callers directly.
     */
    abstract class Stub extends Binder implements IActivityManager {
        /**
         * The int constants in this block take each value from 1 to 55 exactly once, and each
         * value matches one case label in onTransact; for instance Callback = 51 is the code
         * unregisterReceiver travels under.
         */
        static final int ActionBar = 1;
        static final int Activity_3 = 4;
        static final int Application_3 = 2;
        static final int ApplicationInfo = 29;
        static final int AssetManager = 32;
        static final int AssistContent_2 = 14;
        // BaseBundle and IBinder are branch counters; some of the branches they select deliberately throw.
        private static int BaseBundle;
        static final int Bitmap = 41;
        static final int BroadcastReceiver = 16;
        static final int Callback = 51;
        static final int Canvas = 42;
        static final int ClipData = 19;
        static final int ColorStateList = 31;
        static final int ComponentCallbacks = 17;
        static final int ComponentCallbacks2 = 18;
        static final int ComponentName_2 = 20;
        static final int Configuration = 35;
        static final int ContentResolver = 22;
        static final int Context = 24;
        static final int ContextWrapper = 21;
        static final int Cursor = 37;
        static final int CursorFactory = 43;
        static final int DatabaseErrorHandler = 40;
        static final int Dialog = 6;
        static final int DialogInterface = 25;
        static final int Drawable = 55;
        static final int Fragment = 7;
        static final int FragmentManager_2 = 10;
        /**
         * Interface descriptor, used by attachInterface in the constructor and by
         * queryLocalInterface in asInterface. onTransact and Proxy repeat the same text as a
         * literal, so changing it here alone would make enforceInterface reject every call from a
         * Proxy.
         */
        private static final java.lang.String Handler = "com.calvitia.sdk.server.virtualservice.am.IActivityManager";
        /**
         * Counter that starts at 1 and is reduced modulo 128 after each step, so it stays in
         * 0..127. It shares its simple name with android.os.IBinder, but in type positions such as
         * the IBinder locals in onTransact Java still resolves the name to the type.
         */
        private static int IBinder = 1;
        static final int Intent_2 = 23;
        static final int IntentFilter_2 = 30;
        static final int IntentSender = 28;
        static final int LoaderManager = 9;
        static final int Matrix = 50;
        static final int MediaController = 52;
        static final int Mode = 49;
        static final int PackageItemInfo = 34;
        static final int PackageManager = 33;
        static final int Paint = 48;
        static final int PendingIntent = 8;
        static final int PictureInPictureParams = 15;
        static final int Point = 47;
        static final int Rect = 46;
        static final int Resources = 36;
        static final int SQLiteClosable = 44;
        static final int SQLiteDatabase = 45;
        static final int ServiceConnection = 26;
        static final int SharedElementCallback = 13;
        static final int SharedPreferences = 27;
        static final int StateListAnimator = 5;
        static final int TaskDescription = 3;
        static final int TaskStackBuilder = 11;
        static final int Theme = 39;
        static final int TypedArray = 38;
        static final int Typeface = 54;
        static final int Uri = 53;
        static final int VoiceInteractor = 12;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering this object under the descriptor is what makes queryLocalInterface
            // return it later, so in-process callers of asInterface receive the Stub itself and
            // skip parcel marshalling entirely.
            this.attachInterface(this, Handler);
        }

        /**
         * Cast an IBinder object into an com.calvitia.sdk.server.virtualservice.am.IActivityManager interface,
         * generating a proxy if needed.
         */
        public static com.calvitia.sdk.server.virtualservice.am.IActivityManager asInterface(android.os.IBinder obj) {
            // The shared static counters are advanced on every path.
            int index = IBinder;
            // (index & 9) + (index | 9) always equals index + 9, because the AND and OR of two
            // numbers together count every set bit exactly as a plain sum does. On the first call,
            // with IBinder at 1, BaseBundle becomes 10.
            int counter = (index & 9) + (index | 9);
            BaseBundle = counter % 128;
            int counterParity = counter % 2;
            // The 62/64 selector reduces to obj != null. A null binder skips straight to the
            // branch at the end of the method, which steps BaseBundle and returns null.
            if ((obj == null ? 62 : 64) != 62) {
                // queryLocalInterface returns the object that was registered under this descriptor
                // with attachInterface when the binder lives in this process; for a binder from
                // another process it returns null and a Proxy is built instead.
                android.os.IInterface iin = obj.queryLocalInterface(Handler);
                checked: {
                    // The 0/1 selector is true exactly when a local interface was found.
                    if ((iin != null ? 0 : 1) == 0) {
                        // BaseBundle + 92 - 1 steps by 91. Continuing the first-call trace, 10 +
                        // 91 = 101, so IBinder becomes 101 and the odd value routes control to the
                        // else-if test below.
                        int next = BaseBundle + 92 - 1;
                        int nextIndex = next % 128;
                        IBinder = nextIndex;
                        // An even step value takes this branch, whose null-array read throws
                        // NullPointerException before the instanceof result is used; only odd
                        // values reach the type test in the else-if.
                        if (next % 2 == 0) {
                            boolean z = iin instanceof com.calvitia.sdk.server.virtualservice.am.IActivityManager;
                            int length = ((Object[]) null).length;
                            if (!z) {
                                break checked;
                            }
                        } else if ((iin instanceof com.calvitia.sdk.server.virtualservice.am.IActivityManager ? 31 : 23) != 31) {
                            // A local object that does not implement this interface leaves the
                            // labelled block and is wrapped in a Proxy, exactly like a binder from
                            // another process.
                            break checked;
                        }
                        // ((n | 0x37) << 1) - (n ^ 0x37) equals n + 55, since doubling the OR and
                        // subtracting the XOR leaves twice the AND plus the XOR. In the trace, 101
                        // + 55 = 156, and 156 % 128 leaves 28 in BaseBundle.
                        int step = ((nextIndex | 0x37) << 1) - (nextIndex ^ 0x37);
                        int stepIndex = step % 128;
                        BaseBundle = stepIndex;
                        com.calvitia.sdk.server.virtualservice.am.IActivityManager manager;
                        // The 56/60 selector is true for an odd step. With step 156, which is
                        // even, the else branch performs the plain cast and the division by zero
                        // is never reached.
                        if ((step % 2 != 0 ? 56 : 60) != 60) {
                            manager = (com.calvitia.sdk.server.virtualservice.am.IActivityManager) iin;
                            int quotient = 89 / 0;
                        } else {
                            manager = (com.calvitia.sdk.server.virtualservice.am.IActivityManager) iin;
                        }
                        // Same identity with 9: 28 + 9 = 37 becomes the new IBinder, and the local
                        // object is returned without a Proxy around it.
                        int last = ((stepIndex | 9) << 1) - (stepIndex ^ 9);
                        IBinder = last % 128;
                        int lastParity = last % 2;
                        return manager;
                    }
                }
                // Reached for any non-null binder whose local lookup failed or yielded another
                // type; the Proxy forwards every method through transact on this binder.
                return new com.calvitia.sdk.server.virtualservice.am.IActivityManager.Stub.Proxy(obj);
            }
            // (index & 0x67) + (index | 0x67) equals index + 103. For index 1 BaseBundle becomes
            // 104, which is even, so the branch with the null receiver is skipped and null is
            // returned.
            int fallback = (index & 0x67) + (index | 0x67);
            BaseBundle = fallback % 128;
            if ((fallback % 2 != 0 ? 94 : 78) != 78) {
                ((IActivityManager.Stub) null).hashCode();
            }
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // _result and _arg0 are declared outside the switch and reused: case 11 stores its
            // decoded boolean argument in _result, and case 6 stores its Intent argument in _arg0.
            boolean _result;
            Intent _arg0;
            // Each case checks the interface token, reads arguments in the order the matching
            // Proxy method wrote them, calls the abstract method, writes a no-exception header and
            // then the result. Returning true tells Binder the code was handled, which keeps the
            // proxy off its default-implementation path.
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // descriptor, so a mismatched client never reaches getUidByPid and the pid is
                    // never read.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 1: one int pid in, one int result out, in that order behind the header.
                    int _result2 = getUidByPid(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    return true;
                case 2:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 2: booleans travel as ints, 1 for true and 0 for false; the Proxy side
                    // decides truth with a non-zero test.
                    boolean _result3 = isAppPid(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 3: a null process name is written as a null string and reads back as
                    // null on the Proxy side.
                    String _result4 = getAppProcessName(data.readInt());
                    reply.writeNoException();
                    reply.writeString(_result4);
                    return true;
                case 4:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 4: writeStringList writes a null list as a length of -1, which
                    // createStringArrayList on the Proxy side turns back into null rather than an
                    // empty list.
                    List<String> _result5 = getProcessPkgList(data.readInt());
                    reply.writeNoException();
                    reply.writeStringList(_result5);
                    return true;
                case 5:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 5: intents, resolved types, result binder, Bundle behind a 1/0 flag,
                    // calling package, user id. Java evaluates method arguments left to right,
                    // which is what keeps these inline reads in step with the order the Proxy
                    // wrote them.
                    int _result6 = startActivities(data.createTypedArray(Intent.CREATOR), data.createStringArray(), data.readStrongBinder(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    return true;
                case 6:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // _arg1 stays null unless the activity-info presence flag read below is
                    // non-zero.
                    ActivityInfo _arg1 = null;
                    // Code 6 starts with two optional parcelables, each preceded by a 1/0 presence
                    // flag; only after both does the result binder come off the parcel.
                    if (data.readInt() != 0) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    if (data.readInt() != 0) {
                        _arg1 = ActivityInfo.CREATOR.createFromParcel(data);
                    }
                    IBinder _arg2 = data.readStrongBinder();
                    Bundle _arg4 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // The last four values come out in call order, string, int, string, int,
                    // matching the Proxy's writes of calling package, request code, resolved type
                    // and user id.
                    int _result7 = startActivity(_arg0, _arg1, _arg2, _arg4, data.readString(), data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    return true;
                case 7:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 7 reads into named locals one at a time: caller binder, optional
                    // Intent, result binder, result string, request int, optional Bundle, and two
                    // trailing ints, the same order startActivityIntentSender writes them.
                    IBinder _arg05 = data.readStrongBinder();
                    Intent _arg16 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    IBinder _arg22 = data.readStrongBinder();
                    String _arg3 = data.readString();
                    int _arg42 = data.readInt();
                    Bundle _arg5 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    boolean _result8 = startActivityIntentSender(_arg05, _arg16, _arg22, _arg3, _arg42, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result8 ? 1 : 0);
                    return true;
                case 8:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 8: a single optional Intent; a 0 flag passes null to
                    // startActivityFromHistory.
                    int _result9 = startActivityFromHistory(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result9);
                    return true;
                case 9:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 9: two strings in order. Void methods still write the no-exception
                    // header, because the Proxy calls readException on the reply.
                    restartAppProcess(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 10: one string argument, no result beyond the no-exception header.
                    onApplicationBinded(data.readString());
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    String _arg04 = data.readString();
                    // Code 11: _result here holds the decoded boolean argument, not a return
                    // value; any non-zero int counts as true.
                    if (data.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    boolean _result10 = isApplicationRunning(_arg04, _result);
                    reply.writeNoException();
                    reply.writeInt(_result10 ? 1 : 0);
                    return true;
                case 12:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 12: two binder tokens then an int, passed on in the order they were
                    // written.
                    activityCreated(data.readStrongBinder(), data.readStrongBinder(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 13:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 13: one binder token, no result.
                    activityFinish(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 14: one string in, a 1/0 boolean out.
                    boolean _result11 = isActivityRunning(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result11 ? 1 : 0);
                    return true;
                case 15:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 15: one string argument, no result.
                    frontActivity(data.readString());
                    reply.writeNoException();
                    return true;
                case 16:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 16: one string argument, no result.
                    killApplication(data.readString());
                    reply.writeNoException();
                    return true;
                case 17:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 17: one string argument, no result.
                    killProcess(data.readString());
                    reply.writeNoException();
                    return true;
                case 18:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 18: after the optional Intent come two ints, passed on in the order
                    // read, so the second and third parameters keep their wire positions.
                    Intent _arg02 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    ActivityInfo _result12 = resolveActivityInfo(_arg02, data.readInt(), data.readInt());
                    reply.writeNoException();
                    // A null ActivityInfo goes back as a single 0. Otherwise a 1 precedes the
                    // object, written with flag 1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which
                    // marks it as a return value.
                    if (_result12 != null) {
                        reply.writeInt(1);
                        _result12.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 19:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 19: the AppTaskInfo result uses the same 1/0 presence convention, and
                    // the Proxy rebuilds it with AppTaskInfo.CREATOR.
                    AppTaskInfo _result13 = getTaskInfo(data.readInt());
                    reply.writeNoException();
                    if (_result13 != null) {
                        reply.writeInt(1);
                        _result13.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 20:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    int _arg03 = data.readInt();
                    ProviderInfo _arg06 = data.readInt() != 0 ? ProviderInfo.CREATOR.createFromParcel(data) : null;
                    // Code 20: user id, then an optional ProviderInfo; the result is a binder,
                    // written as null when the method returns none.
                    IBinder _result14 = acquireProviderClient(_arg03, _arg06);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result14);
                    return true;
                case 21:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 21: one binder in, a 1/0 boolean out.
                    boolean _result15 = broadcastFinish(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(_result15 ? 1 : 0);
                    return true;
                case 22:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 22: IntentSenderData is optional and arrives as null under a 0 flag;
                    // the int that follows is read afterwards.
                    IntentSenderData _arg07 = data.readInt() != 0 ? IntentSenderData.CREATOR.createFromParcel(data) : null;
                    addOrUpdateIntentSender(_arg07, data.readInt());
                    reply.writeNoException();
                    return true;
                case 23:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 23: one binder argument, no result.
                    removeIntentSender(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 24:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 24: the IntentSenderData result follows the 1/0 presence convention.
                    IntentSenderData _result16 = getIntentSender(data.readStrongBinder());
                    reply.writeNoException();
                    if (_result16 != null) {
                        reply.writeInt(1);
                        _result16.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 25:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    String _arg08 = data.readString();
                    // Code 25: the boolean is decoded with a non-zero test before the trailing int
                    // is read.
                    boolean _arg17 = data.readInt() != 0;
                    setAppInactive(_arg08, _arg17, data.readInt());
                    reply.writeNoException();
                    return true;
                case 26:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 26: string, int in; 1/0 boolean out.
                    boolean _result17 = isAppInactive(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result17 ? 1 : 0);
                    return true;
                case 27:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg09 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    // Code 27: one optional Intent, no result.
                    handleDownloadCompleteIntent(_arg09);
                    reply.writeNoException();
                    return true;
                case 28:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 28: string, int, string in that order; one int out.
                    int _result18 = getAppPid(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result18);
                    return true;
                case 29:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 29: string, int, int, string in; one int out.
                    int _result19 = checkPermission(data.readString(), data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result19);
                    return true;
                case 30:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 30: two strings in; one int out.
                    int _result20 = initProcess(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result20);
                    return true;
                case 31:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 31: two strings in; one int out.
                    int _result21 = queryStubIdByPkgNameAndProcessName(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result21);
                    return true;
                case 32:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 32: no arguments; a string list out, with -1 standing for a null list.
                    List<String> _result22 = getRunningPackageNames();
                    reply.writeNoException();
                    reply.writeStringList(_result22);
                    return true;
                case 33:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 33: no arguments; a string list out.
                    List<String> _result23 = getRunningProcessNames();
                    reply.writeNoException();
                    reply.writeStringList(_result23);
                    return true;
                case 34:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg010 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    // Code 34: one optional Intent, no result.
                    sendBroadcast(_arg010);
                    reply.writeNoException();
                    return true;
                case 35:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 35: one binder in; a string out, possibly null.
                    String _result24 = getCallingPackage(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeString(_result24);
                    return true;
                case 36:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 36: binder and string in; the ComponentName result uses the 1/0
                    // presence convention.
                    ComponentName _result25 = getCallingActivity(data.readStrongBinder(), data.readString());
                    reply.writeNoException();
                    if (_result25 != null) {
                        reply.writeInt(1);
                        _result25.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 37:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 37: one binder argument, no result.
                    activityResumed(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 38:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 38: one binder in; the ComponentName result uses the 1/0 presence
                    // convention.
                    ComponentName _result26 = getActivityClassForToken(data.readStrongBinder());
                    reply.writeNoException();
                    if (_result26 != null) {
                        reply.writeInt(1);
                        _result26.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 39:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 39: one binder in; a string out.
                    String _result27 = getPackageForToken(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeString(_result27);
                    return true;
                case 40:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 40 writes nothing into reply, not even the no-exception header. The
                    // Proxy passes a null reply parcel for this call, so there is nothing to fill.
                    activityDestroyed(data.readStrongBinder());
                    return true;
                case 41:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    String _arg011 = data.readString();
                    boolean _arg18 = data.readInt() != 0;
                    // Code 41: asInterface on the observer binder yields null for a null binder,
                    // so a missing observer reaches clearApplicationUserData as null.
                    boolean _result28 = clearApplicationUserData(_arg011, _arg18, IPackageDataObserver.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result28 ? 1 : 0);
                    return true;
                case 42:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 42: writeTypedList writes the count and then each element behind its
                    // own presence flag, calling writeToParcel on each; the raw List type leaves
                    // element typing to the implementation.
                    List _result29 = getServices(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(_result29);
                    return true;
                case 43:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 43: one binder in; a 1/0 boolean out.
                    boolean _result30 = finishActivityAffinity(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(_result30 ? 1 : 0);
                    return true;
                case 44:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 44: one binder in; the ActivityInfo result uses the 1/0 presence
                    // convention.
                    ActivityInfo _result31 = getActivityInfoForToken(data.readStrongBinder());
                    reply.writeNoException();
                    if (_result31 != null) {
                        reply.writeInt(1);
                        _result31.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 45:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 45: no arguments; a typed list out.
                    List _result32 = getRunningAppProcesses();
                    reply.writeNoException();
                    reply.writeTypedList(_result32);
                    return true;
                case 46:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 46: one int in; a typed list out.
                    List _result33 = getRunningServices(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(_result33);
                    return true;
                case 47:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg012 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    // Code 47: one optional Intent, no result.
                    sendBroadcastToApp(_arg012);
                    reply.writeNoException();
                    return true;
                case 48:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 48: one int in; a typed list out.
                    List _result34 = getTasks(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(_result34);
                    return true;
                case 49:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 49: one string in; a typed list out.
                    List _result35 = getTaskInfoList(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result35);
                    return true;
                case 50:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 50: package, permission, receiver binder turned into an
                    // IIntentReceiver, optional IntentFilter, then two ints, all read inline in
                    // argument order.
                    registerReceiver(data.readString(), data.readString(), IIntentReceiver.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? IntentFilter.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 51:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 51: the receiver binder is wrapped as an IIntentReceiver, null when the
                    // Proxy sent a null binder.
                    unregisterReceiver(IIntentReceiver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 52:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    ComponentName _arg013 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    String _arg19 = data.readString();
                    int _arg23 = data.readInt();
                    Bundle _arg32 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // Code 52: optional ComponentName, string, int, optional Bundle, watcher
                    // binder, UI-automation binder, int and string; the first four are read into
                    // locals so their order is fixed before the inline reads run.
                    boolean _result36 = startInstrumentation(_arg013, _arg19, _arg23, _arg32, IInstrumentationWatcher.Stub.asInterface(data.readStrongBinder()), IUiAutomationConnection.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result36 ? 1 : 0);
                    return true;
                case 53:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 53: string and int in, no result.
                    forceStopPackage(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 54:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 54: one int in; the RunningAppProcessInfo result uses the 1/0 presence
                    // convention.
                    ActivityManager.RunningAppProcessInfo _result37 = getRunningAppProcessInfo(data.readInt());
                    reply.writeNoException();
                    if (_result37 != null) {
                        reply.writeInt(1);
                        _result37.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 55:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Code 55: three strings in; a 1/0 boolean out.
                    boolean _result38 = bindProcess(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result38 ? 1 : 0);
                    return true;
                // Binder's descriptor query: answered with the descriptor and without
                // enforceInterface, because callers of this code do not write an interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    return true;
                default:
                    // Codes outside 1 to 55 go to Binder.onTransact. When it returns false,
                    // transact on the calling Proxy returns false, which is the signal that sends
                    // Proxy methods to the default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * (i ^ 29) + ((i & 29) << 1) equals i + 29. With IBinder at 1, BaseBundle becomes 30,
         * which is even, so the else-if duplicate check runs rather than the branch with the
         * null-array read.
         */
        public static boolean setDefaultImpl(IActivityManager impl) {
            int i = IBinder;
            int i1 = (i ^ 29) + ((i & 29) << 1);
            BaseBundle = i1 % 128;
            if (i1 % 2 != 0) {
                IActivityManager current = Proxy.sDefaultImpl;
                int length = ((Object[]) null).length;
                // Once sDefaultImpl holds an object, a second registration through this method
                // throws IllegalStateException, so only the first non-null impl is accepted here.
                if (current != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
            } else if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null impl leaves sDefaultImpl untouched and returns false, so a later call with a
            // real object can still register.
            if (impl != null) {
                int i2 = BaseBundle;
                // The return value follows the parity of BaseBundle + 69. Continuing with
                // BaseBundle 30, i3 is 99, which is odd, so true is returned after the store; with
                // an odd BaseBundle the store still happens but false comes back.
                int i3 = ((i2 | 69) << 1) - (i2 ^ 69);
                IBinder = i3 % 128;
                Proxy.sDefaultImpl = impl;
                return i3 % 2 != 0;
            }
            int i4 = IBinder;
            BaseBundle = (((i4 | 7) << 1) - (i4 ^ 7)) % 128;
            return false;
        }

        /**
         * Reads BaseBundle and writes only IBinder, so calls in a row see the same BaseBundle and
         * take the same branch. Proxy fallbacks call it twice, once to test for null and once to
         * invoke, and both calls agree.
         */
        public static IActivityManager getDefaultImpl() {
            int i = BaseBundle + 37;
            IBinder = i % 128;
            IActivityManager iActivityManager = Proxy.sDefaultImpl;
            // BaseBundle + 37 is even exactly when BaseBundle is odd; in that case the division by
            // zero throws ArithmeticException before the stored value is returned.
            if (i % 2 == 0) {
                int i2 = 9 / 0;
            }
            // (BaseBundle + 64) - 1 overwrites the IBinder value written above with BaseBundle +
            // 63.
            int i4 = (BaseBundle + 64) - 1;
            IBinder = i4 % 128;
            return iActivityManager;
        }

        @Override
        public IBinder asBinder() {
            // (i ^ 21) + ((i & 21) << 1) is i + 21, but IBinder is overwritten straight away with
            // BaseBundle + 25, and that second sum decides the branch below.
            int i = BaseBundle;
            IBinder = ((i ^ 21) + ((i & 21) << 1)) % 128;
            int i2 = i + 25;
            IBinder = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // The Stub is its own binder, so returning this is what lets asInterface find it again
            // through queryLocalInterface.
            return this;
        }

        // Client-side proxy that marshals calls over the remote binder and falls back
        // to the default implementation when the remote side does not handle a call.
        private static class Proxy implements IActivityManager {
            // counters that are stepped on each call and steer some of the branches below
            private static int Application;
            /**
             * Starts at 1 while Application starts at 0. Each step takes the other counter plus a
             * constant and reduces the sum modulo 128, so both stay in 0..127.
             */
            private static int StateListAnimator = 1;
            /**
             * Fallback shared by all Proxy instances; written by Stub.setDefaultImpl and read
             * through Stub.getDefaultImpl when transact reports a code as unhandled.
             */
            public static IActivityManager sDefaultImpl;
            /**
             * Binder that every Proxy method sends its transaction through; set once in the
             * constructor and never replaced.
             */
            private IBinder Activity;

            Proxy(IBinder remote) {
                this.Activity = remote;
            }

            @Override
            public IBinder asBinder() {
                // From the starting value 1, i is 46, so Application becomes 46; 46 is even, the
                // null-array branch is skipped, and StateListAnimator then becomes 46 + 73 = 119.
                int i = StateListAnimator + 45;
                int i1 = i % 128;
                Application = i1;
                // The binder handed to the constructor is returned as is, so passing it to
                // Stub.asInterface again yields either the local Stub or a fresh Proxy around the
                // same binder.
                IBinder binder = this.Activity;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                i1 += 73;
                StateListAnimator = i1 % 128;
                return binder;
            }

            /**
             * Not declared in IActivityManager, so it is reachable only through a Proxy reference;
             * it returns the same text that onTransact checks with enforceInterface.
             */
            public String getInterfaceDescriptor() {
                int i = StateListAnimator;
                Application = (i + 39) % 128;
                int i1 = i + 101;
                Application = i1 % 128;
                if (i1 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return "com.calvitia.sdk.server.virtualservice.am.IActivityManager";
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public int getUidByPid(int pid) throws RemoteException {
                // The outer try sends every Throwable through rethrow$, which throws it again
                // unchanged, checked or not, without wrapping.
                try {
                    int i = StateListAnimator + 55;
                    Application = i % 128;
                    // Both parcels come from Parcel's pool and are recycled on each exit,
                    // including the catch that rethrows, so none is left checked out after an
                    // exception.
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        // The token must come first: case 1 in onTransact calls enforceInterface
                        // before it reads the pid.
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        // transact returns false when the receiving side did not handle code 1;
                        // only then is the default implementation consulted, and with no default
                        // the method still reads the reply below.
                        if (!this.Activity.transact(1, _data, _reply, 0)) {
                            int i1 = Application + 55;
                            StateListAnimator = i1 % 128;
                            fromDefault = Stub.getDefaultImpl() != null;
                        }
                        if (fromDefault) {
                            int i2 = StateListAnimator + 91;
                            Application = i2 % 128;
                            trap = i2 % 2 != 0;
                            _result = Stub.getDefaultImpl().getUidByPid(pid);
                        } else {
                            // readException rethrows an exception the stub side recorded in place
                            // of the no-exception header; only after it returns normally is the
                            // int result read.
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (fromDefault) {
                        if (trap) {
                            int i3 = 7 / 0;
                        }
                        return _result;
                    }
                    int i4 = Application + 53;
                    StateListAnimator = i4 % 128;
                    if (i4 % 2 == 0) {
                        int i5 = 89 / 0;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public boolean isAppPid(int pid) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    boolean _result = false;
                    boolean fromDefault = false;
                    // nonZero keeps the raw reply so the parcels can be recycled before the
                    // returned value is settled.
                    boolean nonZero = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        // Code 2 unhandled leads to the default-implementation check; a handled
                        // code goes straight to reading the reply.
                        if (!this.Activity.transact(2, _data, _reply, 0)) {
                            int i = Application + 69;
                            StateListAnimator = i % 128;
                            if (i % 2 == 0) {
                                IActivityManager defaultImpl = Stub.getDefaultImpl();
                                int i1 = 33 / 0;
                                fromDefault = defaultImpl != null;
                            } else {
                                fromDefault = Stub.getDefaultImpl() != null;
                            }
                            if (fromDefault) {
                                _result = Stub.getDefaultImpl().isAppPid(pid);
                            }
                        }
                        // The reply is read only when the default implementation did not answer; a
                        // missing default leaves fromDefault false, so the reply of the unhandled
                        // call is read.
                        if (!fromDefault) {
                            _reply.readException();
                            nonZero = _reply.readInt() != 0;
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    // A non-zero reply sets _result to true only when StateListAnimator + 77 is
                    // even: with StateListAnimator at 1 the sum is 78 and true is returned, while
                    // at 2 the sum is 79 and false is returned.
                    if (!fromDefault && nonZero) {
                        int i2 = StateListAnimator + 77;
                        Application = i2 % 128;
                        if (i2 % 2 == 0) {
                            _result = true;
                        }
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public String getAppProcessName(int pid) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    String _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        // Code 3 unhandled leads to the default check; the counter step here does
                        // not affect the result.
                        if (!this.Activity.transact(3, _data, _reply, 0)) {
                            int i = StateListAnimator + 3;
                            Application = i % 128;
                            fromDefault = Stub.getDefaultImpl() != null;
                        }
                        if (fromDefault) {
                            int i1 = StateListAnimator + 71;
                            Application = i1 % 128;
                            trap = i1 % 2 != 0;
                            _result = Stub.getDefaultImpl().getAppProcessName(pid);
                        } else {
                            _reply.readException();
                            // readString returns null when the stub side wrote a null name.
                            _result = _reply.readString();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (fromDefault) {
                        if (trap) {
                            int i2 = 15 / 0;
                        }
                        return _result;
                    }
                    int i3 = StateListAnimator + 63;
                    Application = i3 % 128;
                    if (i3 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public List<String> getProcessPkgList(int pid) throws RemoteException {
                try {
                    int i = StateListAnimator + 33;
                    Application = i % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    List<String> _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(pid);
                        // Here the default check is part of the same condition, so a false
                        // transact with no default falls into the else branch and reads the reply.
                        if (!this.Activity.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i1 = StateListAnimator + 63;
                            Application = i1 % 128;
                            fromDefault = true;
                            trap = i1 % 2 != 0;
                            _result = Stub.getDefaultImpl().getProcessPkgList(pid);
                        } else {
                            _reply.readException();
                            // createStringArrayList returns null for the -1 length that stands for
                            // a null list.
                            _result = _reply.createStringArrayList();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (fromDefault && trap) {
                        ((Proxy) null).hashCode();
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public int startActivities(Intent[] intents, String[] resolvedTypes, IBinder resultTo, Bundle options, String callingPackage, int userId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean fromDefault = false;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // writeTypedArray writes the array length and then each Intent behind its
                        // own presence flag; a null array is written as -1, which createTypedArray
                        // on the stub side turns back into null.
                        _data.writeTypedArray(intents, 0);
                        _data.writeStringArray(resolvedTypes);
                        _data.writeStrongBinder(resultTo);
                        // The Bundle uses the presence convention case 5 expects: a lone 0 for
                        // null, or 1 followed by the bundle's contents.
                        if (options == null) {
                            _data.writeInt(0);
                        } else {
                            int i = Application + 37;
                            StateListAnimator = i % 128;
                            _data.writeInt(1);
                            options.writeToParcel(_data, 0);
                        }
                        _data.writeString(callingPackage);
                        _data.writeInt(userId);
                        // The fallback passes the caller's original arguments to the default
                        // implementation, not anything from the parcel.
                        if (!this.Activity.transact(5, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i1 = Application + 3;
                            StateListAnimator = i1 % 128;
                            fromDefault = true;
                            trap = i1 % 2 == 0;
                            _result = Stub.getDefaultImpl().startActivities(intents, resolvedTypes, resultTo, options, callingPackage, userId);
                        } else {
                            // With code 5 handled, or no default registered, the reply is checked
                            // for a recorded exception and then read as an int.
                            _reply.readException();
                            _result = _reply.readInt();
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (fromDefault) {
                        if (trap) {
                            ((Proxy) null).hashCode();
                        }
                        return _result;
                    }
                    int i2 = Application + 47;
                    StateListAnimator = i2 % 128;
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder resultTo, Bundle options, String callingPackage, int requestCode, String resolvedType, int userId) throws RemoteException {
                try {
                    int i = Application + 17;
                    StateListAnimator = i % 128;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    boolean trap = false;
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (i % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        // Write order must match case 6: intent flag and body, activity-info flag
                        // and body, result binder, options flag and body, then package string,
                        // request code, resolved-type string and user id.
                        if (intent != null) {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        if (activityInfo != null) {
                            _data.writeInt(1);
                            activityInfo.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeStrongBinder(resultTo);
                        if (options != null) {
                            int i1 = StateListAnimator + 13;
                            Application = i1 % 128;
                            _data.writeInt(1);
                            options.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeString(callingPackage);
                        _data.writeInt(requestCode);
                        _data.writeString(resolvedType);
                        _data.writeInt(userId);
                        // Inverted form of the fallback test: the reply is read when code 6 was
                        // handled or no default is registered.
                        if (this.Activity.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                            _reply.readException();
                            _result = _reply.readInt();
                        } else {
                            int i2 = Application + 9;
                            StateListAnimator = i2 % 128;
                            trap = i2 % 2 == 0;
                            _result = Stub.getDefaultImpl().startActivity(intent, activityInfo, resultTo, options, callingPackage, requestCode, resolvedType, userId);
                        }
                    } catch (Throwable th) {
                        _reply.recycle();
                        _data.recycle();
                        throw th;
                    }
                    _reply.recycle();
                    _data.recycle();
                    if (trap) {
                        ((Proxy) null).hashCode();
                    }
                    return _result;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public boolean startActivityIntentSender(IBinder caller, Intent intent, IBinder resultTo, String resultWho, int requestCde, Bundle options, int inserIntentCode, int inserOptionCode) throws RemoteException {
                try {
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    // mResult stays true unless the reply int is 0.
                    boolean mResult = true;
                    int counter;
                    int parity;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // The caller binder goes first because case 7 reads a binder before the
                        // optional Intent.
                        dataParcel.writeStrongBinder(caller);
                        if (intent != null) {
                            dataParcel.writeInt(1);
                            intent.writeToParcel(dataParcel, 0);
                        } else {
                            dataParcel.writeInt(0);
                        }
                        dataParcel.writeStrongBinder(resultTo);
                        dataParcel.writeString(resultWho);
                        dataParcel.writeInt(requestCde);
                        if (options != null) {
                            counter = Application + 81;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            // the presence flag follows the counter's parity
                            dataParcel.writeInt(parity != 0 ? 1 : 0);
                            options.writeToParcel(dataParcel, 0);
                            counter = Application + 73;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                        } else {
                            dataParcel.writeInt(0);
                        }
                        dataParcel.writeInt(inserIntentCode);
                        dataParcel.writeInt(inserOptionCode);
                        // When code 7 is unhandled and a default exists, its result is returned
                        // from inside the try, and the finally still recycles both parcels.
                        if (!Activity.transact(7, dataParcel, resultParcel, 0)) {
                            counter = Application + 123;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().startActivityIntentSender(caller, intent, resultTo, resultWho, requestCde, options, inserIntentCode, inserOptionCode);
                            }
                        }
                        resultParcel.readException();
                        // Any non-zero reply keeps mResult true; 0 turns it false.
                        if (resultParcel.readInt() == 0) {
                            counter = StateListAnimator + 9;
                            Application = counter % 128;
                            parity = counter % 2;
                            mResult = false;
                        }
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return mResult;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public int startActivityFromHistory(Intent intent) throws RemoteException {
                try {
                    int counter = StateListAnimator + 31;
                    Application = counter % 128;
                    int parity;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    int mResult;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (counter % 2 != 0) {
                            // always throws a NullPointerException
                            int length = ((Object[]) null).length;
                        }
                        // A null intent is sent as a lone 0 flag, which case 8 turns into a null
                        // argument.
                        if (intent != null) {
                            counter = StateListAnimator + 37;
                            Application = counter % 128;
                            parity = counter % 2;
                            if (parity == 0) {
                                dataParcel.writeInt(1);
                                intent.writeToParcel(dataParcel, 0);
                            } else {
                                dataParcel.writeInt(0);
                                intent.writeToParcel(dataParcel, 1);
                            }
                        } else {
                            dataParcel.writeInt(0);
                        }
                        // Unhandled code 8 with a default registered returns the default's answer;
                        // otherwise the reply is read.
                        if (!Activity.transact(8, dataParcel, resultParcel, 0)) {
                            counter = Application + 49;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                counter = Application + 97;
                                StateListAnimator = counter % 128;
                                parity = counter % 2;
                                return Stub.getDefaultImpl().startActivityFromHistory(intent);
                            }
                        }
                        // readException surfaces a recorded remote exception before the int result
                        // is read.
                        resultParcel.readException();
                        mResult = resultParcel.readInt();
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return mResult;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void restartAppProcess(String processName, String packageName) throws RemoteException {
                try {
                    int counter = Application + 125;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // Process name goes before package name, the order case 9 reads them in.
                        dataParcel.writeString(processName);
                        dataParcel.writeString(packageName);
                        // the transaction code follows the counter's parity
                        int code = parity != 0 ? 9 : 94;
                        // The default is tried only when the chosen code went unhandled; returning
                        // from inside the try still runs the finally that recycles both parcels.
                        if (!Activity.transact(code, dataParcel, resultParcel, 0) && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().restartAppProcess(processName, packageName);
                            return;
                        }
                        // For a void call readException is the only read: it rethrows a recorded
                        // remote exception or consumes the no-exception header.
                        resultParcel.readException();
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 91;
                    Application = counter % 128;
                    if (counter % 2 != 0) {
                        // always throws a NullPointerException
                        ((Proxy) null).hashCode();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void onApplicationBinded(String packageName) throws RemoteException {
                try {
                    int counter = StateListAnimator + 17;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(packageName);
                        // A handled code 10, or no default, reads the reply and returns; only an
                        // unhandled code with a default falls through to the delegated call.
                        if (Activity.transact(10, dataParcel, resultParcel, 0) || Stub.getDefaultImpl() == null) {
                            resultParcel.readException();
                            return;
                        }
                        counter = Application + 79;
                        StateListAnimator = counter % 128;
                        parity = counter % 2;
                        Stub.getDefaultImpl().onApplicationBinded(packageName);
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 5;
                    Application = counter % 128;
                    parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean isApplicationRunning(String packageName, boolean forever) throws RemoteException {
                try {
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    boolean isRunning = false;
                    int counter;
                    int parity;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(packageName);
                        // The boolean is sent as 1 or 0, and case 11 rebuilds it with a non-zero
                        // test.
                        dataParcel.writeInt(forever ? 1 : 0);
                        if (!Activity.transact(11, dataParcel, resultParcel, 0)) {
                            counter = Application + 73;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                // A default's answer is returned directly from inside the try; the
                                // finally still recycles both parcels.
                                return Stub.getDefaultImpl().isApplicationRunning(packageName, forever);
                            }
                        }
                        resultParcel.readException();
                        // Any non-zero reply marks the application as running; 0 leaves false.
                        if (resultParcel.readInt() != 0) {
                            counter = Application + 103;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            isRunning = true;
                        }
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return isRunning;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityCreated(IBinder caller, IBinder activity, int flags) throws RemoteException {
                try {
                    int counter = Application + 51;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // The two tokens go out in parameter order and case 12 hands them back in
                        // the same order, followed by the int.
                        dataParcel.writeStrongBinder(caller);
                        dataParcel.writeStrongBinder(activity);
                        dataParcel.writeInt(flags);
                        if (!Activity.transact(12, dataParcel, resultParcel, 0)) {
                            counter = Application + 67;
                            StateListAnimator = counter % 128;
                            parity = counter % 2;
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().activityCreated(caller, activity, flags);
                                return;
                            }
                        }
                        resultParcel.readException();
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = Application + 123;
                    StateListAnimator = counter % 128;
                    parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityFinish(IBinder activityToken) throws RemoteException {
                try {
                    int counter = StateListAnimator + 119;
                    Application = counter % 128;
                    boolean isEven = counter % 2 == 0;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeStrongBinder(activityToken);
                        // transaction code and flags follow the counter's parity
                        boolean transacted;
                        if (isEven) {
                            transacted = Activity.transact(13, dataParcel, resultParcel, 0);
                        } else {
                            transacted = Activity.transact(124, dataParcel, resultParcel, 1);
                        }
                        // The reply is read when the transaction was handled or no default exists;
                        // otherwise the default receives the original token.
                        if (transacted || Stub.getDefaultImpl() == null) {
                            resultParcel.readException();
                            return;
                        }
                        Stub.getDefaultImpl().activityFinish(activityToken);
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 69;
                    Application = counter % 128;
                    int parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean isActivityRunning(String intent) throws RemoteException {
                try {
                    int counter = Application + 45;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    boolean isRuning = false;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(intent);
                        // Code 14 unhandled leads to the default check, whose branch depends on
                        // the parity of StateListAnimator + 121.
                        if (!Activity.transact(14, dataParcel, resultParcel, 0)) {
                            counter = StateListAnimator + 121;
                            Application = counter % 128;
                            parity = counter % 2;
                            if (parity != 0) {
                                IActivityManager defaultImpl = Stub.getDefaultImpl();
                                // always throws an ArithmeticException
                                int quotient = 49 / 0;
                                if (defaultImpl != null) {
                                    return Stub.getDefaultImpl().isActivityRunning(intent);
                                }
                            } else if (Stub.getDefaultImpl() != null) {
                                return Stub.getDefaultImpl().isActivityRunning(intent);
                            }
                        }
                        // isRuning turns true only for a non-zero reply; a 0 reply keeps false.
                        resultParcel.readException();
                        if (resultParcel.readInt() == 0) {
                            counter = StateListAnimator + 67;
                            Application = counter % 128;
                            parity = counter % 2;
                        } else {
                            isRuning = true;
                        }
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    return isRuning;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void frontActivity(String intent) throws RemoteException {
                try {
                    Parcel dataParcel = Parcel.obtain();
                    Parcel resultParcel = Parcel.obtain();
                    int counter;
                    int parity;
                    try {
                        dataParcel.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        dataParcel.writeString(intent);
                        // Handled code 15, or no default, reads the reply and returns; only an
                        // unhandled code with a default delegates.
                        if (Activity.transact(15, dataParcel, resultParcel, 0) || Stub.getDefaultImpl() == null) {
                            resultParcel.readException();
                            return;
                        }
                        counter = StateListAnimator + 79;
                        Application = counter % 128;
                        parity = counter % 2;
                        Stub.getDefaultImpl().frontActivity(intent);
                    } finally {
                        resultParcel.recycle();
                        dataParcel.recycle();
                    }
                    counter = StateListAnimator + 29;
                    Application = counter % 128;
                    parity = counter % 2;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void killApplication(String pkg) throws RemoteException {
                try {
                    int i = StateListAnimator + 51;
                    Application = i % 128;
                    int i2 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeString(pkg);
                        // Code 16 unhandled leads to the default check; a handled code or a
                        // missing default continues to readException.
                        if (!this.Activity.transact(16, _data, _reply, 0)) {
                            int i3 = StateListAnimator + 27;
                            Application = i3 % 128;
                            int i4 = i3 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i5 = StateListAnimator + 59;
                                Application = i5 % 128;
                                Stub.getDefaultImpl().killApplication(pkg);
                                if (i5 % 2 != 0) {
                                    ((Proxy) null).hashCode();
                                }
                                return;
                            }
                        }
                        // readException is the only read for this void call.
                        _reply.readException();
                        int i6 = Application + 69;
                        StateListAnimator = i6 % 128;
                        if (i6 % 2 == 0) {
                            ((Proxy) null).hashCode();
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void killProcess(String pkg) throws RemoteException {
                try {
                    int i = Application + 61;
                    StateListAnimator = i % 128;
                    int i2 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeString(pkg);
                        // The default is used only when code 17 was unhandled and a default
                        // exists; otherwise readException checks the reply.
                        if (!this.Activity.transact(17, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            int i3 = StateListAnimator + 21;
                            Application = i3 % 128;
                            int i4 = i3 % 2;
                            Stub.getDefaultImpl().killProcess(pkg);
                            return;
                        }
                        _reply.readException();
                        int i5 = Application + 15;
                        StateListAnimator = i5 % 128;
                        if (i5 % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public ActivityInfo resolveActivityInfo(Intent intent, int userId, int flags) throws RemoteException {
                try {
                    int i = Application + 85;
                    StateListAnimator = i % 128;
                    boolean even = i % 2 == 0;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        if (even) {
                            int length = ((Object[]) null).length;
                        }
                        if (intent != null) {
                            _data.writeInt(1);
                            intent.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // The second parameter is written before the third, and case 18 reads two
                        // ints and passes them back to the same positions.
                        _data.writeInt(userId);
                        _data.writeInt(flags);
                        // A default's result is returned from inside the try; the counter step
                        // after the call does not change it.
                        if (!this.Activity.transact(18, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            ActivityInfo _defaultResult = Stub.getDefaultImpl().resolveActivityInfo(intent, userId, flags);
                            int i2 = Application + 43;
                            StateListAnimator = i2 % 128;
                            int i3 = i2 % 2;
                            return _defaultResult;
                        }
                        _reply.readException();
                        ActivityInfo _result = null;
                        // A 0 flag means the stub side sent null; otherwise the ActivityInfo is
                        // rebuilt from the reply with its CREATOR.
                        if (_reply.readInt() != 0) {
                            _result = ActivityInfo.CREATOR.createFromParcel(_reply);
                            int i4 = Application + 105;
                            StateListAnimator = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public AppTaskInfo getTaskInfo(int taskId) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(taskId);
                        // Code 19 unhandled with a default registered returns the default's
                        // AppTaskInfo; otherwise the reply is read.
                        if (!this.Activity.transact(19, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                            AppTaskInfo _defaultResult = Stub.getDefaultImpl().getTaskInfo(taskId);
                            int i = Application + 111;
                            StateListAnimator = i % 128;
                            int i2 = i % 2;
                            return _defaultResult;
                        }
                        _reply.readException();
                        // A 0 presence flag yields null; otherwise the AppTaskInfo body follows
                        // and AppTaskInfo.CREATOR rebuilds it.
                        if (_reply.readInt() == 0) {
                            return null;
                        }
                        int i3 = Application + 103;
                        StateListAnimator = i3 % 128;
                        int i4 = i3 % 2;
                        return AppTaskInfo.CREATOR.createFromParcel(_reply);
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public IBinder acquireProviderClient(int userId, ProviderInfo providerInfo) throws RemoteException {
                try {
                    int i = Application + 93;
                    StateListAnimator = i % 128;
                    int i2 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeInt(userId);
                        // A null ProviderInfo is sent as a lone 0, which case 20 turns into a null
                        // argument.
                        if (providerInfo != null) {
                            _data.writeInt(1);
                            providerInfo.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        if (!this.Activity.transact(20, _data, _reply, 0)) {
                            int i3 = Application + 13;
                            StateListAnimator = i3 % 128;
                            int i4 = i3 % 2;
                            if (Stub.getDefaultImpl() != null) {
                                IBinder _defaultResult = Stub.getDefaultImpl().acquireProviderClient(userId, providerInfo);
                                int i5 = Application + 7;
                                StateListAnimator = i5 % 128;
                                if (i5 % 2 == 0) {
                                    int i6 = 52 / 0;
                                }
                                return _defaultResult;
                            }
                        }
                        _reply.readException();
                        // readStrongBinder returns null when the stub side wrote a null binder.
                        return _reply.readStrongBinder();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public boolean broadcastFinish(IBinder broadcast) throws RemoteException {
                try {
                    int i = StateListAnimator + 121;
                    Application = i % 128;
                    int i1 = i % 2;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeStrongBinder(broadcast);
                        // Code 21 unhandled leads to the default check; a handled code goes
                        // straight to the reply.
                        if (!this.Activity.transact(21, _data, _reply, 0)) {
                            int i2 = Application + 123;
                            StateListAnimator = i2 % 128;
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            if (i2 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (defaultImpl != null) {
                                int i3 = StateListAnimator + 57;
                                Application = i3 % 128;
                                boolean _defaultResult = Stub.getDefaultImpl().broadcastFinish(broadcast);
                                if (i3 % 2 != 0) {
                                    int i4 = 6 / 0;
                                }
                                return _defaultResult;
                            }
                        }
                        _reply.readException();
                        // Any non-zero reply int means true.
                        boolean _result = _reply.readInt() != 0;
                        if (!_result) {
                            int i5 = Application + 13;
                            StateListAnimator = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void addOrUpdateIntentSender(IntentSenderData data, int pid) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // IntentSenderData follows the 1/0 presence convention that case 22 reads,
                        // before the pid int.
                        if (data != null) {
                            _data.writeInt(1);
                            data.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        _data.writeInt(pid);
                        if (!this.Activity.transact(22, _data, _reply, 0)) {
                            int i = Application + 5;
                            StateListAnimator = i % 128;
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            if (i % 2 == 0) {
                                int i2 = 2 / 0;
                            }
                            if (defaultImpl != null) {
                                Stub.getDefaultImpl().addOrUpdateIntentSender(data, pid);
                                return;
                            }
                        }
                        _reply.readException();
                        int i3 = StateListAnimator + 37;
                        Application = i3 % 128;
                        int i4 = i3 % 2;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void removeIntentSender(IBinder sender) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeStrongBinder(sender);
                        // Code 23 unhandled with a default registered delegates and returns;
                        // otherwise readException checks the reply.
                        if (!this.Activity.transact(23, _data, _reply, 0)) {
                            int i = StateListAnimator + 71;
                            Application = i % 128;
                            int i1 = i % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i2 = Application + 115;
                                StateListAnimator = i2 % 128;
                                int i3 = i2 % 2;
                                Stub.getDefaultImpl().removeIntentSender(sender);
                                return;
                            }
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public IntentSenderData getIntentSender(IBinder sender) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        _data.writeStrongBinder(sender);
                        // Code 24 unhandled leads to the default check; its result is returned
                        // directly.
                        if (!this.Activity.transact(24, _data, _reply, 0)) {
                            int i = Application + 81;
                            StateListAnimator = i % 128;
                            int i1 = i % 2;
                            if (Stub.getDefaultImpl() != null) {
                                int i2 = StateListAnimator + 21;
                                Application = i2 % 128;
                                IntentSenderData _defaultResult = Stub.getDefaultImpl().getIntentSender(sender);
                                if (i2 % 2 != 0) {
                                    int i3 = 13 / 0;
                                }
                                return _defaultResult;
                            }
                        }
                        _reply.readException();
                        IntentSenderData _result = null;
                        // A non-zero flag means an IntentSenderData body follows in the reply; a 0
                        // flag leaves _result null.
                        if (_reply.readInt() != 0) {
                            int i4 = StateListAnimator + 25;
                            Application = i4 % 128;
                            _result = IntentSenderData.CREATOR.createFromParcel(_reply);
                            if (i4 % 2 != 0) {
                                ((Proxy) null).hashCode();
                            }
                            int i5 = StateListAnimator + 3;
                            Application = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        return _result;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            @Override
            public void setAppInactive(String packageName, boolean inactive, int userId) throws RemoteException {
                try {
                    int seed = StateListAnimator + 39;
                    Application = seed % 128;
                    // The 66/59 selector picks one of two copies of the write sequence: an odd
                    // seed sends code 73 with flag 1, IBinder.FLAG_ONEWAY, and an even seed sends
                    // code 25 with flag 0.
                    int branch = seed % 2 != 0 ? 66 : 59;
                    int no = 0;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    // Labelled blocks route control: break readReply goes to readException, break
                    // failed recycles both parcels and rethrows the stored error, and the default
                    // path recycles and returns on its own.
                    failed: {
                        readReply: {
                            if (branch != 66) {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    data.writeString(packageName);
                                    data.writeInt(inactive ? 1 : 0);
                                    data.writeInt(userId);
                                    if (Activity.transact(25, data, reply, 0)) {
                                        break readReply;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            } else {
                                data = Parcel.obtain();
                                reply = Parcel.obtain();
                                try {
                                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    data.writeString(packageName);
                                    data.writeInt(inactive ? 1 : 0);
                                    data.writeInt(userId);
                                    if (Activity.transact(73, data, reply, 1)) {
                                        break readReply;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            }
                            try {
                                // The 1/no comparison is true when a default exists; without one
                                // the reply of the unhandled transaction is read anyway.
                                if ((IActivityManager.Stub.getDefaultImpl() != null ? 1 : no) != 1) {
                                    break readReply;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            int next = Application + 25;
                            StateListAnimator = next % 128;
                            int parity = next % 2;
                            try {
                                IActivityManager.Stub.getDefaultImpl().setAppInactive(packageName, inactive, userId);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            reply.recycle();
                            data.recycle();
                            return;
                        }
                        try {
                            reply.readException();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        reply.recycle();
                        data.recycle();
                        return;
                    }
                    reply.recycle();
                    data.recycle();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public boolean isAppInactive(String packageName, int userId) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    boolean result;
                    Throwable error;
                    // break readReply skips the default path and reads the reply; it is taken when
                    // code 26 was handled or when no default exists.
                    readReply: {
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(packageName);
                            data.writeInt(userId);
                            IBinder binder = Activity;
                            result = false;
                            // The 46/67 selector compares unequal to 46 exactly when transact
                            // returned true.
                            if ((!binder.transact(26, data, reply, 0) ? 46 : 67) != 46) {
                                break readReply;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int seed = StateListAnimator + 41;
                        Application = seed % 128;
                        int parity = seed % 2;
                        boolean appInactive;
                        try {
                            if (IActivityManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            appInactive = IActivityManager.Stub.getDefaultImpl().isAppInactive(packageName, userId);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return appInactive;
                    }
                    int value;
                    try {
                        reply.readException();
                        value = reply.readInt();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    // A non-zero reply turns the result true; 0 keeps the false set before the
                    // transaction.
                    if (value != 0) {
                        result = true;
                        int seed = Application + 15;
                        StateListAnimator = seed % 128;
                        int parity = seed % 2;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public void handleDownloadCompleteIntent(Intent intent) throws RemoteException {
                try {
                    int seed = Application + 33;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    done: {
                        Throwable error;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            int zero = 0;
                            // The 1/0 comparison holds when intent is null, so a null intent
                            // writes only the 0 flag.
                            if ((intent != null ? 1 : 0) != 1) {
                                data.writeInt(0);
                            } else {
                                data.writeInt(1);
                                intent.writeToParcel(data, 0);
                            }
                            // The reply is read when code 27 was handled or no default exists;
                            // break done then reaches the recycle at the end of the block.
                            if ((!Activity.transact(27, data, reply, 0) ? 1 : zero) != 1
                                    || IActivityManager.Stub.getDefaultImpl() == null) {
                                reply.readException();
                                break done;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int next = Application + 27;
                        StateListAnimator = next % 128;
                        int nextParity = next % 2;
                        try {
                            if (nextParity != 0) {
                                IActivityManager.Stub.getDefaultImpl().handleDownloadCompleteIntent(intent);
                                break done;
                            }
                            IActivityManager.Stub.getDefaultImpl().handleDownloadCompleteIntent(intent);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    reply.recycle();
                    data.recycle();
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int getAppPid(String packageName, int userId, String processName) throws RemoteException {
                try {
                    int seed = Application + 59;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    int yes = 1;
                    Parcel data;
                    Parcel reply;
                    Throwable error;
                    readReply: {
                        // The seed's parity picks the transaction: even sends code 73 with flag 1,
                        // odd sends code 28 with flag 0; the written arguments are the same in
                        // both.
                        if (parity == 0) {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                data.writeString(packageName);
                                data.writeInt(userId);
                                data.writeString(processName);
                                if (Activity.transact(73, data, reply, 1)) {
                                    break readReply;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        } else {
                            data = Parcel.obtain();
                            reply = Parcel.obtain();
                            try {
                                data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                data.writeString(packageName);
                                data.writeInt(userId);
                                data.writeString(processName);
                                if ((!Activity.transact(28, data, reply, 0) ? 1 : 0) == 0) {
                                    break readReply;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                reply.recycle();
                                data.recycle();
                                throw error;
                            }
                        }
                        int appPid;
                        try {
                            // The comparison with yes is true only when a default exists;
                            // otherwise control jumps to reading the reply.
                            if ((IActivityManager.Stub.getDefaultImpl() == null ? 0 : yes) == 0) {
                                break readReply;
                            }
                            appPid = IActivityManager.Stub.getDefaultImpl().getAppPid(packageName, userId, processName);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return appPid;
                    }
                    int value;
                    try {
                        // readException runs before the int result is read, so a recorded remote
                        // exception surfaces first.
                        reply.readException();
                        value = reply.readInt();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    int next = Application + 67;
                    StateListAnimator = next % 128;
                    int nextParity = next % 2;
                    return value;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int checkPermission(String permission, int pid, int uid, String packageName) throws RemoteException {
                try {
                    int seed = Application + 17;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        int no;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(permission);
                            data.writeInt(pid);
                            data.writeInt(uid);
                            data.writeString(packageName);
                            IBinder binder = Activity;
                            no = 0;
                            // A handled code 29 breaks straight to reading the reply and never
                            // consults the default.
                            if (binder.transact(29, data, reply, 0)) {
                                break readReply;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int next = Application + 37;
                        StateListAnimator = next % 128;
                        int nextParity = next % 2;
                        int checkPermission;
                        try {
                            // The parity of Application + 37 picks between two forms of the same
                            // null test on the default implementation.
                            if ((nextParity == 0 ? 1 : 0) != 1) {
                                if ((IActivityManager.Stub.getDefaultImpl() != null ? 1 : no) != 1) {
                                    break readReply;
                                }
                            } else {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                ((Proxy) null).hashCode();
                                if ((defaultImpl == null ? 1 : no) != 0) {
                                    break readReply;
                                }
                            }
                            checkPermission = IActivityManager.Stub.getDefaultImpl().checkPermission(permission, pid, uid, packageName);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return checkPermission;
                    }
                    int value;
                    try {
                        // The int returned here comes straight from the reply after the
                        // no-exception header.
                        reply.readException();
                        value = reply.readInt();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    return value;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int initProcess(String packageName, String processName) throws RemoteException {
                try {
                    int seed = StateListAnimator + 57;
                    Application = seed % 128;
                    int parity = seed % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    useDefaultImpl: {
                        int value;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(packageName);
                            data.writeString(processName);
                            // The 8/0 selector is 0 when transact returned false, and 52 against
                            // 24 tests for a default; only both together jump to the default path
                            // below.
                            if ((Activity.transact(30, data, reply, 0) ? 8 : 0) == 0
                                    && (IActivityManager.Stub.getDefaultImpl() != null ? 52 : 24) != 24) {
                                break useDefaultImpl;
                            }
                            // Reached when code 30 was handled or no default exists: the header is
                            // checked and the int result read.
                            reply.readException();
                            value = reply.readInt();
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        return value;
                    }
                    int next = StateListAnimator + 95;
                    Application = next % 128;
                    int nextParity = next % 2;
                    int initProcess;
                    try {
                        initProcess = IActivityManager.Stub.getDefaultImpl().initProcess(packageName, processName);
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    int last = StateListAnimator + 65;
                    Application = last % 128;
                    int lastParity = last % 2;
                    return initProcess;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public int queryStubIdByPkgNameAndProcessName(String packageName, String processName) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    useDefaultImpl: {
                        int value;
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            data.writeString(packageName);
                            data.writeString(processName);
                            // Only an unhandled code 31 with a default registered leaves the
                            // block; every other case reads the int reply.
                            if (!Activity.transact(31, data, reply, 0)
                                    && (IActivityManager.Stub.getDefaultImpl() != null ? 1 : 0) == 1) {
                                break useDefaultImpl;
                            }
                            reply.readException();
                            value = reply.readInt();
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        int seed = Application + 49;
                        StateListAnimator = seed % 128;
                        int parity = seed % 2;
                        return value;
                    }
                    int seed = Application + 87;
                    StateListAnimator = seed % 128;
                    int parity = seed % 2;
                    int stubId;
                    returnResult: {
                        int otherStubId;
                        try {
                            // The 37/26 selector compares unequal to 37 for an odd parity, which
                            // takes the first call; an even parity takes the second, followed by
                            // the division below.
                            if ((parity == 0 ? 37 : 26) != 37) {
                                stubId = IActivityManager.Stub.getDefaultImpl()
                                        .queryStubIdByPkgNameAndProcessName(packageName, processName);
                                break returnResult;
                            }
                            otherStubId = IActivityManager.Stub.getDefaultImpl()
                                    .queryStubIdByPkgNameAndProcessName(packageName, processName);
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        try {
                            int quotient = 70 / 0;
                            return otherStubId;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    reply.recycle();
                    data.recycle();
                    return stubId;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public List<String> getRunningPackageNames() throws RemoteException {
                int seed = StateListAnimator + 57;
                Application = seed % 128;
                int parity = seed % 2;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> runningPackageNames;
                fromDefaultImpl: {
                    ArrayList<String> list;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // The 30/74 selector compares unequal to 74 when transact returned false;
                        // combined with a registered default this fetches the list from the
                        // default.
                        if ((!Activity.transact(32, data, reply, 0) ? 30 : 74) != 74
                                && IActivityManager.Stub.getDefaultImpl() != null) {
                            runningPackageNames = IActivityManager.Stub.getDefaultImpl().getRunningPackageNames();
                            break fromDefaultImpl;
                        }
                        // A handled code 32, or no default, reads the reply as a string list, null
                        // for a -1 length.
                        reply.readException();
                        list = reply.createStringArrayList();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int next = StateListAnimator + 5;
                    Application = next % 128;
                    int nextParity = next % 2;
                    return list;
                }
                int next = StateListAnimator + 63;
                Application = next % 128;
                if ((next % 2 != 0 ? 48 : 52) != 48) {
                    return runningPackageNames;
                }
                try {
                    ((Proxy) null).hashCode();
                    return runningPackageNames;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            @Override
            public List<String> getRunningProcessNames() throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    Throwable error;
                    readReply: {
                        try {
                            data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            // The 1/0 selector is 0 when transact returned true, sending control
                            // straight to reading the reply.
                            if ((!Activity.transact(33, data, reply, 0) ? 1 : 0) == 0) {
                                break readReply;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        int seed = Application + 7;
                        StateListAnimator = seed % 128;
                        int parity = seed % 2;
                        List<String> runningProcessNames;
                        try {
                            if (parity == 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                int quotient = 20 / 0;
                                if (defaultImpl == null) {
                                    break readReply;
                                }
                            } else if (IActivityManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            runningProcessNames = IActivityManager.Stub.getDefaultImpl().getRunningProcessNames();
                        } catch (Throwable thrown) {
                            error = thrown;
                            reply.recycle();
                            data.recycle();
                            throw error;
                        }
                        reply.recycle();
                        data.recycle();
                        int next = Application + 1;
                        StateListAnimator = next % 128;
                        if ((next % 2 == 0 ? 70 : 81) != 70) {
                            return runningProcessNames;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return runningProcessNames;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    ArrayList<String> list;
                    try {
                        // The reply is read as a string list after its exception header; a -1
                        // length gives null.
                        reply.readException();
                        list = reply.createStringArrayList();
                    } catch (Throwable thrown) {
                        error = thrown;
                        reply.recycle();
                        data.recycle();
                        throw error;
                    }
                    reply.recycle();
                    data.recycle();
                    return list;
                } catch (Throwable undeclared) {
                    throw rethrow$(undeclared);
                }
            }

            @Override
            public void sendBroadcast(Intent intent) throws RemoteException {
                try {
                    int counter = Application + 81;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    int zero = 0;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    // Nested labels: hasIntent writes the flag and intent, written skips that for
                    // the null case, readReply reads the reply, and failure recycles both parcels
                    // and rethrows.
                    failure: {
                        written: {
                            hasIntent: {
                                if (parity == 0) {
                                    _data = Parcel.obtain();
                                    _reply = Parcel.obtain();
                                    try {
                                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                        int trap = 71 / 0;
                                        if (intent != null) {
                                            break hasIntent;
                                        }
                                    } catch (Throwable t) {
                                        error = t;
                                        break failure;
                                    }
                                } else {
                                    _data = Parcel.obtain();
                                    _reply = Parcel.obtain();
                                    try {
                                        _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                        // The 21/99 selector equals 21 exactly when intent is
                                        // non-null.
                                        if ((intent != null ? 21 : 99) == 21) {
                                            break hasIntent;
                                        }
                                    } catch (Throwable t) {
                                        error = t;
                                        break failure;
                                    }
                                }
                                // No intent: write the null marker
                                try {
                                    _data.writeInt(0);
                                    break written;
                                } catch (Throwable t) {
                                    error = t;
                                    break failure;
                                }
                            }
                            try {
                                // A non-null intent is sent as 1 followed by its contents, the
                                // form case 34 reads.
                                _data.writeInt(1);
                                intent.writeToParcel(_data, 0);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                        }
                        readReply: {
                            try {
                                // The 1/0 selector differs from 1 when transact returned true, so
                                // control goes to reading the reply.
                                if ((!Activity.transact(34, _data, _reply, 0) ? 1 : 0) != 1) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int fallbackCounter = Application + 59;
                            StateListAnimator = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            try {
                                if ((fallbackParity == 0 ? 1 : 0) != 0) {
                                    IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                    int trap = 13 / 0;
                                    if (defaultImpl == null) {
                                        break readReply;
                                    }
                                } else if (IActivityManager.Stub.getDefaultImpl() == null) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int callCounter = Application + 121;
                            StateListAnimator = callCounter % 128;
                            int callParity = callCounter % 2;
                            try {
                                // The default receives the caller's intent directly; the parcel
                                // already written is only recycled.
                                IActivityManager.Stub.getDefaultImpl().sendBroadcast(intent);
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            _reply.recycle();
                            _data.recycle();
                            return;
                        }
                        try {
                            _reply.readException();
                        } catch (Throwable t) {
                            error = t;
                            break failure;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int exitCounter = StateListAnimator + 49;
                        Application = exitCounter % 128;
                        if ((exitCounter % 2 == 0 ? 1 : zero) != 1) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return;
                    }
                    _reply.recycle();
                    _data.recycle();
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public String getCallingPackage(IBinder token) throws RemoteException {
                try {
                    int counter = Application + 105;
                    StateListAnimator = counter % 128;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    readReply: {
                        // The counter's parity picks the transaction: even sends code 105 with
                        // flag 1, odd sends code 35 with flag 0.
                        if (counter % 2 == 0) {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                if (Activity.transact(105, _data, _reply, 1)) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        } else {
                            _data = Parcel.obtain();
                            _reply = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                // The 0/52 selector is non-zero when transact returned true.
                                if ((!Activity.transact(35, _data, _reply, 0) ? 0 : 52) != 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                        }
                        String callingPackage;
                        try {
                            // With no default registered, the reply of the unhandled call is read
                            // instead.
                            if ((IActivityManager.Stub.getDefaultImpl() != null ? 1 : 0) != 1) {
                                break readReply;
                            }
                            callingPackage = IActivityManager.Stub.getDefaultImpl().getCallingPackage(token);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int exitCounter = StateListAnimator + 99;
                        Application = exitCounter % 128;
                        if (exitCounter % 2 != 0) {
                            try {
                                int trap = 89 / 0;
                                return callingPackage;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return callingPackage;
                    }
                    String _result;
                    try {
                        _reply.readException();
                        // The result string is read after the exception header and may be null.
                        _result = _reply.readString();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public ComponentName getCallingActivity(IBinder token, String callingPackage) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int zero;
                    ComponentName empty;
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeStrongBinder(token);
                            _data.writeString(callingPackage);
                            IBinder remote = Activity;
                            zero = 0;
                            boolean handled = remote.transact(36, _data, _reply, 0);
                            // empty is the null returned when the reply carries a 0 presence flag.
                            empty = null;
                            if (handled) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int fallbackCounter = StateListAnimator + 17;
                        Application = fallbackCounter % 128;
                        int fallbackParity = fallbackCounter % 2;
                        ComponentName callingActivity;
                        try {
                            // The 0/1 selector is non-zero when no default exists, which sends
                            // control to reading the reply.
                            if ((IActivityManager.Stub.getDefaultImpl() != null ? 0 : 1) != 0) {
                                break readReply;
                            }
                            callingActivity = IActivityManager.Stub.getDefaultImpl().getCallingActivity(token, callingPackage);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        int exitCounter = Application + 83;
                        StateListAnimator = exitCounter % 128;
                        if ((exitCounter % 2 == 0 ? 1 : zero) != 0) {
                            try {
                                ((Proxy) null).hashCode();
                                return callingActivity;
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        return callingActivity;
                    }
                    ComponentName _result;
                    try {
                        _reply.readException();
                        // The reply carries a 1/0 flag: non-zero rebuilds the ComponentName with
                        // its CREATOR, 0 returns empty, which is null.
                        _result = (_reply.readInt() != 0 ? 1 : zero) != 0 ? ComponentName.CREATOR.createFromParcel(_reply)
                                : empty;
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityResumed(IBinder token) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int zero;
                    Throwable error;
                    readReply: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeStrongBinder(token);
                            IBinder remote = Activity;
                            zero = 0;
                            // The 33/72 selector equals 72 when transact returned true.
                            if ((!remote.transact(37, _data, _reply, 0) ? 33 : 72) == 72) {
                                break readReply;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int fallbackCounter = StateListAnimator + 1;
                        Application = fallbackCounter % 128;
                        int fallbackParity = fallbackCounter % 2;
                        try {
                            // With no default registered, the reply of the unhandled call is read.
                            if (IActivityManager.Stub.getDefaultImpl() == null) {
                                break readReply;
                            }
                            IActivityManager.Stub.getDefaultImpl().activityResumed(token);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return;
                    }
                    try {
                        // readException is the only read for this void call.
                        _reply.readException();
                    } catch (Throwable t) {
                        error = t;
                        _reply.recycle();
                        _data.recycle();
                        throw error;
                    }
                    _reply.recycle();
                    _data.recycle();
                    int exitCounter = Application + 117;
                    StateListAnimator = exitCounter % 128;
                    if ((exitCounter % 2 != 0 ? 1 : zero) != 1) {
                        try {
                            ((Proxy) null).hashCode();
                            return;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public ComponentName getActivityClassForToken(IBinder token) throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    ComponentName activityClassForToken;
                    done: {
                        Throwable error;
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeStrongBinder(token);
                            IBinder remote = Activity;
                            int zero = 0;
                            // The 1/0 selector equals 1 when transact returned false; with a
                            // default registered its result is taken and break done goes to the
                            // recycle.
                            if ((!remote.transact(38, _data, _reply, 0) ? 1 : 0) == 1
                                    && IActivityManager.Stub.getDefaultImpl() != null) {
                                activityClassForToken = IActivityManager.Stub.getDefaultImpl()
                                        .getActivityClassForToken(token);
                                break done;
                            }
                            _reply.readException();
                            // A 0 flag in the reply yields null; a non-zero flag leaves the
                            // ComponentName body to be read next.
                            if ((_reply.readInt() == 0 ? 1 : zero) == 1) {
                                activityClassForToken = null;
                                break done;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int counter = Application + 31;
                        StateListAnimator = counter % 128;
                        int parity = counter % 2;
                        try {
                            // Reached only after a non-zero flag, so the ComponentName body is the
                            // next item in the reply.
                            activityClassForToken = ComponentName.CREATOR.createFromParcel(_reply);
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int exitCounter = Application + 87;
                        StateListAnimator = exitCounter % 128;
                        int exitParity = exitCounter % 2;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return activityClassForToken;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public String getPackageForToken(IBinder token) throws RemoteException {
                try {
                    int counter = StateListAnimator + 89;
                    Application = counter % 128;
                    int parity = counter % 2;
                    int one = 1;
                    Parcel _data;
                    Parcel _reply;
                    Throwable error;
                    failure: {
                        readReply: {
                            // An odd counter sends code 109 and an even one code 39; both use flag
                            // 0 and the same arguments.
                            if ((parity != 0 ? 1 : 0) != 0) {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    _data.writeStrongBinder(token);
                                    // The 35/64 selector differs from 35 when transact returned
                                    // true.
                                    if ((!Activity.transact(109, _data, _reply, 0) ? 35 : 64) != 35) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failure;
                                }
                            } else {
                                _data = Parcel.obtain();
                                _reply = Parcel.obtain();
                                try {
                                    _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                    _data.writeStrongBinder(token);
                                    if (Activity.transact(39, _data, _reply, 0)) {
                                        break readReply;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break failure;
                                }
                            }
                            try {
                                // The 0/one comparison is true when no default exists, which sends
                                // control to reading the reply.
                                if ((IActivityManager.Stub.getDefaultImpl() == null ? 0 : one) == 0) {
                                    break readReply;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break failure;
                            }
                            int fallbackCounter = StateListAnimator + 69;
                            Application = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            String packageForToken;
                            recycled: {
                                trapped: {
                                    try {
                                        if (fallbackParity != 0) {
                                            packageForToken = IActivityManager.Stub.getDefaultImpl()
                                                    .getPackageForToken(token);
                                            break trapped;
                                        }
                                        packageForToken = IActivityManager.Stub.getDefaultImpl()
                                                .getPackageForToken(token);
                                    } catch (Throwable t) {
                                        error = t;
                                        break failure;
                                    }
                                    _reply.recycle();
                                    _data.recycle();
                                    break recycled;
                                }
                                _reply.recycle();
                                _data.recycle();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            int exitCounter = Application + 91;
                            StateListAnimator = exitCounter % 128;
                            if (exitCounter % 2 == 0) {
                                try {
                                    int length = ((Object[]) null).length;
                                    return packageForToken;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            return packageForToken;
                        }
                        String _result;
                        try {
                            _reply.readException();
                            // The result string follows the no-exception header and may be null.
                            _result = _reply.readString();
                        } catch (Throwable t) {
                            error = t;
                            break failure;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return _result;
                    }
                    _reply.recycle();
                    _data.recycle();
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void activityDestroyed(IBinder token) throws RemoteException {
                try {
                    int counter = StateListAnimator + 41;
                    Application = counter % 128;
                    Parcel _data;
                    // No reply parcel is obtained for this call: transact gets null as its reply
                    // and only the data parcel is recycled.
                    handled: {
                        Throwable error;
                        // An odd counter sends code 27 with flag 0; an even one sends code 40 with
                        // flag 1, FLAG_ONEWAY, and case 40 in onTransact writes nothing back.
                        if (counter % 2 != 0) {
                            _data = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                if (Activity.transact(27, _data, null, 0)) {
                                    break handled;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _data.recycle();
                                throw error;
                            }
                        } else {
                            _data = Parcel.obtain();
                            try {
                                _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                                _data.writeStrongBinder(token);
                                // The 0/1 selector is 0 when transact returned true, which ends
                                // the call without consulting the default.
                                if ((Activity.transact(40, _data, null, 1) ? 0 : 1) == 0) {
                                    break handled;
                                }
                            } catch (Throwable t) {
                                error = t;
                                _data.recycle();
                                throw error;
                            }
                        }
                        int fallbackCounter = StateListAnimator + 47;
                        Application = fallbackCounter % 128;
                        int fallbackParity = fallbackCounter % 2;
                        try {
                            if (fallbackParity != 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                int trap = 15 / 0;
                                if (defaultImpl == null) {
                                    break handled;
                                }
                            } else if ((IActivityManager.Stub.getDefaultImpl() != null ? 99 : 63) != 99) {
                                break handled;
                            }
                            IActivityManager.Stub.getDefaultImpl().activityDestroyed(token);
                        } catch (Throwable t) {
                            error = t;
                            _data.recycle();
                            throw error;
                        }
                        _data.recycle();
                        return;
                    }
                    _data.recycle();
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean clearApplicationUserData(String pkgName, boolean keepState, IPackageDataObserver observer, int userId)
                    throws RemoteException {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    IBinder observerBinder;
                    Throwable error;
                    observerResolved: {
                        try {
                            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                            _data.writeString(pkgName);
                            _data.writeInt(keepState ? 1 : 0);
                            // A null observer is sent as a null binder, which case 41 turns back
                            // into a null IPackageDataObserver.
                            if (observer != null) {
                                observerBinder = observer.asBinder();
                                break observerResolved;
                            }
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        int nullCounter = Application + 75;
                        StateListAnimator = nullCounter % 128;
                        int nullParity = nullCounter % 2;
                        try {
                            observerBinder = null;
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                    }
                    boolean result;
                    useDefault: {
                        int readInt;
                        try {
                            // Observer binder and user id follow the package name and keepState
                            // flag, the order case 41 reads them in.
                            _data.writeStrongBinder(observerBinder);
                            _data.writeInt(userId);
                            IBinder remote = Activity;
                            result = false;
                            // An unhandled code 41 with a default registered leaves the block;
                            // otherwise the reply is read.
                            if (!remote.transact(41, _data, _reply, 0)
                                    && IActivityManager.Stub.getDefaultImpl() != null) {
                                break useDefault;
                            }
                            _reply.readException();
                            readInt = _reply.readInt();
                        } catch (Throwable t) {
                            error = t;
                            _reply.recycle();
                            _data.recycle();
                            throw error;
                        }
                        // A non-zero reply turns the result true; 0 keeps false.
                        if (readInt != 0) {
                            result = true;
                        } else {
                            int falseCounter = StateListAnimator + 45;
                            Application = falseCounter % 128;
                            int falseParity = falseCounter % 2;
                        }
                        _reply.recycle();
                        _data.recycle();
                        return result;
                    }
                    int fallbackCounter = StateListAnimator + 93;
                    Application = fallbackCounter % 128;
                    int fallbackParity = fallbackCounter % 2;
                    boolean clearApplicationUserData;
                    recycled: {
                        trapped: {
                            try {
                                if ((fallbackParity != 0 ? 0 : 1) != 1) {
                                    clearApplicationUserData = IActivityManager.Stub.getDefaultImpl()
                                            .clearApplicationUserData(pkgName, keepState, observer, userId);
                                    break trapped;
                                }
                                clearApplicationUserData = IActivityManager.Stub.getDefaultImpl()
                                        .clearApplicationUserData(pkgName, keepState, observer, userId);
                            } catch (Throwable t) {
                                error = t;
                                _reply.recycle();
                                _data.recycle();
                                throw error;
                            }
                            _reply.recycle();
                            _data.recycle();
                            break recycled;
                        }
                        _reply.recycle();
                        _data.recycle();
                        try {
                            int trap = 70 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int exitCounter = StateListAnimator + 3;
                    Application = exitCounter % 128;
                    if (exitCounter % 2 == 0 ? true : result) {
                        return clearApplicationUserData;
                    }
                    try {
                        ((Proxy) null).hashCode();
                        return clearApplicationUserData;
                    } catch (Throwable t) {
                        throw t;
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<RunningServiceInfoEx> getServices(String packageName, int userId, int maxNum) throws RemoteException {
                try {
                    int counter = StateListAnimator + 99;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<RunningServiceInfoEx> services;
                    int fallbackParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeString(packageName);
                        data.writeInt(userId);
                        data.writeInt(maxNum);
                        // A handled code 42, or no default, reads the reply: createTypedArrayList
                        // rebuilds each RunningServiceInfoEx with its CREATOR and returns null for
                        // a -1 length.
                        if (Activity.transact(42, data, reply, 0)
                                || IActivityManager.Stub.getDefaultImpl() == null) {
                            reply.readException();
                            return reply.createTypedArrayList(RunningServiceInfoEx.CREATOR);
                        }
                        // The remote side did not handle the call: use the default implementation.
                        int fallbackCounter = StateListAnimator + 109;
                        Application = fallbackCounter % 128;
                        fallbackParity = fallbackCounter % 2;
                        // The default receives the original arguments; its list is held past the
                        // finally that recycles both parcels.
                        services = IActivityManager.Stub.getDefaultImpl().getServices(packageName, userId, maxNum);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    if (fallbackParity != 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    return services;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public boolean finishActivityAffinity(IBinder token) throws RemoteException {
                try {
                    int counter = Application + 11;
                    StateListAnimator = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    boolean result;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeStrongBinder(token);
                        // The parity picks the transaction: even sends code 121 with flag 1, odd
                        // sends code 43 with flag 0.
                        boolean transacted = parity == 0
                                ? Activity.transact(121, data, reply, 1)
                                : Activity.transact(43, data, reply, 0);
                        if (!transacted) {
                            int fallbackCounter = StateListAnimator + 77;
                            Application = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            // The default's answer is returned from inside the try, so the finally
                            // still recycles both parcels.
                            if (IActivityManager.Stub.getDefaultImpl() != null) {
                                return IActivityManager.Stub.getDefaultImpl().finishActivityAffinity(token);
                            }
                        }
                        reply.readException();
                        // Any non-zero reply int means true.
                        result = reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int exitCounter = StateListAnimator + 75;
                    Application = exitCounter % 128;
                    int exitParity = exitCounter % 2;
                    return result;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public ActivityInfo getActivityInfoForToken(IBinder token) throws RemoteException {
                try {
                    int counter = StateListAnimator + 123;
                    Application = counter % 128;
                    boolean oddCounter = counter % 2 != 0;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeStrongBinder(token);
                        // An odd counter sends code 114 with flag 1; an even one sends code 44
                        // with flag 0.
                        boolean transacted = oddCounter
                                ? Activity.transact(114, data, reply, 1)
                                : Activity.transact(44, data, reply, 0);
                        if (!transacted && IActivityManager.Stub.getDefaultImpl() != null) {
                            return IActivityManager.Stub.getDefaultImpl().getActivityInfoForToken(token);
                        }
                        reply.readException();
                        // A 0 flag returns null; otherwise ActivityInfo.CREATOR rebuilds the body
                        // that follows.
                        if (reply.readInt() == 0) {
                            return null;
                        }
                        int readCounter = Application + 33;
                        StateListAnimator = readCounter % 128;
                        int readParity = readCounter % 2;
                        return ActivityInfo.CREATOR.createFromParcel(reply);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
                try {
                    int counter = StateListAnimator + 67;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<ActivityManager.RunningAppProcessInfo> list;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // An odd parity sends code 18 with flag 1; an even parity sends code 45
                        // with flag 0; no arguments follow the token in either case.
                        boolean transacted = parity != 0
                                ? Activity.transact(18, data, reply, 1)
                                : Activity.transact(45, data, reply, 0);
                        if (!transacted && IActivityManager.Stub.getDefaultImpl() != null) {
                            return IActivityManager.Stub.getDefaultImpl().getRunningAppProcesses();
                        }
                        reply.readException();
                        // Each RunningAppProcessInfo is rebuilt from its own presence flag and
                        // body; a -1 length gives null.
                        list = reply.createTypedArrayList(ActivityManager.RunningAppProcessInfo.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    int exitCounter = StateListAnimator + 123;
                    Application = exitCounter % 128;
                    if (exitCounter % 2 != 0) {
                        // Throws a NullPointerException.
                        ((Proxy) null).hashCode();
                    }
                    return list;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<RunningServiceInfoEx> getRunningServices(int userId) throws RemoteException {
                try {
                    int counter = StateListAnimator + 79;
                    Application = counter % 128;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeInt(userId);
                        // An odd counter sends code 4 and an even one code 46, both with flag 0
                        // and the same int argument.
                        boolean transacted = counter % 2 != 0
                                ? Activity.transact(4, data, reply, 0)
                                : Activity.transact(46, data, reply, 0);
                        if (!transacted) {
                            int fallbackCounter = StateListAnimator + 91;
                            Application = fallbackCounter % 128;
                            int fallbackParity = fallbackCounter % 2;
                            boolean hasDefault;
                            if (fallbackParity != 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                // Throws an ArithmeticException.
                                int trap = 65 / 0;
                                hasDefault = defaultImpl != null;
                            } else {
                                hasDefault = IActivityManager.Stub.getDefaultImpl() != null;
                            }
                            // When a default exists its list is returned from inside the try; the
                            // finally recycles both parcels.
                            if (hasDefault) {
                                List<RunningServiceInfoEx> runningServices =
                                        IActivityManager.Stub.getDefaultImpl().getRunningServices(userId);
                                int exitCounter = Application + 53;
                                StateListAnimator = exitCounter % 128;
                                int exitParity = exitCounter % 2;
                                return runningServices;
                            }
                        }
                        reply.readException();
                        // Handled call, or no default: the list is rebuilt with
                        // RunningServiceInfoEx.CREATOR.
                        return reply.createTypedArrayList(RunningServiceInfoEx.CREATOR);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public void sendBroadcastToApp(Intent intent) throws RemoteException {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    int dispatchParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        // A null intent is sent as a lone 0 flag, which case 47 turns into null.
                        if (intent == null) {
                            data.writeInt(0);
                        } else {
                            int counter = StateListAnimator + 111;
                            Application = counter % 128;
                            int parity = counter % 2;
                            data.writeInt(1);
                            intent.writeToParcel(data, 0);
                        }
                        // delegate becomes true only when code 47 went unhandled and a default
                        // exists; in every other case the reply is read and the method returns.
                        boolean delegate = false;
                        if (!Activity.transact(47, data, reply, 0)) {
                            int fallbackCounter = StateListAnimator + 117;
                            Application = fallbackCounter % 128;
                            if (fallbackCounter % 2 != 0) {
                                IActivityManager defaultImpl = IActivityManager.Stub.getDefaultImpl();
                                // Throws a NullPointerException.
                                int length = ((Object[]) null).length;
                                delegate = defaultImpl != null;
                            } else {
                                delegate = IActivityManager.Stub.getDefaultImpl() != null;
                            }
                        }
                        if (!delegate) {
                            reply.readException();
                            return;
                        }
                        int dispatchCounter = Application + 73;
                        StateListAnimator = dispatchCounter % 128;
                        dispatchParity = dispatchCounter % 2;
                        IActivityManager.Stub.getDefaultImpl().sendBroadcastToApp(intent);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    if (dispatchParity == 0) {
                        // Throws an ArithmeticException.
                        int trap = 3 / 0;
                    }
                    int exitCounter = StateListAnimator + 43;
                    Application = exitCounter % 128;
                    if (exitCounter % 2 != 0) {
                        // Throws an ArithmeticException.
                        int trap = 59 / 0;
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<ActivityManager.RunningTaskInfo> getTasks(int userId) throws RemoteException {
                try {
                    int counter = StateListAnimator + 55;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<ActivityManager.RunningTaskInfo> tasks;
                    int fallbackParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeInt(userId);
                        boolean transacted = Activity.transact(48, data, reply, 0);
                        // A handled code 48, or no default, reads the typed list from the reply
                        // and returns it.
                        if (transacted || IActivityManager.Stub.getDefaultImpl() == null) {
                            reply.readException();
                            List<ActivityManager.RunningTaskInfo> list =
                                    reply.createTypedArrayList(ActivityManager.RunningTaskInfo.CREATOR);
                            int exitCounter = Application + 63;
                            StateListAnimator = exitCounter % 128;
                            int exitParity = exitCounter % 2;
                            return list;
                        }
                        int fallbackCounter = Application + 111;
                        StateListAnimator = fallbackCounter % 128;
                        fallbackParity = fallbackCounter % 2;
                        // The default's list is held across the finally that recycles both
                        // parcels.
                        tasks = IActivityManager.Stub.getDefaultImpl().getTasks(userId);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    if (fallbackParity == 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    return tasks;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override
            public List<AppTaskInfo> getTaskInfoList(String packageName) throws RemoteException {
                try {
                    int counter = StateListAnimator + 31;
                    Application = counter % 128;
                    int parity = counter % 2;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    List<AppTaskInfo> taskInfoList;
                    int fallbackParity;
                    try {
                        data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                        data.writeString(packageName);
                        // An even parity sends code 49 and an odd one code 81, both with flag 0.
                        boolean transacted = parity == 0
                                ? Activity.transact(49, data, reply, 0)
                                : Activity.transact(81, data, reply, 0);
                        if (transacted || IActivityManager.Stub.getDefaultImpl() == null) {
                            reply.readException();
                            // Each AppTaskInfo is rebuilt with AppTaskInfo.CREATOR; a -1 length
                            // gives null.
                            return reply.createTypedArrayList(AppTaskInfo.CREATOR);
                        }
                        int fallbackCounter = StateListAnimator + 89;
                        Application = fallbackCounter % 128;
                        fallbackParity = fallbackCounter % 2;
                        taskInfoList = IActivityManager.Stub.getDefaultImpl().getTaskInfoList(packageName);
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    if (fallbackParity != 0) {
                        // Throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                    return taskInfoList;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public boolean bindProcess(String packageName, String processName, String extra) throws RemoteException {
                // This method has no rethrow$ wrapper; the finally alone recycles both parcels,
                // and exceptions leave as thrown.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Three strings go out in parameter order, the order case 55 reads them in.
                    data.writeString(packageName);
                    data.writeString(processName);
                    data.writeString(extra);
                    if (!this.Activity.transact(55, data, reply, 0)) {
                        int step = Application + 9;
                        StateListAnimator = step % 128;
                        // With a default registered, its answer is returned; the parity of
                        // StateListAnimator + 115 picks between two calls of it.
                        if (Stub.getDefaultImpl() != null) {
                            step = StateListAnimator + 115;
                            Application = step % 128;
                            if (step % 2 != 0) {
                                boolean bindProcess = Stub.getDefaultImpl().bindProcess(packageName, processName, extra);
                                // always throws NullPointerException
                                Object[] none = null;
                                int length = none.length;
                                return bindProcess;
                            }
                            return Stub.getDefaultImpl().bindProcess(packageName, processName, extra);
                        }
                    }
                    reply.readException();
                    boolean result = false;
                    // Any non-zero reply int makes the result true.
                    if (reply.readInt() != 0) {
                        int step = Application + 95;
                        StateListAnimator = step % 128;
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws RemoteException {
                int step = Application + 81;
                StateListAnimator = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeInt(pid);
                    // Code 54 unhandled leads to the default check, whose form depends on the
                    // parity of Application + 23.
                    if (!this.Activity.transact(54, data, reply, 0)) {
                        step = Application + 23;
                        StateListAnimator = step % 128;
                        boolean hasDefault;
                        if (step % 2 == 0) {
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            // always throws ArithmeticException
                            int trap = 32 / 0;
                            hasDefault = defaultImpl != null;
                        } else {
                            hasDefault = Stub.getDefaultImpl() != null;
                        }
                        if (hasDefault) {
                            return Stub.getDefaultImpl().getRunningAppProcessInfo(pid);
                        }
                    }
                    reply.readException();
                    // A non-zero flag means a RunningAppProcessInfo body follows; a 0 flag returns
                    // null.
                    if (reply.readInt() != 0) {
                        step = StateListAnimator + 43;
                        Application = step % 128;
                        return ActivityManager.RunningAppProcessInfo.CREATOR.createFromParcel(reply);
                    }
                    step = Application + 57;
                    StateListAnimator = step % 128;
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public void forceStopPackage(String packageName, int userId) throws RemoteException {
                int step = StateListAnimator + 89;
                Application = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeString(packageName);
                    data.writeInt(userId);
                    // A handled code 53, or no default, reads the reply and returns; only an
                    // unhandled code with a default delegates.
                    if (this.Activity.transact(53, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().forceStopPackage(packageName, userId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                step = StateListAnimator + 65;
                Application = step % 128;
                if (step % 2 != 0) {
                    // always throws ArithmeticException
                    int trap = 79 / 0;
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public boolean startInstrumentation(ComponentName component, String profileFile, int flags, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId, String abiOverride) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // A non-null component is sent as 1 plus its contents; the counter's parity
                    // decides whether writeToParcel gets flag 1 or 0.
                    if (component != null) {
                        int step = Application + 105;
                        StateListAnimator = step % 128;
                        if (step % 2 == 0) {
                            data.writeInt(1);
                            component.writeToParcel(data, 1);
                        } else {
                            data.writeInt(1);
                            component.writeToParcel(data, 0);
                        }
                    } else {
                        data.writeInt(0);
                    }
                    // The profile string and int flags follow the component, matching the reads in
                    // case 52.
                    data.writeString(profileFile);
                    data.writeInt(flags);
                    // The Bundle uses the 1/0 presence convention.
                    if (arguments != null) {
                        int step = StateListAnimator + 85;
                        Application = step % 128;
                        data.writeInt(1);
                        arguments.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder watcherBinder;
                    // Watcher and UI-automation connection each go out as a binder, null when
                    // absent; case 52 wraps them back with their Stub.asInterface methods.
                    if (watcher != null) {
                        int step = Application + 55;
                        StateListAnimator = step % 128;
                        watcherBinder = watcher.asBinder();
                        if (step % 2 == 0) {
                            // always throws NullPointerException
                            Object[] none = null;
                            int length = none.length;
                        }
                    } else {
                        watcherBinder = null;
                    }
                    data.writeStrongBinder(watcherBinder);
                    IBinder connectionBinder = null;
                    if (connection != null) {
                        int step = StateListAnimator + 115;
                        Application = step % 128;
                        connectionBinder = connection.asBinder();
                        step = StateListAnimator + 87;
                        Application = step % 128;
                    }
                    data.writeStrongBinder(connectionBinder);
                    // User id and the trailing string close the argument list that case 52 reads.
                    data.writeInt(userId);
                    data.writeString(abiOverride);
                    // A handled code 52, or no default, reads a 1/0 boolean from the reply.
                    if (this.Activity.transact(52, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    int step = StateListAnimator + 59;
                    Application = step % 128;
                    if (step % 2 != 0) {
                        boolean startInstrumentation = Stub.getDefaultImpl().startInstrumentation(component, profileFile, flags, arguments, watcher, connection, userId, abiOverride);
                        // always throws ArithmeticException
                        int trap = 68 / 0;
                        return startInstrumentation;
                    }
                    return Stub.getDefaultImpl().startInstrumentation(component, profileFile, flags, arguments, watcher, connection, userId, abiOverride);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public void unregisterReceiver(IIntentReceiver receiver) throws RemoteException {
                int step = Application + 79;
                StateListAnimator = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // A null receiver is sent as a null binder, which case 51 turns back into a
                    // null IIntentReceiver.
                    data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                    // Code 51 unhandled leads to the default check; otherwise readException checks
                    // the reply.
                    if (!this.Activity.transact(51, data, reply, 0)) {
                        step = Application + 63;
                        StateListAnimator = step % 128;
                        boolean hasDefault;
                        if (step % 2 != 0) {
                            hasDefault = Stub.getDefaultImpl() != null;
                        } else {
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            // always throws NullPointerException
                            Object[] none = null;
                            int length = none.length;
                            hasDefault = defaultImpl != null;
                        }
                        if (hasDefault) {
                            step = Application + 101;
                            StateListAnimator = step % 128;
                            Stub.getDefaultImpl().unregisterReceiver(receiver);
                            if (step % 2 == 0) {
                                // always throws ArithmeticException
                                int trap = 29 / 0;
                            }
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.calvitia.sdk.server.virtualservice.am.IActivityManager
            public void registerReceiver(String packageName, String permission, IIntentReceiver receiver, IntentFilter filter, int userId, int flags) throws RemoteException {
                int step = Application + 115;
                StateListAnimator = step % 128;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    data.writeString(packageName);
                    data.writeString(permission);
                    if (step % 2 == 0) {
                        // always throws NullPointerException
                        Object[] none = null;
                        int length = none.length;
                    }
                    // The receiver binder follows the two strings, as case 50 expects.
                    data.writeStrongBinder(receiver != null ? receiver.asBinder() : null);
                    // The IntentFilter uses the 1/0 presence convention before the two trailing
                    // ints.
                    if (filter != null) {
                        data.writeInt(1);
                        filter.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                        step = StateListAnimator + 31;
                        Application = step % 128;
                    }
                    data.writeInt(userId);
                    data.writeInt(flags);
                    // Code 50 unhandled leads to the default check, whose form depends on the
                    // parity of StateListAnimator + 53.
                    if (!this.Activity.transact(50, data, reply, 0)) {
                        step = StateListAnimator + 53;
                        Application = step % 128;
                        if (step % 2 != 0) {
                            IActivityManager defaultImpl = Stub.getDefaultImpl();
                            // always throws NullPointerException
                            Object none = null;
                            none.hashCode();
                            if (defaultImpl != null) {
                                Stub.getDefaultImpl().registerReceiver(packageName, permission, receiver, filter, userId, flags);
                                return;
                            }
                        } else if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().registerReceiver(packageName, permission, receiver, filter, userId, flags);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
}
}

    /**
     * Travels as code 33 with no arguments; the reply is a string list.
     */
    public List<String> getRunningProcessNames() throws RemoteException;

    /**
     * Code 39: one binder in, a string out.
     */
    public String getPackageForToken(final IBinder token) throws RemoteException;

    /**
     * Code 24: one binder in; the IntentSenderData result may be null.
     */
    public IntentSenderData getIntentSender(final IBinder intentSenderCombineToken) throws RemoteException;

    /**
     * Code 22: an optional IntentSenderData, then an int.
     */
    public void addOrUpdateIntentSender(final IntentSenderData senderData, final int fakeRequestCode) throws RemoteException;

    /**
     * Code 23: one binder, no result.
     */
    public void removeIntentSender(final IBinder intentSenderCombineToken) throws RemoteException;

    /**
     * Code 20 is not this one; code 19 carries the int in and an optional AppTaskInfo out.
     */
    public AppTaskInfo getTaskInfo(final int taskId) throws RemoteException;

    /**
     * Code 20: int, then optional ProviderInfo; a binder, possibly null, comes back.
     */
    public IBinder acquireProviderClient(final int userId, final ProviderInfo providerInfo) throws RemoteException;

    /**
     * Code 44: one binder in; an optional ActivityInfo out.
     */
    public ActivityInfo getActivityInfoForToken(final IBinder token) throws RemoteException;

    /**
     * Code 38: one binder in; an optional ComponentName out.
     */
    public ComponentName getActivityClassForToken(final IBinder token) throws RemoteException;

    /**
     * Code 15: one string, no result.
     */
    public void frontActivity(final String targetPackage) throws RemoteException;

    /**
     * Code 13: one binder, no result.
     */
    public void activityFinish(final IBinder clientToken) throws RemoteException;

    /**
     * Code 12: two binders and an int, in parameter order.
     */
    public void activityCreated(final IBinder thisToken, final IBinder lastToken, final int _flags) throws RemoteException;

    /**
     * Code 40: one binder; the stub writes no reply for it.
     */
    public void activityDestroyed(final IBinder token) throws RemoteException;

    /**
     * Code 37: one binder, no result.
     */
    public void activityResumed(final IBinder token) throws RemoteException;

    /**
     * Code 36: binder and string in; an optional ComponentName out.
     */
    public ComponentName getCallingActivity(final IBinder token, final String targetPackage) throws RemoteException;

    /**
     * Code 35: one binder in; a string out.
     */
    public String getCallingPackage(final IBinder token) throws RemoteException;

    /**
     * Code 1: one int in, one int out.
     */
    public int getUidByPid(final int pid) throws RemoteException;

    /**
     * Code 2: one int in; a 1/0 boolean out.
     */
    public boolean isAppPid(final int pid) throws RemoteException;

    /**
     * Code 55: three strings in; a 1/0 boolean out.
     */
    public boolean bindProcess(final String aPackageName, final String processName, final String applicationClass) throws RemoteException;

    /**
     * Code 10: one string, no result.
     */
    public void onApplicationBinded(final String packageName) throws RemoteException;

    /**
     * Code 28: string, int, string on the wire; the Proxy names its parameters differently, but
     * only their positions matter to the parcel.
     */
    public int getAppPid(final String processName, final int userId, final String packageName) throws RemoteException;

    /**
     * Code 29: string, int, int, string in; one int out; as with other methods, values are matched
     * by position, not by parameter name.
     */
    public int checkPermission(final String targetPackage, final int aPid, final int aUid, final String aPermission) throws RemoteException;

    /**
     * Code 7: eight arguments, with the Intent and Bundle each behind a presence flag.
     */
    public boolean startActivityIntentSender(final IBinder thisToken, final Intent localIntent, final IBinder resultToken, final String resultWho, final int requestCode, final Bundle opts, final int userId, final int launchFlags) throws RemoteException;

    /**
     * Code 6: eight arguments, with Intent, ActivityInfo and Bundle each behind a presence flag.
     */
    public int startActivity(final Intent intent, final ActivityInfo aInfo, final IBinder resultTo, final Bundle bOptions, final String resultWho, final int resultCode, final String callingPackage, final int userId) throws RemoteException;

    /**
     * Code 52: eight arguments, two of them interfaces sent as binders.
     */
    public boolean startInstrumentation(final ComponentName componentName, final String targetPackage, final int _flags, final Bundle arguments, final IInstrumentationWatcher watcher, final IUiAutomationConnection uiAutomationConnection, final int userId, final String instrumentationClassName) throws RemoteException;

    /**
     * Code 26: string and int in; a 1/0 boolean out.
     */
    public boolean isAppInactive(final String targetPackage, final int userId) throws RemoteException;

    /**
     * Code 25: string, boolean as int, int; no result.
     */
    public void setAppInactive(final String targetPackage, final boolean inactive, final int userId) throws RemoteException;

    /**
     * Code 53: string and int, no result.
     */
    public void forceStopPackage(final String targetPackage, final int userId) throws RemoteException;

    /**
     * Code 16: one string, no result.
     */
    public void killApplication(final String targetPackage) throws RemoteException;

    /**
     * Code 17: one string, no result.
     */
    public void killProcess(final String processName) throws RemoteException;

    /**
     * Code 9: two strings, no result.
     */
    public void restartAppProcess(final String processName, final String packageName) throws RemoteException;

    /**
     * Code 50: two strings, receiver binder, optional IntentFilter, two ints.
     */
    public void registerReceiver(final String callerPkg, final String className, final IIntentReceiver intentReceiver, final IntentFilter filter, final int flags, final int userHandle) throws RemoteException;

    /**
     * Code 34: one optional Intent, no result.
     */
    public void sendBroadcast(final Intent intent) throws RemoteException;

    /**
     * Code 51: one receiver binder, no result.
     */
    public void unregisterReceiver(final IIntentReceiver aReceiver) throws RemoteException;

    /**
     * Code 21: one binder in; a 1/0 boolean out.
     */
    public boolean broadcastFinish(final IBinder broadcastToken) throws RemoteException;

    /**
     * Code 47: one optional Intent, no result.
     */
    public void sendBroadcastToApp(final Intent intent) throws RemoteException;

    /**
     * Code 3: one int in; a string out.
     */
    public String getAppProcessName(int aPid) throws RemoteException;

    /**
     * Code 5: intent array, string array, binder, optional Bundle, string, int.
     */
    public int startActivities(final Intent[] localIntents, final String[] localResolvedPackages, final IBinder resultTo, final Bundle bOptions, final String resultWho, final int userId) throws RemoteException;

    /**
     * Code 45: no arguments; a typed list out.
     */
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException;

    /**
     * Code 32: no arguments; a string list out.
     */
    public List<String> getRunningPackageNames() throws RemoteException;

    /**
     * Code 49: one string in; a typed list of AppTaskInfo out.
     */
    public List<AppTaskInfo> getTaskInfoList(final String targetPackage) throws RemoteException;

    /**
     * Code 4: one int in; a string list out.
     */
    public List<String> getProcessPkgList(final int aPid) throws RemoteException;

    /**
     * Code 54: one int in; an optional RunningAppProcessInfo out.
     */
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(final int aPid) throws RemoteException;

    /**
     * Code 31: two strings in; one int out.
     */
    public int queryStubIdByPkgNameAndProcessName(final String pkgName, final String procName) throws RemoteException;

    /**
     * Code 46: one int in; a typed list out.
     */
    public List<RunningServiceInfoEx> getRunningServices(final int maxNum) throws RemoteException;

    /**
     * Code 42: string and two ints in; a typed list out.
     */
    public List<RunningServiceInfoEx> getServices(final String packageName, final int maxNum, final int flags) throws RemoteException;

    /**
     * Code 30: two strings in; one int out.
     */
    public int initProcess(final String targetPackage, final String processName) throws RemoteException;

    /**
     * Code 41: string, boolean as int, observer binder, int; a 1/0 boolean out.
     */
    public boolean clearApplicationUserData(final String targetPackage, final boolean keepState, final IPackageDataObserver observer, final int userId) throws RemoteException;

    /**
     * Code 27: one optional Intent, no result.
     */
    public void handleDownloadCompleteIntent(final Intent intent) throws RemoteException;

    /**
     * Code 48: one int in; a typed list of RunningTaskInfo out.
     */
    public List<ActivityManager.RunningTaskInfo> getTasks(final int maxNum) throws RemoteException;

    /**
     * Code 11: string and boolean as int in; a 1/0 boolean out.
     */
    public boolean isApplicationRunning(String packageName, boolean checkProcess) throws RemoteException;

    /**
     * Code 14: one string in; a 1/0 boolean out.
     */
    public boolean isActivityRunning(String className) throws RemoteException;

    /**
     * Code 43: one binder in; a 1/0 boolean out.
     */
    public boolean finishActivityAffinity(IBinder binder) throws RemoteException;

    /**
     * Code 18: optional Intent then two ints in; an optional ActivityInfo out.
     */
    public ActivityInfo resolveActivityInfo(Intent intent, int flags, int userId) throws RemoteException;

    /**
     * Code 8: one optional Intent in; one int out.
     */
    public int startActivityFromHistory(Intent intent) throws RemoteException;
    /*
     * Default implementation that does no work and returns neutral values. The two counters are
     * stepped on every call; depending on their parity some calls take a deliberately throwing path.
     */
    class Default implements IActivityManager {
        /**
         * Starts at 0 while taskSeed starts at 1; each method sets one of them from the other plus
         * a constant, modulo 128.
         */
        private static int activitySeed = 0;
        private static int taskSeed = 1;

        @Override
        public IBinder acquireProviderClient(int userId, ProviderInfo info) throws RemoteException {
            // Returns null. On a first call, with taskSeed at 1, activitySeed becomes 84, which is
            // even, so the division branch is skipped.
            activitySeed = (taskSeed + 83) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    int i = 78 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public void activityCreated(IBinder token, IBinder backup, int appId) throws RemoteException {
            // No result. From activitySeed 0, taskSeed becomes 31, which is odd, so the branch for
            // even values is skipped.
            taskSeed = (activitySeed + 31) % 128;
            if ((taskSeed % 2 == 0) == true) {
                try {
                    int i = 1 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void activityDestroyed(IBinder token) throws RemoteException {
            // No result. From taskSeed 1, activitySeed becomes 48; the 37/6 selector only enters
            // the branch for odd values.
            activitySeed = (taskSeed + 47) % 128;
            if ((activitySeed % 2 != 0 ? 37 : 6) != 6) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void activityFinish(IBinder token) throws RemoteException {
            // No result. From taskSeed 1, activitySeed is 8, even, so the branch for odd values is
            // skipped.
            activitySeed = (taskSeed + 7) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    int i = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void activityResumed(IBinder token) throws RemoteException {
            // No result and no branch: only taskSeed moves.
            taskSeed = (activitySeed + 55) % 128;
            int i = taskSeed % 2;
        }

        @Override
        public void addOrUpdateIntentSender(IntentSenderData data, int appId) throws RemoteException {
            // No result. From taskSeed 1, activitySeed is 92, which is even, so the odd-value
            // branch is skipped.
            activitySeed = (taskSeed + 91) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // A Default has no binder of its own and returns null. From taskSeed 1, activitySeed
            // is 102, even, so the '9' branch is skipped, and taskSeed then becomes 117.
            activitySeed = (taskSeed + 101) % 128;
            if ((activitySeed % 2 != 0 ? '9' : 'B') == '9') {
                try {
                    int i = 20 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            taskSeed = (activitySeed + 15) % 128;
            int i2 = taskSeed % 2;
            return null;
        }

        @Override
        public boolean bindProcess(String pkg, String pid, String apkPath) throws RemoteException {
            // Always returns false; both counter steps only update activitySeed.
            activitySeed = (taskSeed + 89) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 77) % 128;
            int i2 = activitySeed % 2;
            return false;
        }

        @Override
        public boolean broadcastFinish(IBinder token) throws RemoteException {
            // Always returns false.
            activitySeed = (taskSeed + 77) % 128;
            int i = activitySeed % 2;
            return false;
        }

        @Override
        public int checkPermission(String permission, int appId, int userId, String pkg) throws RemoteException {
            activitySeed = (taskSeed + 61) % 128;
            // Returns 1 when activitySeed is odd and 0 when it is even: with taskSeed at 1 the
            // seed is 62 and 0 comes back.
            return (activitySeed % 2 != 0 ? '\f' : '2') != '2' ? 1 : 0;
        }

        @Override
        public boolean clearApplicationUserData(String packageName, boolean isSystem, IPackageDataObserver observer, int flags) throws RemoteException {
            taskSeed = (activitySeed + 121) % 128;
            // The result is true when taskSeed is even. From activitySeed 0, taskSeed becomes 121,
            // odd, so false is returned, and activitySeed then becomes 121 + 85 = 206 % 128 = 78.
            boolean bl = taskSeed % 2 == 0;
            activitySeed = (taskSeed + 85) % 128;
            int i = activitySeed % 2;
            return bl;
        }

        @Override
        public boolean finishActivityAffinity(IBinder token) throws RemoteException {
            // Returns false. From activitySeed 0 the second step gives taskSeed 93, odd, so the
            // '$' arm differs from '/' and false is returned without entering the try.
            taskSeed = (activitySeed + 101) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 93) % 128;
            if ((taskSeed % 2 == 0 ? '/' : '$') != '/') {
                return false;
            }
            try {
                ((IActivityManager.Default) null).superHashCode();
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void forceStopPackage(String pkg, int userId) throws RemoteException {
            // No result; only activitySeed moves.
            activitySeed = (taskSeed + 87) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public void frontActivity(String pkg) throws RemoteException {
            // No result; only activitySeed moves.
            activitySeed = (taskSeed + 23) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public ComponentName getActivityClassForToken(IBinder token) throws RemoteException {
            // Always returns null after two counter steps.
            taskSeed = (activitySeed + 47) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 119) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public ActivityInfo getActivityInfoForToken(IBinder token) throws RemoteException {
            // Always returns null; the second assignment overwrites the first.
            activitySeed = (taskSeed + 11) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 15) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public int getAppPid(String pkg, int userId, String processName) throws RemoteException {
            activitySeed = (taskSeed + 55) % 128;
            // Returns 1 for an odd activitySeed and 0 for an even one; from taskSeed 1 the seed is
            // 56, so 0 is returned.
            return (activitySeed % 2 != 0 ? 0 : 1) != 1 ? 1 : 0;
        }

        @Override
        public String getAppProcessName(int appId) throws RemoteException {
            // Returns null when the second taskSeed is odd: from activitySeed 0 it is 43, odd, so
            // 'I' differs from 6 and null comes back at once.
            taskSeed = (activitySeed + 93) % 128;
            int i2 = taskSeed % 2;
            taskSeed = (activitySeed + 43) % 128;
            if ((taskSeed % 2 == 0 ? (char) 6 : 'I') != 6) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public ComponentName getCallingActivity(IBinder token, String pkg) throws RemoteException {
            // Returns null directly when the second value, activitySeed, is even, because the 3
            // arm differs from '*'; an odd value enters the try.
            taskSeed = (activitySeed + 3) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 65) % 128;
            if ((activitySeed % 2 != 0 ? '*' : 3) != '*') {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public String getCallingPackage(IBinder token) throws RemoteException {
            // Returns null directly when taskSeed is odd: from activitySeed 0 it is 81, so 6
            // differs from 65.
            taskSeed = (activitySeed + 53) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 81) % 128;
            if ((taskSeed % 2 == 0 ? 65 : 6) != 65) {
                return null;
            }
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public IntentSenderData getIntentSender(IBinder token) throws RemoteException {
            // Returns null. Each of the two parity tests enters its try only for an even taskSeed;
            // from activitySeed 0 the values 91 and 119 are both odd.
            taskSeed = (activitySeed + 91) % 128;
            if ((taskSeed % 2 == 0 ? '+' : ')') != ')') {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            taskSeed = (activitySeed + 119) % 128;
            if ((taskSeed % 2 == 0 ? 'R' : '\"') != '\"') {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return null;
        }

        @Override
        public String getPackageForToken(IBinder token) throws RemoteException {
            // Always returns null after two counter steps.
            activitySeed = (taskSeed + 17) % 128;
            int i = activitySeed % 2;
            taskSeed = (activitySeed + 15) % 128;
            int i2 = taskSeed % 2;
            return null;
        }

        @Override
        public List<String> getProcessPkgList(int pid) throws RemoteException {
            // Always returns null after two counter steps.
            taskSeed = (activitySeed + 105) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 27) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) throws RemoteException {
            // i becomes 53 when taskSeed is even, since 18 then differs from '6', and 53 enters
            // the try; an odd seed keeps 54 and returns null. From activitySeed 0 the seed is 97,
            // so null is returned.
            int i = 54;
            taskSeed = (activitySeed + 97) % 128;
            if ((taskSeed % 2 != 0 ? '6' : 18) != '6') {
                i = 53;
            }
            if (i == 53) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
            // Returns null; the try is entered only for an odd activitySeed, and from taskSeed 1
            // the value is 20.
            activitySeed = (taskSeed + 19) % 128;
            if ((activitySeed % 2 != 0) == true) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<String> getRunningPackageNames() throws RemoteException {
            // Returns null; the try is entered only when the second value, taskSeed, is even.
            activitySeed = (taskSeed + 5) % 128;
            int i = activitySeed % 2;
            taskSeed = (activitySeed + 67) % 128;
            if ((taskSeed % 2 != 0 ? '$' : ' ') != '$') {
                try {
                    int i2 = 2 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<String> getRunningProcessNames() throws RemoteException {
            // Returns null directly when the second activitySeed is even; from taskSeed 1 it is
            // 92.
            activitySeed = (taskSeed + 61) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 91) % 128;
            if ((activitySeed % 2 != 0 ? '\b' : 18) != '\b') {
                return null;
            }
            try {
                int i2 = 69 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public List<RunningServiceInfoEx> getRunningServices(int userId) throws RemoteException {
            // Returns null directly when the second activitySeed is even; from taskSeed 1 it is
            // 18.
            activitySeed = (taskSeed + 89) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 17) % 128;
            if ((activitySeed % 2 != 0) != true) {
                return null;
            }
            try {
                int i2 = 39 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public List<RunningServiceInfoEx> getServices(String pkg, int userId, int flags) throws RemoteException {
            // Returns null directly when activitySeed ends up even.
            taskSeed = (activitySeed + 65) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 107) % 128;
            if ((activitySeed % 2 != 0) != true) {
                return null;
            }
            try {
                int i2 = 95 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public AppTaskInfo getTaskInfo(int taskId) throws RemoteException {
            // Returns null; the try is entered only when the second taskSeed is even, and from
            // activitySeed 0 it is 57.
            taskSeed = (activitySeed + 95) % 128;
            int i2 = taskSeed % 2;
            taskSeed = (activitySeed + 57) % 128;
            if ((taskSeed % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int i3 = 81 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public List<AppTaskInfo> getTaskInfoList(String pkg) throws RemoteException {
            // Always returns null; the second assignment overwrites the first.
            activitySeed = (taskSeed + 7) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 21) % 128;
            int i2 = activitySeed % 2;
            return null;
        }

        @Override
        public List<ActivityManager.RunningTaskInfo> getTasks(int maxNum) throws RemoteException {
            // Returns null; the try is entered only for an even taskSeed, and from activitySeed 0
            // it is 97.
            taskSeed = (activitySeed + 97) % 128;
            if ((taskSeed % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int i2 = 99 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public int getUidByPid(int pid) throws RemoteException {
            // Returns 0; the try is entered only when the second activitySeed is odd, and from
            // taskSeed 1 it is 12.
            activitySeed = (taskSeed + 75) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 11) % 128;
            if ((activitySeed % 2 != 0 ? (char) 6 : 'F') != 'F') {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return 0;
        }

        @Override
        public void handleDownloadCompleteIntent(Intent service) throws RemoteException {
            // Returns at once for an odd taskSeed; from activitySeed 0 it is 19, so the try is
            // skipped.
            taskSeed = (activitySeed + 19) % 128;
            if ((taskSeed % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int i = 3 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public int initProcess(String serviceName, String processName) throws RemoteException {
            // Returns 0; the try is entered only when the second value, taskSeed, is even.
            activitySeed = (taskSeed + 1) % 128;
            int i = activitySeed % 2;
            taskSeed = (activitySeed + 93) % 128;
            if ((taskSeed % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return 0;
        }

        @Override
        public boolean isActivityRunning(String pkg) throws RemoteException {
            // Always returns false.
            activitySeed = (taskSeed + 93) % 128;
            int i = activitySeed % 2;
            return false;
        }

        @Override
        public boolean isAppInactive(String pkg, int userId) throws RemoteException {
            // Always returns false.
            activitySeed = (taskSeed + 45) % 128;
            int i = activitySeed % 2;
            return false;
        }

        @Override
        public boolean isAppPid(int pid) throws RemoteException {
            // Returns false; the try is entered only when the second activitySeed is odd, and from
            // taskSeed 1 it is 114.
            activitySeed = (taskSeed + 33) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 113) % 128;
            if ((activitySeed % 2 != 0 ? 0 : 1) != 1) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }

        @Override
        public boolean isApplicationRunning(String packageName, boolean isSystem) throws RemoteException {
            // Always returns false after two counter steps.
            taskSeed = (activitySeed + 27) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 43) % 128;
            int i2 = taskSeed % 2;
            return false;
        }

        @Override
        public void killApplication(String packageName) throws RemoteException {
            // No result; the try is entered only for an odd activitySeed, and from taskSeed 1 it
            // is 58.
            activitySeed = (taskSeed + 57) % 128;
            if ((activitySeed % 2 != 0 ? 69 : 11) != 11) {
                try {
                    ((IActivityManager.Default) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void killProcess(String pkg) throws RemoteException {
            // No result; only taskSeed moves.
            taskSeed = (activitySeed + 83) % 128;
            int i = taskSeed % 2;
        }

        @Override
        public void onApplicationBinded(String packageName) throws RemoteException {
            // No result; only activitySeed moves.
            activitySeed = (taskSeed + 13) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public int queryStubIdByPkgNameAndProcessName(String pkgName, String processName) throws RemoteException {
            // Always returns 0 after two counter steps.
            taskSeed = (activitySeed + 67) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 51) % 128;
            int i2 = taskSeed % 2;
            return 0;
        }

        @Override
        public void registerReceiver(String stubId, String pkg, IIntentReceiver receiver, IntentFilter filter, int appId, int userId) throws RemoteException {
            // Returns at once for an odd taskSeed; from activitySeed 0 it is 45, so the try is
            // skipped.
            taskSeed = (activitySeed + 45) % 128;
            if ((taskSeed % 2 != 0 ? 15 : 19) != 19) {
                return;
            }
            try {
                int i = 71 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void removeIntentSender(IBinder token) throws RemoteException {
            // Returns at once for an even activitySeed; from taskSeed 1 it is 72.
            activitySeed = (taskSeed + 71) % 128;
            if ((activitySeed % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                ((IActivityManager.Default) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public ActivityInfo resolveActivityInfo(Intent intent, int flags, int userId) throws RemoteException {
            // Returns null; the try is entered only for an odd activitySeed, and from taskSeed 1
            // it is 90.
            activitySeed = (taskSeed + 89) % 128;
            if ((activitySeed % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int i = 76 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return null;
        }

        @Override
        public void restartAppProcess(String pkg, String pid) throws RemoteException {
            // Returns at once for an odd taskSeed; from activitySeed 0 it is 71.
            taskSeed = (activitySeed + 71) % 128;
            if ((taskSeed % 2 == 0 ? 'H' : 'a') != 'H') {
                return;
            }
            try {
                int i = 49 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void sendBroadcast(Intent intent) throws RemoteException {
            // No result; the try is entered only for an even taskSeed, and from activitySeed 0 it
            // is 5.
            taskSeed = (activitySeed + 5) % 128;
            if ((taskSeed % 2 == 0 ? false : true) != true) {
                try {
                    int i = 90 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void sendBroadcastToApp(Intent intent) throws RemoteException {
            // No result; only activitySeed moves.
            activitySeed = (taskSeed + 63) % 128;
            int i = activitySeed % 2;
        }

        @Override
        public void setAppInactive(String packageName, boolean isSystem, int userId) throws RemoteException {
            // No result; only taskSeed moves.
            taskSeed = (activitySeed + 21) % 128;
            int i = taskSeed % 2;
        }

        @Override
        public int startActivities(Intent[] intents, String[] pkgs, IBinder binder, Bundle options, String packageName, int apkId) throws RemoteException {
            // Always returns 0 after two counter steps.
            taskSeed = (activitySeed + 21) % 128;
            int i = taskSeed % 2;
            activitySeed = (taskSeed + 125) % 128;
            int i2 = activitySeed % 2;
            return 0;
        }

        @Override
        public int startActivity(Intent intent, ActivityInfo activityInfo, IBinder token, Bundle options, String packageName, int stubId, String processName, int apkPath) throws RemoteException {
            // Always returns 0; the second assignment overwrites the first.
            activitySeed = (taskSeed + 69) % 128;
            int i = activitySeed % 2;
            activitySeed = (taskSeed + 73) % 128;
            int i2 = activitySeed % 2;
            return 0;
        }

        @Override
        public int startActivityFromHistory(Intent intent) throws RemoteException {
            // Returns 0 directly when the second taskSeed is odd; from activitySeed 0 it is 81.
            taskSeed = (activitySeed + 75) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 81) % 128;
            if ((taskSeed % 2 == 0 ? 68 : 8) != 68) {
                return 0;
            }
            try {
                int i2 = 32 / 0;
                return 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public boolean startActivityIntentSender(IBinder from, Intent to, IBinder token, String intentSenderData, int appId, Bundle options, int userId, int intentId) throws RemoteException {
            // Returns true when taskSeed is even, since '6' differs from '_', and false when it is
            // odd; from activitySeed 0 the seed is 93, so false.
            taskSeed = (activitySeed + 93) % 128;
            return (taskSeed % 2 == 0 ? '6' : '_') != '_';
        }

        @Override
        public boolean startInstrumentation(ComponentName className, String profileFile, int appId, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId, String apkPath) throws RemoteException {
            // Always returns false after two counter steps.
            taskSeed = (activitySeed + 81) % 128;
            int i = taskSeed % 2;
            taskSeed = (activitySeed + 125) % 128;
            int i2 = taskSeed % 2;
            return false;
        }

        @Override
        public void unregisterReceiver(IIntentReceiver receiver) throws RemoteException {
            // No result; only activitySeed moves.
            activitySeed = (taskSeed + 71) % 128;
            int i = activitySeed % 2;
        }

        /**
         * Wraps Object.hashCode; calling it through a null Default reference, as several methods
         * above do, throws NullPointerException before the body runs.
         */
        private int superHashCode() {
            return super.hashCode();
        }
}

    /**
     * Rethrows t as it is, checked or not, for the catch blocks that pass every throwable on.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unwrapped.
        // The RuntimeException return type lets callers write throw rethrow$(t), which the
        // compiler accepts as ending the catch block.
        throw (T) t;
    }
}
