package com.zallavik.appex;

import static org.junit.Assert.assertEquals;

import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppProcessPackageInfoHookTest {

    @Test
    public void factoryOnlyLookupsGoToTheSystemWithoutMatchAnyUser() throws Exception {
        List<Long> asked = new ArrayList<>();
        ShadowServiceManager.addBinderService("package", IPackageManager.class, new IPackageManager.Default() {
            @Override
            public PackageInfo getPackageInfo(String packageName, long flags, int userId) {
                asked.add(flags);
                return new PackageInfo();
            }
        });
        CarBoxStart.startVirtualApp();

        IPackageManager pm = IPackageManager.Stub.asInterface(CarBoxStart.cachedService("package"));
        pm.getPackageInfo("com.other.app", PackageManager.MATCH_FACTORY_ONLY | PackageManager.MATCH_ANY_USER, 0);
        assertEquals(List.of((long) PackageManager.MATCH_FACTORY_ONLY), asked);
    }
}
