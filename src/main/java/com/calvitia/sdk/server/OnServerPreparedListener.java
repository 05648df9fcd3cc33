/*
 * Callback interface with a single no-argument, no-result method, onServerPrepared.
 */
package com.calvitia.sdk.server;

public interface OnServerPreparedListener {
    void onServerPrepared();
}
