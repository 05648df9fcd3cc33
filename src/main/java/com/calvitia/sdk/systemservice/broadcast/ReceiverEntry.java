/*
 * Pairs a registered receiver with the action names it listens for; BroadcastDispatcher matches
 * incoming actions against this list, which is kept as passed in, not copied.
 */
package com.calvitia.sdk.systemservice.broadcast;

import android.content.BroadcastReceiver;

import java.util.List;

public class ReceiverEntry {
    BroadcastReceiver receiver;
    private List<String> actions;

    public ReceiverEntry(BroadcastReceiver receiver, List<String> actions) {
        this.receiver = receiver;
        this.actions = actions;
    }

    public List<String> getActions() {
        return actions;
    }

    public BroadcastReceiver getReceiver() {
        return this.receiver;
    }
}
