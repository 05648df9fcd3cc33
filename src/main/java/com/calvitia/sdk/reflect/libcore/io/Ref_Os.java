package com.calvitia.sdk.reflect.libcore.io;

import com.calvitia.sdk.reflect.ClassDef;

/**
 * The libcore.io.Os interface, used for its method signatures.
 */
public class Ref_Os {

    public static Class<?> TYPE = ClassDef.init(Ref_Os.class, "libcore.io.Os");
}
