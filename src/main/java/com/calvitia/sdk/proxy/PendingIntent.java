/*
 * Carries service requests between processes inside Intents, using three nested record types that
 * each write themselves into an Intent with toIntent and rebuild themselves through their Intent
 * constructor. TaskDescription and Activity store the flattened component name in the Intent's
 * MIME type field and tag the Intent with a "start_service" or "stop_service" action. Application
 * sets neither, and the reading side rebuilds its component from the ServiceInfo extra instead.
 * Binder values such as the token and the connection go through IntentBinderCompat, keyed by
 * "token" and "conn". The read side must use the same extra keys as the write side.
 */
package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

public class PendingIntent {

    public static class TaskDescription {

        public ComponentName componentName;
        public ServiceInfo serviceInfo;
        public Intent intent;
        public int userId;

        public TaskDescription(ComponentName componentName, ServiceInfo serviceInfo, Intent intent, int userId) {
            this.componentName = componentName;
            this.serviceInfo = serviceInfo;
            this.intent = intent;
            this.userId = userId;
        }

        public TaskDescription(Intent intent) {
            // The MIME type holds the string that toIntent wrote with flattenToString. When no
            // type is present, componentName stays null.
            String flattenToString = intent.getType();
            if (flattenToString != null) {
                this.componentName = ComponentName.unflattenFromString(flattenToString);
            }
            this.serviceInfo = (ServiceInfo) intent.getParcelableExtra("info");
            this.intent = (Intent) intent.getParcelableExtra("intent");
            // A missing "user_id" extra reads as user 0.
            this.userId = intent.getIntExtra("user_id", 0);
            Intent intent2 = this.intent;
            // The component is copied into the inner intent only when the inner intent has none
            // and all three parts were recovered, so a component already set on the inner intent
            // is kept.
            if (this.serviceInfo != null && intent2 != null && this.componentName != null && intent2.getComponent() == null) {
                this.intent.setComponent(this.componentName);
            }
        }

        /**
         * componentName must be non-null here because flattenToString is called on it. The
         * constructor that takes an Intent reads back the same type and keys.
         */
        public void toIntent(Intent intent) {
            intent.setAction("start_service");
            intent.setType(this.componentName.flattenToString());
            intent.putExtra("info", this.serviceInfo);
            intent.putExtra("intent", this.intent);
            intent.putExtra("user_id", this.userId);
        }
    }

    public static class Activity {

        public ComponentName componentName;
        public int startId;
        public int userId;
        public IBinder token;

        public Activity(int userId, ComponentName componentName, int startId, IBinder token) {
            this.userId = userId;
            this.componentName = componentName;
            this.startId = startId;
            this.token = token;
        }

        /**
         * Mirror of toIntent below. Missing "user_id" and "start_id" extras read as 0, and a
         * missing type leaves componentName null.
         */
        public Activity(Intent intent) {
            String flattenToString = intent.getType();
            if (flattenToString != null) {
                this.componentName = ComponentName.unflattenFromString(flattenToString);
            }
            this.userId = intent.getIntExtra("user_id", 0);
            this.startId = intent.getIntExtra("start_id", 0);
            // The token travels as a raw binder extra under "token" through the compat helper
            // rather than as a parcelable.
            this.token = com.calvitia.sdk.compat.IntentBinderCompat.getBinderExtra(intent, "token");
        }

        public void toIntent(Intent intent) {
            intent.setAction("stop_service");
            intent.setType(this.componentName.flattenToString());
            intent.putExtra("user_id", this.userId);
            intent.putExtra("start_id", this.startId);
            com.calvitia.sdk.compat.IntentBinderCompat.putBinderExtra(intent, "token", this.token);
        }
    }

    public static class Application {

        public ComponentName componentName;
        public ServiceInfo serviceInfo;
        public Intent intent;
        public int flags;
        public int userId;
        public IServiceConnection connection;

        public Application(ComponentName componentName, ServiceInfo serviceInfo, Intent intent, int flags, int userId, IServiceConnection connection) {
            this.componentName = componentName;
            this.serviceInfo = serviceInfo;
            this.intent = intent;
            this.flags = flags;
            this.userId = userId;
            this.connection = connection;
        }

        /**
         * The component is built from serviceInfo.packageName and serviceInfo.name, not from the
         * MIME type. It stays null when there is no "info" extra.
         */
        public Application(Intent intent) {
            ServiceInfo serviceInfo = (ServiceInfo) intent.getParcelableExtra("info");
            this.serviceInfo = serviceInfo;
            if (serviceInfo != null) {
                this.componentName = new ComponentName(this.serviceInfo.packageName, this.serviceInfo.name);
            }
            this.intent = (Intent) intent.getParcelableExtra("intent");
            this.flags = intent.getIntExtra("flags", 0);
            this.userId = intent.getIntExtra("user_id", 0);
            // The connection was sent as its binder, so it is wrapped back into an
            // IServiceConnection with Stub.asInterface. When the binder is absent, connection
            // stays null.
            IBinder binder = com.calvitia.sdk.compat.IntentBinderCompat.getBinderExtra(intent, "conn");
            if (binder != null) {
                this.connection = IServiceConnection.Stub.asInterface(binder);
            }
        }

        /**
         * componentName is not written because the reading constructor derives it from
         * serviceInfo. A null connection is skipped, so the reader sees no "conn" extra.
         */
        public void toIntent(Intent intent) {
            intent.putExtra("info", this.serviceInfo);
            intent.putExtra("intent", this.intent);
            intent.putExtra("flags", this.flags);
            intent.putExtra("user_id", this.userId);
            if (this.connection != null) {
                com.calvitia.sdk.compat.IntentBinderCompat.putBinderExtra(intent, "conn", this.connection.asBinder());
            }
        }
    }
}
