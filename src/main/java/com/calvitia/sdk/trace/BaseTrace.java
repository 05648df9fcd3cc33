package com.calvitia.sdk.trace;

import android.os.Bundle;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.server.EventDispatcher;

public abstract class BaseTrace implements TraceInterface {

    /**
     * @param crashType    崩溃类型
     * @param crashName    崩溃名称
     * @param crashMessage 崩溃消息
     * @param stackTrace   堆栈信息
     * @param threadName   线程名称
     * @param threadId     线程ID
     */
    public void reportCrash(String crashType, String crashName, String crashMessage, String stackTrace, String threadName, String threadId) {
        Bundle bundle = new Bundle();
        bundle.putString("crash_type", crashType);
        bundle.putString("crash_name", crashName);
        bundle.putString("crash_message", crashMessage);
        bundle.putString("stack_trace", stackTrace);
        bundle.putString("thread_name", threadName);
        bundle.putString("thread_id", threadId);
        // Every trace subclass reports through this bundle. Renaming a key changes what all
        // listeners of this event receive.
        EventDispatcher.dispatchEvent(1005, bundle);
    }

}
