package com.calvitia.sdk.server.virtualservice.pm.installer;

/**
 * Looks up the installer's sessions by id, for a multi-package session's children.
 */
public interface Application {

    PackageInstallerSession getSession(int sessionId);
}
