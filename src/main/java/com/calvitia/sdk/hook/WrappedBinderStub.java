package com.calvitia.sdk.hook;

import com.calvitia.sdk.u406u4c0u4cf.SharedPreferences;

/**
 * ServiceHooks.BinderHook wraps a binder interface a call returns in this stub, so that the calls
 * on it go through the SDK's invoke path (the app's method override handlers and the call
 * tracing). No method of its own is hooked: the callers don't tell which.
 */
class WrappedBinderStub extends SharedPreferences {
    WrappedBinderStub(Object target) {
        super(target);
    }
}
