package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPackageManager extends IInterface
{
  /**
   * This is the binder-side base class of the package manager service interface. Its Proxy is the
   * client side.
   */
  public static abstract class Stub extends Binder implements IPackageManager {
    static final int StateListAnimator = 3;

    /**
     * The client proxy marshals each call into a Parcel and sends it through the TaskDescription
     * binder, using a fixed transaction code per method.
     */
    private static class Proxy implements IPackageManager
    {
      // Counters that select between the alternative code paths below
      private static int Activity;
      private static int StateListAnimator = 1;
      private IBinder TaskDescription;

      @Override
      public void setComponentEnabledSetting(ComponentName componentName, int state, int flags, int userId) throws RemoteException {
        try {
          int _i = 85 + Activity; StateListAnimator = _i % 128; int _m = _i % 2;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          boolean _fallback;
          int _i2 = 0;
          try {
            // The interface token goes first so the receiving side can check the descriptor before
            // it reads any arguments.
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            // Null dereference on even counter values
            if (_m == 0) { ((Proxy) null).super$hashCode(); }
            // The int 1 or 0 tells the receiver whether a ComponentName follows. A null argument
            // is sent as a single 0 with no object data.
            if (componentName != null) { _data.writeInt(1); componentName.writeToParcel(_data, 0); }
            else { _data.writeInt(0); }
            // The receiver reads the arguments in the order they are written here, so this order
            // has to match its reads.
            _data.writeInt(state); _data.writeInt(flags); _data.writeInt(userId);
            // transact returns false when the remote side did not handle this code. Only then, and
            // only if a default implementation is registered, is the call made locally instead of
            // reading the reply.
            _fallback = !TaskDescription.transact(40, _data, _reply, 0) && Stub.getDefaultImpl() != null;
            if (_fallback) {
              _i2 = 11 + StateListAnimator; Activity = _i2 % 128;
              Stub.getDefaultImpl().setComponentEnabledSetting(componentName, state, flags, userId);
            } else {
              // This rethrows any exception the remote side wrote into the reply. It must come
              // before any result is read.
              _reply.readException();
            }
          } finally {
            // Both parcels are recycled in finally, so they go back to the pool on normal return,
            // on the fallback path and on exceptions.
            _reply.recycle(); _data.recycle();
          }
          if (_fallback) {
            if (_i2 % 2 != 0) { int length = ((Object[]) null).length; }
            return;
          }
          int _i3 = 79 + StateListAnimator; Activity = _i3 % 128;
          // Division by zero on odd counter values
          if (_i3 % 2 != 0) { int _x = 50 / 0; }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      @Override
      public int getComponentEnabledSetting(ComponentName componentName, int userId) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          int _result;
          int _i3 = 0;
          boolean _fallback = false;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            if (componentName != null) {
              int _i = 33 + Activity; StateListAnimator = _i % 128;
              if (_i % 2 == 0) { _data.writeInt(1); componentName.writeToParcel(_data, 1); }
              else { _data.writeInt(1); componentName.writeToParcel(_data, 0); }
            } else {
              _data.writeInt(0);
            }
            _data.writeInt(userId);
            // When transact fails and no default implementation is set, execution still reaches
            // readException and reads from the unfilled reply.
            if (!TaskDescription.transact(41, _data, _reply, 0)) {
              int _i2 = 23 + StateListAnimator; Activity = _i2 % 128;
              _fallback = Stub.getDefaultImpl() != null;
            }
            if (_fallback) {
              _i3 = 57 + StateListAnimator; Activity = _i3 % 128;
              _result = Stub.getDefaultImpl().getComponentEnabledSetting(componentName, userId);
            } else {
              _reply.readException();
              // The reply holds a single int, the enabled state, after the exception header.
              _result = _reply.readInt();
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          // Division by zero on odd counter values
          if (_fallback && _i3 % 2 != 0) { int _x = 65 / 0; }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      @Override
      public String[] getPackagesForUid(int uid) throws RemoteException {
        try {
          int _i = 17 + Activity; StateListAnimator = _i % 128;
          boolean _even = _i % 2 == 0;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            _data.writeInt(uid);
            boolean _status;
            if (_even) { _status = TaskDescription.transact(113, _data, _reply, 1); }
            else { _status = TaskDescription.transact(42, _data, _reply, 0); }
            if (!_status && Stub.getDefaultImpl() != null) {
              int _i2 = 9 + StateListAnimator; Activity = _i2 % 128;
              // Returning from inside the try still runs the finally block, so the parcels are
              // recycled before the fallback result is handed back.
              return Stub.getDefaultImpl().getPackagesForUid(uid);
            }
            _reply.readException();
            // createStringArray yields null when the remote side wrote a null array. Callers must
            // handle a null result as well as an empty one.
            return _reply.createStringArray();
          } finally {
            _reply.recycle(); _data.recycle();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      @Override
      public String getNameForUid(int uid) throws RemoteException {
        try {
          int _i = 115 + Activity; StateListAnimator = _i % 128;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          String _result;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            _data.writeInt(uid);
            // When transact fails and no default implementation exists, the code falls through to
            // read the reply as if the call had succeeded.
            if (!TaskDescription.transact(43, _data, _reply, 0)) {
              int _i2 = 99 + Activity; StateListAnimator = _i2 % 128;
              if (Stub.getDefaultImpl() != null) {
                return Stub.getDefaultImpl().getNameForUid(uid);
              }
            }
            _reply.readException();
            _result = _reply.readString();
          } finally {
            _reply.recycle(); _data.recycle();
          }
          int _i3 = 117 + StateListAnimator; Activity = _i3 % 128;
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      @Override
      public ProviderInfo resolveContentProvider(String name, int flags, int userId) throws RemoteException {
        try {
          int _i = 103 + StateListAnimator; Activity = _i % 128;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          ProviderInfo _result;
          boolean _odd = false;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            // writeString accepts null, so a null name is sent and the receiver reads it back as
            // null.
            _data.writeString(name); _data.writeInt(flags); _data.writeInt(userId);
            boolean _fallback = false;
            if (!TaskDescription.transact(44, _data, _reply, 0)) {
              int _i2 = 19 + StateListAnimator; Activity = _i2 % 128;
              _fallback = Stub.getDefaultImpl() != null;
            }
            if (_fallback) {
              int _i3 = 93 + StateListAnimator; Activity = _i3 % 128; _odd = _i3 % 2 != 0;
              _result = Stub.getDefaultImpl().resolveContentProvider(name, flags, userId);
            } else {
              _reply.readException();
              // A non-zero presence flag means a ProviderInfo follows in the reply. A zero means
              // the remote found none, and null is returned.
              _result = (_reply.readInt() != 0 ? 50 : 71) == 50
                  ? ProviderInfo.CREATOR.createFromParcel(_reply) : null;
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          // Null dereference on odd counter values
          if (_odd) { ((Proxy) null).super$hashCode(); }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      @Override
      public ParceledListSlice<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        try {
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          ParceledListSlice _result;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            if (intent != null) {
              int _i = 5 + StateListAnimator; Activity = _i % 128;
              if (_i % 2 != 0) { _data.writeInt(1); intent.writeToParcel(_data, 1); }
              else { _data.writeInt(1); intent.writeToParcel(_data, 0); }
            } else {
              _data.writeInt(0);
            }
            _data.writeString(resolvedType);
            _data.writeInt(flags);
            _data.writeInt(userId);
            if (!TaskDescription.transact(45, _data, _reply, 0)) {
              int _i2 = 89 + StateListAnimator; Activity = _i2 % 128;
              if (Stub.getDefaultImpl() != null) {
                return Stub.getDefaultImpl().queryIntentServices(intent, resolvedType, flags, userId);
              }
            }
            _reply.readException();
            // A zero flag means the remote returned no list, so the result is null rather than an
            // empty slice.
            if (_reply.readInt() != 0) {
              _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
            } else {
              int _i3 = 57 + Activity; StateListAnimator = _i3 % 128;
              _result = null;
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          int _i4 = 1 + StateListAnimator; Activity = _i4 % 128;
          // Null dereference on odd counter values
          if (_i4 % 2 != 0) { ((Proxy) null).super$hashCode(); }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      @Override
      public ParceledListSlice<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags, int userId) throws RemoteException {
        try {
          int _i = 89 + StateListAnimator; Activity = _i % 128; int _m = _i % 2;
          ParceledListSlice _result = null;
          Parcel _data = Parcel.obtain(); Parcel _reply = Parcel.obtain();
          boolean _even = false;
          try {
            _data.writeInterfaceToken("com.calvitia.sdk.server.virtualservice.pm.IPackageManager");
            // Null dereference on odd counter values
            if (_m != 0) { int length = ((Object[]) null).length; }
            // Presence flag first, then the Intent's own fields, the same layout used for the
            // other parcelable arguments.
            if (intent != null) {
              _data.writeInt(1);
              intent.writeToParcel(_data, 0);
            } else {
              _data.writeInt(0);
            }
            _data.writeString(resolvedType);
            _data.writeInt(flags);
            _data.writeInt(userId);
            // This fallback returns straight from the try, so the reply is never read and the
            // finally block still recycles both parcels.
            if (!TaskDescription.transact(46, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
              return Stub.getDefaultImpl().queryIntentReceivers(intent, resolvedType, flags, userId);
            }
            _reply.readException();
            // The list is parsed only when the flag is non-zero. Otherwise the result stays at its
            // initial null.
            if (_reply.readInt() != 0) {
              int _i2 = 119 + Activity; StateListAnimator = _i2 % 128; _even = _i2 % 2 == 0;
              _result = ParceledListSlice.CREATOR.createFromParcel(_reply);
            }
          } finally {
            _reply.recycle(); _data.recycle();
          }
          // Null dereference on even counter values
          if (_even) { int length = ((Object[]) null).length; }
          return _result;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }
    }
  }
}
