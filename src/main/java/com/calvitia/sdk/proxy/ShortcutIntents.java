package com.calvitia.sdk.proxy;

import android.content.Intent;

import java.net.URISyntaxException;

/**
 * Reads the virtual app's intent back out of a shortcut intent built by the shortcut hooks.
 */
public final class ShortcutIntents {

    private ShortcutIntents() {
    }

    /**
     * The toUri(0) form is read first, since launchers keep it across restarts; the parcelled
     * intent is the fallback.
     */
    public static Intent resolve(Intent shortcutIntent) throws URISyntaxException {
        String uri = shortcutIntent.getStringExtra("_calvitia_uri_");
        if (uri != null) {
            return Intent.parseUri(uri, 0);
        }
        Intent target = shortcutIntent.getParcelableExtra("_calvitia_intent_");
        if (target == null) {
            throw new IllegalArgumentException("shortcut carries no target intent: " + shortcutIntent);
        }
        return target;
    }
}
