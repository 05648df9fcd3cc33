package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ParceledListSlice;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.PackageDetailInfo;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.server.virtualservice.am.LaunchActivityInfo;
import java.util.List;

/**
 * Binder interface through which callers reach the package service. Every method is invoked by
 * transaction code through Stub.onTransact.
 */
public interface IPackageManager extends IInterface {

    /**
     * Server-side half of the interface. A subclass supplies the methods, and onTransact unpacks
     * each incoming parcel and calls them.
     */
    abstract class Stub extends Binder implements IPackageManager {

        private static int Creator = 1;
        private static int Handler;
        static final int IBinder = 58;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query. The string must match the one
                    // checked by enforceInterface in every case, or callers that check the
                    // descriptor will reject this binder.
                    reply.writeString("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    return true;
                }
                case 1: {
                    // enforceInterface reads the interface token written by the caller and throws
                    // SecurityException if it differs from this descriptor. It must run before any
                    // argument is read, because the token sits at the front of the parcel.
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0;
                    _arg0 = data.readString();
                    InstallConfig _arg1;
                    // A parcelable argument is preceded by an int presence marker. Zero means the
                    // caller sent null, and nothing more is read for it. Any nonzero value means
                    // the object's fields follow. Example with a config present: token, name
                    // string, 1, config fields, then the third string. With null: token, name
                    // string, 0, third string.
                    if (data.readInt() != 0) {
                        _arg1 = InstallConfig.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2 = data.readString();
                    ResultParcel _result = Stub.this.installPackage(_arg0, _arg1, _arg2);
                    // writeNoException runs only after the implementation returns. If the call
                    // throws, no success header has been written yet, so the caller never sees a
                    // half-built reply followed by an exception.
                    reply.writeNoException();
                    // Every nullable parcelable result uses the same marker as the arguments: 1
                    // followed by the object, or a lone 0 for null. The caller must read the
                    // marker before it unpacks anything.
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks this
                        // write as a return value rather than an argument. Every result in this
                        // stub is written this way.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_22 = data.readString();
                    boolean _arg1_2;
                    // Booleans travel as ints. Any nonzero value reads as true, not only 1.
                    _arg1_2 = data.readInt() != 0;
                    boolean _result_1_0 = Stub.this.uninstallPackage(_arg0_22, _arg1_2);
                    reply.writeNoException();
                    // A boolean result is written as 1 or 0 with no presence marker, so it can
                    // never come back as null.
                    reply.writeInt(_result_1_0 ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_211 = data.readString();
                    boolean _result_2 = Stub.this.isPackageInstalled(_arg0_211);
                    reply.writeNoException();
                    reply.writeInt(_result_2 ? 1 : 0);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_210 = data.readString();
                    LaunchActivityInfo _result_3 = Stub.this.getLaunchActivityInfoForPackage(_arg0_210);
                    reply.writeNoException();
                    if (_result_3 != null) {
                        reply.writeInt(1);
                        _result_3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_21;
                    // The argument starts as null and stays null when the marker is 0. The
                    // implementation must therefore accept a null Intent.
                    _arg0_21 = null;
                    if (data.readInt() != 0) {
                        _arg0_21 = Intent.CREATOR.createFromParcel(data);
                    }
                    // These two ints follow the Intent's marker and, when present, its fields.
                    // They are read only after the Intent has been fully consumed.
                    int _arg1_1 = data.readInt();
                    int _arg2_1 = data.readInt();
                    ResolveInfo _result_4 = Stub.this.resolveActivityAsUser(_arg0_21, _arg1_1, _arg2_1);
                    reply.writeNoException();
                    if (_result_4 != null) {
                        reply.writeInt(1);
                        _result_4.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_20 = data.readString();
                    String _arg1_0 = data.readString();
                    int _arg2_0 = data.readInt();
                    boolean _arg3;
                    _arg3 = data.readInt() != 0;
                    // The argument order is string, string, int, then a boolean sent as an int.
                    // The result uses the presence marker.
                    SharedElementCallback<ReceiverInfo> _result_5 = Stub.this.getReceiverInfos(_arg0_20, _arg1_0, _arg2_0, _arg3);
                    reply.writeNoException();
                    if (_result_5 != null) {
                        reply.writeInt(1);
                        _result_5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_18 = data.readString();
                    String[] _result_6 = Stub.this.getDangerousPermissions(_arg0_18);
                    reply.writeNoException();
                    // writeStringArray writes a length of -1 for a null array. The caller then
                    // reads null, which is distinct from an empty array.
                    reply.writeStringArray(_result_6);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_17 = data.readString();
                    int _result_7 = Stub.this.getUidForSharedUser(_arg0_17);
                    reply.writeNoException();
                    // An int result is written raw, without a marker. Any "not found" value has to
                    // be a number that both sides agree on.
                    reply.writeInt(_result_7);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_16 = data.readString();
                    String _result_8 = Stub.this.getReferrer(_arg0_16);
                    reply.writeNoException();
                    // writeString accepts null, and the caller reads it back as null. No marker is
                    // written for string results.
                    reply.writeString(_result_8);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_15 = data.readString();
                    String _result_9 = Stub.this.getHostPackageName(_arg0_15);
                    reply.writeNoException();
                    reply.writeString(_result_9);
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // This code carries no arguments after the interface token.
                    String _result_10 = Stub.this.getServerPackageName();
                    reply.writeNoException();
                    reply.writeString(_result_10);
                    return true;
                }
                case 13: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_13 = data.readString();
                    int _arg1_112 = data.readInt();
                    int _arg2_112 = data.readInt();
                    int _result_11 = Stub.this.getPackageUid(_arg0_13, _arg1_112, _arg2_112);
                    reply.writeNoException();
                    reply.writeInt(_result_11);
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // This code takes no arguments. The result is an IInterface, and only its
                    // binder crosses the process boundary.
                    IInterface _result_12 = Stub.this.getPackageInstaller();
                    reply.writeNoException();
                    // A binder result is sent as a strong reference, or as null when the
                    // implementation returns none. The caller gets a proxy to the same object
                    // rather than a copy.
                    reply.writeStrongBinder(_result_12 != null ? _result_12.asBinder() : null);
                    return true;
                }
                case 15: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_12 = data.readString();
                    Intent _result_13 = Stub.this.getLaunchIntentForPackage(_arg0_12);
                    reply.writeNoException();
                    if (_result_13 != null) {
                        reply.writeInt(1);
                        _result_13.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 16: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // This case reads only an int after the token. There is no string here, unlike
                    // case 18.
                    int _arg0_16 = data.readInt();
                    ParceledListSlice<PackageInfo> _result_14 = Stub.this.getInstalledPackages(_arg0_16);
                    reply.writeNoException();
                    if (_result_14 != null) {
                        reply.writeInt(1);
                        _result_14.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 17: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    // This code takes no arguments after the token.
                    List<String> _result_15 = Stub.this.getInstalledPackageNames();
                    reply.writeNoException();
                    // writeStringList writes a length of -1 for a null list, so the caller can
                    // tell a null list from an empty one.
                    reply.writeStringList(_result_15);
                    return true;
                }
                case 18: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_15 = data.readString();
                    int _arg1_15 = data.readInt();
                    // The flags int follows the package name. Both are read before the call and
                    // passed through unchanged.
                    PackageInfo _result_16 = Stub.this.getPackageInfo(_arg0_15, _arg1_15);
                    reply.writeNoException();
                    if (_result_16 != null) {
                        reply.writeInt(1);
                        _result_16.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 19: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_17 = data.readString();
                    int _arg1_117 = data.readInt();
                    SharedElementCallback<ActivityInfo> _result_17 = Stub.this.getPackageInfoActivities(_arg0_17, _arg1_117);
                    reply.writeNoException();
                    if (_result_17 != null) {
                        reply.writeInt(1);
                        _result_17.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 20: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_18 = data.readString();
                    int _arg1_118 = data.readInt();
                    SharedElementCallback<ServiceInfo> _result_18 = Stub.this.getPackageInfoServices(_arg0_18, _arg1_118);
                    reply.writeNoException();
                    if (_result_18 != null) {
                        reply.writeInt(1);
                        _result_18.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 21: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_19 = data.readString();
                    int _arg1_119 = data.readInt();
                    SharedElementCallback<ActivityInfo> _result_19 = Stub.this.getPackageInfoReceivers(_arg0_19, _arg1_119);
                    reply.writeNoException();
                    if (_result_19 != null) {
                        reply.writeInt(1);
                        _result_19.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 22: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_21 = data.readString();
                    int _arg1_122 = data.readInt();
                    SharedElementCallback<ProviderInfo> _result_20 = Stub.this.getPackageInfoProviders(_arg0_21, _arg1_122);
                    reply.writeNoException();
                    if (_result_20 != null) {
                        reply.writeInt(1);
                        _result_20.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 23: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_22 = data.readString();
                    // Case 23 is case 18 with an extra trailing int. The caller must write all
                    // three values in this order.
                    int _arg1_122 = data.readInt();
                    int _arg2_122 = data.readInt();
                    PackageInfo _result_21 = Stub.this.getPackageInfoAsUser(_arg0_22, _arg1_122, _arg2_122);
                    reply.writeNoException();
                    if (_result_21 != null) {
                        reply.writeInt(1);
                        _result_21.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 24: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_24 = data.readString();
                    int _arg1_124 = data.readInt();
                    ApplicationInfo _result_22 = Stub.this.getApplicationInfo(_arg0_24, _arg1_124);
                    reply.writeNoException();
                    if (_result_22 != null) {
                        reply.writeInt(1);
                        _result_22.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 25: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_27 = data.readString();
                    int _arg1_125 = data.readInt();
                    int _arg2_125 = data.readInt();
                    ApplicationInfo _result_24 = Stub.this.getApplicationInfoAsUser(_arg0_27, _arg1_125, _arg2_125);
                    reply.writeNoException();
                    if (_result_24 != null) {
                        reply.writeInt(1);
                        _result_24.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 26: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_26;
                    _arg0_26 = null;
                    if (data.readInt() != 0) {
                        _arg0_26 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    // Two ints follow the ComponentName marker and, when present, its fields. The
                    // ComponentName may be null.
                    int _arg1_127 = data.readInt();
                    int _arg2_127 = data.readInt();
                    ActivityInfo _result_26 = Stub.this.getActivityInfo(_arg0_26, _arg1_127, _arg2_127);
                    reply.writeNoException();
                    if (_result_26 != null) {
                        reply.writeInt(1);
                        _result_26.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 27: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_25;
                    _arg0_25 = null;
                    if (data.readInt() != 0) {
                        _arg0_25 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_128 = data.readString();
                    int _arg2_129 = data.readInt();
                    int _arg3_1 = data.readInt();
                    // The Intent may be null. The string, flags and final int are read in this
                    // order after the Intent's marker and, when present, its fields.
                    ParceledListSlice<ResolveInfo> _result_27 = Stub.this.queryIntentActivities(_arg0_25, _arg1_128, _arg2_129, _arg3_1);
                    reply.writeNoException();
                    if (_result_27 != null) {
                        reply.writeInt(1);
                        _result_27.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 28: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_27 = data.readString();
                    int _arg1_130 = data.readInt();
                    int _arg2_131 = data.readInt();
                    ParceledListSlice<ProviderInfo> _result_28 = Stub.this.queryContentProviders(_arg0_27, _arg1_130, _arg2_131);
                    reply.writeNoException();
                    if (_result_28 != null) {
                        reply.writeInt(1);
                        _result_28.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 29: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_29 = data.readString();
                    int _arg1_133 = data.readInt();
                    PermissionInfo _result_29 = Stub.this.getPermissionInfo(_arg0_29, _arg1_133);
                    reply.writeNoException();
                    if (_result_29 != null) {
                        reply.writeInt(1);
                        _result_29.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 30: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_28;
                    _arg0_28 = null;
                    if (data.readInt() != 0) {
                        _arg0_28 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_135 = data.readInt();
                    int _arg2_132 = data.readInt();
                    ActivityInfo _result_30 = Stub.this.getReceiverInfo(_arg0_28, _arg1_135, _arg2_132);
                    reply.writeNoException();
                    if (_result_30 != null) {
                        reply.writeInt(1);
                        _result_30.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 31: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_30;
                    _arg0_30 = null;
                    if (data.readInt() != 0) {
                        _arg0_30 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_132 = data.readInt();
                    int _arg2_134 = data.readInt();
                    ServiceInfo _result_31 = Stub.this.getServiceInfo(_arg0_30, _arg1_132, _arg2_134);
                    reply.writeNoException();
                    if (_result_31 != null) {
                        reply.writeInt(1);
                        _result_31.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 32: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_31;
                    _arg0_31 = null;
                    if (data.readInt() != 0) {
                        _arg0_31 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_139 = data.readInt();
                    int _arg2_137 = data.readInt();
                    ProviderInfo _result_32 = Stub.this.getProviderInfo(_arg0_31, _arg1_139, _arg2_137);
                    reply.writeNoException();
                    if (_result_32 != null) {
                        reply.writeInt(1);
                        _result_32.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 33: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_32 = data.readString();
                    int _arg1_141 = data.readInt();
                    PermissionGroupInfo _result_33 = Stub.this.getPermissionGroupInfo(_arg0_32, _arg1_141);
                    reply.writeNoException();
                    if (_result_33 != null) {
                        reply.writeInt(1);
                        _result_33.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 34: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_33 = data.readString();
                    String _arg1_142 = data.readString();
                    int _arg2_138 = data.readInt();
                    // The permission-check result is passed back as a plain int code.
                    int _result_34 = Stub.this.checkPermission(_arg0_33, _arg1_142, _arg2_138);
                    reply.writeNoException();
                    reply.writeInt(_result_34);
                    return true;
                }
                case 35: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_34 = data.readString();
                    int _arg1_144 = data.readInt();
                    String _arg2_141 = data.readString();
                    // The argument order here is string, int, string. This differs from case 34,
                    // which takes string, string, int, so the two cannot share a writer.
                    int _result_35 = Stub.this.checkUidPermission(_arg0_34, _arg1_144, _arg2_141);
                    reply.writeNoException();
                    reply.writeInt(_result_35);
                    return true;
                }
                case 36: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_32;
                    _arg0_32 = null;
                    if (data.readInt() != 0) {
                        _arg0_32 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_148 = data.readString();
                    int _arg2_142 = data.readInt();
                    int _arg3_2 = data.readInt();
                    ResolveInfo _result_36 = Stub.this.resolveIntent(_arg0_32, _arg1_148, _arg2_142, _arg3_2);
                    reply.writeNoException();
                    if (_result_36 != null) {
                        reply.writeInt(1);
                        _result_36.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 37: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_33;
                    _arg0_33 = null;
                    if (data.readInt() != 0) {
                        _arg0_33 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_149 = data.readString();
                    int _arg2_143 = data.readInt();
                    int _arg3_3 = data.readInt();
                    ResolveInfo _result_37 = Stub.this.resolveService(_arg0_33, _arg1_149, _arg2_143, _arg3_3);
                    reply.writeNoException();
                    if (_result_37 != null) {
                        reply.writeInt(1);
                        _result_37.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 38: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_35 = data.readString();
                    String _arg1_143 = data.readString();
                    int _result_38 = Stub.this.checkSignatures(_arg0_35, _arg1_143);
                    reply.writeNoException();
                    reply.writeInt(_result_38);
                    return true;
                }
                case 39: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_36 = data.readInt();
                    int _arg1_146 = data.readInt();
                    // Both uids are read as plain ints, with no markers.
                    int _result_39 = Stub.this.checkUidSignatures(_arg0_36, _arg1_146);
                    reply.writeNoException();
                    reply.writeInt(_result_39);
                    return true;
                }
                case 40: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_34;
                    _arg0_34 = null;
                    if (data.readInt() != 0) {
                        _arg0_34 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_150 = data.readInt();
                    int _arg2_146 = data.readInt();
                    int _arg3_4 = data.readInt();
                    // This call has no return value. The reply holds only the no-exception header
                    // once the call returns.
                    Stub.this.setComponentEnabledSetting(_arg0_34, _arg1_150, _arg2_146, _arg3_4);
                    reply.writeNoException();
                    return true;
                }
                case 41: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_35;
                    _arg0_35 = null;
                    if (data.readInt() != 0) {
                        _arg0_35 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_153 = data.readInt();
                    // The state is returned as a raw int, with no null marker.
                    int _result_40 = Stub.this.getComponentEnabledSetting(_arg0_35, _arg1_153);
                    reply.writeNoException();
                    reply.writeInt(_result_40);
                    return true;
                }
                case 42: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_37 = data.readInt();
                    String[] _result_41 = Stub.this.getPackagesForUid(_arg0_37);
                    reply.writeNoException();
                    reply.writeStringArray(_result_41);
                    return true;
                }
                case 43: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_38 = data.readInt();
                    String _result_42 = Stub.this.getNameForUid(_arg0_38);
                    reply.writeNoException();
                    reply.writeString(_result_42);
                    return true;
                }
                case 44: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_36 = data.readString();
                    int _arg1_161 = data.readInt();
                    int _arg2_156 = data.readInt();
                    // The name string comes first, then two ints. The result is a nullable
                    // parcelable sent with a marker.
                    ProviderInfo _result_43 = Stub.this.resolveContentProvider(_arg0_36, _arg1_161, _arg2_156);
                    reply.writeNoException();
                    if (_result_43 != null) {
                        reply.writeInt(1);
                        _result_43.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 45: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_37;
                    _arg0_37 = null;
                    if (data.readInt() != 0) {
                        _arg0_37 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_162 = data.readString();
                    int _arg2_158 = data.readInt();
                    int _arg3_5 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_44 = Stub.this.queryIntentServices(_arg0_37, _arg1_162, _arg2_158, _arg3_5);
                    reply.writeNoException();
                    if (_result_44 != null) {
                        reply.writeInt(1);
                        _result_44.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 46: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_38;
                    _arg0_38 = null;
                    if (data.readInt() != 0) {
                        _arg0_38 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_171 = data.readString();
                    int _arg2_169 = data.readInt();
                    int _arg3_6 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_45 = Stub.this.queryIntentReceivers(_arg0_38, _arg1_171, _arg2_169, _arg3_6);
                    reply.writeNoException();
                    if (_result_45 != null) {
                        reply.writeInt(1);
                        _result_45.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 47: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    Intent _arg0_39;
                    _arg0_39 = null;
                    if (data.readInt() != 0) {
                        _arg0_39 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg1_172 = data.readString();
                    int _arg2_171 = data.readInt();
                    int _arg3_7 = data.readInt();
                    ParceledListSlice<ResolveInfo> _result_46 = Stub.this.queryIntentContentProviders(_arg0_39, _arg1_172, _arg2_171, _arg3_7);
                    reply.writeNoException();
                    if (_result_46 != null) {
                        reply.writeInt(1);
                        _result_46.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 48: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_40;
                    _arg0_40 = null;
                    if (data.readInt() != 0) {
                        _arg0_40 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    // This case has two nullable parcelables in a row, each with its own marker.
                    // The ComponentName's marker and fields come first, then the Intent's marker
                    // and fields, then the string.
                    Intent _arg1_173 = null;
                    if (data.readInt() != 0) {
                        _arg1_173 = Intent.CREATOR.createFromParcel(data);
                    }
                    String _arg2_172 = data.readString();
                    boolean _result_47 = Stub.this.activitySupportsIntent(_arg0_40, _arg1_173, _arg2_172);
                    reply.writeNoException();
                    reply.writeInt(_result_47 ? 1 : 0);
                    return true;
                }
                case 49: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_39 = data.readInt();
                    // Only a flags int is read. The list result may be null, which is sent as a
                    // lone 0.
                    ParceledListSlice<ApplicationInfo> _result_48 = Stub.this.getInstalledApplications(_arg0_39);
                    reply.writeNoException();
                    if (_result_48 != null) {
                        reply.writeInt(1);
                        _result_48.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 50: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_42 = data.readString();
                    // The observer arrives as a binder. asInterface returns null for a null
                    // binder, a local object when the binder lives in this process, and a proxy
                    // otherwise. The implementation must therefore handle a null observer.
                    IPackageDataObserver _arg1_181 = IPackageDataObserver.Stub.asInterface(data.readStrongBinder());
                    int _arg2_177 = data.readInt();
                    // The observer is passed to the implementation as-is. Any callback it receives
                    // is made by that method, not by this stub.
                    Stub.this.clearApplicationUserData(_arg0_42, _arg1_181, _arg2_177);
                    reply.writeNoException();
                    return true;
                }
                case 51: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    int _arg0_40 = data.readInt();
                    SharedElementCallback<PackageDetailInfo> _result_49 = Stub.this.getInstalledPackageDetails(_arg0_40);
                    reply.writeNoException();
                    if (_result_49 != null) {
                        reply.writeInt(1);
                        _result_49.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 52: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_43 = data.readString();
                    List<String> _result_50 = Stub.this.getNamesForReferrer(_arg0_43);
                    reply.writeNoException();
                    reply.writeStringList(_result_50);
                    return true;
                }
                case 53: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_44 = data.readString();
                    String _arg1_182 = data.readString();
                    String _arg2_178 = data.readString();
                    // All three arguments are strings, so there are no markers. Each one may be
                    // null.
                    ResultParcel _result_51 = Stub.this.installPackageFromConfig(_arg0_44, _arg1_182, _arg2_178);
                    reply.writeNoException();
                    if (_result_51 != null) {
                        reply.writeInt(1);
                        _result_51.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 54: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_45 = data.readString();
                    // The result is a boolean sent as 1 or 0 in the reply.
                    boolean _result_52 = Stub.this.isPackageInstallationInProgress(_arg0_45);
                    reply.writeNoException();
                    reply.writeInt(_result_52 ? 1 : 0);
                    return true;
                }
                case 55: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_46 = data.readString();
                    String _result_53 = Stub.this.getInstallerPackageName(_arg0_46);
                    reply.writeNoException();
                    reply.writeString(_result_53);
                    return true;
                }
                case 56: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_41;
                    _arg0_41 = null;
                    if (data.readInt() != 0) {
                        _arg0_41 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_184 = data.readInt();
                    int _arg2_180 = data.readInt();
                    // The result uses the presence marker, so a null result reaches the caller as
                    // null rather than as an empty object.
                    ReceiverInfo _result_54 = Stub.this.getReceiverInfoFromComponent(_arg0_41, _arg1_184, _arg2_180);
                    reply.writeNoException();
                    if (_result_54 != null) {
                        reply.writeInt(1);
                        _result_54.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 57: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    ComponentName _arg0_42;
                    _arg0_42 = null;
                    if (data.readInt() != 0) {
                        _arg0_42 = ComponentName.CREATOR.createFromParcel(data);
                    }
                    int _arg1_186 = data.readInt();
                    // The ComponentName may be null when its marker is 0. The flags int is read
                    // after it either way.
                    InstrumentationInfo _result_55 = Stub.this.getInstrumentationInfo(_arg0_42, _arg1_186);
                    reply.writeNoException();
                    if (_result_55 != null) {
                        reply.writeInt(1);
                        _result_55.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 58: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_48 = data.readString();
                    // Only the package name is read. The result may be null, which is sent as a
                    // lone 0.
                    EnvironmentInfo _result_56 = Stub.this.getPackageEnvironmentInfo(_arg0_48);
                    reply.writeNoException();
                    if (_result_56 != null) {
                        reply.writeInt(1);
                        _result_56.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 59: {
                    data.enforceInterface("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
                    String _arg0_49 = data.readString();
                    int _arg1_189 = data.readInt();
                    // The name is read first and the flags int second. The result follows the same
                    // marker rule as the other parcelable results.
                    PackageDetailInfo _result_57 = Stub.this.getPackageDetailInfo(_arg0_49, _arg1_189);
                    reply.writeNoException();
                    if (_result_57 != null) {
                        reply.writeInt(1);
                        _result_57.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes with no case here go to Binder.onTransact, which handles the framework's own
            // transaction codes and returns false for any other code.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
