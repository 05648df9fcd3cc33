package com.calvitia.sdk.application;

/**
 * Told when the connection to the server process is made and when the server dies.
 */
public interface ServerProviderLifecycle {
    void onServerConnected();

    void onServerDisconnected();
}
