package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.context.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
public class ServerProcessStartTest {

    @Test
    public void serverProcessAttachesTheServerClientAndInitialisesCalviTiaBeforeMmkv() {
        ShadowApplication.setProcessName("com.zallavik.appex:server");
        CarBoxApplication app = CarBoxStart.attach();

        assertTrue(HostContext.isServerProcess());
        assertEquals("com.zallavik.appex:server", HostContext.getProcessName());
        assertEquals("com.calvitia.sdk.Activity", CalviTia.get().getClass().getName());
        assertThrows(UnsatisfiedLinkError.class, app::onCreate);
        assertSame(app, HostContext.getContext());
    }
}
