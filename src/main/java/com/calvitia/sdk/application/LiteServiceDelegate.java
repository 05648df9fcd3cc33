package com.calvitia.sdk.application;

/**
 * A delegate that the host names in LiteConfig's service delegate class names, one per virtual
 * service key; the service loads it by its public no-argument constructor.
 */
public interface LiteServiceDelegate {
}
