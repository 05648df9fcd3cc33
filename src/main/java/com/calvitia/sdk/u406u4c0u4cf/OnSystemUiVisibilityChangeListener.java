package com.calvitia.sdk.u406u4c0u4cf;

import android.os.Build;
import android.view.WindowManager.LayoutParams;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

/**
 * Points the first WindowManager.LayoutParams argument at the host package and records whether it
 * asked for a system window type.
 */
class OnSystemUiVisibilityChangeListener extends IntentSender {
    // control-flow counters
    private static int counterA;
    private static int counterB = 1;
    private boolean systemWindow = false;

    /**
     * Reports whether the most recent StateListAnimator call saw one of the system window types.
     */
    protected boolean Application() {
        boolean result = this.systemWindow;
        int i = counterA + 29;
        counterB = i % 128;
        if (i % 2 == 0) {
            OnSystemUiVisibilityChangeListener hook = null;
            hook.hashCode();
        }
        int i2 = counterB + 111;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 71 / 0;
        }
        return result;
    }

    @Override
    public boolean StateListAnimator(Object receiver, Method method, Object... args) {
        int i = counterB + 105;
        counterA = i % 128;
        if (i % 2 == 0) {
            // Cleared on every call so that a previous window's type does not carry over.
            this.systemWindow = false;
        } else {
            this.systemWindow = false;
        }
        int index = ArrayUtils.indexOfFirst(args, LayoutParams.class);
        // With no LayoutParams argument, or a null one, nothing is changed and the flag stays
        // false.
        if (-1 != index) {
            LayoutParams params = (LayoutParams) args[index];
            if (params != null) {
                int i2 = counterB + 93;
                counterA = i2 % 128;
                params.packageName = HostContext.getPackageName();
                // phone, system alert, system overlay, priority phone, system error and application overlay types
                switch (params.type) {
                    case 2002:
                    case 2003:
                    case 2006:
                    case 2007:
                    case 2010:
                    case 2038:
                        this.systemWindow = true;
                        break;
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    int i3 = counterA + 3;
                    counterB = i3 % 128;
                    // apps targeting O and above may only use the application overlay type
                    if (HostContext.getTargetSdkVersion() >= 26 && this.systemWindow) {
                        params.type = 2038;
                    }
                }
            }
        }
        int i4 = counterB + 71;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        // Always returns true, whatever the arguments held.
        return true;
    }
}
