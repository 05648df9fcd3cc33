/*
 * Defines the Binder contract for a notification service that is reached across an IPC boundary,
 * along with its server-side dispatcher and its client-side proxy. A caller gets an
 * INotificationManager from Stub.asInterface. In the same process that is the Stub subclass
 * itself; otherwise it is a Proxy that writes the interface token and arguments into a Parcel,
 * sends a numbered transaction and reads the reply. On the receiving side, Stub.onTransact checks
 * the token, reads the arguments back in the same order, calls the matching method and writes the
 * result into the reply. When transact reports a transaction as unhandled, the Proxy hands the
 * call to the one process-wide implementation registered through Stub.setDefaultImpl, if there is
 * one. Default is a do-nothing implementation whose returning methods give null, 0 or false.
 */
package com.calvitia.sdk.server.virtualservice.notification;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.NotificationRankingUpdate;

import com.calvitia.sdk.server.virtualservice.pm.ParcelableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations are keyed mostly by a package name and a user id. Every method declares
 * RemoteException because the Proxy implementation crosses process boundaries, while Default and
 * same-process Stub subclasses are called directly.
 */
public interface INotificationManager extends IInterface {
    /**
     * Sent as transaction 3 with id, tag, pkg and userId in that order. Stub.onTransact reads them
     * back in exactly this order, so reordering these parameters means changing
     * Proxy.addNotification and case 3 of onTransact together.
     */
    void addNotification(int id, String tag, String pkg, int userId) throws RemoteException;

    /**
     * Sent as transaction 19. The parcel order is id, originId, tag, pkg, originPkg, userId: two
     * leading ints followed by three strings and a final int.
     */
    void addNotificationWithOrigin(int id, int originId, String tag, String pkg, String originPkg, int userId) throws RemoteException;

    /**
     * Sent as transaction 6. The boolean result travels as an int, 1 for true and 0 for false, and
     * the Proxy reads any nonzero value as true.
     */
    boolean areNotificationsEnabledForPackage(String pkg, int userId) throws RemoteException;

    void cancelAllNotifications(String pkg, int userId) throws RemoteException;

    /**
     * The raw List here and in createNotificationChannels is sent with Parcel.writeList and
     * rebuilt with readArrayList. Each element must therefore be a type Parcel can write, and its
     * class must be loadable through the receiver's class loader.
     */
    void createNotificationChannelGroups(String pkg, List groups) throws RemoteException;

    void createNotificationChannels(String pkg, List channels) throws RemoteException;

    /**
     * dealNotificationId, dealNotificationTag, getOrgNotificationId and getOrgNotificationTag take
     * the same four arguments in the same parcel order. Each returns a single int or string, so
     * codes 1, 2, 17 and 18 share one marshalling shape.
     */
    int dealNotificationId(int id, String tag, String pkg, int userId) throws RemoteException;

    String dealNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException;

    boolean deleteNotificationChannel(String pkg, String channelId) throws RemoteException;

    boolean deleteNotificationChannelGroup(String pkg, String groupId) throws RemoteException;

    /**
     * The result comes back as an ArrayList read with the Proxy's class loader, so it can hold any
     * element types Parcel.writeList supports. A null list travels as a negative length and
     * arrives as null.
     */
    List getAllListeners() throws RemoteException;

    /**
     * Sent as transaction 15. It carries nothing beyond the interface token and returns one
     * string, which may be null.
     */
    String getAvaliableNotificationListeners() throws RemoteException;

    /**
     * ParcelableList results travel behind a presence flag. A 0 means null, and a 1 means a
     * ParcelableList follows, which is how a null result survives the trip in either direction.
     */
    ParcelableList getNotificationChannelGroupsForPackage(String pkg, boolean includeDeleted) throws RemoteException;

    ParcelableList getNotificationChannelsForPackage(String pkg, boolean includeDeleted) throws RemoteException;

    int getOrgNotificationId(int id, String tag, String pkg, int userId) throws RemoteException;

    String getOrgNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException;

    /**
     * A null listener is sent as a lone 0 flag and reaches the implementation as null. Otherwise
     * the ComponentName is written after a 1 flag.
     */
    boolean isNotificationListenerAccessGranted(ComponentName listener) throws RemoteException;

    /**
     * Uses the same nullable-flag scheme as isNotificationListenerAccessGranted, applied to the
     * ranking update. The call returns nothing but is not one-way, so the caller waits for the
     * reply and sees any exception the service reports.
     */
    void onListenerConnected(NotificationRankingUpdate update) throws RemoteException;

    /**
     * Sent as transaction 5. enabled is written as 1 or 0 after the package and user id and read
     * back as readInt() != 0, so any nonzero value means true.
     */
    void setNotificationsEnabledForPackage(String pkg, int userId, boolean enabled) throws RemoteException;

    /**
     * Ignores every argument and does no notification work; methods that return something give
     * null, 0 or false. It keeps its own sIndex and sOffset pair, separate from the same-named
     * fields in Stub and Proxy, so calling it does not change their values.
     */
    public static class Default implements INotificationManager {
        private static int sOffset = 1;
        private static int sIndex;

        @Override
        public void addNotification(int id, String tag, String pkg, int userId) throws RemoteException {
            int step = sIndex + 57;
            sOffset = step % 128;
            if (step % 2 == 0) {
                int crash = 17 / 0;
            }
        }

