package com.calvitia.sdk.client.hook.service.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.IPackageInstaller;
import android.content.pm.PackageInstaller;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.server.virtualservice.pm.installer.VirtualPackageInstallerService;
import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Proxy;

/**
 * The package hook's installer proxy, called as the app's PackageInstaller calls it (Robolectric
 * shadows PackageInstaller itself): the platform's session params reach the virtual installer
 * converted, and its session infos come back as the platform's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VirtualInstallerHandlerTest {

    @Test
    public void platformSessionCallsReachTheVirtualInstallerConverted() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
        VirtualPackageInstallerService service = VirtualPackageInstallerService.getDefault();
        // The app process holds the installer's binder proxy, so every call crosses a Parcel.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
        IPackageInstaller proxy = (IPackageInstaller) Proxy.newProxyInstance(IPackageInstaller.class.getClassLoader(),
                new Class<?>[]{IPackageInstaller.class}, new Application.VirtualInstallerHandler(
                        com.calvitia.sdk.server.virtualservice.pm.IPackageInstaller.Stub.asInterface(remote)));
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.example.staged");
        params.setSize(4096);

        int sessionId = proxy.createSession(params, "com.virtual.app", null, 0);
        PackageInstaller.SessionInfo info = proxy.getSessionInfo(sessionId);
        assertEquals(sessionId, info.getSessionId());
        assertEquals("com.virtual.app", info.getInstallerPackageName());
        assertEquals("com.example.staged", info.getAppPackageName());
        assertEquals(4096, info.getSize());
        assertEquals(PackageInstaller.SessionParams.MODE_FULL_INSTALL, info.getMode());
        assertEquals(sessionId, ((PackageInstaller.SessionInfo) proxy.getMySessions("com.virtual.app", 0).getList().get(0)).getSessionId());

        proxy.abandonSession(sessionId);
        assertNull(proxy.getSessionInfo(sessionId));
        assertEquals(0, proxy.getAllSessions(0).getList().size());
    }
}
