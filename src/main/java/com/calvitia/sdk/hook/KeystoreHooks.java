package com.calvitia.sdk.hook;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.internal.KeystoreHelper;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Method;

/**
 * Hooks of the keystore security level (KeystoreServiceProxy).
 */
public class KeystoreHooks {

    /**
     * The deleted key's alias (args[0].alias) is dropped from the calling virtual app's aliases,
     * then the key is deleted.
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
