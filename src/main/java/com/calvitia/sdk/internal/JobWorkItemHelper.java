package com.calvitia.sdk.internal;

import android.app.job.JobWorkItem;
import android.content.Intent;

import com.calvitia.sdk.reflect.android.app.job.Ref_JobWorkItem;
import com.calvitia.sdk.utils.ComponentUtils;

public class JobWorkItemHelper {

    public static JobWorkItem proxyWorkItem(int userId, JobWorkItem oldWorkItem, String pkg) {
        if (!(oldWorkItem == null)) {
            Intent intent = Ref_JobWorkItem.getIntent.invoke(oldWorkItem);

            if (!((intent.hasExtra("_calvitia_intent_")))) {

                Intent proxyIntentSender =
                        ComponentUtils.getProxyIntentSenderIntent(userId, 4, pkg, intent, 0);

                JobWorkItem jobWorkItem = (JobWorkItem) Ref_JobWorkItem.ctor.newInstance(proxyIntentSender);

                int workId = Ref_JobWorkItem.mWorkId.get(oldWorkItem);
                Ref_JobWorkItem.mWorkId.set(jobWorkItem, workId);
                Object grants = Ref_JobWorkItem.mGrants.get(oldWorkItem);
                Ref_JobWorkItem.mGrants.set(jobWorkItem, grants);
                int deliveryCount = Ref_JobWorkItem.mDeliveryCount.get(oldWorkItem);
                Ref_JobWorkItem.mDeliveryCount.set(jobWorkItem, deliveryCount);

                return jobWorkItem;
            }

            return (oldWorkItem);
        }

        return (JobWorkItem) null;
    }

}
