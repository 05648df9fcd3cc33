package com.calvitia.sdk.server.virtualservice.pm;

/**
 * An install step that failed, with the install error code (the framework's INSTALL_FAILED_*
 * values, e.g. -4 for no usable UID).
 */
public class PackageInstallException extends Exception {

    private final int error;

    public PackageInstallException(int error, String message) {
        super(message);
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
