package com.calvitia.sdk.u406u4c0u4cf;

/**
 * TextWatcher's FragmentSpanHandler wraps the result of its hooked call in this proxy, so that the
 * calls on it go through the SDK's invoke path (the app's method override handlers and the call
 * tracing). No method of its own is hooked: the callers don't tell which.
 */
class ClickableSpan extends SharedPreferences {
    ClickableSpan(Object target) {
        super(target);
    }
}
