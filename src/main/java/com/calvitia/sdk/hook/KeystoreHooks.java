package com.calvitia.sdk.hook;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.internal.KeystoreHelper;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;

/**
 * Keystore hooks of KeystoreServiceProxy beside its own.
 */
public class KeystoreHooks {

    /**
     * Drops the deleted key's alias from the virtual app's aliases, then deletes the key.
     */
    public static class DeleteKey extends MethodHook {
        @Override
        public Object call(Object proxy, Method method, Object... args) throws Throwable {
            try {
                String alias = (String) RefHelper.getObjectField(args[0], "alias");
                KeystoreHelper.getInstance().delete(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable e) {
                AppLogger.w(e);
            }
            return super.call(proxy, method, args);
        }
    }
}
