package com.calvitia.sdk.server.virtualservice.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.ResultParcel;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.zallavik.appex.CarBoxStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

        ResultParcel installed = service.installPackageFromConfig(makeApk().getPath(), (String) null, HostContext.getPackageName());
        assertTrue(installed.getMessage(), installed.isSucceed());
        assertTrue(service.isPackageInstalled(PACKAGE));
        PackageInfo info = service.getPackageInfo(PACKAGE, 0);
        assertNotNull(info);
        assertEquals(PACKAGE, info.packageName);
        assertEquals(PACKAGE + ".Main", service.getActivityInfo(new android.content.ComponentName(PACKAGE, PACKAGE + ".Main"), 0, 0).name);
        PackageRecord record = ProviderDatabase.getInstance().findPackage(PACKAGE);
        assertEquals(record.uid, info.applicationInfo.uid);

        assertTrue(service.uninstallPackage(PACKAGE, false));
        assertFalse(service.isPackageInstalled(PACKAGE));
        assertNull(service.getPackageInfo(PACKAGE, 0));

        ResultParcel refused = service.installPackageFromConfig(temp.getRoot().getPath(), (String) null, null);
        assertFalse(refused.isSucceed());
        assertEquals(Fragment.CODE_NO_APK, refused.getCode());
    }

    private File makeApk() throws Exception {
        File manifest = temp.newFile("AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + PACKAGE + "\" android:versionCode=\"1\"><application><activity android:name=\".Main\"/></application></manifest>")
                .getBytes(StandardCharsets.UTF_8));
        File apk = new File(temp.getRoot(), "out.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .redirectErrorStream(true).start();
        assertEquals(new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8), 0, aapt.waitFor());
        return apk;
    }
}
