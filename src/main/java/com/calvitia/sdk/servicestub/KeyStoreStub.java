/*
 * Intercepts calls to the platform keystore service, keeping per-client alias bookkeeping in
 * KeystoreHelper, keyed by the virtual client's uid and package name. The handlers registered
 * depend on the platform level. Insert, generate, import and delete handlers record the alias
 * before forwarding the real call. List handlers forward first, then replace the reply with what
 * KeystoreHelper.list returns for that client. Any bookkeeping failure is logged, and the real
 * call or reply still goes through.
 */
package com.calvitia.sdk.servicestub;

import android.text.TextUtils;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.hook.KeystoreServiceProxy;
import com.calvitia.sdk.internal.KeystoreHelper;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class KeyStoreStub extends ServiceStub {
    public KeyStoreStub(Object svcInstance) {
        super(svcInstance);
    }

    @Override
    protected void registerHandlers() {

        // S and later use entry-object methods; earlier releases use string-alias methods whose
        // names differ between Q and older platforms.
        if (AndroidVersionCompat.isS()) {
            addHandler("getSecurityLevel", new GetSecurityLevelHandler());
            addHandler("listEntries", new ListEntriesHandler());
            addHandler("deleteKey", new DeleteKeyHandler());
        } else {
            addHandler("list", new ListHandler());
            addHandler("del", new DeleteHandler());
            addHandler("insert", new InsertHandler());

            addHandler("generateKey", new GenerateKeyHandler());

            if (AndroidVersionCompat.isQ()) {
                addHandler("importKey", new ImportKeyHandler());
            } else {
                addHandler("import_key", new ImportKeyHandler());
                addHandler("generate", new GenerateKeyHandler());
            }
        }
    }

    public static class GetSecurityLevelHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            // The call is forwarded first; the returned security-level object is wrapped so calls
            // made on it also go through a proxy, and the wrapper is set up with createBinderProxy
            // before getProxy is returned.
            Object rawReply = super.invoke(vClientProxy, vMethod, vArgs);
            KeystoreServiceProxy keyStoreSvcProxy = new KeystoreServiceProxy(rawReply);
            keyStoreSvcProxy.createBinderProxy();
            return keyStoreSvcProxy.getProxy();
        }
    }

    public static class ListHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            Object rawReply = super.invoke(vClientProxy, vMethod, vArgs);
            // If the cast or the lookup throws, the warning is logged and the unfiltered reply is
            // returned.
            try {
                String[] origAliases = (String[]) rawReply;
                rawReply = KeystoreHelper.getInstance()
                        .list(origAliases, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
            }
            return rawReply;
        }
    }

    public static class DeleteHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            // Bookkeeping runs before forwarding, and a failure here never stops the real delete.
            try {
                String alias = (String) vArgs[0];
                KeystoreHelper.getInstance()
                        .delete(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
            }
            return super.invoke(vClientProxy, vMethod, vArgs);
        }
    }


    public static class InsertHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            try {
                String alias = (String) vArgs[0];
                KeystoreHelper.getInstance()
                        .insert(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
            }
            return super.invoke(vClientProxy, vMethod, vArgs);
        }
    }

    public static class GenerateKeyHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            try {
                String alias;
                // On Q and later the alias is the second argument, before Q the first;
                // ImportKeyHandler applies the same rule.
                alias = (String) (AndroidVersionCompat.isQ() ? vArgs[1] : vArgs[0]);
                KeystoreHelper.getInstance()
                        .insert(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
            }
            return super.invoke(vClientProxy, vMethod, vArgs);
        }
    }

    public static class ImportKeyHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            try {
                String alias;
                alias = (String) (AndroidVersionCompat.isQ() ? vArgs[1] : vArgs[0]);
                KeystoreHelper.getInstance()
                        .insert(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
            }
            return super.invoke(vClientProxy, vMethod, vArgs);
        }
    }


    public static class ListEntriesHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            Object rawReply = super.invoke(vClientProxy, vMethod, vArgs);
            try {
                Object[] oriKeyEntries = (Object[]) rawReply;
                // A null or empty reply is returned unchanged, which also guarantees that
                // oriKeyEntries[0] exists for the element-class lookup below.
                if (oriKeyEntries == null || oriKeyEntries.length == 0) return rawReply;
                String[] aliasArr = new String[oriKeyEntries.length];
                for (int z = 0; z < oriKeyEntries.length; z++) {
                    aliasArr[z] = (String) RefHelper.getObjectField(oriKeyEntries[z], "alias");
                }
                String[] origAliases;
                int count = oriKeyEntries.length;
                origAliases = KeystoreHelper.getInstance().list(aliasArr, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());

                // The new array takes the runtime class of the first entry, so it has the reply's
                // element type and is sized to the filtered alias list; for example, entries a, b,
                // c filtered to [a, c] give a two-slot array holding the a and c entries.
                Object[] vFilter = (Object[]) Array.newInstance(oriKeyEntries[0].getClass(), origAliases.length);
                //filter keyInfo object
                for (int i = 0; i < origAliases.length; i++) {
                    String vAlias = origAliases[i];

                    // take the first entry carrying this alias
                    for (int index = 0; index < count; index++) {
                        Object oneOfOriKeys = oriKeyEntries[index];
                        if (TextUtils.equals(vAlias, (String) RefHelper.getObjectField(oneOfOriKeys, "alias"))) {
                            vFilter[i] = oneOfOriKeys;
                            break;
                        }
                    }
                }
                return vFilter;
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
            }
            return rawReply;
        }
    }

    public static class DeleteKeyHandler extends MethodHandler {
        @Override
        public Object invoke(Object vClientProxy, Method vMethod, Object[] vArgs) throws Throwable {
            try {
                // The first argument is a key descriptor object whose alias field is read
                // reflectively.
                String alias = (String) RefHelper.getObjectField(vArgs[0], "alias");
                KeystoreHelper.getInstance()
                        .delete(alias, VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            } catch (Throwable throwable) {
                AppLogger.w(throwable);
                // The failure path forwards the call exactly as the success path does.
                return super.invoke(vClientProxy, vMethod, vArgs);
            }
            return super.invoke(vClientProxy, vMethod, vArgs);
        }
    }
}
