package com.calvitia.sdk.server.virtualservice.pm.installer;

import android.os.FileBridge;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;

/**
 * One openWrite of a session: the platform's file bridge, whose thread copies what the caller
 * writes to the client socket into the staged file. The app's PackageInstaller.Session writes
 * through the bridge's own stream, so the bridge is the platform's.
 */
public class TaskDescription extends FileBridge {

    /** Sets the staged file that the bridge copies into. */
    public void TaskDescription(FileDescriptor sink) {
        setTargetFile(new ParcelFileDescriptor(sink));
    }

    /** The socket that the caller writes to. */
    public FileDescriptor ActionBar() {
        return getClientSocket().getFileDescriptor();
    }

    /** True once the caller closed its stream and the staged file is complete. */
    public boolean StateListAnimator() {
        return isClosed();
    }

    /** Closes the bridge and the staged file, whether or not the caller finished. */
    public void Activity() {
        forceClose();
    }
}
