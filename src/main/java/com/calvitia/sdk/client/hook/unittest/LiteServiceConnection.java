package com.calvitia.sdk.client.hook.unittest;

import android.app.UiAutomation;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;

/**
 * The host side of ILiteAccessibilityServiceConnection: hands each accessibility event of the
 * host's UiAutomation to the listener that the virtual instrumentation registers (see
 * Activity.createInstrumentation).
 */
public class LiteServiceConnection extends ILiteAccessibilityServiceConnection.Stub {
    private final UiAutomation uiAutomation;

    public LiteServiceConnection(UiAutomation uiAutomation) {
        this.uiAutomation = uiAutomation;
    }

    @Override
    public void setAccessibilityEventListener(ILiteAccessibilityEventListener listener) throws RemoteException {
        // A later listener replaces the earlier one; null stops the forwarding.
        if (listener == null) {
            uiAutomation.setOnAccessibilityEventListener(null);
            return;
        }
        uiAutomation.setOnAccessibilityEventListener(event -> {
            try {
                listener.onAccessibilityEventListener(event);
            } catch (RemoteException e) {
                AppLogger.w(e);
            }
        });
    }
}
