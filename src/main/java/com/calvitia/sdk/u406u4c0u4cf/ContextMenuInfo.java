package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.reflect.Method;

public class ContextMenuInfo extends SharedPreferences {
    public ContextMenuInfo(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        ActionBar(
                "checkPermission",
                new IntentSender() {
                    @Override
                    public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
                        // Report the host app's identity in the attribution source state passed as the second argument
                        try {
                            // args[1] is assumed to be the attribution source state. If it is
                            // missing or of another type, the error is only logged.
                            Object attributionSourceState = args[1];
                            Ref_AttributionSourceState.setUid(attributionSourceState, HostContext.getUid());
                            Ref_AttributionSourceState.setPackageName(attributionSourceState, HostContext.getPackageName());
                        } catch (Throwable e) {
                            AppLogger.w(e);
                        }
                        // The call always goes through, with the same args, whether or not the
                        // rewrite succeeded.
                        return super.TaskDescription(who, method, args);
                    }
                }
        );
    }
}
