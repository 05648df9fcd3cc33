package com.calvitia.sdk.u406u4c0u4cf;

import android.content.AttributionSource;

import com.calvitia.sdk.client.VirtualClient;

import java.lang.reflect.Method;

public class MotionEvent extends SharedPreferences {
    private static int flowCounter = 1;
    private static int flowState;

    public MotionEvent(Object target) {
        super(target);
    }

    @Override
    protected void Activity() {
        ActionBar("startListening", new AttributionHook());
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 12 / 0;
        }
    }

    // Replaces the AttributionSource argument with one for the virtual client.
    private static class AttributionHook extends IntentSender {
        private static int flowState = 1;
        private static int flowCounter;

        @Override
        public Object TaskDescription(Object receiver, Method method, Object[] args) throws Throwable {
            int next = flowCounter + 101;
            flowState = next % 128;
            args[2] = com.calvitia.sdk.compat.AttributionSourceCompat.withUidAndPackage((AttributionSource) args[2],
                    VirtualClient.getInst().getVirtualClientUid(), VirtualClient.getInst().getVirtualClientPkgName());
            Object result = super.TaskDescription(receiver, method, args);
            int afterCall = flowCounter + 113;
            flowState = afterCall % 128;
            return result;
        }
    }
}
