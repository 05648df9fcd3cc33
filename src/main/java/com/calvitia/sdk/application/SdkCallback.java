package com.calvitia.sdk.application;

/**
 * Common type of the callbacks an app hands to the SDK (activity results, intent and package
 * install interception).
 */
public interface SdkCallback {
}
