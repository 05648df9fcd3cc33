package com.calvitia.sdk.event;

import android.os.Bundle;

/**
 * Receives the events the server dispatches, with the event type and its content.
 */
public interface OnReceivedEventListener {
    void onReceivedEvent(int event, Bundle data);
}
