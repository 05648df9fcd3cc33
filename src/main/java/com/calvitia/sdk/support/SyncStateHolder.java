package com.calvitia.sdk.support;

/**
 * Static counters and next sync id, with a shared lock object.
 */
public class SyncStateHolder {
    public static final Object LOCK = new Object();
    public static int mSyncNextId;
    public static int mSyncActiveCount = 0;
    public static int mPendingRequest = 0;
}
