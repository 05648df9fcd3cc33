/*
 * Callback that is told only the integer id of a job that has finished.
 */
package com.calvitia.sdk.server.virtualservice.job;

interface OnJobFinishedListener {
    void onFinished(final int id);
}