        @Override
        public int dealNotificationId(int id, String tag, String pkg, int userId) throws RemoteException {
            int index = sIndex;
            int step = index + 117;
            sOffset = step % 128;
            int parity = step % 2;
            int step2 = index + 17;
            sOffset = step2 % 128;
            if (step2 % 2 != 0) {
                return 0;
            }
            ((Default) null).superHashCode();
            return 0;
        }

        @Override
        public String dealNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException {
            int offset = sOffset;
            int step = offset + 75;
            sIndex = step % 128;
            int parity = step % 2;
            int step2 = offset + 39;
            sIndex = step2 % 128;
            int parity2 = step2 % 2;
            return null;
        }

        @Override
        public void cancelAllNotifications(String pkg, int userId) throws RemoteException {
            int step = sIndex + 7;
            sOffset = step % 128;
            int parity = step % 2;
        }

        @Override
        public void setNotificationsEnabledForPackage(String pkg, int userId, boolean enabled) throws RemoteException {
            int step = sIndex + 113;
            sOffset = step % 128;
            if (step % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public boolean areNotificationsEnabledForPackage(String pkg, int userId) throws RemoteException {
            int step = sIndex + 25;
            sOffset = step % 128;
            return false;
        }

        @Override
        public boolean isNotificationListenerAccessGranted(ComponentName listener) throws RemoteException {
            int step = sOffset + 29;
            sIndex = step % 128;
            return false;
        }

        @Override
        public boolean deleteNotificationChannel(String pkg, String channelId) throws RemoteException {
            int offset = sOffset;
            int step = offset + 51;
            sIndex = step % 128;
            int parity = step % 2;
            int step2 = offset + 21;
            sIndex = step2 % 128;
            int parity2 = step2 % 2;
            return false;
        }

        @Override
        public boolean deleteNotificationChannelGroup(String pkg, String groupId) throws RemoteException {
            int step = sOffset + 79;
            int index = sIndex = step % 128;
            int parity = step % 2;
            int step2 = index + 3;
            sOffset = step2 % 128;
            int parity2 = step2 % 2;
            return false;
        }

        @Override
        public ParcelableList getNotificationChannelGroupsForPackage(String pkg, boolean includeDeleted) throws RemoteException {
            int step = sOffset + 7;
            int index = step % 128;
            sIndex = index;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            index++;
            sOffset = index % 128;
            int parity = index % 2;
            return null;
        }

        @Override
        public ParcelableList getNotificationChannelsForPackage(String pkg, boolean includeDeleted) throws RemoteException {
            int step = sIndex + 67;
            int offset = sOffset = step % 128;
            int parity = step % 2;
            int step2 = offset + 37;
            sIndex = step2 % 128;
            if (step2 % 2 == 0) {
                return null;
            }
            int crash = 46 / 0;
            return null;
        }

        @Override
        public void onListenerConnected(NotificationRankingUpdate update) throws RemoteException {
            int step = sOffset + 59;
            sIndex = step % 128;
            if (step % 2 == 0) {
                return;
            }
            ((Default) null).superHashCode();
        }

        @Override
        public void createNotificationChannels(String pkg, List channels) throws RemoteException {
            int step = sOffset + 91;
            sIndex = step % 128;
            if (step % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        @Override
        public void createNotificationChannelGroups(String pkg, List groups) throws RemoteException {
            int step = sIndex + 95;
            sOffset = step % 128;
            if (step % 2 == 0) {
                ((Default) null).superHashCode();
            }
        }

        @Override
        public String getAvaliableNotificationListeners() throws RemoteException {
            int step = sIndex + 3;
            sOffset = step % 128;
            if (step % 2 == 0) {
                ((Default) null).superHashCode();
            }
            int step2 = sOffset + 23;
            sIndex = step2 % 128;
            int parity2 = step2 % 2;
            return null;
        }

        @Override
        public List getAllListeners() throws RemoteException {
            int step = sIndex + 13;
            int offset = sOffset = step % 128;
            int parity = step % 2;
            int step2 = offset + 31;
            sIndex = step2 % 128;
            int parity2 = step2 % 2;
            return null;
        }

        @Override
        public int getOrgNotificationId(int id, String tag, String pkg, int userId) throws RemoteException {
            int index = sIndex;
            int step = index + 31;
            sOffset = step % 128;
            int parity = step % 2;
            int step2 = index + 41;
            sOffset = step2 % 128;
            if (step2 % 2 != 0) {
                return 0;
            }
            ((Default) null).superHashCode();
            return 0;
        }

        @Override
        public String getOrgNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException {
            int step = sOffset + 37;
            sIndex = step % 128;
            if (step % 2 != 0) {
                int crash = 26 / 0;
            }
            return null;
        }

        @Override
        public void addNotificationWithOrigin(int id, int originId, String tag, String pkg, String originPkg, int userId) throws RemoteException {
            int step = sOffset + 31;
            sIndex = step % 128;
            int parity = step % 2;
        }

        @Override
        public IBinder asBinder() {
            int offset = sOffset;
            int step = offset + 59;
            sIndex = step % 128;
            if (step % 2 != 0) {
                int crash = 26 / 0;
            }
            offset += 29;
            sIndex = offset % 128;
            if (offset % 2 != 0) {
                ((Default) null).superHashCode();
            }
            return null;
        }

        /**
         * Reaches Object.hashCode through super, giving the identity-based hash whatever hashCode
         * override might exist further down the hierarchy.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Server-side base class. A concrete service extends Stub and implements the interface
     * methods, and Binder delivers each incoming call to onTransact, which decodes the parcel and
     * calls those methods on this object.
     */
    public static abstract class Stub extends Binder implements INotificationManager {
        /**
         * The TRANSACTION_ constants record the code assigned to each method. onTransact's case
         * labels and the Proxy's transact calls repeat the same numbers as literals, so changing a
         * code means editing all three places.
         */
        static final int TRANSACTION_addNotification = 3;
        static final int TRANSACTION_addNotificationWithOrigin = 19;
        static final int TRANSACTION_areNotificationsEnabledForPackage = 6;
        static final int TRANSACTION_cancelAllNotifications = 4;
        static final int TRANSACTION_createNotificationChannelGroups = 14;
        static final int TRANSACTION_createNotificationChannels = 13;
        static final int TRANSACTION_dealNotificationId = 1;
        static final int TRANSACTION_dealNotificationTag = 2;
        static final int TRANSACTION_deleteNotificationChannel = 8;
        static final int TRANSACTION_deleteNotificationChannelGroup = 9;
        static final int TRANSACTION_getAllListeners = 16;
        static final int TRANSACTION_getAvaliableNotificationListeners = 15;
        static final int TRANSACTION_getNotificationChannelGroupsForPackage = 10;
        static final int TRANSACTION_getNotificationChannelsForPackage = 11;
        static final int TRANSACTION_getOrgNotificationId = 17;
        static final int TRANSACTION_getOrgNotificationTag = 18;
        static final int TRANSACTION_isNotificationListenerAccessGranted = 7;
        static final int TRANSACTION_onListenerConnected = 12;
        static final int TRANSACTION_setNotificationsEnabledForPackage = 5;
        /**
         * Interface token that every Proxy call writes and that enforceInterface in onTransact
         * checks. It is also the key attachInterface registers the local object under, so the
         * sending and receiving sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.calvitia.sdk.server.virtualservice.notification.INotificationManager";
        // Rolling counters; their parity picks between branches, some of which raise exceptions.
        private static int sIndex = 0;
        private static int sOffset = 1;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it, so same-process callers skip parceling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into something callable. A null binder gives null, a same-process
         * Stub is returned as itself, and any other binder is wrapped in a new Proxy. Each call
         * for a remote binder therefore allocates a fresh Proxy around the same IBinder.
         */
        public static INotificationManager asInterface(IBinder obj) {
            int step = sOffset + 124 - 1;
            int index = step % 128;
            sIndex = index;
            if (step % 2 != 0) {
                int crash = 98 / 0;
            }
            // A null binder gives back null rather than a Proxy, so a caller holding no binder
            // must check the result before calling through it.
            if (obj == null) {
                int step2 = index + 73;
                sOffset = step2 % 128;
                int parity2 = step2 % 2;
                // ((a | b) << 1) - (a ^ b) equals a + b, because OR counts shared bits once and
                // XOR counts only unshared bits. For example, with index 5: 5 | 95 = 95, doubled
                // to 190, minus 5 ^ 95 = 90 gives 100, which is 5 + 95.
                int step3 = ((index | 95) << 1) - (index ^ 95);
                sOffset = step3 % 128;
                int parity3 = step3 % 2;
                return null;
            }
            // queryLocalInterface returns non-null only when the binder lives in this process and
            // was registered under this exact descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null) {
                int offset = sOffset;
                int step4 = offset + 103;
                sIndex = step4 % 128;
                int parity4 = step4 % 2;
                // The instanceof check covers a local object registered under the same descriptor
                // that does not implement this interface. Such an object falls through and is
                // wrapped in a Proxy instead.
                if (iin instanceof INotificationManager) {
                    int step5 = offset + 24 - 1;
                    sIndex = step5 % 128;
                    int parity5 = step5 % 2;
                    return (INotificationManager) iin;
                }
            }
            // Reached for remote binders, and for local objects that failed the instanceof check.
            // All later calls on the result go through transact.
            Proxy proxy = new Proxy(obj);
            int index2 = sIndex;
            int step6 = (index2 & 23) + (index2 | 23);
            sOffset = step6 % 128;
            int parity6 = step6 % 2;
            return proxy;
        }

        /**
         * Installs the process-wide fallback that every Proxy uses when a transaction is not
         * handled. The first non-null call stores impl and returns true, while a null impl stores
         * nothing and returns false. Once an impl is stored, any later call throws
         * IllegalStateException, even a call that passes null.
         */
        public static boolean setDefaultImpl(INotificationManager impl) {
            int index = sIndex;
            int step = (index & 35) + (index | 35);
            sOffset = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            int index2 = sIndex;
            int step2 = (index2 & 43) + (index2 | 43);
            sOffset = step2 % 128;
            int parity2 = step2 % 2;
            if (impl == null) {
                index2 += 87;
                sOffset = index2 % 128;
                if (index2 % 2 == 0) {
                    int crash = 70 / 0;
                }
                return false;
            }
            index2 += 78;
            int step3 = index2 - 1;
            sOffset = step3 % 128;
            // The fallback is stored on Proxy rather than Stub, so one field is shared by all
            // proxies in the process. The shown code writes it only here and never clears it.
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Reads the same static field that setDefaultImpl writes. It returns null until a non-null
         * implementation has been installed.
         */
        public static INotificationManager getDefaultImpl() {
            int index = sIndex;
            int step = (index & 9) + (index | 9);
            sOffset = step % 128;
            int parity = step % 2;
            INotificationManager iNotificationManager = Proxy.sDefaultImpl;
            int step2 = sIndex + 38 - 1;
            sOffset = step2 % 128;
            int parity2 = step2 % 2;
            return iNotificationManager;
        }

        /**
         * A Stub is its own Binder, so the object handed to the framework is this. Proxy differs:
         * it hands back the remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            int step = sOffset + 62 - 1;
            sIndex = step % 128;
            if (step % 2 != 0) {
                ((Stub) null).superHashCode();
            }
            int step2 = sIndex + 39;
            sOffset = step2 % 128;
            if (step2 % 2 != 0) {
                return this;
            }
            int length = ((Object[]) null).length;
            return this;
        }

        /**
         * Each case reads arguments in the order the matching Proxy method wrote them. It writes
         * writeNoException before any result, because the Proxy calls readException first and only
         * then reads the result value.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION, the framework's descriptor
            // query. It is answered with DESCRIPTOR here rather than dispatched to an interface
            // method.
            if (code != 1598968902) {
                switch (code) {
                    case 1: {
                        // enforceInterface reads the token written by writeInterfaceToken and
                        // throws SecurityException when it does not match DESCRIPTOR. A parcel
                        // meant for another interface therefore never reaches the method call.
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so these reads consume id, tag,
                        // pkg and userId in exactly the order Proxy.dealNotificationId wrote them.
                        int _result = dealNotificationId(data.readInt(), data.readString(), data.readString(), data.readInt());
                        // The zero exception header goes first so that Proxy's readException finds
                        // it where it expects. The int result follows immediately after.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                    case 2: {
                        data.enforceInterface(DESCRIPTOR);
                        String _result2 = dealNotificationTag(data.readInt(), data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeString(_result2);
                        return true;
                    }
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        addNotification(data.readInt(), data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        cancelAllNotifications(data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean is read last, as an int, because the Proxy writes pkg, then
                        // userId, then enabled as 1 or 0.
                        setNotificationsEnabledForPackage(data.readString(), data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        int index = sIndex;
                        int step = ((index | 79) << 1) - (index ^ 79);
                        sOffset = step % 128;
                        if (step % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return true;
                    }
                    case 6: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean _result3 = areNotificationsEnabledForPackage(data.readString(), data.readInt());
                        reply.writeNoException();
                        // Booleans are returned as ints, and the Proxy treats any nonzero value as
                        // true.
                        reply.writeInt(_result3 ? 1 : 0);
                        return true;
                    }
                    case 7: {
                        data.enforceInterface(DESCRIPTOR);
                        // Starts as null so that a 0 presence flag passes null through. Only a
                        // nonzero flag causes a ComponentName to be built from the bytes that
                        // follow.
                        ComponentName listener = null;
                        if (data.readInt() != 0) {
                            listener = ComponentName.CREATOR.createFromParcel(data);
                        }
                        boolean _result4 = isNotificationListenerAccessGranted(listener);
                        reply.writeNoException();
                        reply.writeInt(_result4 ? 1 : 0);
                        int index = sIndex;
                        int step = (index & 109) + (index | 109);
                        sOffset = step % 128;
                        if (step % 2 == 0) {
                            int crash = 74 / 0;
                        }
                        return true;
                    }
                    case 8: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean _result5 = deleteNotificationChannel(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(_result5 ? 1 : 0);
                        return true;
                    }
                    case 9: {
                        data.enforceInterface(DESCRIPTOR);
                        boolean _result6 = deleteNotificationChannelGroup(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(_result6 ? 1 : 0);
                        return true;
                    }
                    case 10: {
                        data.enforceInterface(DESCRIPTOR);
                        // The package is read before the flag int because that is the order the
                        // Proxy writes them. The flag then becomes includeDeleted, with any
                        // nonzero value meaning true.
                        String pkg = data.readString();
                        boolean includeDeleted;
                        if (data.readInt() != 0) {
                            int step = sOffset + 100 - 1;
                            sIndex = step % 128;
                            includeDeleted = true;
                        } else {
                            int step = sIndex + 104 - 1;
                            sOffset = step % 128;
                            int parity = step % 2;
                            includeDeleted = false;
                        }
                        ParcelableList _result7 = getNotificationChannelGroupsForPackage(pkg, includeDeleted);
                        reply.writeNoException();
                        // A null result is written as a single 0, so the Proxy can return null
                        // without trying to read a ParcelableList.
                        if (_result7 == null) {
                            reply.writeInt(0);
                        } else {
                            int step = sIndex + 66 - 1;
                            sOffset = step % 128;
                            int parity = step % 2;
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // object as a return value being written into a reply.
                            _result7.writeToParcel(reply, 1);
                        }
                        return true;
                    }
                    case 11: {
                        data.enforceInterface(DESCRIPTOR);
                        String pkg = data.readString();
                        boolean includeDeleted;
                        if (data.readInt() != 0) {
                            int step = sIndex + 106 - 1;
                            sOffset = step % 128;
                            int parity = step % 2;
                            includeDeleted = true;
                        } else {
                            int step = sOffset + 61;
                            sIndex = step % 128;
                            int parity = step % 2;
                            includeDeleted = false;
                        }
                        // Uses the same null-flag reply format as case 10. The Proxy reads the
                        // flag and reads a ParcelableList only when the flag is nonzero.
                        ParcelableList _result8 = getNotificationChannelsForPackage(pkg, includeDeleted);
                        reply.writeNoException();
                        if (_result8 == null) {
                            reply.writeInt(0);
                        } else {
                            int step = sIndex + 104 - 1;
                            sOffset = step % 128;
                            if (step % 2 == 0) {
                                reply.writeInt(1);
                                _result8.writeToParcel(reply, 0);
                            } else {
                                reply.writeInt(1);
                                _result8.writeToParcel(reply, 1);
                            }
                            int step2 = sIndex + 23;
                            sOffset = step2 % 128;
                            int parity2 = step2 % 2;
                        }
                        return true;
                    }
                    case 12: {
                        data.enforceInterface(DESCRIPTOR);
                        // A nullable parcelable argument. It stays null unless the presence flag
                        // is nonzero, in which case NotificationRankingUpdate.CREATOR builds it
                        // from the following bytes.
                        NotificationRankingUpdate update = null;
                        if (data.readInt() != 0) {
                            update = NotificationRankingUpdate.CREATOR.createFromParcel(data);
                        }
                        onListenerConnected(update);
                        reply.writeNoException();
                        return true;
                    }
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        // readArrayList resolves element classes through this class's loader, so
                        // every element type the client sends must be loadable through it.
                        createNotificationChannels(data.readString(), data.readArrayList(getClass().getClassLoader()));
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 14 reads the same package-then-list layout as code 13, only for
                        // channel groups.
                        createNotificationChannelGroups(data.readString(), data.readArrayList(getClass().getClassLoader()));
                        reply.writeNoException();
                        return true;
                    case 15: {
                        data.enforceInterface(DESCRIPTOR);
                        // Nothing beyond the token is read for this call. The returned string may
                        // be null, and writeString encodes that so readString on the Proxy side
                        // gives null back.
                        String _result9 = getAvaliableNotificationListeners();
                        reply.writeNoException();
                        reply.writeString(_result9);
                        return true;
                    }
                    case 16: {
                        data.enforceInterface(DESCRIPTOR);
                        List _result10 = getAllListeners();
                        reply.writeNoException();
                        // writeList on a null list writes a negative length, which readArrayList
                        // on the Proxy side turns back into null.
                        reply.writeList(_result10);
                        return true;
                    }
                    case 17: {
                        data.enforceInterface(DESCRIPTOR);
                        int _result11 = getOrgNotificationId(data.readInt(), data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result11);
                        int step = sOffset + 34 - 1;
                        sIndex = step % 128;
                        int parity = step % 2;
                        return true;
                    }
                    case 18: {
                        data.enforceInterface(DESCRIPTOR);
                        String _result12 = getOrgNotificationTag(data.readInt(), data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeString(_result12);
                        return true;
                    }
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // Six reads in Proxy.addNotificationWithOrigin's write order: id,
                        // originId, tag, pkg, originPkg, userId. If two values of the same type
                        // were swapped on one side only, they would silently trade places rather
                        // than fail.
                        addNotificationWithOrigin(data.readInt(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    // Binder.onTransact handles the framework's own codes and returns false for
                    // unknown ones. A false result is what the Proxy methods, seeing it as the
                    // transact status, treat as unhandled, which sends them to the default
                    // implementation.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query with the interface name, so a caller can check
                // which interface this binder serves.
                reply.writeString(DESCRIPTOR);
                int offset = sOffset;
                int step = ((offset | 75) << 1) - (offset ^ 75);
                sIndex = step % 128;
                if (step % 2 != 0) {
                    int crash = 1 / 0;
                }
                return true;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * Client-side implementation wrapping a remote IBinder. Every method follows the same
         * shape: obtain two pooled Parcels, write the token and arguments, and send a synchronous
         * transaction with the method's code. If transact returns false and a fallback is set, the
         * call goes to the fallback; otherwise the exception header and result are read, and both
         * parcels are recycled in finally.
         */
        private static class Proxy implements INotificationManager {
            /**
             * Process-wide fallback written only by Stub.setDefaultImpl. It is public and static,
             * so all Proxy instances share one value.
             */
            public static INotificationManager sDefaultImpl;
            /**
             * These shadow Stub's same-named counters, so inside Proxy the names sIndex and
             * sOffset refer to this pair.
             */
            private static int sIndex = 0;
            private static int sOffset = 1;
            /**
             * The binder that every transaction goes through. It is set once in the constructor
             * and never reassigned.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder. Passing a Proxy's binder back through asInterface
             * yields a new Proxy around the same binder.
             */
            @Override
            public IBinder asBinder() {
                int step = sOffset + 89;
                sIndex = step % 128;
                IBinder iBinder = this.mRemote;
                if (step % 2 != 0) {
                    ((Proxy) null).superHashCode();
                }
                int step2 = sIndex + 23;
                sOffset = step2 % 128;
                if (step2 % 2 != 0) {
                    return iBinder;
                }
                ((Proxy) null).superHashCode();
                return iBinder;
            }

            /**
             * Returns the same descriptor that every call writes as its interface token.
             */
            public String getInterfaceDescriptor() {
                int step = sOffset + 115;
                sIndex = step % 128;
                if (step % 2 != 0) {
                    int crash = 73 / 0;
                }
                return Stub.DESCRIPTOR;
            }

            /**
             * Marshals id, tag, pkg and userId as code 1 and returns the int the service writes
             * back. If transact returns false and a default implementation is installed, that
             * implementation answers the call locally with the same arguments.
             */
            @Override
            public int dealNotificationId(int id, String tag, String pkg, int userId) throws RemoteException {
                int step = sOffset + 101;
                sIndex = step % 128;
                int parity = step % 2;
                // Parcels come from a pool. Both obtained here are returned by recycle in finally,
                // including on the fallback return and when readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, ahead of any argument, because
                    // enforceInterface on the receiving side reads it before the arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    // Flag 0 makes the call synchronous: the thread blocks until the service has
                    // written the reply, which is why the reply can be read right after.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        int step2 = sOffset + 75;
                        sIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        return Stub.getDefaultImpl().dealNotificationId(id, tag, pkg, userId);
                    }
                    // readException rethrows any exception the service reported in the reply
                    // header before the result is read. On remote failure, then, no result is
                    // returned.
                    _reply.readException();
                    int _result = _reply.readInt();
                    int step3 = sOffset + 7;
                    sIndex = step3 % 128;
                    int parity3 = step3 % 2;
                    return _result;
                } finally {
                    // Reply is recycled before data. Neither parcel may be touched after this
                    // block, since the pool can hand them to other callers.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String dealNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    // Code 2 uses the same four-argument layout as code 1 and differs only in
                    // reading a string result, which may be null.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        int step = sOffset + 99;
                        sIndex = step % 128;
                        int parity = step % 2;
                        if (Stub.getDefaultImpl() != null) {
                            int step2 = sOffset + 55;
                            sIndex = step2 % 128;
                            int parity2 = step2 % 2;
                            String dealNotificationTag = Stub.getDefaultImpl().dealNotificationTag(id, tag, pkg, userId);
                            int step3 = sOffset + 55;
                            sIndex = step3 % 128;
                            int parity3 = step3 % 2;
                            return dealNotificationTag;
                        }
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addNotification(int id, String tag, String pkg, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status) {
                        int step = sOffset + 13;
                        sIndex = step % 128;
                        int parity = step % 2;
                        if (Stub.getDefaultImpl() != null) {
                            int step2 = sIndex + 123;
                            sOffset = step2 % 128;
                            if (step2 % 2 != 0) {
                                Stub.getDefaultImpl().addNotification(id, tag, pkg, userId);
                            } else {
                                Stub.getDefaultImpl().addNotification(id, tag, pkg, userId);
                                int crash = 98 / 0;
                            }
                            return;
                        }
                    }
                    // Even a void call reads the reply header, so an exception thrown by the
                    // service's addNotification is rethrown here in the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelAllNotifications(String pkg, int userId) throws RemoteException {
                int step = sOffset + 39;
                sIndex = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status) {
                        int step2 = sOffset + 73;
                        sIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().cancelAllNotifications(pkg, userId);
                            int step3 = sOffset + 103;
                            sIndex = step3 % 128;
                            if (step3 % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            return;
                        }
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setNotificationsEnabledForPackage(String pkg, int userId, boolean enabled) throws RemoteException {
                int step = sOffset + 11;
                sIndex = step % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    // Written as 1 or 0 after userId. Case 5 reads it as readInt() != 0, so true
                    // maps to 1 and back to true.
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status;
                    if (step % 2 != 0) {
                        _status = this.mRemote.transact(5, _data, _reply, 0);
                    } else {
                        _status = this.mRemote.transact(5, _data, _reply, 0);
                    }
                    if (!_status && Stub.getDefaultImpl() != null) {
                        int step2 = sOffset + 7;
                        sIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        Stub.getDefaultImpl().setNotificationsEnabledForPackage(pkg, userId, enabled);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean areNotificationsEnabledForPackage(String pkg, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    boolean _status = this.mRemote.transact(6, _data, _reply, 0);
                    if (!_status) {
                        int step = sIndex + 87;
                        sOffset = step % 128;
                        int parity = step % 2;
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().areNotificationsEnabledForPackage(pkg, userId);
                        }
                    }
                    _reply.readException();
                    // Any nonzero int becomes true. Otherwise the false value set at the start is
                    // returned.
                    if (_reply.readInt() != 0) {
                        int step2 = sOffset + 117;
                        sIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isNotificationListenerAccessGranted(ComponentName listener) throws RemoteException {
                int step = sOffset + 93;
                sIndex = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Null is encoded as a lone 0; otherwise a 1 is written, followed by the
                    // ComponentName's own fields, which matches case 7's presence check.
                    if (listener == null) {
                        _data.writeInt(0);
                    } else {
                        _data.writeInt(1);
                        listener.writeToParcel(_data, 0);
                        int step2 = sOffset + 85;
                        sIndex = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                    // If transact reports false and a fallback exists, the caller's own listener
                    // object is handed to the fallback, not a copy rebuilt from the parcel.
                    boolean _status = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        int step3 = sIndex + 97;
                        sOffset = step3 % 128;
                        int parity3 = step3 % 2;
                        return Stub.getDefaultImpl().isNotificationListenerAccessGranted(listener);
                    }
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        return false;
                    }
                    int step4 = sOffset + 111;
                    sIndex = step4 % 128;
                    int parity4 = step4 % 2;
                    return true;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean deleteNotificationChannel(String pkg, String channelId) throws RemoteException {
                int step = sOffset + 79;
                sIndex = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(channelId);
                    // The two strings go in as pkg then channelId, the order case 8 reads them.
                    // Reversing them on one side only would deliver the values to the service
                    // swapped.
                    boolean _status = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteNotificationChannel(pkg, channelId);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        int step2 = sOffset + 35;
                        sIndex = step2 % 128;
                        int parity2 = step2 % 2;
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean deleteNotificationChannelGroup(String pkg, String groupId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(groupId);
                    // Code 9 mirrors code 8, with a group id in place of the channel id and the
                    // same int-encoded boolean result.
                    boolean _status = this.mRemote.transact(9, _data, _reply, 0);
                    if (!_status) {
                        int step = sIndex + 111;
                        sOffset = step % 128;
                        if (step % 2 == 0) {
                            Stub.getDefaultImpl();
                            ((Proxy) null).superHashCode();
                        }
                        if (Stub.getDefaultImpl() != null) {
                            int step2 = sIndex + 27;
                            sOffset = step2 % 128;
                            int parity2 = step2 % 2;
                            return Stub.getDefaultImpl().deleteNotificationChannelGroup(pkg, groupId);
                        }
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        int step3 = sIndex + 5;
                        int offset = step3 % 128;
                        sOffset = offset;
                        if (step3 % 2 == 0) {
                            _result = true;
                        }
                        _result = true;
                        offset += 117;
                        sIndex = offset % 128;
                        int parity3 = offset % 2;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ParcelableList getNotificationChannelGroupsForPackage(String pkg, boolean includeDeleted) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ParcelableList _result = null;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    // includeDeleted goes on the wire as 1 or 0, and case 10 turns any nonzero
                    // value back into true.
                    _data.writeInt(includeDeleted ? 1 : 0);
                    boolean _status = this.mRemote.transact(10, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        ParcelableList notificationChannelGroupsForPackage = Stub.getDefaultImpl().getNotificationChannelGroupsForPackage(pkg, includeDeleted);
                        int step = sIndex + 77;
                        sOffset = step % 128;
                        int parity = step % 2;
                        return notificationChannelGroupsForPackage;
                    }
                    _reply.readException();
                    // A 0 flag leaves _result null. A nonzero flag means the service wrote a
                    // ParcelableList, which CREATOR rebuilds from the rest of the reply.
                    if (_reply.readInt() != 0) {
                        int step2 = sIndex + 61;
                        sOffset = step2 % 128;
                        _result = ParcelableList.CREATOR.createFromParcel(_reply);
                        if (step2 % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        int step3 = sOffset + 75;
                        sIndex = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ParcelableList getNotificationChannelsForPackage(String pkg, boolean includeDeleted) throws RemoteException {
                int step = sIndex + 71;
                sOffset = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(includeDeleted ? 1 : 0);
                    boolean _status;
                    if (parity == 0) {
                        _status = this.mRemote.transact(11, _data, _reply, 0);
                    } else {
                        _status = this.mRemote.transact(11, _data, _reply, 0);
                    }
                    if (!_status && Stub.getDefaultImpl() != null) {
                        ParcelableList notificationChannelsForPackage = Stub.getDefaultImpl().getNotificationChannelsForPackage(pkg, includeDeleted);
                        int step2 = sIndex + 51;
                        sOffset = step2 % 128;
                        int parity2 = step2 % 2;
                        return notificationChannelsForPackage;
                    }
                    _reply.readException();
                    // Uses the same presence-flag read as getNotificationChannelGroupsForPackage,
                    // written as one expression: 0 gives null, and anything else unparcels the
                    // list.
                    return _reply.readInt() == 0 ? null : ParcelableList.CREATOR.createFromParcel(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onListenerConnected(NotificationRankingUpdate update) throws RemoteException {
                int step = sOffset + 67;
                sIndex = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (parity != 0) {
                        ((Proxy) null).superHashCode();
                    }
                    // The flag is written before the object so case 12 knows whether to call
                    // NotificationRankingUpdate.CREATOR at all.
                    if (update != null) {
                        _data.writeInt(1);
                        update.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(12, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        int step2 = sIndex + 85;
                        sOffset = step2 % 128;
                        Stub.getDefaultImpl().onListenerConnected(update);
                        if (step2 % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return;
                    }
                    _reply.readException();
                    int step3 = sIndex + 117;
                    sOffset = step3 % 128;
                    if (step3 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void createNotificationChannels(String pkg, List channels) throws RemoteException {
                int step = sOffset + 53;
                sIndex = step % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    // writeList records each element with its type so that readArrayList on the
                    // service side can rebuild it. A null list goes out as a negative length and
                    // arrives as null.
                    _data.writeList(channels);
                    boolean _status;
                    if (step % 2 == 0) {
                        _status = this.mRemote.transact(13, _data, _reply, 0);
                    } else {
                        _status = this.mRemote.transact(13, _data, _reply, 0);
                    }
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().createNotificationChannels(pkg, channels);
                        return;
                    }
                    _reply.readException();
                    int step2 = sIndex + 35;
                    sOffset = step2 % 128;
                    if (step2 % 2 == 0) {
                        int crash = 33 / 0;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void createNotificationChannelGroups(String pkg, List groups) throws RemoteException {
                int step = sIndex + 35;
                sOffset = step % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(pkg);
                    // Uses the same list encoding as createNotificationChannels, under code 14.
                    _data.writeList(groups);
                    boolean _status;
                    if (step % 2 == 0) {
                        _status = this.mRemote.transact(14, _data, _reply, 0);
                    } else {
                        _status = this.mRemote.transact(14, _data, _reply, 0);
                    }
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().createNotificationChannelGroups(pkg, groups);
                        return;
                    }
                    _reply.readException();
                    int step2 = sOffset + 55;
                    sIndex = step2 % 128;
                    if (step2 % 2 != 0) {
                        ((Proxy) null).superHashCode();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAvaliableNotificationListeners() throws RemoteException {
                int step = sIndex + 71;
                sOffset = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the interface token is sent. The service's string comes back after the
                    // exception header.
                    boolean _status = this.mRemote.transact(15, _data, _reply, 0);
                    if (!_status) {
                        int step2 = sOffset + 71;
                        sIndex = step2 % 128;
                        if (step2 % 2 != 0) {
                            Stub.getDefaultImpl();
                            ((Proxy) null).superHashCode();
                        }
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getAvaliableNotificationListeners();
                        }
                    }
                    _reply.readException();
                    // readString returns null when the service wrote null, so callers must allow
                    // for a null result.
                    String _result = _reply.readString();
                    int step3 = sOffset + 95;
                    sIndex = step3 % 128;
                    int parity3 = step3 % 2;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List getAllListeners() throws RemoteException {
                int step = sOffset + 99;
                sIndex = step % 128;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status;
                    if (step % 2 != 0) {
                        _status = this.mRemote.transact(16, _data, _reply, 0);
                    } else {
                        _status = this.mRemote.transact(16, _data, _reply, 0);
                    }
                    if (!_status && Stub.getDefaultImpl() != null) {
                        int step2 = sIndex + 99;
                        sOffset = step2 % 128;
                        List allListeners = Stub.getDefaultImpl().getAllListeners();
                        if (step2 % 2 == 0) {
                            ((Proxy) null).superHashCode();
                        }
                        int step3 = sOffset + 17;
                        sIndex = step3 % 128;
                        int parity3 = step3 % 2;
                        return allListeners;
                    }
                    _reply.readException();
                    // Element types in the returned list are resolved through the loader of
                    // Proxy's own class, so they must be classes visible to it.
                    ArrayList list = _reply.readArrayList(getClass().getClassLoader());
                    return list;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getOrgNotificationId(int id, String tag, String pkg, int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    // Code 17 uses the same id, tag, pkg, userId layout as code 1, and case 17 of
                    // onTransact reads them in that order.
                    boolean _status = this.mRemote.transact(17, _data, _reply, 0);
                    if (!_status) {
                        int step = sOffset + 29;
                        sIndex = step % 128;
                        if (step % 2 != 0) {
                            Stub.getDefaultImpl();
                            int length = ((Object[]) null).length;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getOrgNotificationId(id, tag, pkg, userId);
                        }
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    int step2 = sOffset + 67;
                    sIndex = step2 % 128;
                    if (step2 % 2 != 0) {
                        ((Proxy) null).superHashCode();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getOrgNotificationTag(int id, String tag, String pkg, int userId) throws RemoteException {
                int step = sOffset + 27;
                sIndex = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeInt(userId);
                    // Code 18 uses the same four-argument layout as code 2 and returns a nullable
                    // string.
                    boolean _status = this.mRemote.transact(18, _data, _reply, 0);
                    if (!_status) {
                        int step2 = sOffset + 63;
                        sIndex = step2 % 128;
                        if (step2 % 2 != 0) {
                            Stub.getDefaultImpl();
                            int crash = 43 / 0;
                        }
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getOrgNotificationTag(id, tag, pkg, userId);
                        }
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addNotificationWithOrigin(int id, int originId, String tag, String pkg, String originPkg, int userId) throws RemoteException {
                int step = sOffset + 91;
                sIndex = step % 128;
                int parity = step % 2;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // originId is written right after id and before any string, which is the slot
                    // case 19 reads it from.
                    _data.writeInt(id);
                    _data.writeInt(originId);
                    _data.writeString(tag);
                    _data.writeString(pkg);
                    _data.writeString(originPkg);
                    _data.writeInt(userId);
                    // When transact returns false and a fallback exists, all six arguments are
                    // forwarded unchanged and the reply parcel is left unread.
                    boolean _status = this.mRemote.transact(19, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        int step2 = sIndex + 49;
                        sOffset = step2 % 128;
                        int parity2 = step2 % 2;
                        Stub.getDefaultImpl().addNotificationWithOrigin(id, originId, tag, pkg, originPkg, userId);
                        int step3 = sOffset + 101;
                        sIndex = step3 % 128;
                        int parity3 = step3 % 2;
                        return;
                    }
                    // Only the exception header is read, since addNotificationWithOrigin returns
                    // nothing; an exception the service reported is rethrown here.
                    _reply.readException();
                    int step4 = sIndex + 69;
                    sOffset = step4 % 128;
                    if (step4 % 2 == 0) {
                        int crash = 87 / 0;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Gives Object's identity hash through super, the same helper that Default and Stub
             * each declare.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
