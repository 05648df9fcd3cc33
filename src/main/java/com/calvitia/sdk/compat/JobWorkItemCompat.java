package com.calvitia.sdk.compat;

import android.app.job.JobWorkItem;
import android.content.Intent;

import com.calvitia.sdk.intent.IntentExtras;
import com.calvitia.sdk.intent.IntentWrapper;
import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;

public class JobWorkItemCompat {
    /**
     * Returns null for null. An item whose intent already has the "_calvitia_intent_" extra is
     * returned as is, so it is never wrapped twice. Otherwise builds a new item around the wrapped
     * intent.
     */
    public static JobWorkItem wrapWorkItem(JobWorkItem workItem) {
        if (workItem != null) {
            Intent intent = Ref_JobWorkItem.getIntent.invoke(workItem);
            if (intent.hasExtra("_calvitia_intent_")) {
                return workItem;
            }
            Intent wrapIntent = IntentWrapper.wrap(workItem.getIntent(), false).intent;
            // Extras of the wrapped intent are read with this class's loader.
            IntentExtras.setClassLoader(wrapIntent, JobWorkItemCompat.class.getClassLoader());
            JobWorkItem newItem = (JobWorkItem) Ref_JobWorkItem.ctor.newInstance(wrapIntent);
            // The work id, grants and delivery count are copied so the new item matches the
            // original's delivery state.
            int work = Ref_JobWorkItem.mWorkId.get(workItem);
            Ref_JobWorkItem.mWorkId.set(newItem, work);
            Object grants = Ref_JobWorkItem.mGrants.get(workItem);
            Ref_JobWorkItem.mGrants.set(newItem, grants);
            int count = Ref_JobWorkItem.mDeliveryCount.get(workItem);
            Ref_JobWorkItem.mDeliveryCount.set(newItem, count);
            return newItem;
        }
        return null;
    }
}
