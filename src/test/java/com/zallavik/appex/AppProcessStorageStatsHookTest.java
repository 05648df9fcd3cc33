package com.zallavik.appex;

import static org.junit.Assert.assertEquals;

import android.app.usage.IStorageStatsManager;
import android.app.usage.StorageStats;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ServiceManager;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;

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
    public void theVirtualAppsUidIsAskedAsTheHostsUid() throws Exception {
        int[] asked = new int[1];
        ShadowServiceManager.addBinderService(Context.STORAGE_STATS_SERVICE, IStorageStatsManager.class, new IStorageStatsManager.Default() {
            @Override
            public StorageStats queryStatsForUid(String volumeUuid, int uid, String callingPackage) {
                asked[0] = uid;
                return null;
            }
        });
        CarBoxStart.start("com.zallavik.appex:vlapp1");
        Bundle identity = new Bundle();
        identity.putString("package_name", "com.virtual.app");
        identity.putString("process_name", "com.virtual.app");
        identity.putInt("uid", 10099);
        VirtualClient.getInst().initClient(identity);

        Map<String, IBinder> cache = ReflectionHelpers.getStaticField(ServiceManager.class, "sCache");
        IStorageStatsManager stats = IStorageStatsManager.Stub.asInterface(cache.get(Context.STORAGE_STATS_SERVICE));
        stats.queryStatsForUid(null, 10099, "com.virtual.app");

        assertEquals(HostContext.getUid(), asked[0]);
    }
}
