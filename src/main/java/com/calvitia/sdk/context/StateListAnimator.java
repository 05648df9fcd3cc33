package com.calvitia.sdk.context;

/**
 * Actions of the host's own proxy components.
 */
public final class StateListAnimator {

    /** Opens a pinned shortcut of a virtual app: ShortcutForwardActivity declares it. */
    public static final String ComponentCallbacks2_2 = "com.calvitia.sdk.action.SHORTCUT";

    private StateListAnimator() {
    }
}
