package com.zallavik.appex;

import static org.junit.Assert.assertEquals;

import android.app.usage.IStorageStatsManager;
import android.app.usage.StorageStats;
import android.content.Context;

import com.calvitia.sdk.context.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowServiceManager;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppProcessStorageStatsHookTest {

    @Test
    public void theVirtualAppsUidIsAskedAsTheHostsUid() throws Exception {
        int[] asked = new int[1];
        ShadowServiceManager.addBinderService(Context.STORAGE_STATS_SERVICE, IStorageStatsManager.class, new IStorageStatsManager.Default() {
            @Override
            public StorageStats queryStatsForUid(String volumeUuid, int uid, String callingPackage) {
                asked[0] = uid;
                return null;
            }
        });
        CarBoxStart.startVirtualApp();

        IStorageStatsManager stats = IStorageStatsManager.Stub.asInterface(CarBoxStart.cachedService(Context.STORAGE_STATS_SERVICE));
        stats.queryStatsForUid(null, 10099, "com.virtual.app");

        assertEquals(HostContext.getUid(), asked[0]);
    }
}
