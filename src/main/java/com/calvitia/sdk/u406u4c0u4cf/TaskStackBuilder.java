package com.calvitia.sdk.u406u4c0u4cf;

/**
 * The lock and step counters that the string decoders of Scene and of the bind-service hook in
 * ActivityManager_MethodHooks hold while they run. It holds state only: the encoded data of those
 * decoders is not in the tree, so it decodes nothing; TaskDescription hands back a copy of the
 * characters it is given.
 */
public final class TaskStackBuilder {
    public static final Object StateListAnimator = new Object();
    public static int TaskDescription;
    public static int Application;

    private TaskStackBuilder() {
    }

    public static char[] TaskDescription(long key, char[] chars, int seed) {
        return chars == null ? null : chars.clone();
    }
}
