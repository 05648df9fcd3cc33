package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;

import com.calvitia.sdk.context.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppProcessPackageHookTest {

    @Test
    public void packageCallsOfTheAppGoThroughTheHookAndPackageManagerProxySample() throws Exception {
        // The system's package service, as the host device answers it.
        List<String> asked = new ArrayList<>();
        ShadowServiceManager.addBinderService("package", IPackageManager.class, new IPackageManager.Default() {
            @Override
            public PackageInfo getPackageInfo(String packageName, long flags, int userId) {
                asked.add(packageName);
                PackageInfo info = new PackageInfo();
                info.packageName = packageName;
                return info;
            }
        });
        CarBoxStart.start("com.zallavik.appex:vlapp1");

        assertTrue(HostContext.isAppProcess());
        IPackageManager pm = ReflectionHelpers.getStaticField(ActivityThread.class, "sPackageManager");
        // PackageManagerProxySample answers "android" with the car media UI's package.
        assertEquals("com.huawei.hmsforcar.carmediaui", pm.getPackageInfo("android", 0L, 0).packageName);
        assertEquals(List.of("com.huawei.hmsforcar.carmediaui"), asked);
    }
}
