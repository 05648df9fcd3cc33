package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the read position that the string decoders of PackageManager, Rect, Spannable and
 * TextWatcher hold while they run. It holds state only: the encoded data of those decoders is not
 * in the tree, so they decode nothing.
 */
public final class ComponentCallbacks2 {
    public static final Object StateListAnimator = new Object();
    public static int ActionBar;

    private ComponentCallbacks2() {
    }
}
