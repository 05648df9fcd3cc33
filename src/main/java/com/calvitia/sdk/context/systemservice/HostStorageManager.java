/*
 * Wraps the system storage service, registered under the name "mount", behind a lazily created
 * singleton and exposes its volume list.
 */
package com.calvitia.sdk.context.systemservice;

import android.os.IBinder;
import android.os.storage.IStorageManager;
import android.os.storage.VolumeInfo;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HostStorageManager extends SystemService<IStorageManager> {
    private static HostStorageManager instance;

    public static HostStorageManager get() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    static void initInstance() {
        instance = new HostStorageManager();
    }

    protected HostStorageManager() {
        super("mount");
    }

    @Override
    public IStorageManager newStubInterface(IBinder binder) {
        return IStorageManager.Stub.asInterface(binder);
    }

    public List<VolumeInfo> getVolumes() {
        try {
            // Requests volumes with flags 0 and wraps the array as a fixed-size list; a null array
            // or any service failure is logged and gives a new, modifiable empty ArrayList
            // instead.
            return Arrays.asList(getService().getVolumes(0));
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return new ArrayList<>();
    }
}
