package com.calvitia.sdk.server.virtualservice.am;

import android.content.IntentFilter;

/**
 * A receiver registered at run time: a copy of its filter with the package that registered it and
 * the process (named by the process's provider authority) it runs in.
 */
class DynamicReceiverFilter extends IntentFilter {
    final String processName;
    final String packageName;

    DynamicReceiverFilter(String processName, String packageName, IntentFilter filter) {
        super(filter);
        this.processName = processName;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "DynamicReceiverFilter{" + packageName + ", " + processName + "}";
    }
}
