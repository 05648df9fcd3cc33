package com.calvitia.sdk.server.virtualservice.pm.verify.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.verify.domain.DomainVerificationUserState;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.model.InstallConfig;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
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
import java.util.Map;

/** An installed virtual app's web hosts are answered as selected for it; an unknown package gets no state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LiteDomainVerificationServiceTest {
    private static final String PACKAGE = "com.example.links";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void webHostsOfAnInstalledPackageAreAnsweredAsSelected() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
        assertTrue(VirtualPackageManagerService.getDefault()
                .installPackage(makeApk().getPath(), (InstallConfig) null, HostContext.getPackageName()).isSucceed());

        DomainVerificationUserState state = LiteDomainVerificationService.getDefault().getDomainVerificationUserState(PACKAGE, 0);
        assertEquals(Map.of("example.com", DomainVerificationUserState.DOMAIN_STATE_SELECTED), state.getHostToStateMap());
        assertEquals(PACKAGE, state.getPackageName());
        assertNull(LiteDomainVerificationService.getDefault().getDomainVerificationUserState("com.example.none", 0));
    }

    private File makeApk() throws Exception {
        File manifest = temp.newFile("AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + PACKAGE + "\" android:versionCode=\"1\"><application><activity android:name=\".Link\">"
                + "<intent-filter android:autoVerify=\"true\"><action android:name=\"android.intent.action.VIEW\"/>"
                + "<category android:name=\"android.intent.category.DEFAULT\"/><category android:name=\"android.intent.category.BROWSABLE\"/>"
                + "<data android:scheme=\"https\" android:host=\"example.com\"/></intent-filter>"
                + "</activity></application></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(temp.getRoot(), "links.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .redirectErrorStream(true).start();
        assertEquals(new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8), 0, aapt.waitFor());
        return apk;
    }
}
