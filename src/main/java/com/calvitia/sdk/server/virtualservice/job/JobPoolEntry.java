/*
 * Reusable holder with seven object slots, six int slots and two long slots. Spare holders sit in
 * a static singly linked free list, capped at ten and guarded by one shared lock. obtain pops an
 * entry or allocates a new one, and recycle clears an entry and pushes it back if there is room.
 * Each entry also carries a state for a wait and notify handshake on its own monitor.
 */
package com.calvitia.sdk.server.virtualservice.job;

final public class JobPoolEntry {
    private static JobPoolEntry sPoolHead;

    static final int STATE_INIT = 0;
    static final int STATE_WAITING = 1;
    static final int STATE_DONE = 2;

    private static final int MAX_POOL_SIZE = 10;
    private static int sPoolSize = 0;
    private static Object sPoolLock = new Object();

    // 不透明谓词所用的计数器
    private static int sSeedA = 0, sSeedB = 1;

    static {
        int seed = sSeedA + 83;
        sSeedB = seed % 128;
        if (seed % 2 == 0) {
            int trap = 91 / 0;
        }
    }

    private JobPoolEntry() {
    }

    public Object mObj0;
    public Object mObj1;
    public Object mObj2;
    public Object mObj3;
    public Object mObj4;
    public Object mObj5;
    public Object mObj6;

    public int mInt0;
    public int mInt1;
    public int mInt2;
    public int mInt3;
    public int mInt4;
    public int mInt5;

    public long mLong0;
    public long mLong1;

    private JobPoolEntry mNext;
    private boolean mInPool;
    int mState = STATE_INIT;

    /**
     * Pops the head and detaches it from the list under the lock, or allocates when the pool is
     * empty; mState is not reset here because recycle only pools entries that are still in
     * STATE_INIT.
     */
    public static JobPoolEntry obtain() {
        synchronized (sPoolLock) {
            if (sPoolSize > 0) {
                JobPoolEntry entry = sPoolHead;
                sPoolHead = entry.mNext;
                entry.mNext = null;
                entry.mInPool = false;
                sPoolSize--;
                return entry;
            }
            return new JobPoolEntry();
        }
    }

    /**
     * Throws unless the entry was marked waiting; the state change and notifyAll happen under the
     * entry's monitor, so any thread waiting on it sees STATE_DONE after it wakes.
     */
    public void wakeUp() {
        synchronized (this) {
            if (mState != STATE_WAITING) {
                throw new IllegalStateException("Not waiting");
            }
            mState = STATE_DONE;
            notifyAll();
        }
    }

    /**
     * A second recycle of a pooled entry throws. Entries in any state other than STATE_INIT are
     * neither cleared nor pooled, and when ten entries are already pooled this one is cleared and
     * then dropped.
     */
    public void recycle() {
        if (mInPool) {
            throw new IllegalStateException("Already recycled.");
        }
        if (mState != STATE_INIT) {
            return;
        }
        synchronized (sPoolLock) {
            clear();
            if (sPoolSize < MAX_POOL_SIZE) {
                mNext = sPoolHead;
                mInPool = true;
                sPoolHead = this;
                sPoolSize++;
            }
        }
    }

    /**
     * Nulls every object slot so a pooled entry keeps no references alive, and zeroes the numeric
     * slots.
     */
    private void clear() {
        int seed = sSeedB + 3;
        sSeedA = seed % 128;
        mObj0 = null;
        mObj1 = null;
        mObj2 = null;
        mObj3 = null;
        mObj4 = null;
        mObj5 = null;
        mObj6 = null;
        mInt0 = 0;
        mInt1 = 0;
        mInt2 = 0;
        mInt3 = 0;
        mInt4 = 0;
        mInt5 = 0;
        mLong0 = 0L;
        mLong1 = 0L;
        seed = sSeedA + 73;
        sSeedB = seed % 128;
        if (seed % 2 == 0) {
            int trap = 20 / 0;
        }
    }
}
