package com.calvitia.sdk.client.hook.unittest;

import android.os.Bundle;

/**
 * Launch options for an instrumentation run. All flags start false, and profileFile and abi start
 * null.
 */
public class InstrumentInfo {
    public String componentName;

    public int userId;
    public String profileFile = null;
    public boolean wait = false;
    public boolean rawMode = false;
    public boolean protoStd = false;
    public boolean protoFile = false;
    public boolean noWindowAnimation = false;
    public boolean disableHiddenApiChecks = false;
    public boolean disableIsolatedStorage = false;
    public String abi = null;
    /**
     * Starts as an empty Bundle, so callers can add arguments without a null check.
     */
    public Bundle args = new Bundle();

    public boolean disableTestApiChecks;
    public boolean noRestart;

    private static int sequence = 1;
    private static int seed;
    @Override
    public String toString() {
        // The component is labelled componentNameArg in this output, not componentName.
        String s = "InstrumentInfo{" +
                "componentNameArg='" + componentName + '\'' +
                ", userId=" + userId +
                ", profileFile='" + profileFile + '\'' +
                ", wait=" + wait +
                ", rawMode=" + rawMode +
                ", protoStd=" + protoStd +
                ", protoFile=" + protoFile +
                ", noWindowAnimation=" + noWindowAnimation +
                ", disableHiddenApiChecks=" + disableHiddenApiChecks +
                ", disableIsolatedStorage=" + disableIsolatedStorage +
                ", abi='" + abi + '\'' +
                ", args=" + args +
                ", disableTestApiChecks=" + disableTestApiChecks +
                ", noRestart=" + noRestart +
                '}';
        sequence = ((seed) + 5) % 128;
        if (!(((seed) + 5) % 2 == 0)) {
            return s;
        }
        return s;
    }
}
