package com.calvitia.sdk.hook;

import com.calvitia.sdk.servicehook.ServiceMethodHook;
import com.calvitia.sdk.u406u4c0u4cf.IntentSender;

/**
 * The base of ContentProviderHook's method hooks.
 */
public class BaseMethodHook extends ServiceMethodHook {

    /**
     * The index of the first argument of the given type, or -1.
     */
    public static int indexOfType(Object[] args, Class<?> type) {
        return IntentSender.TaskDescription(args, type);
    }
}
