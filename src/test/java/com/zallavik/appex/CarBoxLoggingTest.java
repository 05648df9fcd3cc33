package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.servicehook.TaskDescription;
import com.zallavik.appex.components.LogcatLogger;
import com.zallavik.appex.testing.HostActivityManagerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CarBoxLoggingTest {

    @Before
    public void hostActivityManager() {
        HostActivityManagerStandIn.install();
    }

    @Test
    public void logBroadcastSwitchesTheAppsLogcatLoggerOnAndOff() {
        CarBoxStart.start("com.zallavik.appex");
        assertEquals(LogcatLogger.class, AppLogger.getLoggers().get(0).getClass());
        assertSame(AppLogger.getLoggers().get(0), AppLogger.getLogger(LogcatLogger.class));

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
