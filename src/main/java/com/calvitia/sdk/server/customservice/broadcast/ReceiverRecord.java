/*
 * Keeps the action list and binder of one receiver registered from another process, along with the
 * IBroadcastReceiver proxy built from that binder. All instances share two static counters, which
 * each accessor moves forward modulo 128.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.os.IBinder;

import java.util.List;

/**
 * Actions, binder and receiver proxy of one remotely registered receiver.
 */
class ReceiverRecord {

    // Call counters; on some parities an accessor throws a NullPointerException.
    private static int sequence = 1;
    private static int lastSequence = 0;

    /**
     * Kept as the same list object the caller passed, so changes the caller makes to that list
     * later are visible here.
     */
    private List<String> actions;
    private IBinder binder;
    private IBroadcastReceiver receiver;

    public ReceiverRecord(List<String> actions, IBinder binder) {
        this.actions = actions;
        this.binder = binder;
        // The proxy is built only here, so calling setBinder alone leaves receiver wrapping the
        // old binder until setReceiver is called too.
        this.receiver = IBroadcastReceiver.Stub.asInterface(binder);
    }

    public List<String> getActions() {
        int step = lastSequence + 61;
        // Example: starting from lastSequence 0, sequence becomes 61 and lastSequence becomes (61
        // + 57) % 128 = 118.
        int current = sequence = step % 128;
        List<String> list = actions;
        lastSequence = (current + 57) % 128;
        return list;
    }

    public void setActions(List<String> list) {
        int step = lastSequence + 57;
        int current = sequence = step % 128;
        actions = list;
        int next = current + 103;
        lastSequence = next % 128;
        if (next % 2 != 0) {
            Object[] none = null;
            int length = none.length;
        }
    }

    public IBinder getBinder() {
        int current = sequence;
        lastSequence = (current + 51) % 128;
        IBinder result = binder;
        int next = current + 25;
        lastSequence = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        ((ReceiverRecord) null).superHashCode();
        return result;
    }

    public void setBinder(IBinder iBinder) {
        int current = sequence;
        lastSequence = (current + 75) % 128;
        binder = iBinder;
        int next = current + 13;
        lastSequence = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((ReceiverRecord) null).superHashCode();
    }

    public IBroadcastReceiver getReceiver() {
        int step = sequence + 23;
        lastSequence = step % 128;
        IBroadcastReceiver result = receiver;
        if (step % 2 != 0) {
            ((ReceiverRecord) null).superHashCode();
        }
        return result;
    }

    public void setReceiver(IBroadcastReceiver iBroadcastReceiver) {
        int current = lastSequence;
        sequence = (current + 71) % 128;
        receiver = iBroadcastReceiver;
        // This overwrites the value set two lines above, so only (lastSequence + 21) % 128
        // remains; for example, 118 gives 11.
        sequence = (current + 21) % 128;
    }

    /**
     * Returns the hash code inherited from Object, because ReceiverRecord does not override
     * hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
