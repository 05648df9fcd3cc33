/*
 * Keeps per-domain settings strings for virtual apps in host SharedPreferences files named
 * "settings_provider_" plus the domain, one each for "secure", "global" and "config", opened by
 * init when the service is constructed. Writes go only to those preferences. Reads check them
 * first and, when a key is absent, fall back to the host's real system setting for the same
 * domain. A null domain, a null key or an unknown domain reaches the caller as a RemoteException.
 */
package com.calvitia.sdk.server.virtualservice.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.provider.Settings;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.StaticMethodDef;
import com.calvitia.sdk.reflect.android.providers.Ref_Settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 为虚拟App提供Settings读写的服务
 */
public class VirtualSettingsProviderService extends ISettingsProviderService.Stub {

    /**
     * Created lazily by getDefault under the class lock; later calls return the same object.
     */
    private static VirtualSettingsProviderService instance;

    public static VirtualSettingsProviderService getDefault() {
		// 单例
        synchronized(VirtualSettingsProviderService.class) {
            if (instance == null) {
                instance = new VirtualSettingsProviderService();
            }
        }
        return instance;
    }

	// Settings Domain
    private final Set<String> domains = new HashSet<>();

    /**
     * After init its keys match the entries of domains; put and get test membership here, while
     * isDomainExist tests domains.
     */
    private final Map<String, SharedPreferences> domainPrefs = new HashMap<>();

    public VirtualSettingsProviderService() {
        init();
    }

    /**
     * Runs from the constructor. A second call re-adds the same set entries without duplicates and
     * replaces each map entry with preferences for the same file names.
     */
    public void init() {
        domains.add("secure");
        domains.add("global");
        domains.add("config");

        for (String domain : domains) {
            domainPrefs.put(domain, HostContext.getContext().getSharedPreferences(
                    "settings_provider_" + domain, Context.MODE_PRIVATE));
        }
    }

    @Override
    public boolean isDomainExist(String domain) throws RemoteException {
		// Any domain other than the three added in init, such as "system", gives false.
		return domains.contains(domain);
	}

    @Override
    public void putSettingsString(String domain, String key, String value) throws RemoteException {
		if(domain==null){
			throw new RemoteException("domain is null");
		}

		if (!domainPrefs.containsKey(domain)) {
            throw new RemoteException(String.format("domain[%s] is not exist!", domain));
        }

		if(key==null){
			throw new RemoteException(String.format("domain[%s] key is null!", domain));
		}

        SharedPreferences preferences = domainPrefs.get(domain);

        // A null value removes the key, so a later getSettingsString falls back to the host
        // setting again.
        if (value != null) {
            preferences.edit().putString(key, value).apply();
        } else{
            // null值表示删除该key
            preferences.edit().remove(key).apply();
        }
    }

    @Override
    public int setConfigStringsForPrefix(String prefix, Map<String, String>  keyValues) {
		int count = 0;
		SharedPreferences preferences = domainPrefs.get("config");
		for (String key : keyValues.keySet()) {
			preferences.edit().putString(prefix + key, keyValues.get(key)).apply();
			count++;
		}
		return count;
    }

    @Override
    public String getSettingsString(String domain, String key) throws RemoteException {
        if(domain==null)
		throw new RemoteException("domain is null");
		if (domainPrefs.containsKey(domain)) {
			if(key==null)
			throw new RemoteException(String.format("domain[%s] key is null!", domain));

			// 优先读取虚拟设置，没有时回退到宿主系统设置
			String value = domainPrefs.get(domain).getString(key, null);
			// A stored virtual value wins, even an empty string; only a missing key reaches the
			// host fallback.
			if(value!=null)
			return value;

			if("secure".equals(domain)){
				value = Settings.Secure.getString(HostContext.getContext().getContentResolver(), key);
			}else if("global".equals(domain)){
				value = Settings.Global.getString(HostContext.getContext().getContentResolver(), key);
			}else if(AndroidVersionCompat.isR() && "config".equals(domain)){
				StaticMethodDef<String> getString = Ref_Settings.Config.getString;
				if(getString!=null)
				value = getString.invoke(HostContext.getContext().getContentResolver(), key);
			}

			// Null when neither the virtual store nor the host has the key.
			return value;
		} else {
            throw new RemoteException(String.format("domain[%s] is not exist!", domain));
        }
    }
}
