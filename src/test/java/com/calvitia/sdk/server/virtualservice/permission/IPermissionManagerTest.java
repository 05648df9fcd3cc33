package com.calvitia.sdk.server.virtualservice.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPermissionManagerTest {

    /** The server side: answers from what was set through the interface. */
    private static class Service extends IPermissionManager.Stub {
        final List<String> granted = new ArrayList<>();

        @Override
        public int checkPermission(String packageName, String permission) {
            return granted.contains(packageName + "/" + permission) ? 0 : -1;
        }

        @Override
        public int[] checkPermissions(String packageName, String[] permissions) {
            int[] result = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                result[i] = checkPermission(packageName, permissions[i]);
            }
            return result;
        }

        @Override
        public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        }

        @Override
        public void setPermissionResults(String packageName, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == 0) {
                    granted.add(packageName + "/" + permissions[i]);
                }
            }
        }
    }

    /** A binder of another process: it holds no local interface, so callers get the Proxy. */
    private static IBinder remote(final Binder stub) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void proxyCallsReachTheStubThroughParcels() throws Exception {
        Service service = new Service();
        assertSame(service, IPermissionManager.Stub.asInterface(service));

        IPermissionManager proxy = IPermissionManager.Stub.asInterface(remote(service));
        proxy.setPermissionResults("app", new String[] {"CAMERA", "SMS"}, new int[] {0, -1});

        assertEquals(0, proxy.checkPermission("app", "CAMERA"));
        assertArrayEquals(new int[] {0, -1}, proxy.checkPermissions("app", new String[] {"CAMERA", "SMS"}));
    }
}
