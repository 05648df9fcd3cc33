/*
 * Looks up the first ComponentName among the call's arguments and returns
 * ChannelManager.checkComponent's verdict for it. Nothing in this handler forwards the call to the
 * real service.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ComponentName;

import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

// Resolves calls that carry a ComponentName; any other call reports true.
class ComponentNameHandler extends MethodHandler {
    /**
     * The stub that created and registered this handler; it is set once in the constructor.
     */
    final NotificationManagerStub owner;
    private static int index = 0;
    private static int stateIndex = 1;

    ComponentNameHandler(NotificationManagerStub owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object call(Object proxy, Method method, Object[] args) throws Throwable {
        int i = stateIndex + 17;
        index = i % 128;
        int i1 = i % 2;
        // Scans args from position 0 for the first ComponentName instance. With args (String,
        // ComponentName) it returns 1, so args[1] is cast and checked; a negative value means no
        // such argument.
        int indexOfObject = ArrayUtils.indexOfObject(args, ComponentName.class, 0);
        if (indexOfObject >= 0) {
            int i2 = index + 31;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            ComponentName name = (ComponentName) args[indexOfObject];
            return ChannelManager.get().checkComponent(name);
        }
        Boolean result = Boolean.TRUE;
        int i2 = stateIndex + 125;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            return result;
        }
        try {
            ((ComponentNameHandler) null).superHashCode();
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
