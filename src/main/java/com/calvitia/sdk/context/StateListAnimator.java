package com.calvitia.sdk.context;

import com.calvitia.sdk.proxy.ShortcutForwardActivity;

/**
 * Actions of the host's own proxy components.
 */
public final class StateListAnimator {

    /** Opens a pinned shortcut of a virtual app: ShortcutForwardActivity declares it. */
    public static final String ComponentCallbacks2_2 = ShortcutForwardActivity.SHORTCUT_FORWARD_ACTION;

    private StateListAnimator() {
    }
}
