/*
 * Stands in as a speech recognition service. It binds to a fixed recognition service in a speech
 * package and forwards each incoming IRecognitionService call to it. onCreate starts the bind. A
 * one-count latch makes forwarded calls wait until the bind either connects or fails. Only
 * startListening rewrites the caller's attribution uid and package name to the virtual client's
 * before passing the request on.
 */
package com.calvitia.sdk.proxy;

import android.app.Service;
import android.content.AttributionSource;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.speech.IModelDownloadListener;
import android.speech.IRecognitionListener;
import android.speech.IRecognitionService;
import android.speech.IRecognitionSupportCallback;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.manager.ProxyServiceManager;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public class ProxyRecognitionService extends Service implements ServiceConnection {
   private CountDownLatch bindLatch = new CountDownLatch(1);
   /**
    * Count of one: opened by the first connection, or at once when the bind fails, and never reset,
    * so every later getService call returns at once.
    */
   private ProxyRecognitionService.RecognitionServiceBinder serviceBinder = new ProxyRecognitionService.RecognitionServiceBinder(this);
   /**
    * Null until onServiceConnected runs; stays null if the bind fails, so getService then returns
    * null.
    */
   private IRecognitionService service;

   @Override
   public void onCreate() {
      super.onCreate();
      // Binding starts at creation so the latch can open before the first forwarded call arrives.
      bindRecognitionService();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Empties the weak reference that every forwarding method in the binder reads to reach this
      // service.
      this.serviceBinder.clearReference();
      AppLogger.d("ProxyRecognitionService onDestroy ");
      try {
         // Exceptions from the manager are only logged, so the destroy path still finishes.
         ProxyServiceManager.getInstance().onServiceDestroyed(HostContext.getContext(), this);
      } catch (Exception e) {
         AppLogger.w(e);
      }

   }

   @Override
   public IBinder onBind(Intent intent) {
      AppLogger.d("ProxyRecognitionService onBind  action: " + intent.getAction());
      // The same binder is returned for every bind, whatever the intent's action.
      return this.serviceBinder;
   }

   // Blocks until the real recognition service has been connected.
   IRecognitionService getService() {
      try {
         // There is no timeout. An interrupt is logged and the current field value, possibly null,
         // is returned.
         this.bindLatch.await();
      } catch (InterruptedException e) {
         AppLogger.w(e);
      }

      return this.service;
   }

   public boolean bindRecognitionService() {
      try {
         Intent intent = new Intent();
         ComponentName component = new ComponentName("com.google.android.tts", "com.google.android.apps.speech.tts.googletts.service.GoogleTTSRecognitionService");
         intent.setAction("android.speech.RecognitionService");
         intent.setComponent(component);
         // Flag 1 is Context.BIND_AUTO_CREATE, which starts the target service if it is not
         // running.
         boolean bound = this.bindService(intent, this, 1);
         if (!bound) {
            // A refused bind never triggers onServiceConnected, so the latch is opened here to
            // keep waiting callers from blocking forever.
            this.bindLatch.countDown();
         }
         return bound;
      } catch (Throwable e) {
         AppLogger.e(e);
         // An exception while binding opens the latch the same way as a refused bind.
         this.bindLatch.countDown();
         return false;
      }
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      // asInterface wraps the raw binder in a typed interface for the remote calls.
      this.service = IRecognitionService.Stub.asInterface(service);
      // The count drops only after the field is set, and the latch's happens-before guarantee lets
      // waiting threads see the new value.
      this.bindLatch.countDown();
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
   }

   /**
    * Holds the service weakly, so a binder kept by remote clients does not keep the service object
    * reachable.
    */
   private static final class RecognitionServiceBinder extends IRecognitionService.Stub {
      private final WeakReference<ProxyRecognitionService> serviceRef;

      public RecognitionServiceBinder(ProxyRecognitionService service) {
         this.serviceRef = new WeakReference<>(service);
      }

      @Override
      public void startListening(Intent recognizerIntent, IRecognitionListener listener, AttributionSource attributionSource) throws RemoteException {
         // Rewrite the caller identity to the virtual client's before forwarding.
         Object attributionState = Ref_AttributionSource.mAttributionSourceState(attributionSource);
         AppLogger.d("ProxyRecognitionService startListening  uid: " + Ref_AttributionSourceState.getUid(attributionState) + "  packageName: " + Ref_AttributionSourceState.getPackageName(attributionState));
         // The state object is changed in place, so the same AttributionSource passed on below
         // carries the new identity.
         Ref_AttributionSourceState.setUid(attributionState, VirtualClient.getInst().getVirtualClientUid());
         Ref_AttributionSourceState.setPackageName(attributionState, VirtualClient.getInst().getVirtualClientPkgName());
         // May block in getService until the real service connects or the bind fails.
         this.serviceRef.get().getService().startListening(recognizerIntent, listener, attributionSource);
         AppLogger.d("ProxyRecognitionService startListening suc ");
      }

      @Override
      public void stopListening(IRecognitionListener listener) throws RemoteException {
         AppLogger.d("ProxyRecognitionService stopListening ");
         this.serviceRef.get().getService().stopListening(listener);
      }

      @Override
      public void cancel(IRecognitionListener listener, boolean isShutdown) throws RemoteException {
         AppLogger.d("ProxyRecognitionService cancel ");
         this.serviceRef.get().getService().cancel(listener, isShutdown);
      }

      @Override
      public void checkRecognitionSupport(Intent recognizerIntent, AttributionSource attributionSource, IRecognitionSupportCallback callBack) throws RemoteException {
         // The attribution source is passed through without the rewrite that startListening
         // applies.
         this.serviceRef.get().getService().checkRecognitionSupport(recognizerIntent, attributionSource, callBack);
      }

      @Override
      public void triggerModelDownload(Intent recognizerIntent, AttributionSource attributionSource, IModelDownloadListener listener) throws RemoteException {
         this.serviceRef.get().getService().triggerModelDownload(recognizerIntent, attributionSource, listener);
      }

      public void clearReference() {
         this.serviceRef.clear();
      }
   }
}
