package com.zallavik.appex;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.hardware.security.keymint.KeyParameter;
import android.system.keystore2.CreateOperationResponse;
import android.system.keystore2.IKeystoreSecurityLevel;
import android.system.keystore2.IKeystoreService;
import android.system.keystore2.KeyDescriptor;

import com.calvitia.sdk.context.ServiceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowServiceManager;

/** Its own JVM (surefire reuseForks=false): HostContext keeps the process type it first sets up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppProcessKeystoreHookTest {

    @Test
    public void theSecurityLevelIsHandedToTheAppThroughTheKeystoreHook() throws Exception {
        CreateOperationResponse operation = new CreateOperationResponse();
        IKeystoreSecurityLevel level = new IKeystoreSecurityLevel.Default() {
            @Override
            public CreateOperationResponse createOperation(KeyDescriptor key, KeyParameter[] params, boolean forced) {
                return operation;
            }
        };
        ShadowServiceManager.addBinderService(ServiceContext.KEYSTORE2_SERVICE, IKeystoreService.class, new IKeystoreService.Default() {
            @Override
            public IKeystoreSecurityLevel getSecurityLevel(int securityLevel) {
                return level;
            }
        });
        CarBoxStart.startVirtualApp();

        IKeystoreService keystore = IKeystoreService.Stub.asInterface(CarBoxStart.cachedService(ServiceContext.KEYSTORE2_SERVICE));
        IKeystoreSecurityLevel handed = keystore.getSecurityLevel(1);

        assertNotSame(level, handed);
        assertSame(operation, handed.createOperation(null, null, false));
    }
}
