/*
 * Converts each incoming shortcut launch with ShortcutIntents.resolve, starts the resulting intent
 * through ActivityManagerClient, then finishes. onCreate serves the first launch and onNewIntent a
 * later one delivered to an existing instance; failures are only logged.
 */
package com.calvitia.sdk.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calvitia.sdk.u406u4c0u4cf.ActivityManagerClient;
import com.calvitia.sdk.logger.AppLogger;

public class ShortcutForwardActivity extends Activity {
    public static final String SHORTCUT_FORWARD_ACTION = "calvitia.intent.action.SHORTCUT_FORWARD";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Intent sourceIntent = ShortcutIntents.resolve(intent);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                intent.removeFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            ActivityManagerClient.getInstance().startActivity(sourceIntent, null);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent sourceIntent = ShortcutIntents.resolve(getIntent());
            // The reset flag is stripped from the resolved intent only on Android O and above;
            // older versions keep it.
            if (((sourceIntent.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                sourceIntent.removeFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            ActivityManagerClient.getInstance().startActivity(sourceIntent, null);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // Finishes even when resolving or starting failed, so this activity never stays open.
        finish();
    }
}
