package com.calvitia.sdk.stub;

import com.calvitia.sdk.hook.MethodHook;
import com.calvitia.sdk.u406u4c0u4cf.IntentSender;
import com.calvitia.sdk.utils.ArrayUtils;

/**
 * The method hook the storage and bluetooth stubs register, with the argument helpers they share.
 */
class MethodProxy extends MethodHook {

    // Puts the host package name in place of the first installed virtual package name in args.
    static void replaceAppPackage(Object[] args) {
        IntentSender.Activity(args, 0);
    }

    static int indexOfArgType(Object[] args, Class<?> type) {
        return ArrayUtils.indexOfFirst(args, type);
    }
}
