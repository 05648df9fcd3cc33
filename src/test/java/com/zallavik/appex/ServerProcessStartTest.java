package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.context.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServerProcessStartTest {

    @Test
    public void serverProcessAttachesTheServerClientAndInitialisesCalviTiaAndMmkv() {
        CarBoxApplication app = CarBoxStart.start("com.zallavik.appex:server");

        assertTrue(HostContext.isServerProcess());
        assertEquals("com.zallavik.appex:server", HostContext.getProcessName());
        assertEquals("com.calvitia.sdk.Activity", CalviTia.get().getClass().getName());
        assertSame(app, HostContext.getContext());
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
    }
}
