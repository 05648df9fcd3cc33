/*
 * Keeps one global configuration and one configuration per package name behind an
 * IConfigurationManager binder stub, caching each in memory and optionally storing it as JSON in
 * two private SharedPreferences files. Reads look in memory first, then in stored JSON, then fall
 * back to a default, and cache what they found so later reads skip storage. Writes always update
 * the cache and write through only when persistence is requested. Event subscription checks are
 * answered from whatever getConfiguration returns.
 */
package com.calvitia.sdk.server.customservice.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.model.PackageConfiguration;
import com.calvitia.sdk.utils.GsonUtils;

public class ConfigurationManagerService extends IConfigurationManager.Stub {

    /**
     * Created lazily by getDefault, which locks on the class so only one instance is ever built.
     */
    private static ConfigurationManagerService instance;

    private ConfigurationContext configuration;
    private final ArrayMap<String, PackageConfiguration> packageConfigs = new ArrayMap<>();
    /**
     * Both preference files are opened when the instance is constructed, so HostContext must
     * already have a context before the first getDefault call.
     */
    private final SharedPreferences configPrefs =
            HostContext.getContext().getSharedPreferences("configuration", Context.MODE_PRIVATE);
    private final SharedPreferences packagePrefs =
            HostContext.getContext().getSharedPreferences("package_config", Context.MODE_PRIVATE);

    public static ConfigurationManagerService getDefault() {
        synchronized (ConfigurationManagerService.class) {
            if (instance == null) {
                instance = new ConfigurationManagerService();
            }
            return instance;
        }
    }

    @Override
    public void setConfiguration(ConfigurationContext config, boolean persistent) {
        if (config != null) {
            // A null config is ignored; otherwise the cache is replaced even when not persisted,
            // so a non-persistent value lasts only while this process lives.
            this.configuration = config;
            if (persistent) {
                // Stored under the single key "latest"; apply writes asynchronously, so each
                // persisted call overwrites the previous one.
                configPrefs.edit().putString("latest", GsonUtils.toJson(config)).apply();
            }
        }
    }

    private ConfigurationContext loadConfiguration() {
        try {
            String stringConf = this.configPrefs.getString("latest", null);
            if (!TextUtils.isEmpty(stringConf)) {
                // A parse failure is caught below and yields null, which makes getConfiguration
                // fall back to the default.
                return GsonUtils.toObject(stringConf, ConfigurationContext.class);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    @Override
    public ConfigurationContext getConfiguration() {
        if (this.configuration != null) {
            return this.configuration;
        }
        // Fall back to the persisted configuration, then to the default one
        ConfigurationContext config = loadConfiguration();
        if (config == null) {
            config = ConfigurationContext.DEFAULT_CONFIG;
        }
        // The loaded or default value is cached, so storage is read at most once unless a read
        // ends up null.
        this.configuration = config;
        return this.configuration;
    }

    @Override
    public synchronized void setPackageConfiguration(String packageName, PackageConfiguration packageConfig, boolean persistent) {
        if (packageConfig == null) {
            return;
        }
        try {
            AppLogger.d("set package configuration [" + packageName + "] persistent = " + persistent + ", config = " + packageConfig);
            this.packageConfigs.put(packageName, packageConfig);
            if (persistent) {
                // Each package gets its own key, which is the package name.
                this.packagePrefs.edit().putString(packageName, GsonUtils.toJson(packageConfig)).apply();
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    private PackageConfiguration loadPackageConfiguration(String packageName) {
        String configStr = this.packagePrefs.getString(packageName, null);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }
        // Unparseable JSON throws here; getPackageConfiguration catches it and returns the default
        // without caching, so the next call reads storage again.
        return GsonUtils.toObject(configStr, PackageConfiguration.class);
    }

    @Override
    public synchronized PackageConfiguration getPackageConfiguration(String packageName) {
        PackageConfiguration config;
        try {
            config = this.packageConfigs.get(packageName);
            if (config == null) {
                config = loadPackageConfiguration(packageName);
                if (config == null) {
                    config = PackageConfiguration.DEFAULT_CONFIG;
                }
                // Caching the default avoids repeated storage lookups, and a later
                // setPackageConfiguration replaces it.
                this.packageConfigs.put(packageName, config);
            }
        } catch (Exception e) {
            AppLogger.e(e);
            return PackageConfiguration.DEFAULT_CONFIG;
        }
        return config;
    }

    public boolean isEventSubscribed(int type) {
        ConfigurationContext configurationContext = getConfiguration();
        // No configuration or no subscription list means every event is subscribed
        if (configurationContext == null || configurationContext.getSubscribeEventTypes() == null) {
            // The configuration returned is never null, so this branch is taken only when the
            // configuration has no event type list.
            return true;
        }
        int[] events = configurationContext.getSubscribeEventTypes();
        int len = events.length;
        // Linear scan: with events {1, 4}, type 4 matches and returns true, while type 2 falls
        // through to false.
        for (int i = 0; i < len; i++) {
            if (type == events[i]) {
                return true;
            }
        }
        return false;
    }
}
