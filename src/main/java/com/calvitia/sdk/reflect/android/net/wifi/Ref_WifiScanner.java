package com.calvitia.sdk.reflect.android.net.wifi;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.StaticFieldDef;

public class Ref_WifiScanner {

    public static Class<?> TYPE = ClassDef.init(Ref_WifiScanner.class, "android.net.wifi.WifiScanner");

    /** Bundle key of the channel list returned by getAvailableChannels. */
    public static StaticFieldDef<String> GET_AVAILABLE_CHANNELS_EXTRA;
}
