package com.calvitia.sdk.logger;

import java.io.File;

/**
 * A logger that writes its lines under a log directory. Like logcat, it follows the config's
 * enabled state.
 */
public abstract class FileLogger implements AppLogger.Logger {
    protected final File logDir;

    public FileLogger(File logDir) {
        this.logDir = logDir;
    }

    @Override
    public boolean ignoreDisabled() {
        return false;
    }
}
