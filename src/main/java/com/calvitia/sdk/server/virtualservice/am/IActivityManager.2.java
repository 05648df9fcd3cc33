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
import java.util.List;

/**
 * Binder-side dispatcher for this interface. Each transaction code from 1 to 55 unmarshals its
 * arguments from data, calls the matching abstract method and marshals the result into reply. A
 * caller and this stub stay compatible only while both agree on the code numbers and on the exact
 * order and encoding of every value read and written.
 */
public interface IActivityManager extends IInterface {
    abstract class Stub extends Binder implements IActivityManager {
        private static int BaseBundle;
        private static int IBinder = 1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result;
            Intent _arg0;
            // Each code number identifies one method on the wire. Renumbering a case, or reusing a
            // number for another method, sends calls to the wrong method on any caller that still
            // uses the old numbering.
            switch (code) {
                case 1:
                    // enforceInterface checks the interface token the caller wrote first. On a
                    // mismatch it throws SecurityException before any argument is read, so a
                    // parcel meant for another interface is never decoded here.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    int _result2 = getUidByPid(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    return true;
                case 2:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    boolean _result3 = isAppPid(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    String _result4 = getAppProcessName(data.readInt());
                    reply.writeNoException();
                    reply.writeString(_result4);
                    return true;
                case 4:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List<String> _result5 = getProcessPkgList(data.readInt());
                    reply.writeNoException();
                    // writeStringList writes a count of -1 for a null list, so callers can tell
                    // null apart from an empty list with a count of 0.
                    reply.writeStringList(_result5);
                    return true;
                case 5:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Java evaluates method arguments left to right, so the inline reads consume
                    // the parcel in parameter order: intents, resolved types, token, optional
                    // bundle, string, int. Reordering the parameters changes the wire format even
                    // if the types still line up.
                    int _result6 = startActivities(data.createTypedArray(Intent.CREATOR), data.createStringArray(), data.readStrongBinder(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    return true;
                case 6:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    ActivityInfo _arg1 = null;
                    // Nullable parcelables travel as an int flag followed by the object only when
                    // the flag is nonzero. A flag of 0 means null and nothing more is read. The
                    // same convention is used for every optional Intent, Bundle, ProviderInfo,
                    // ComponentName and IntentFilter below.
                    if (data.readInt() != 0) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    if (data.readInt() != 0) {
                        _arg1 = ActivityInfo.CREATOR.createFromParcel(data);
                    }
                    IBinder _arg2 = data.readStrongBinder();
                    // The optional bundle is read before the trailing string, int, string, int,
                    // because argument evaluation order fixes the parcel order. The parcel holds
                    // intent, activity info, token, bundle, then those four values.
                    Bundle _arg4 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // The int and string reads inside the argument list happen after the locals
                    // above, so they consume the last four values of the parcel.
                    int _result7 = startActivity(_arg0, _arg1, _arg2, _arg4, data.readString(), data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    return true;
                case 7:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    IBinder _arg05 = data.readStrongBinder();
                    Intent _arg16 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    IBinder _arg22 = data.readStrongBinder();
                    String _arg3 = data.readString();
                    int _arg42 = data.readInt();
                    Bundle _arg5 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _arg6 = data.readInt();
                    int _arg7 = data.readInt();
                    // All eight arguments are read into locals in parcel order before the call, so
                    // the call itself reads nothing.
                    boolean _result8 = startActivityIntentSender(_arg05, _arg16, _arg22, _arg3, _arg42, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result8 ? 1 : 0);
                    return true;
                case 8:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    int _result9 = startActivityFromHistory(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(_result9);
                    return true;
                case 9:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    restartAppProcess(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    onApplicationBinded(data.readString());
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Booleans travel as ints, and any nonzero value counts as true. For example,
                    // 1 and 5 both give true and 0 gives false. The replies below write booleans
                    // back as exactly 1 or 0.
                    String _arg04 = data.readString();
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
                    activityCreated(data.readStrongBinder(), data.readStrongBinder(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 13:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    activityFinish(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    boolean _result11 = isActivityRunning(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result11 ? 1 : 0);
                    return true;
                case 15:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    frontActivity(data.readString());
                    reply.writeNoException();
                    return true;
                case 16:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    killApplication(data.readString());
                    reply.writeNoException();
                    return true;
                case 17:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    killProcess(data.readString());
                    reply.writeNoException();
                    return true;
                case 18:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg02 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    // The two ints after the optional intent are read in parameter order, so their
                    // order in the parcel must match the parameter order.
                    ActivityInfo _result12 = resolveActivityInfo(_arg02, data.readInt(), data.readInt());
                    reply.writeNoException();
                    // Nullable results mirror the input convention: 1 followed by the object, or a
                    // lone 0 for null. The flag value 1 passed to writeToParcel is
                    // PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return value.
                    if (_result12 != null) {
                        reply.writeInt(1);
                        _result12.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 19:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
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
                    IBinder _result14 = acquireProviderClient(_arg03, _arg06);
                    reply.writeNoException();
                    // A null binder result is written as a null reference, and the caller reads it
                    // back as null.
                    reply.writeStrongBinder(_result14);
                    return true;
                case 21:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    boolean _result15 = broadcastFinish(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(_result15 ? 1 : 0);
                    return true;
                case 22:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    IntentSenderData _arg07 = data.readInt() != 0 ? IntentSenderData.CREATOR.createFromParcel(data) : null;
                    addOrUpdateIntentSender(_arg07, data.readInt());
                    reply.writeNoException();
                    return true;
                case 23:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    removeIntentSender(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 24:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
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
                    boolean _arg17 = data.readInt() != 0;
                    // The flag int is read before the trailing int, matching the parameter order
                    // of setAppInactive.
                    setAppInactive(_arg08, _arg17, data.readInt());
                    reply.writeNoException();
                    return true;
                case 26:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    boolean _result17 = isAppInactive(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result17 ? 1 : 0);
                    return true;
                case 27:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg09 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    handleDownloadCompleteIntent(_arg09);
                    reply.writeNoException();
                    return true;
                case 28:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // The arguments are a string, an int and a string, read in that order.
                    // Swapping the two string parameters would silently exchange their values.
                    int _result18 = getAppPid(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result18);
                    return true;
                case 29:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Parcel order is string, int, int, string, evaluated left to right. Two
                    // adjacent ints cannot be told apart on the wire, so their order must stay
                    // fixed.
                    int _result19 = checkPermission(data.readString(), data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result19);
                    return true;
                case 30:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    int _result20 = initProcess(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result20);
                    return true;
                case 31:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    int _result21 = queryStubIdByPkgNameAndProcessName(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result21);
                    return true;
                case 32:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List<String> _result22 = getRunningPackageNames();
                    reply.writeNoException();
                    reply.writeStringList(_result22);
                    return true;
                case 33:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List<String> _result23 = getRunningProcessNames();
                    reply.writeNoException();
                    reply.writeStringList(_result23);
                    return true;
                case 34:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg010 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    sendBroadcast(_arg010);
                    reply.writeNoException();
                    return true;
                case 35:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    String _result24 = getCallingPackage(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeString(_result24);
                    return true;
                case 36:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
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
                    activityResumed(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case 38:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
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
                    String _result27 = getPackageForToken(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeString(_result27);
                    return true;
                case 40:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Unlike every other code, nothing is written to reply here, not even the
                    // no-exception header. A caller of this code therefore receives an empty
                    // reply.
                    activityDestroyed(data.readStrongBinder());
                    return true;
                case 41:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    String _arg011 = data.readString();
                    boolean _arg18 = data.readInt() != 0;
                    // asInterface returns null for a null binder, so a caller that sends no
                    // observer reaches clearApplicationUserData with a null observer. The same
                    // applies to the receiver, watcher and connection binders in other cases.
                    boolean _result28 = clearApplicationUserData(_arg011, _arg18, IPackageDataObserver.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result28 ? 1 : 0);
                    return true;
                case 42:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List _result29 = getServices(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // writeTypedList writes a count of -1 for a null list. A non-null list is
                    // written element by element through each element's writeToParcel, so every
                    // element must be a Parcelable.
                    reply.writeTypedList(_result29);
                    return true;
                case 43:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    boolean _result30 = finishActivityAffinity(data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(_result30 ? 1 : 0);
                    return true;
                case 44:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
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
                    List _result32 = getRunningAppProcesses();
                    reply.writeNoException();
                    reply.writeTypedList(_result32);
                    return true;
                case 46:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List _result33 = getRunningServices(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(_result33);
                    return true;
                case 47:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    Intent _arg012 = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                    sendBroadcastToApp(_arg012);
                    reply.writeNoException();
                    return true;
                case 48:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List _result34 = getTasks(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(_result34);
                    return true;
                case 49:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    List _result35 = getTaskInfoList(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(_result35);
                    return true;
                case 50:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    // Parcel order is package, name, receiver binder, filter flag plus optional
                    // filter, then two ints. All of them are read inline in argument order.
                    registerReceiver(data.readString(), data.readString(), IIntentReceiver.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? IntentFilter.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 51:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    unregisterReceiver(IIntentReceiver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 52:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    ComponentName _arg013 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    String _arg19 = data.readString();
                    int _arg23 = data.readInt();
                    Bundle _arg32 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // Component, string, int and optional bundle are read into locals first. After
                    // those come the watcher binder, the UI automation binder, an int and a
                    // string, in that order.
                    boolean _result36 = startInstrumentation(_arg013, _arg19, _arg23, _arg32, IInstrumentationWatcher.Stub.asInterface(data.readStrongBinder()), IUiAutomationConnection.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result36 ? 1 : 0);
                    return true;
                case 53:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    forceStopPackage(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 54:
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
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
                    boolean _result38 = bindProcess(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result38 ? 1 : 0);
                    return true;
                // Answers the standard interface-descriptor query with the same descriptor string
                // that enforceInterface checks.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.calvitia.sdk.server.virtualservice.am.IActivityManager");
                    return true;
                default:
                    // Codes not handled above go to Binder.onTransact. It handles the framework's
                    // own codes and returns false for unknown ones, which the caller sees as a
                    // failed transaction.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
