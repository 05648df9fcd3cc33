/*
 * Wraps a real IBinder so that queryLocalInterface returns a replacement interface object.
 * Liveness checks, death links, the descriptor, dumps and raw transactions are forwarded to the
 * wrapped binder. Code that turns a binder into an interface through queryLocalInterface therefore
 * gets the replacement instead of a remote stub. Where the overridden Binder signature cannot
 * throw RemoteException, the exception is printed and swallowed.
 */
package com.calvitia.sdk.servicehook;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.FileDescriptor;

public class BinderProxy extends Binder {
	
    private IBinder delegate;
    private IInterface localInterface;
    
    public BinderProxy(IBinder iBinder, IInterface iInterface) {
        delegate = iBinder;
        localInterface = iInterface;
    }

    public IBinder getDelegate() {
        return delegate;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        // The descriptor is ignored, so the same object is returned for any descriptor.
        return localInterface; // 返回Hook后的接口代理，而不是远端接口
    }

	@Override
	public boolean isBinderAlive() {
		return delegate.isBinderAlive();
	}

	@Override
	public boolean pingBinder() {
		return delegate.pingBinder();
	}

	@Override
	public String getInterfaceDescriptor() {
		try {
			return delegate.getInterfaceDescriptor();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Reached only after a RemoteException, so callers must accept a null descriptor.
		return null;
	}

	@Override
	public void linkToDeath(DeathRecipient recipient, int flags) {
		try {
			delegate.linkToDeath(recipient, flags);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
		return delegate.unlinkToDeath(recipient, flags);
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Transactions that arrive on this Binder go straight to the delegate, which fills reply.
		return delegate.transact(code, data, reply, flags);
    }

	@Override
	public void dump(FileDescriptor fd, String[] args) {
		try {
			delegate.dump(fd, args);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dumpAsync(FileDescriptor fd, String[] args) {
		try {
			delegate.dumpAsync(fd, args);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
