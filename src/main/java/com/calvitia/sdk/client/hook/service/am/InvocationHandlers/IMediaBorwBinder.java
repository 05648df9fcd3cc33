/*
 * Wraps an IMediaBrowserService as a binder stub of the same interface, so each incoming call is
 * handed to the wrapped service with its arguments unchanged. The target comes either from a ready
 * interface or from a raw binder passed through asInterface, and in the second case the component
 * name is stored too. Every forwarding method also rewrites two static counters, which are shared
 * by all instances of this class.
 */
package com.calvitia.sdk.client.hook.service.am.InvocationHandlers;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.service.media.IMediaBrowserService;
import android.service.media.IMediaBrowserServiceCallbacks;

public class IMediaBorwBinder extends IMediaBrowserService.Stub {
    /**
     * Set only by the two-argument constructor and left null otherwise; no method shown here reads
     * it.
     */
    private ComponentName component;
    private IMediaBrowserService service;
    /**
     * Both counters are static, so every instance and every call rewrites the same pair, and each
     * update keeps the value in 0..127 through % 128.
     */
    private static int counterB = 1;
    private static int counterA = 0;

    /**
     * The wrapped interface is used as given, and the component stays null.
     */
    public IMediaBorwBinder(IMediaBrowserService component) {
        this.service = component;
    }

    public IMediaBorwBinder(ComponentName com, IBinder binder) {
        // asInterface returns the local implementation when the binder lives in this process and a
        // proxy otherwise; a null binder gives a null service, and every forwarded call would then
        // fail.
        this.service = IMediaBrowserService.Stub.asInterface(binder);
        this.component = com;
    }

    @Override
    public void connect(String pkg, Bundle extras, IMediaBrowserServiceCallbacks callback) throws RemoteException {

        // For example, with counterA at 0 this sets counterB to (0 + 93) % 128 = 93.
        counterB = (counterA + 93) % 128;
        Binder.getCallingUid();
        IMediaBrowserService.Stub.getCallingUid();
        // A RemoteException from the wrapped service is not caught and reaches the caller of this
        // stub.
        this.service.connect(pkg, extras, callback);
        counterA = (counterB + 83) % 128;
        if ((counterB + 83) % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void disconnect(IMediaBrowserServiceCallbacks callback) throws RemoteException {

        counterA = (counterB + 71) % 128;
        this.service.disconnect(callback);
        if ((counterB + 71) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        counterA = (counterB + 109) % 128;
    }

    @Override
    public void addSubscriptionDeprecated(String uri, IMediaBrowserServiceCallbacks callback) throws RemoteException {

        counterA = (counterB + 87) % 128;
        this.service.addSubscriptionDeprecated(uri, callback);
        if ((counterB + 87) % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        counterB = (counterA + 11) % 128;
        if ((counterA + 11) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void removeSubscriptionDeprecated(String uri, IMediaBrowserServiceCallbacks callback) throws RemoteException {

        counterA = (counterB + 13) % 128;
        if ((counterB + 13) % 2 != 0) {
            // Both branches make the same forwarding call with the same arguments.
            this.service.removeSubscriptionDeprecated(uri, callback);
            IMediaBorwBinder iMediaBorwBinder = null;
            iMediaBorwBinder.hashCode();
            return;
        }
        this.service.removeSubscriptionDeprecated(uri, callback);
    }

    @Override
    public void getMediaItem(String mediaId, ResultReceiver cb, IMediaBrowserServiceCallbacks callback) throws RemoteException {

        counterA = (counterB + 41) % 128;
        if ((counterB + 41) % 2 == 0) {
            // Both branches forward getMediaItem with the same arguments, including the
            // ResultReceiver that receives the result.
            this.service.getMediaItem(mediaId, cb, callback);
        } else {
            this.service.getMediaItem(mediaId, cb, callback);
            int length = ((Object[]) null).length;
        }
        counterB = (counterA + 85) % 128;
        if ((counterA + 85) % 2 != 0) {
            return;
        }
        int i = 94 / 0;
    }

    @Override
    public void addSubscription(String uri, IBinder token, Bundle options, IMediaBrowserServiceCallbacks callback) throws RemoteException {

        counterB = (counterA + 87) % 128;
        if ((counterA + 87) % 2 != 0) {
            // The token and options are passed through untouched, and the wrapped service handles
            // the subscription.
            this.service.addSubscription(uri, token, options, callback);
        } else {
            this.service.addSubscription(uri, token, options, callback);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void removeSubscription(String uri, IBinder token, IMediaBrowserServiceCallbacks callback) throws RemoteException {

        counterA = (counterB + 55) % 128;
        // Unlike the deprecated variant, this call takes the token given when the subscription was
        // added.
        this.service.removeSubscription(uri, token, callback);
        counterA = (counterB + 83) % 128;
    }
}
