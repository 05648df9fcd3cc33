package com.calvitia.sdk.proxy;

import com.calvitia.sdk.client.virtualservice.location.LocationManagerProxy;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;

/**
 * The handlers of LocationManagerStub. The location requests go to the virtual location service
 * (LocationManagerProxy), which registers the app's listeners with the real service under the host
 * package; the other calls keep the real service, with the host package in place of the app's.
 */
public class LocationMethods {

    /**
     * Makes the call on the virtual location service's method of the same name. A form that it has
     * no method for goes on to the real service with the host package.
     */
    public static class VirtualCall extends MethodHandler.DefaultHandler {
        protected String serviceMethod(Method method, Object[] args) {
            return method.getName();
        }

        @Override
        public Object call(Object receiver, Method method, Object... args) throws Throwable {
            try {
                return RefHelper.callMethod(LocationManagerProxy.getInstance(), serviceMethod(method, args), args);
            } catch (NoSuchMethodError e) {
                return super.call(receiver, method, args);
            }
        }
    }

    public static class RequestUpdates extends VirtualCall {
    }

    public static class RemoveUpdates extends VirtualCall {
    }

    /**
     * From Android 12 the call names the provider first; the virtual service serves that form as
     * getLastLocationApi31.
     */
    public static class LastLocation extends VirtualCall {
        @Override
        protected String serviceMethod(Method method, Object[] args) {
            return args.length > 0 && args[0] instanceof String ? "getLastLocationApi31" : method.getName();
        }
    }

    public static class LastKnownLocation extends LastLocation {
    }

    public static class CurrentLocation extends MethodHandler.DefaultHandler {
    }

    public static class ProviderInfo extends MethodHandler.DefaultHandler {
    }

    public static class ProviderProperties extends MethodHandler.DefaultHandler {
    }

    public static class ProviderEnabled extends MethodHandler.DefaultHandler {
    }

    public static class GnssStatus extends MethodHandler.DefaultHandler {
    }

    public static class GnssMeasurements extends MethodHandler.DefaultHandler {
    }
}
