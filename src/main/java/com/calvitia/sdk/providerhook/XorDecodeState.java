package com.calvitia.sdk.providerhook;

/**
 * The lock, key and step counter that BadgeProviderHook's string decoder holds while it runs. It
 * holds state only: the encoded strings of that decoder are not in the tree, so it decodes nothing.
 */
final class XorDecodeState {
    static final Object lock = new Object();
    static int key;
    static int index;

    private XorDecodeState() {
    }
}
