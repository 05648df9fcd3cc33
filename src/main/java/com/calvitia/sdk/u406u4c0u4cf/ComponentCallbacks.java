package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and the scratch state (step and current key char) that the string decoders of Bitmap,
 * AssetManager, Cursor, MenuItem, OnKeyListener and other u406u4c0u4cf classes hold while they
 * run. It holds state only: the encoded data of those decoders is not in the tree, so they decode
 * nothing.
 */
public final class ComponentCallbacks {
    public static final Object Activity = new Object();
    public static int TaskDescription;
    public static char Application;

    private ComponentCallbacks() {
    }
}
