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

    /**
     * The reverse of wrapWorkItem, for items coming back from the host: an item whose intent
     * carries a "_calvitia_intent_" extra becomes a new item around that inner intent, with the
     * same work id, grants and delivery count. Other items are returned as they are.
     */
    public static JobWorkItem convert(JobWorkItem workItem) {
        if (workItem == null) {
            return null;
        }
        Intent intent = Ref_JobWorkItem.getIntent.invoke(workItem);
        if (intent == null) {
            return workItem;
        }
        IntentExtras.setClassLoader(intent, JobWorkItemCompat.class.getClassLoader());
        Intent inner = intent.getParcelableExtra("_calvitia_intent_");
        if (inner == null) {
            return workItem;
        }
        JobWorkItem newItem = (JobWorkItem) Ref_JobWorkItem.ctor.newInstance(inner);
        Ref_JobWorkItem.mWorkId.set(newItem, Ref_JobWorkItem.mWorkId.get(workItem));
        Ref_JobWorkItem.mGrants.set(newItem, Ref_JobWorkItem.mGrants.get(workItem));
        Ref_JobWorkItem.mDeliveryCount.set(newItem, Ref_JobWorkItem.mDeliveryCount.get(workItem));
        return newItem;
    }
}
