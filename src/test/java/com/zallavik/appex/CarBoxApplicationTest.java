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

@RunWith(RobolectricTestRunner.class)
public class CarBoxApplicationTest {

    @Test
    public void mainProcessAttachesTheClientAndInitialisesCalviTiaBeforeMmkv() {
        CarBoxApplication app = CarBoxStart.attach();

        assertTrue(HostContext.isMainProcess());
        assertEquals("com.calvitia.sdk.Application", CalviTia.get().getClass().getName());
        assertEquals("com.zallavik.app", CalviTia.get().getServerPackageName());
        // MMKV's own failure: its native library can't load on a JVM. CalviTia.initialize ran before it.
        assertThrows(UnsatisfiedLinkError.class, app::onCreate);
        assertSame(app, HostContext.getContext());
    }
}
