/*
 * Catches service-connection callbacks whose binder is an IBinderProxyService envelope and unwraps
 * it to get the real service binder and its component name. The real binder is wrapped in an
 * IMediaBorwBinder and passed, through reflection, to the original IServiceConnection. Before
 * Oreo, any non-null binder is delivered this way. On Oreo and later, only binders whose interface
 * descriptor names IMediaBrowserService are delivered, and any other binder is dropped without a
 * callback.
 */
package com.calvitia.sdk.client.hook.service.am.InvocationHandlers;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.reflect.android.app.Ref_IServiceConnection;
import com.calvitia.sdk.reflect.android.app.Ref_IServiceConnectionO;
import com.calvitia.sdk.server.IBinderProxyService;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;

public class IServiceConnectionHandles extends ServiceConnectionProxy {

    /**
     * The same connection is also given to the superclass, and this field is the target of each
     * reflective connected call.
     */
    private IServiceConnection connection;
    private static int counterB = 0;
    private static int counterA = 1;

    public IServiceConnectionHandles(IServiceConnection connection) {
        super(connection);
        this.connection = connection;
    }

    @Override
    public void connected(ComponentName name, IBinder service) throws RemoteException {

        IBinder realBinder;
        ComponentName realComponentName;
        // A null binder is dropped, and the connection gets no callback.
        if (service == null) {
            realComponentName = null;
            realBinder = null;
        } else {
            counterA = (counterB + 11) % 128;
            // The name argument is ignored, and the component reported by the envelope is used in
            // its place.
            IBinderProxyService proxy = IBinderProxyService.Stub.asInterface(service);
            realBinder = proxy.getService();
            realComponentName = proxy.getComponent();
        }
        // When the envelope holds no service binder, the original connection gets no callback.
        if (realBinder != null) {
            if (!AndroidVersionCompat.isOreo()) {
                IBinder iBinder = new IMediaBorwBinder(realComponentName, realBinder);
                Ref_IServiceConnection.connected.invoke(this.connection, realComponentName, iBinder);
            } else {
                counterB = (counterA + 65) % 128;
                // getInterfaceDescriptor is a binder transaction, so it can throw RemoteException,
                // which this method lets propagate.
                boolean isMediaBrowser = "android.service.media.IMediaBrowserService".equals(realBinder.getInterfaceDescriptor());
                if ((counterA + 65) % 2 != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                if (!isMediaBrowser) {
                    return;
                }
                IBinder iBinder = new IMediaBorwBinder(realComponentName, realBinder);
                // This overload has no dead flag of its own, so it always reports false.
                Ref_IServiceConnectionO.connected.invoke(this.connection, realComponentName, iBinder, Boolean.FALSE);
            }
        }
    }

    @Override
    public void connected(ComponentName name, IBinder service, boolean dead) throws RemoteException {

        // A null binder returns at once, and the original connection is never called.
        if (service == null) {
            counterB = (counterA + 105) % 128;
            if ((counterA + 105) % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        IBinderProxyService proxy = IBinderProxyService.Stub.asInterface(service);
        IBinder realBinder = proxy.getService();
        ComponentName comp = proxy.getComponent();
        if (realBinder != null) {
            counterA = (counterB + 55) % 128;
            if (AndroidVersionCompat.isOreo()) {
                if ("android.service.media.IMediaBrowserService".equals(realBinder.getInterfaceDescriptor())) {
                    IBinder sb = new IMediaBorwBinder(comp, realBinder);
                    // Here the caller's dead flag is passed through, unlike the two-argument
                    // overload.
                    Ref_IServiceConnectionO.connected.invoke(this.connection, comp, sb, dead);
                    counterA = (counterB + 45) % 128;
                }
            } else {
                IBinder sb2 = new IMediaBorwBinder(comp, realBinder);
                Ref_IServiceConnection.connected.invoke(this.connection, comp, sb2);
            }
        }
    }

    /**
     * Looks up the virtual client's application Context on each call rather than keeping it in a
     * field.
     */
    @Override
    protected Context StateListAnimator() {

        counterB = (counterA + 121) % 128;
        Context application = VirtualClient.getInst().getApplication();
        counterB = (counterA + 97) % 128;
        return application;
    }
}
