package com.calvitia.sdk.u406u4c0u4cf;

import java.lang.reflect.Method;

/**
 * The handler that View registers for the runtime-permission calls of the permission service: a
 * virtual app's package and user are not known to the system, so the call is made for the host's
 * package (the first package argument) and the host's user (the last zero user id).
 */
public class OnClickListener {

    public static class Application extends IntentSender {
        @Override
        public boolean StateListAnimator(Object proxy, Method method, Object... args) {
            IntentSender.TaskDescription(args);
            IntentSender.Application(args);
            return super.StateListAnimator(proxy, method, args);
        }
    }
}
