package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (current and previous char, step and read position) that the
 * string decoders of PermissionHelper, ServerInterfaceStubImpl and other u406u4c0u4cf classes hold
 * while they run. It holds state only: the encoded data of those decoders is not in the tree, so
 * they decode nothing.
 */
public final class SharedElementCallback {
    public static final Object TaskDescription = new Object();
    public static char ActionBar;
    public static char Activity;
    public static int Application;
    public static int StateListAnimator;

    private SharedElementCallback() {
    }
}
