package com.zallavik.appex;

import static org.junit.Assert.assertEquals;

import android.app.IActivityManager;
import android.app.IApplicationThread;
import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowServiceManager;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppProcessActivityManagerHookTest {

    @Test
    public void bindingTheOpenIdServiceIsSentToTheHostsProxyService() throws Exception {
        Intent[] bound = new Intent[1];
        ShadowServiceManager.addBinderService("activity", IActivityManager.class, new IActivityManager.Default() {
            @Override
            public int bindService(IApplicationThread caller, IBinder token, Intent service, String resolvedType,
                    IServiceConnection connection, long flags, String callingPackage, int userId) {
                bound[0] = service;
                return 1;
            }
        });
        CarBoxStart.startVirtualApp();

        IActivityManager am = IActivityManager.Stub.asInterface(CarBoxStart.cachedService("activity"));
        Intent openId = new Intent().setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        assertEquals(1, am.bindService(null, null, openId, null, null, 1L, "com.virtual.app", 0));

        assertEquals(new ComponentName("com.zallavik.appex", "com.calvitia.sdk.openid.proxy.ProxyHeytapIdentifyService"),
                bound[0].getComponent());
    }
}
