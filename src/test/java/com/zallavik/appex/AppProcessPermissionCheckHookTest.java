package com.zallavik.appex;

import static org.junit.Assert.assertEquals;

import android.content.AttributionSourceState;
import android.permission.IPermissionChecker;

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
public class AppProcessPermissionCheckHookTest {

    @Test
    public void permissionChecksOfTheVirtualAppAreAskedAsTheHost() throws Exception {
        AttributionSourceState[] asked = new AttributionSourceState[1];
        ShadowServiceManager.addBinderService("permission_checker", IPermissionChecker.class, new IPermissionChecker.Default() {
            @Override
            public int checkPermission(String permission, AttributionSourceState source, String message,
                    boolean forDataDelivery, boolean startDataDelivery, boolean fromDatasource, int attributedOp) {
                asked[0] = source;
                return IPermissionChecker.PERMISSION_GRANTED;
            }
        });
        CarBoxStart.startVirtualApp();

        IPermissionChecker checker = IPermissionChecker.Stub.asInterface(CarBoxStart.cachedService("permission_checker"));
        AttributionSourceState source = new AttributionSourceState();
        source.uid = 10099;
        source.packageName = "com.virtual.app";
        checker.checkPermission("android.permission.CAMERA", source, null, false, false, false, -1);

        assertEquals(HostContext.getUid(), asked[0].uid);
        assertEquals("com.zallavik.appex", asked[0].packageName);
    }
}
