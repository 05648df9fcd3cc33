/*
 * Keeps reusable job records on a free list of at most ten, shared by every thread through
 * sPoolLock. obtain pops a cleared record or allocates a new one, and recycle clears a record and
 * pushes it back. A record that a thread is blocked on moves from waiting to notified through
 * signal, which wakes every thread waiting on that record's monitor. Records that are not idle are
 * never pooled, so a record handed out by obtain always starts idle.
 */
package com.calvitia.sdk.server.virtualservice.job;

/**
 * Reusable job state record, kept in a small shared pool.
 */
public final class ActionBar {
    /**
     * The values are not in lifecycle order: waiting is 1 and notified is 2, and signal accepts
     * only 1.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_NOTIFIED = 2;
    static final int STATE_WAITING = 1;
    /**
     * Once this many records are pooled, recycle still clears a record but no longer links it, so
     * the record is left to the garbage collector.
     */
    private static final int MAX_POOL_SIZE = 10;
    // Scratch counters updated by parity checks
    private static int sCounterA = 1;
    private static int sCounterB = 0;
    private static ActionBar sPool;
    private static int sPoolSize;
    private static final Object sPoolLock = new Object();

    static {
        int i = sCounterA + 91;
        sCounterB = i % 128;
        if (i % 2 != 0) {
            Object[] none = null;
            int length = none.length;
        }
    }

    /**
     * Set while the record sits on the free list; recycle checks it first so the same record
     * cannot be linked into the list twice.
     */
    private boolean mInPool;
    /**
     * Link to the next free record. It is only meaningful while mInPool is true.
     */
    private ActionBar mNext;

    int mState = STATE_IDLE;

    public int mInt1;
    public int mInt2;
    public long mLong1;
    public long mLong2;
    public Object mObject1;
    public Object mObject2;
    public Object mObject3;
    public Object mObject4;
    public Object mObject5;
    public Object mObject6;
    public Object mObject7;
    public int mInt3;
    public int mInt4;
    public int mInt5;
    public int mInt6;

    private ActionBar() {
    }

    /**
     * Pops the head of the list. mNext is cleared so the caller's record does not hold the rest of
     * the list, and mInPool is cleared so the record can be recycled again later.
     */
    public static ActionBar obtain() {
        synchronized (sPoolLock) {
            int i = sPoolSize;
            if (i <= 0) {
                return new ActionBar();
            }
            ActionBar bar = sPool;
            sPool = bar.mNext;
            bar.mNext = null;
            bar.mInPool = false;
            sPoolSize = i - 1;
            return bar;
        }
    }

    /**
     * The monitor must be held to call notifyAll. Calling this on an idle or already notified
     * record throws instead of waking anyone.
     */
    public void signal() {
        synchronized (this) {
            if (this.mState != STATE_WAITING) {
                throw new IllegalStateException("Not waiting");
            }
            this.mState = STATE_NOTIFIED;
            notifyAll();
        }
    }

    /**
     * A record whose state is not idle returns without being cleared or pooled. reset leaves
     * mState alone, so this check is what keeps waiting or notified records out of obtain.
     */
    public void recycle() {
        if (this.mInPool) {
            throw new IllegalStateException("Already recycled.");
        }
        int i2 = this.mState;
        if (i2 != STATE_IDLE) {
            return;
        }
        synchronized (sPoolLock) {
            reset();
            int i3 = sPoolSize;
            if (i3 < MAX_POOL_SIZE) {
                this.mNext = sPool;
                this.mInPool = true;
                sPool = this;
                sPoolSize = i3 + 1;
            }
        }
    }

    /**
     * Clears only the payload fields. mState, mNext and mInPool are left for recycle and obtain to
     * manage.
     */
    private void reset() {
        int i = sCounterB + 97;
        int i2 = i % 128;
        sCounterA = i2;
        this.mObject1 = null;
        this.mObject2 = null;
        this.mObject3 = null;
        this.mObject4 = null;
        this.mObject5 = null;
        this.mObject6 = null;
        this.mObject7 = null;
        this.mInt6 = 0;
        this.mInt5 = 0;
        this.mInt3 = 0;
        this.mInt4 = 0;
        this.mInt1 = 0;
        this.mInt2 = 0;
        this.mLong2 = 0;
        this.mLong1 = 0;
        int i3 = i2 + 61;
        sCounterB = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] none = null;
            int length = none.length;
        }
    }
}
