package com.calvitia.sdk.hook;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.u406u4c0u4cf.ActivityManagerClient;

import java.lang.reflect.Method;

/**
 * Permission checks are answered by the virtual activity manager under the virtual client's package
 * name.
 */
public class PermissionCheckProxy extends ExtendedServiceProxy {

    public PermissionCheckProxy(Object who) {
        super(who);
    }

    @Override
    public void onBindMethods() {
        // args[0] must be a String and args[1] and args[2] Integers; any other type throws
        // ClassCastException before a result is produced.
        addMethodHook("checkPermission", new MethodHook() {
            @Override
            public Object call(Object proxy, Method method, Object[] args) throws Throwable {
                int i = sCount + 41;
                sIndex = i % 128;
                int i2 = i % 2;
                // A non-zero result from the virtual check is returned as is, otherwise 1
                int result = ActivityManagerClient.getInstance().checkPermission((String) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue(), VirtualClient.getInst().getVirtualClientPkgName());
                if (result != 0) {
                    return result;
                }
                int i3 = sCount + 59;
                sIndex = i3 % 128;
                int i4 = i3 % 2;
                int i5 = sCount + 93;
                sIndex = i5 % 128;
                int i6 = i5 % 2;
                return 1;
            }

            private static int sIndex = 0;
            private static int sCount = 1;
        });
        // The parent's hooks are bound after the checkPermission hook is registered.
        super.onBindMethods();
        int i = mSeedIndex + 7;
        mSeed = i % 128;
        int i2 = i % 2;
    }

    private static int mSeed = 0;
    private static int mSeedIndex = 1;
}
