package com.calvitia.sdk.server.virtualservice.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.zallavik.appex.CarBoxStart;
import com.zallavik.appex.testing.TestApks;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;

/**
 * VirtualPackageManagerService's install rule in the server process: an APK that aapt makes from a
 * minimal manifest is installed, found, and uninstalled, and a path without an APK is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VirtualPackageManagerServiceInstallTest {
    private static final String PACKAGE = "com.example.tiny";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void installFindUninstallAndRefuseAPathWithoutApk() throws Exception {

        CarBoxStart.start("com.zallavik.appex:server");
        assertTrue(HostContext.isServerProcess());
        VirtualPackageManagerService service = VirtualPackageManagerService.getDefault();

        ResultParcel installed = service.installPackage(makeApk().getPath(), (InstallConfig) null, HostContext.getPackageName());
        assertTrue(installed.getMessage(), installed.isSucceed());
        assertTrue(service.isPackageInstalled(PACKAGE));
        PackageInfo info = service.getPackageInfo(PACKAGE, 0);
        assertNotNull(info);
        assertEquals(PACKAGE, info.packageName);
        assertEquals(PACKAGE + ".Main", service.getActivityInfo(new android.content.ComponentName(PACKAGE, PACKAGE + ".Main"), 0, 0).name);
        PackageRecord record = ProviderDatabase.getInstance().findPackage(PACKAGE);
        assertEquals(record.uid, info.applicationInfo.uid);
        // An app process reaches the service through the binder Proxy.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
        assertEquals(PACKAGE + ".Main", IPackageManager.Stub.asInterface(remote)
                .getActivityInfo(new android.content.ComponentName(PACKAGE, PACKAGE + ".Main"), 0, 0).name);

        assertTrue(service.uninstallPackage(PACKAGE, false));
        assertFalse(service.isPackageInstalled(PACKAGE));
        assertNull(service.getPackageInfo(PACKAGE, 0));

        ResultParcel refused = service.installPackage(temp.getRoot().getPath(), (InstallConfig) null, null);
        assertFalse(refused.isSucceed());
        assertEquals(Fragment.CODE_NO_APK, refused.getCode());
    }

    private File makeApk() throws Exception {
        return TestApks.make(temp.getRoot(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + PACKAGE + "\" android:versionCode=\"1\"><application><activity android:name=\".Main\"/></application></manifest>");
    }
}
