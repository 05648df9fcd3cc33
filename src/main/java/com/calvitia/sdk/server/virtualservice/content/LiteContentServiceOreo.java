package com.calvitia.sdk.server.virtualservice.content;

/**
 * The content service that the server registers before Android P; it serves the same observers
 * and sync settings.
 */
public class LiteContentServiceOreo extends VirtualContentService {
    private static LiteContentServiceOreo sInstance;

    public static LiteContentServiceOreo getDefault() {
        synchronized (LiteContentServiceOreo.class) {
            if (sInstance == null) {
                sInstance = new LiteContentServiceOreo();
            }
            return sInstance;
        }
    }
}
