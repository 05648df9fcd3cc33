/*
 * Relays an intent addressed to this activity to a package chosen by PackageResolver from the
 * intent's component. The component is cleared so the system matches the intent by package, and
 * the host package is granted each URI permission this activity holds on the data URI and on every
 * clip item URI. The intent is then started through ActivityManagerClient, and the activity always
 * finishes, whether the start succeeded or not.
 */
package com.calvitia.sdk.proxy;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.u406u4c0u4cf.ActivityManagerClient;
import com.calvitia.sdk.internal.PackageResolver;
import com.calvitia.sdk.logger.AppLogger;

public class ShareForwardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            ComponentName component = intent.getComponent();
            // An intent without a component throws here; the exception is logged and the activity
            // still finishes.
            String appPackage = PackageResolver.getInstance().resolvePackageName(component.getPackageName());
            intent.setPackage(appPackage);
            intent.setComponent((ComponentName) null);
            Uri data = intent.getData();
            if ((data != null)) {
                // Only the grant flags this activity itself holds on the URI are passed on.
                grantUriPermission(HostContext.getPackageName(), data, permissionFlags(this, data));
            }
            ClipData clipData = intent.getClipData();
            if ((clipData != null)) {
                int count = clipData.getItemCount();
                int idx = 0;
                while (idx < count) {
                    ClipData.Item item = clipData.getItemAt(idx);
                    Uri uri = item.getUri();
                    if ((uri != null)) {
                        grantUriPermission(HostContext.getPackageName(), uri, permissionFlags(this, uri));
                    }
                    idx++;
                }
            }
            ActivityManagerClient.getInstance().startActivity(intent, null);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // Outside the try so the activity closes even after a failure.
        finish();
    }

    // Collects the URI grant flags held for the uri so they can be passed on to the host package
    private static int permissionFlags(Context context, Uri uri) {
        int flags = 0;
        if ((context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED)) {
            flags = flags | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        }
        if ((context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED)) {
            flags = flags | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        // Persistable is checked together with read, so a persistable read grant yields READ plus
        // PERSISTABLE, and without a write grant no WRITE flag is added.
        if ((context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED)) {
            flags = flags | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;
        }
        return flags;
    }
}
