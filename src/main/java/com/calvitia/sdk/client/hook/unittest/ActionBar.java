package com.calvitia.sdk.client.hook.unittest;

import android.os.Bundle;

/**
 * Options parsed from a shell instrument command line by Application.parseArguments. Any option
 * not given keeps the default set here.
 */
public class ActionBar {
    public String componentName;
    public int userId;
    public String profileFile=null;
    public boolean wait=false;
    public boolean rawMode=false;
    public boolean protoStd=false;
    public boolean protoFile=false;
    public boolean noWindowAnimation=false;
    public boolean disableHiddenApiChecks=false;
    public boolean disableTestApiChecks;
    public boolean disableIsolatedStorage=false;
    public String abi=null;
    /**
     * Holds the "-e" key/value pairs. Application also puts the "HostServiceConnection" binder
     * here before starting, so the instrumentation side receives it.
     */
    public Bundle args=new Bundle();
    public boolean noRestart;

    @Override
    public String toString() {
        return "InstrumentInfo{" +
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
    }
}
