package com.calvitia.sdk.server.virtualservice.job;

/**
 * Told when a job context has stopped, with the id of its job.
 */
public interface JobFinishedCallback {
    void onJobFinished(int jobId);
}
