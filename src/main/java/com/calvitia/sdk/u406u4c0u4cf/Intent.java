package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.application.ActivityCallbackDelegate;
import com.calvitia.sdk.application.ContentProviderInterceptor;
import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.model.ConfigurationContext;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app-process hooks read of the SDK's setup: the configuration, and the intent
 * interceptor and activity callback delegate an embedder hands in (null while none is set).
 */
public final class Intent {

    private static final Intent INSTANCE = new Intent();

    private volatile IntentInterceptor intentInterceptor;
    private volatile ActivityCallbackDelegate activityCallbackDelegate;

    private Intent() {
    }

    public static Intent Activity() {
        return INSTANCE;
    }

    public ConfigurationContext Application() {
        return ConfigurationManagerService.getDefault().getConfiguration();
    }

    public IntentInterceptor ActionBar() {
        return intentInterceptor;
    }

    public ActivityCallbackDelegate Fragment() {
        return activityCallbackDelegate;
    }

    private volatile NotificationInterceptor notificationInterceptor;
    private final Map<String, ContentProviderInterceptor> contentProviderInterceptors = new ConcurrentHashMap<>();

    /** The notification interceptor that the notification hooks ask (ActionMode). */
    public NotificationInterceptor TaskDescription() {
        return notificationInterceptor;
    }

    /** The content provider interceptor set for a Uri, that the provider query hook asks (AssetManager). */
    public ContentProviderInterceptor ActionBar(String uri) {
        return contentProviderInterceptors.get(uri);
    }
}
