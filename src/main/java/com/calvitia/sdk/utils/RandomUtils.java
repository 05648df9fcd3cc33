package com.calvitia.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Random identifiers: the MD5 of a fresh random UUID, in lower-case hex, cut to a length.
 */
public final class RandomUtils {

    private RandomUtils() {
    }

    /** The middle 16 hex digits (8 to 24) of the 32-digit MD5 of a random UUID. */
    public static String randomMD5UUID16Digit() {
        return randomMD5UUID().substring(8, 24);
    }

    /** The middle 8 hex digits (12 to 20) of the 32-digit MD5 of a random UUID. */
    public static String randomMD5UUID8Digit() {
        return randomMD5UUID().substring(12, 20);
    }

    private static String randomMD5UUID() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
