package com.calvitia.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.zallavik.appex.CarBoxApplication;
import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;

/**
 * The host creates ServerProvider in the server process, as Android does for the manifest's
 * provider: its onCreate sets up the server, starts ServerGuardService and creates
 * ServerInterfaceStubImpl, whose start creates VirtualPackageManagerService first and then stops
 * at the first service name, a hidden string.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServerProviderStartTest {

    @Test
    public void serverProviderStartsTheGuardServiceAndTheServerInterfaceUpToItsFirstServiceName() throws Exception {
        CarBoxApplication app = CarBoxStart.start("com.zallavik.appex:server");
        assertNull(ReflectionHelpers.getStaticField(VirtualPackageManagerService.class, "sInstance"));
        Robolectric.buildContentProvider(ServerProvider.class).create();

        assertTrue(HostContext.isServerProcess());
        assertEquals(ServerGuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ExecutorService start = ReflectionHelpers.getStaticField(ServerInterfaceStubImpl.class, "initExecutor");
        start.submit(() -> { }).get();
        assertNotNull(ReflectionHelpers.getStaticField(VirtualPackageManagerService.class, "sInstance"));
        assertTrue(Activity.getBinders().isEmpty());
        assertFalse(ServerInterfaceStubImpl.get().isPrepared());
    }
}
