package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The class under whose name ViewGroup registers the AudioRecord callback (its JNI name is logged).
 * Its native side, which reports the AudioRecord calls back to ViewGroup, is not in the tree.
 */
final class ViewOutlineProvider {
    private ViewOutlineProvider() {
    }
}
