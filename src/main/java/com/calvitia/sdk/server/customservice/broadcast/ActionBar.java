/*
 * Holds one remote broadcast registration: the actions it listens for, the raw binder, and an
 * IBroadcastReceiver built from that binder in the constructor. BinderBroadcastManagerService keys
 * these by binder hash, matches actions through getActions, compares binders by identity through
 * getBinder, and delivers through getReceiver. Each setter replaces its own field alone.
 */
package com.calvitia.sdk.server.customservice.broadcast;

import android.os.IBinder;

import java.util.List;

class ActionBar {

    private static int sequenceA, sequenceB = 1;

    /**
     * Stored by reference, not copied; the manager passes an Arrays.asList view of the caller's
     * array.
     */
    private List<String> actions;
    private IBinder binder;
    private IBroadcastReceiver receiver;

    public ActionBar(List<String> list, IBinder iBinder) {
        this.actions = list;
        this.binder = iBinder;
        // asInterface returns the local stub when the binder lives in this process and a proxy
        // otherwise.
        this.receiver = IBroadcastReceiver.Stub.asInterface(iBinder);
    }

    public List<String> getActions() {
        sequenceA = (sequenceB + 35) % 128;
        boolean z = (sequenceB + 35) % 2 != 0;
        List<String> actionList = actions;
        if (!z) {
            return actionList;
        }
        int length = ((Object[]) null).length;
        return actionList;
    }

    public void setActions(List<String> list) {
        sequenceB = (sequenceA + 53) % 128;
        boolean z = (sequenceA + 53) % 2 == 0;
        this.actions = list;
        if (z) {
            int length = ((Object[]) null).length;
        }
        sequenceB = (sequenceA + 103) % 128;
        if (sequenceB % 2 == 0) {
            int i = 30 / 0;
        }
    }

    public IBinder getBinder() {
        int i = sequenceB;
        sequenceA = (i + 59) % 128;
        IBinder iBinder = this.binder;
        sequenceA = (i + 45) % 128;
        return iBinder;
    }

    /**
     * The receiver field is not rebuilt here, so after this call getReceiver can refer to a
     * different binder than getBinder.
     */
    public void setBinder(IBinder iBinder) {
        sequenceB = (sequenceA + 99) % 128;
        this.binder = iBinder;
        sequenceA = (sequenceB + 73) % 128;
    }

    public IBroadcastReceiver getReceiver() {
        sequenceB = (sequenceA + 79) % 128;
        boolean z = sequenceB % 2 != 0;
        IBroadcastReceiver iBroadcastReceiver = this.receiver;
        if (!z) {
            ((ActionBar) null).hashCode();
        }
        return iBroadcastReceiver;
    }

    public void setReceiver(IBroadcastReceiver iBroadcastReceiver) {
        sequenceB = (sequenceA + 79) % 128;
        this.receiver = iBroadcastReceiver;
        sequenceB = (sequenceA + 83) % 128;
        if (sequenceB % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
