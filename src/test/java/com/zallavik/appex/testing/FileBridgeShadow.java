package com.zallavik.appex.testing;

import android.os.FileBridge;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

import java.io.FileDescriptor;

/**
 * The platform's file bridge where Robolectric has no socket pair to build it on: the client end
 * is the target file itself, so what a test writes through a session's openWrite lands in the
 * staged file, and the writer counts as done.
 */
@Implements(FileBridge.class)
public class FileBridgeShadow {
    private ParcelFileDescriptor target;

    @Implementation
    protected void setTargetFile(ParcelFileDescriptor target) {
        this.target = target;
    }

    @Implementation
    protected ParcelFileDescriptor getClientSocket() {
        return target;
    }

    @Implementation
    protected boolean isClosed() {
        return true;
    }

    @Implementation
    protected void forceClose() {
    }

    @Implementation
    protected void run() {
    }

    /**
     * Robolectric's ParcelFileDescriptor, whose dup of a descriptor shares it instead of copying
     * what the file holds into another file.
     */
    @Implements(ParcelFileDescriptor.class)
    public static class DupShadow extends ShadowParcelFileDescriptor {

        @Implementation
        protected static ParcelFileDescriptor dup(FileDescriptor fd) {
            return new ParcelFileDescriptor(fd);
        }
    }
}
