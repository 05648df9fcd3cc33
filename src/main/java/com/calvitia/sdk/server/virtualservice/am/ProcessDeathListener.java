package com.calvitia.sdk.server.virtualservice.am;

/**
 * Told by ProcessList when a started app process has died.
 */
interface ProcessDeathListener {
    void onProcessDied(ProcessRecord record);
}
