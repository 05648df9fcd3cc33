package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.servicehook.TaskDescription;
import com.zallavik.appex.components.LogcatLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class CarBoxLoggingTest {

    /**
     * The host's activity manager, which Robolectric's service table lacks: the SDK registers its
     * log receiver and sends the log broadcast through it, and Robolectric delivers the broadcast.
     */
    @Before
    public void hostActivityManager() {
        Context host = RuntimeEnvironment.getApplication();
        IActivityManager am = (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "registerReceiver":
                            IIntentReceiver receiver = (IIntentReceiver) args[2];
                            host.registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    try {
                                        receiver.performReceive(intent, 0, null, null, false, false, 0);
                                    } catch (Exception e) {
                                        throw new AssertionError(e);
                                    }
                                }
                            }, (IntentFilter) args[3], Context.RECEIVER_EXPORTED);
                            return null;
                        case "broadcastIntent":
                            host.sendBroadcast((Intent) args[1]);
                            return 0;
                        default:
                            return null;
                    }
                });
        ShadowServiceManager.addBinderService(Context.ACTIVITY_SERVICE, IActivityManager.class, am);
    }

    @Test
    public void logBroadcastSwitchesTheAppsLogcatLoggerOnAndOff() {
        CarBoxApplication app = CarBoxStart.attach();
        assertThrows(UnsatisfiedLinkError.class, app::onCreate);
        assertEquals(LogcatLogger.class, AppLogger.getLoggers().get(0).getClass());

        AppLogger.d("line 1");
        CalviTia.get().broadcastLoggerEnabled(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLogger.isEnabled());
        assertTrue(TaskDescription.debugLog);
        AppLogger.d("line 2");
        CalviTia.get().broadcastLoggerEnabled(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        AppLogger.d("line 3");

        assertFalse(logged("line 1"));
        assertTrue(logged("line 2"));
        assertFalse(logged("line 3"));
        assertFalse(TaskDescription.debugLog);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("falco_" + Build.VERSION.SDK_INT).stream().anyMatch(item -> message.equals(item.msg));
    }
}
