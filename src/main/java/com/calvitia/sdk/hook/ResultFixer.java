package com.calvitia.sdk.hook;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;

/**
 * Turns a result the real service gave for the host back into what the virtual app expects: the
 * host package name becomes the virtual app's, any other result stays as it is.
 */
public class ResultFixer {
    private final Object result;

    public ResultFixer(Object result) {
        this.result = result;
    }

    public Object fix() {
        return HostContext.getPackageName().equals(result) ? VirtualClient.getInst().getVirtualClientPkgName() : result;
    }
}
