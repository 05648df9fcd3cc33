package com.calvitia.sdk;

import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.event.OnSDKVersionChangedListener;
import com.calvitia.sdk.logger.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The host app's settings for CalviTia, built once and handed to CalviTia.attachBaseContext, which
 * makes it the process's current config.
 */
public final class LiteConfig {

    private static LiteConfig current = new Builder().build();

    private final AppLogger.Config loggerConfig;
    private final String serverPackageName;
    private final Map<String, String> systemServiceClientProxyClassNames;
    private final OnSDKVersionChangedListener sdkVersionChangedListener;
    private final Map<String, String> contentProviderProxyClassNames = new HashMap<>();
    private final Map<String, String> customServiceClassNames = new HashMap<>();
    private final Map<String, String> liteServiceDelegateClassNames = new HashMap<>();

    private LiteConfig(Builder builder) {
        loggerConfig = builder.loggerConfig;
        serverPackageName = builder.serverPackageName;
        systemServiceClientProxyClassNames = new HashMap<>(builder.systemServiceClientProxyClassNames);
        sdkVersionChangedListener = builder.sdkVersionChangedListener;
    }

    /**
     * Makes config the process's current one; a null config keeps the current one.
     */
    static void Application(LiteConfig config) {
        if (config != null) {
            current = config;
        }
    }

    public static LiteConfig get() {
        return current;
    }

    public AppLogger.Config getLoggerConfig() {
        return loggerConfig;
    }

    public String getServerPackageName() {
        return serverPackageName;
    }

    /**
     * System service name to the class name of the SystemServiceClientProxy registered for it.
     */
    public Map<String, String> getSystemServiceClientProxyClassNames() {
        return systemServiceClientProxyClassNames;
    }

    public Map<String, String> getContentProviderProxyClassNames() {
        return contentProviderProxyClassNames;
    }

    public Map<String, String> getCustomServiceClassNames() {
        return customServiceClassNames;
    }

    public Map<String, String> getLiteServiceDelegateClassNames() {
        return liteServiceDelegateClassNames;
    }

    public OnSDKVersionChangedListener getSDKVersionChangedListener() {
        return sdkVersionChangedListener;
    }

    public static final class Builder {
        private AppLogger.Config loggerConfig;
        private String serverPackageName;
        private final Map<String, String> systemServiceClientProxyClassNames = new HashMap<>();
        private OnSDKVersionChangedListener sdkVersionChangedListener;

        public Builder setLoggerConfig(AppLogger.Config loggerConfig) {
            this.loggerConfig = loggerConfig;
            return this;
        }

        public Builder setLoggerEnabled(boolean enabled) {
            this.loggerConfig = new AppLogger.Config(enabled);
            return this;
        }

        public Builder setServerPackageName(String serverPackageName) {
            this.serverPackageName = serverPackageName;
            return this;
        }

        public Builder registerSystemServiceClientProxy(String serviceName,
                Class<? extends SystemServiceClientProxy> proxyClass) {
            systemServiceClientProxyClassNames.put(serviceName, proxyClass.getName());
            return this;
        }

        /**
         * Told at start-up in the main process when the SDK version differs from the last run's.
         */
        public Builder setSDKVersionChangedListener(OnSDKVersionChangedListener listener) {
            this.sdkVersionChangedListener = listener;
            return this;
        }

        public LiteConfig build() {
            return new LiteConfig(this);
        }
    }
}
