package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

/**
 * Hands the stub-service intents that the activity manager hooks build (ServiceIntents) to the
 * host, which starts the stub service that runs the app's service.
 */
public final class ContentResolver {

    private static final ContentResolver INSTANCE = new ContentResolver();

    private ContentResolver() {
    }

    public static ContentResolver Application() {
        return INSTANCE;
    }

    public void StateListAnimator(android.content.Intent stubIntent) {
        try {
            HostContext.getContext().startService(stubIntent);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
