package com.calvitia.sdk.compat;

import com.calvitia.sdk.logger.AppLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Process-name fallback of HostContext: reads the name the kernel holds for this process.
 */
public final class SharedElementCallback {

    private SharedElementCallback() {
    }

    /**
     * Returns the first NUL-terminated entry of /proc/self/cmdline, trimmed, or null when the
     * file cannot be read.
     */
    public static String StateListAnimator() {
        try (InputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            AppLogger.e(e);
            return null;
        }
    }
}
