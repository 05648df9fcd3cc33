package com.calvitia.sdk.u406u4c0u4cf;

/**
 * OnScrollChangeListener.Application wraps the binder interfaces that its hooked calls return in
 * this proxy, so that the calls on it go through the SDK's invoke path (the app's method override
 * handlers and the call tracing). No method of its own is hooked: the callers don't tell which.
 */
class OnUnhandledKeyEventListener extends SharedPreferences {
    OnUnhandledKeyEventListener(Object target) {
        super(target);
    }
}
