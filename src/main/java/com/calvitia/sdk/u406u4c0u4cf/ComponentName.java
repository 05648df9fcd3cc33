package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (position and key) that the string decoders of PackageItemInfo,
 * SecretPreferences and CharArrayWriter hold while they run. It holds state only: the encoded data
 * of those decoders is not in the tree, so they decode nothing.
 */
public final class ComponentName {
    public static final Object Activity = new Object();
    public static int ActionBar;
    public static int Application;

    private ComponentName() {
    }
}
