package com.calvitia.sdk.hook;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.internal.KeystoreHelper;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;

public class KeystoreServiceProxy extends ServiceProxy {
    public KeystoreServiceProxy(Object who) {
        super(who);
    }

    @Override
    protected void onBindMethods() {
        addMethodHook("deleteKey", new KeystoreHooks.DeleteKey());
        addMethodHook("generateKey", new GenerateKey());
        addMethodHook("importKey", new ImportKey());
        int i = mSeed + 101;
        mSeedIndex = i % 128;
        int i2 = i % 2;
    }

    public static class ImportKey extends MethodHook {
        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = sCount + 3;
            sIndex = i % 128;
            int i2 = i % 2;
            try {
                // Records the imported key alias for the calling virtual app
                String alias = (String) RefHelper.getObjectField(args[0], "alias");
                KeystoreHelper.getInstance().insert(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable e) {
                AppLogger.w(e);
                return super.call(proxy, method, args);
            }
            int i3 = sCount + 119;
            sIndex = i3 % 128;
            int i4 = i3 % 2;
            return super.call(proxy, method, args);
        }

        private static int sCount;
        private static int sIndex = 1;
    }

    public static class GenerateKey extends MethodHook {
        @Override
        public Object call(Object proxy, Method method, Object[] args) throws Throwable {
            int i = mActionIndex + 33;
            sCount = i % 128;
            int i2 = i % 2 != 0 ? 'H' : '\u0001';
            try {
                if (i2 != '\u0001') {
                    String alias = (String) RefHelper.getObjectField(args[1], "alias");
                    KeystoreHelper.getInstance().insert(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
                } else {
                    String alias = (String) RefHelper.getObjectField(args[0], "alias");
                    KeystoreHelper.getInstance().insert(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
                }
            } catch (Throwable e) {
                AppLogger.w(e);
            }
            Object result = super.call(proxy, method, args);
            int i3 = mActionIndex + 121;
            sCount = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }

        private static int mActionIndex = 1;
        private static int sCount;
    }

    private static int mSeed = 0;
    private static int mSeedIndex = 1;
}
