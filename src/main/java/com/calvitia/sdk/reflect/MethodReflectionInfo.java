package com.calvitia.sdk.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The parameter types, by name, of the method or constructor that a holder field wraps: for types
 * that cannot be named in code (hidden classes), primitives ("int") and array descriptors ("[I").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodReflectionInfo {
    String[] value();
}
