package com.calvitia.sdk.client.hook.unittest;

import android.os.Bundle;

/**
 * The options that InstrumentRunner parses from an "am instrument" command line. Test API access
 * stays on unless "--no-test-api-access" is given; every other flag starts off.
 */
public class InstrumentArgs {
    public String component;
    public int userId;
    public String profileFile = null;
    public boolean waitForFinish = false;
    public boolean rawMode = false;
    public boolean protoStdout = false;
    public boolean protoFile = false;
    public boolean noWindowAnimation = false;
    public boolean noHiddenApiChecks = false;
    public boolean testApiAccess = true;
    public boolean noIsolatedStorage = false;
    public boolean noRestart = false;
    public String abi = null;
    public Bundle extras = new Bundle();
}
