package com.calvitia.sdk.trace;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import xcrash.XCrash;

@RunWith(RobolectricTestRunner.class)
public class XCrashTraceTest {

    @Test
    public void xCrashIsSetUpForTheAppAndCarriesItsNativeLibraryFailure() {
        Application app = RuntimeEnvironment.getApplication();

        // xCrash's native library can't load on a JVM: xCrash handles that itself, and init returns.
        new XCrashTrace().init(app, true, true);

        assertEquals(new File(app.getFilesDir(), "tombstones").getAbsolutePath(), XCrash.getLogDir());
    }
}
