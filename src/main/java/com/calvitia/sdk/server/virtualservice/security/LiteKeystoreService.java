/*
 * Tracks which uid owns each keystore alias and uses that map to filter, record and remove
 * aliases. mKeystoreList is loaded once from mKeystoreFix when the instance is built, and list,
 * insert and del read and change it under the instance lock. Each change to the map is also passed
 * to mKeystoreFix inside a task given to FileOutputStream.TaskDescription.
 * deleteKeystoreMappingWithUid removes a uid's aliases from both places and then deletes the
 * matching AndroidKeyStore entries, using prefix-stripped names.
 */
package com.calvitia.sdk.server.virtualservice.security;

import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.provider.ProviderDatabase;
import com.calvitia.sdk.u406u4c0u4cf.DexClassLoader;
import com.calvitia.sdk.u406u4c0u4cf.FileOutputStream;
import com.calvitia.sdk.utils.ArrayUtils;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 轻量级密钥库实现
 * 维护密钥别名与 uid 的归属关系
 */
public class LiteKeystoreService extends IKeystoreService.Stub {

    /**
     * Single shared instance, created lazily by getDefault.
     */
    private static LiteKeystoreService sService;
    /**
     * When the caller's package is in this list, list hides aliases that have no owner.
     */
    private String[] mAuthPackages = {"com.grocery.puregold"};
    private final DexClassLoader mKeystoreFix = DexClassLoader.ActionBar(ProviderDatabase.getInstance().getClassLoader().getDatabase());
    /**
     * Maps each alias to its owner uid; guarded by the instance lock.
     */
    private HashMap<String, Integer> mKeystoreList = mKeystoreFix.Application();

    public static LiteKeystoreService getDefault() {
        // The null check runs inside the class lock, so concurrent first calls build only one
        // instance.
        synchronized (LiteKeystoreService.class) {
            if (sService == null) {
                sService = new LiteKeystoreService();
            }
        }
        return sService;
    }


    private LiteKeystoreService() {

    }

    @Override
    public synchronized String[] list(String[] outUid, int uid, String packageName) throws RemoteException {
        // A null input is returned unchanged.
        if (outUid != null) {
            List<String> list = new ArrayList<>();
            for (String key : outUid) {
                Integer owner = mKeystoreList.get(key);
                // Example: map {k1→10}, uid 10, an authorized package, input [k1, k2]: k1 is kept
                // as owned and k2 is dropped as unowned, giving [k1].
                if (owner == null) {
                    //无归属的别名仅对非授权包可见
                    if (!ArrayUtils.contains(mAuthPackages, packageName)) {
                        list.add(key);
                    }
                } else if (owner == uid) {
                    //属于自己的再加上
                    list.add(key);
                }
            }
            return (String[]) list.toArray(new String[0]);
        } else {
            return outUid;
        }
    }

    @Override
    public synchronized void insert(String key, int writeUid, String packageName) throws RemoteException {
        if (key == null) {
            return;
        }
        // Replaces any earlier owner without an ownership check; the map changes before the
        // persisting task is handed off.
        mKeystoreList.put(key, writeUid);
        FileOutputStream.TaskDescription("lite_insert_keystore", () -> {
            mKeystoreFix.Application(key, writeUid, packageName);
        });
    }

    @Override
    public synchronized void del(String key, int uid, String packageName) throws RemoteException {
        if (key == null) {
            return;
        }
        Integer owner = mKeystoreList.get(key);
        // Only the owner, or any caller for an unowned key, gets past this check. Example: owner
        // 10, uid 11 returns without changes.
        if (owner != null && owner != uid) {
            return;
        }
        mKeystoreList.remove(key);
        FileOutputStream.TaskDescription("lite_insert_keystore", () -> {
            mKeystoreFix.TaskDescription(key);
        });
    }

    // 去掉别名中第一个 '_' 及其之前的前缀
    private String stripPrefix(String alias) {
        // Example: "10_key_a" has its first underscore at index 2, so it becomes "key_a"; a name
        // with no underscore stays the same.
        int index = alias.indexOf(95);
        if (index == -1) {
            return alias;
        } else {
            if (alias.length() > index) {
                alias = alias.substring(index + 1);
            }
        }
        return alias;
    }

    public void deleteKeystoreMappingWithUid(int uid) {
        FileOutputStream.TaskDescription("lite_delete_Keystore", () -> {
            List<String> aliases;
            Set<String> sharedKeys;
            // When the uid has no stored aliases, nothing is removed.
            if (!(aliases = mKeystoreFix.Application(uid)).isEmpty()) {
                mKeystoreFix.StateListAnimator(uid);
                sharedKeys = new HashSet<>();
            } else {
                return;
            }

            // The map is shared with the synchronized methods, so it is changed under the same
            // lock.
            synchronized (LiteKeystoreService.this) {
                for (String alias : aliases) {
                    mKeystoreList.remove(alias);
                    // A set is used because different aliases can strip to the same name, such as
                    // "10_k" and "11_k".
                    sharedKeys.add(stripPrefix(alias));
                }
            }
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore must be loaded before deleteEntry; passing null means no
                // load parameters.
                keyStore.load(null);
                for (String sharedKey : sharedKeys) {
                    keyStore.deleteEntry(sharedKey);
                }
            } catch (Exception e) {
                // Failures are only logged; the map and stored mappings are already cleared.
                AppLogger.w(e);
            }
        });
    }

}
