package com.calvitia.sdk.model;

/**
 * Device environment handed to the SDK through setDeviceEnvInfo.
 */
public class DeviceEnvInfo {
}
