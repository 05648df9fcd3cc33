package com.calvitia.sdk.context;

/**
 * Kind of the current process, decided by HostContext.setup() from the process name.
 */
public enum ProcessType {
    /** The process named after the package. */
    MAIN,
    /** The ":server" process that runs the virtual services. */
    SERVER,
    /** A ":vlapp<hex>" process that hosts a virtual app. */
    APP,
    /** Any other process of the package. */
    UNDEFINED
}
