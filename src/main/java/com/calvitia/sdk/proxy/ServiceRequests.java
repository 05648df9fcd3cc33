/*
 * Three holders carry service start, stop and bind records inside an Intent and back. Each one
 * pairs a constructor that reads from an intent with writeToIntent, and the two must use the same
 * keys. The start and stop requests store the component as a flattened string in the intent type
 * and tag the action. ServiceRecord writes neither and rebuilds its component from serviceInfo,
 * while binder extras go through IntentBinderCompat.
 */
package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

@SuppressWarnings({"SpellCheckingInspection", "JavadocBlankLines"})
public class ServiceRequests {
    public static class StartServiceRequest {
        public ComponentName component;
        public ServiceInfo serviceInfo;
        public Intent intent;
        public int userId;

        public StartServiceRequest(ComponentName component, ServiceInfo serviceInfo, Intent intent, int userId) {
            this.component = component;
            this.serviceInfo = serviceInfo;
            this.intent = intent;
            this.userId = userId;
        }

        /**
         * Reads what writeToIntent wrote, and a missing user_id reads as 0. The component is
         * copied onto the inner intent only when info, inner intent and component are all present
         * and the inner intent has no component, so an explicit target is never overwritten.
         */
        public StartServiceRequest(Intent intent) {
            String compName = intent.getType();
            if (compName != null) {
                component = ComponentName.unflattenFromString(compName);
            }
            serviceInfo = intent.getParcelableExtra("info");
            this.intent = intent.getParcelableExtra("intent");
            this.userId = intent.getIntExtra("user_id", 0);

            if (serviceInfo != null && this.intent != null && component != null) {
                if (this.intent.getComponent() == null) {
                    this.intent.setComponent(component);
                }
            }
        }

        /**
         * component must be non-null. The type holds the flattened form, for example
         * "com.example.app/com.example.app.SyncService", which unflattenFromString turns back into
         * the same ComponentName. setType also clears any data already on the carrier intent.
         */
        public void writeToIntent(Intent intent) {
            intent.setAction("start_service");
            intent.setType(component.flattenToString());
            intent.putExtra("info", serviceInfo);
            intent.putExtra("intent", this.intent);
            intent.putExtra("user_id", userId);
        }
    }

    public static class StopServiceRequest {
        public int userId;
        public ComponentName component;
        public int startId;
        public IBinder token;

        public StopServiceRequest(int userId, ComponentName component, int startId, IBinder token) {
            this.userId = userId;
            this.component = component;
            this.startId = startId;
            this.token = token;
        }

        /**
         * A missing start_id reads as 0, and token is null when no binder was stored under
         * "token".
         */
        public StopServiceRequest(Intent intent) {
            String compName = intent.getType();
            if (compName != null) {
                component = ComponentName.unflattenFromString(compName);
            }

            this.userId = intent.getIntExtra("user_id", 0);
            this.startId = intent.getIntExtra("start_id", 0);
            this.token = com.calvitia.sdk.compat.IntentBinderCompat.getBinderExtra(intent, "token");
        }

        /**
         * component must be non-null here too, and the action "stop_service" distinguishes this
         * record from a start request on the same carrier.
         */
        public void writeToIntent(Intent intent) {
            intent.setAction("stop_service");
            intent.setType(component.flattenToString());
            intent.putExtra("user_id", userId);
            intent.putExtra("start_id", startId);
            com.calvitia.sdk.compat.IntentBinderCompat.putBinderExtra(intent, "token", token);
        }
    }

    public static class ServiceRecord {
        public ComponentName component;
        public ServiceInfo serviceInfo;
        public Intent intent;
        public int flags;
        public int userId;
        public IServiceConnection connection;

        public ServiceRecord(ComponentName component, ServiceInfo serviceInfo, Intent intent, int flags, int userId, IServiceConnection connection) {
            this.component = component;
            this.serviceInfo = serviceInfo;
            this.intent = intent;
            this.flags = flags;
            this.userId = userId;
            this.connection = connection;
        }

        /**
         * The component is built from serviceInfo's packageName and name, so it stays null when
         * "info" is absent. flags and user_id default to 0, and the "conn" binder is wrapped back
         * into an IServiceConnection only when it is present.
         */
        public ServiceRecord(Intent intent) {
            serviceInfo = intent.getParcelableExtra("info");
            if (serviceInfo != null) {
                component = new ComponentName(serviceInfo.packageName, serviceInfo.name);
            }
            this.intent = intent.getParcelableExtra("intent");
            this.flags = intent.getIntExtra("flags", 0);
            this.userId = intent.getIntExtra("user_id", 0);
            IBinder b = com.calvitia.sdk.compat.IntentBinderCompat.getBinderExtra(intent, "conn");
            if (b != null) {
                this.connection = IServiceConnection.Stub.asInterface(b);
            }
        }

        /**
         * No action, type or component is written. A null connection writes no "conn" extra, so
         * the reading constructor leaves connection null.
         */
        public void writeToIntent(Intent intent) {
            intent.putExtra("info", serviceInfo);
            intent.putExtra("intent", this.intent);
            intent.putExtra("flags", flags);
            intent.putExtra("user_id", userId);
            if (connection != null) {
                com.calvitia.sdk.compat.IntentBinderCompat.putBinderExtra(intent, "conn", connection.asBinder());
            }
        }
    }
}
