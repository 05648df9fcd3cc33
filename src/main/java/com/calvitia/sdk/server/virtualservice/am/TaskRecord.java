package com.calvitia.sdk.server.virtualservice.am;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** A host task and the virtual activities in it, bottom first. */
class TaskRecord {
    int taskId;
    final int userId;
    final String affinity;
    final Intent intent;
    final List<ActivityRecord> records = new ArrayList<>();

    TaskRecord(int taskId, int userId, String affinity, Intent intent) {
        this.taskId = taskId;
        this.userId = userId;
        this.affinity = affinity;
        this.intent = intent;
    }

    /** The top record, skipping records marked for finishing unless includeMarked. */
    ActivityRecord getRecordOrNull(boolean includeMarked) {
        synchronized (records) {
            for (int i = records.size() - 1; i >= 0; i--) {
                ActivityRecord record = records.get(i);
                if (includeMarked || !record.marked) {
                    return record;
                }
            }
        }
        return null;
    }

    ActivityRecord getTopRecord() {
        return getRecordOrNull(false);
    }

    ActivityRecord getRootRecord() {
        synchronized (records) {
            return records.isEmpty() ? null : records.get(0);
        }
    }

    /** True when every record is marked for finishing. */
    boolean isFinishing() {
        synchronized (records) {
            for (ActivityRecord record : records) {
                if (!record.marked) {
                    return false;
                }
            }
        }
        return true;
    }

    void finishAll() {
        synchronized (records) {
            for (ActivityRecord record : records) {
                record.marked = true;
            }
        }
    }

    AppTaskInfo toAppTaskInfo() {
        ActivityRecord root = getRootRecord();
        ActivityRecord top = getRecordOrNull(true);
        if (root == null || top == null) {
            return null;
        }
        return new AppTaskInfo(taskId, intent != null ? new Intent(intent) : null, root.component, top.component);
    }

    @Override
    public String toString() {
        return "TaskRecord{taskId=" + taskId + ", userId=" + userId + ", affinity=" + affinity
                + ", records=" + records.size() + '}';
    }
}
