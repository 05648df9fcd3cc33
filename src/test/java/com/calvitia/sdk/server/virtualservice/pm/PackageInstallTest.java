package com.calvitia.sdk.server.virtualservice.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * The installer that VirtualPackageManagerService hands installs to, run in the server process: an
 * APK made by aapt is installed, stored and removed, and a path without an APK is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PackageInstallTest {
    private static final String PACKAGE = "com.example.tiny";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void installStoresTheApkUninstallRemovesItAndAPathWithoutApkIsRefused() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
        assertTrue(HostContext.isServerProcess());
        Fragment installer = new Fragment();

        ResultParcel installed = installer.TaskDescription(makeApk().getPath(), null, HostContext.getPackageName());
        assertTrue(installed.getMessage(), installed.isSucceed());
        PackageRecord record = ProviderDatabase.getInstance().findPackage(PACKAGE);
        assertNotNull(record);
        assertTrue(new File(record.pkg.applicationInfo.sourceDir).isFile());
        assertEquals(record.uid, record.getSetting().appId);
        assertEquals(PackageRecord.convertSharedUserId(PACKAGE), record.sharedUserId);

        assertTrue(installer.Activity(PACKAGE));
        assertNull(ProviderDatabase.getInstance().queryPackage(PACKAGE));
        assertFalse(new File(record.pkg.applicationInfo.sourceDir).exists());
        assertFalse(installer.Activity(PACKAGE));

        ResultParcel refused = installer.TaskDescription(temp.getRoot().getPath(), null, null);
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
