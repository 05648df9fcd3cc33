package com.zallavik.appex;

import static org.junit.Assert.assertEquals;

import android.app.usage.IStorageStatsManager;
import android.os.IBinder;
import android.os.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppProcessStorageStatsHookTest {

    @Test
    public void theCacheQuotaIsAnsweredWithoutTheSystem() throws Exception {
        ShadowServiceManager.addBinderService("storagestats", IStorageStatsManager.class, new IStorageStatsManager.Default() {
            @Override
            public long getCacheQuotaBytes(String volumeUuid, int uid, String callingPackage) {
                return 42L;
            }
        });
        CarBoxStart.start("com.zallavik.appex:vlapp1");

        Map<String, IBinder> cache = ReflectionHelpers.getStaticField(ServiceManager.class, "sCache");
        IStorageStatsManager stats = IStorageStatsManager.Stub.asInterface(cache.get("storagestats"));
        assertEquals(0L, stats.getCacheQuotaBytes(null, 10099, "com.virtual.app"));
    }
}
