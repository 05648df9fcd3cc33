/*
 * A broadcast receiver that holds the broadcast open with goAsync, copies the intent and lets the
 * shared executor re-deliver the wrapped broadcast as the user recorded in ProxyIntentInfo.
 * Re-delivery goes through a PendingIntent built from the original flags. If that fails, it falls
 * back to a plain sendBroadcast of the same intent.
 */
package com.calvitia.sdk.proxy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.core.ExecutorProvider;
import com.calvitia.sdk.internal.ProxyIntentInfo;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.ComponentUtils;

import java.util.concurrent.ExecutorService;

public class PendingReceiverProxyStub extends BroadcastReceiver {
    private final ExecutorService mExecutor = ExecutorProvider.getExecutor();

    @Override
    public void onReceive(final Context context, Intent intent) {
        Intent intent1 = new Intent(intent);
        // goAsync is only valid inside onReceive. The finally block below calls finish on every
        // path, including exceptions, which ends the extended receive window.
        final PendingResult pendingResult = goAsync();
        mExecutor.execute(() -> {
            try {
                deliverBroadcast(context, intent1, pendingResult);
            } finally {
                Object obj = pendingResult;
                if (obj != null) {
                    pendingResult.finish();
                }
            }
        });
    }

    private void deliverBroadcast(Context context, Intent intent, PendingResult pendingResult) {
        ProxyIntentInfo p = null;
        try {
            p = ProxyIntentInfo.parse(intent, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (p != null && p.userId != -1) {
            int flags = p.originalFlags;
            // A zero flag value becomes FLAG_UPDATE_CURRENT, so an existing PendingIntent matching
            // request code 0 and this intent gets the new extras instead of keeping stale ones.
            if (flags == 0) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            flags = adjustFlags(flags);
            Intent subIntent = ComponentUtils.proxyBroadcastIntent(p.proxyIntent, p.userId);

            // The result code of the incoming broadcast is forwarded to send.
            int resultCode = pendingResult != null ? pendingResult.getResultCode() : 0;
            try {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, subIntent, flags);
                pendingIntent.send(resultCode);
            } catch (Exception e) {
                AppLogger.e("Failed to send Broadcast " + p.proxyIntent + " flags=" + flags, e);
                context.sendBroadcast(subIntent);
            }
        }
    }

    /**
     * When both mutability flags are set, MUTABLE is dropped; for example,
     * IMMUTABLE|MUTABLE|UPDATE_CURRENT becomes IMMUTABLE|UPDATE_CURRENT. With exactly one flag
     * set, the value is returned unchanged.
     */
    private static int adjustFlags(int flags) {
        boolean isImmutable = (flags & PendingIntent.FLAG_IMMUTABLE) != 0;
        boolean isMutable = (flags & PendingIntent.FLAG_MUTABLE) != 0;
        if (isImmutable && isMutable) {
            return flags & ~PendingIntent.FLAG_MUTABLE;
        } else {
            // Если ни один флаг не выставлен, добавляем FLAG_IMMUTABLE на S+
            if (AndroidVersionCompat.isS() && !isImmutable && !isMutable) {
                // From Android S on, PendingIntent creation requires one mutability flag, so
                // UPDATE_CURRENT alone becomes UPDATE_CURRENT|IMMUTABLE.
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            return flags;
        }
    }
}
