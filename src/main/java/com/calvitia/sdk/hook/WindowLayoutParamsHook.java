package com.calvitia.sdk.hook;

import android.os.Build;
import android.view.WindowManager;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;

/**
 * Rewrites the first WindowManager.LayoutParams argument of a window call so that it carries the
 * host package name.
 */
class WindowLayoutParamsHook extends MethodHook {

    private static int counter;
    private static int step = 1;
    private boolean systemWindow = false;

    protected boolean getSystemWindow() {
        int i = counter + 95;
        step = i % 128;
        boolean z = this.systemWindow;
        if ((i % 2 == 0 ? 73 : 43) == 73) {
            // always throws a NullPointerException
            ((WindowLayoutParamsHook) null).superHashCode();
        }
        int i2 = counter + 43;
        step = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return z;
        }
        int i3 = 49 / 0;
        return z;
    }

    @Override
    public boolean beforeCall(Object origin, Method method, Object... args) {
        int i = step + 121;
        counter = i % 128;
        int i1 = i % 2;
        this.systemWindow = false;
        // Only the first LayoutParams argument is handled. A null or missing one leaves args
        // unchanged.
        int indexOfFirst = ArrayUtils.indexOfFirst(args, WindowManager.LayoutParams.class);
        if ((indexOfFirst != -1 ? '.' : 'Z') == '.') {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) args[indexOfFirst];
            if (layoutParams != null) {
                layoutParams.packageName = HostContext.getPackageName();
                switch (layoutParams.type) {
                    // These are the platform constants TYPE_PHONE, TYPE_SYSTEM_ALERT,
                    // TYPE_SYSTEM_OVERLAY, TYPE_PRIORITY_PHONE, TYPE_SYSTEM_ERROR and
                    // TYPE_APPLICATION_OVERLAY.
                    case 2002:
                    case 2003:
                    case 2006:
                    case 2007:
                    case 2010:
                    case 2038:
                        this.systemWindow = true;
                        break;
                }
                // From API 26, apps that target 26 or higher may not use the older overlay types.
                // Both the device and the target SDK are checked before a type is rewritten.
                if (Build.VERSION.SDK_INT >= 26) {
                    int i2 = step + 27;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    if (HostContext.getTargetSdkVersion() >= 26) {
                        int i4 = counter + 27;
                        step = i4 % 128;
                        if ((i4 % 2 == 0 ? 16 : 11) != 16) {
                            if (!this.systemWindow) {
                                return true;
                            }
                        } else {
                            boolean z = this.systemWindow;
                            // always throws a NullPointerException
                            int length = ((Object[]) null).length;
                            if (!z) {
                                return true;
                            }
                        }
                        // system window types are remapped to the application overlay type
                        layoutParams.type = 2038;
                    }
                }
            }
        }
        return true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
