package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calvitia.sdk.CalviTia;
import com.calvitia.sdk.context.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CarBoxApplicationTest {

    @Test
    public void mainProcessAttachesTheClientAndInitialisesCalviTiaAndMmkv() {
        CarBoxApplication app = (CarBoxApplication) RuntimeEnvironment.getApplication();

        assertTrue(HostContext.isMainProcess());
        assertEquals("com.calvitia.sdk.Application", CalviTia.get().getClass().getName());
        assertEquals("com.zallavik.app", CalviTia.get().getServerPackageName());
        assertSame(app, HostContext.getContext());
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
    }
}
