/*
 * Builds and inspects the framework class ParceledListSlice, which wraps a list of Parcelables.
 * The class is looked up by name when this class loads, and again on later use if that first
 * lookup failed; it stays null on platforms without it. create wraps a list through a public List
 * constructor. If there is none, it makes an empty instance reflectively, appends each item and
 * flags the instance as the last slice.
 */
package com.calvitia.sdk.utils;

import android.content.pm.ParceledListSlice;
import android.os.Parcelable;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class ParceledListSliceUtils {

    private static Class<?> parceledListSliceClass;

    static {
        parceledListSliceClass = loadParceledListSliceClass();
    }

    private static Class<?> loadParceledListSliceClass() {
        try {
            return Class.forName("android.content.pm.ParceledListSlice");
        } catch (Throwable throwable) {
            // class not available
        }
        return null;
    }

    private static Class<?> getParceledListSliceClass() {
        if (parceledListSliceClass == null) {
            parceledListSliceClass = loadParceledListSliceClass();
        }
        return parceledListSliceClass;
    }

    public static boolean isReturnParceledListSlice(Method method) {
        // getReturnType is never null, so while the class cannot be loaded this is always false.
        // The comparison is exact, so subclasses and supertypes of the slice type do not match.
        return method != null && method.getReturnType() == getParceledListSliceClass();
    }

    public static <T extends Parcelable> List<T> getList(ParceledListSlice<T> parceledListSlice) {
        return parceledListSlice == null ? null : parceledListSlice.getList();
    }

    public static <T extends Parcelable> ParceledListSlice<T> emptyList() {
        // May return null, because create returns null when the class is missing or creation
        // fails.
        return create(Collections.emptyList());
    }

    public static <T extends Parcelable> ParceledListSlice<T> create(List<T> list) {
        try {
            Class<?> parcelSliceClass = getParceledListSliceClass();
            if (parcelSliceClass == null) {
                return null;
            }
            Constructor<?> constructor = null;
            try {
                // getConstructor finds only public constructors. A failed lookup leaves
                // constructor null and selects the append path below.
                constructor = parcelSliceClass.getConstructor(List.class);
            } catch (Throwable ignored) {
                // no List constructor, fall back to appending items
            }
            if (constructor == null) {
                // Create loop call `append` method
                Object parcelSliceInstance = RefHelper.newInstance(parcelSliceClass);
                // An empty list gives an empty slice. A null list throws here and ends in the
                // outer catch, which returns null.
                for (T item : list) {
                    RefHelper.callMethod(parcelSliceInstance, "append", item);
                }
                // setLastSlice(true) flags this instance as the final slice once all items are in.
                RefHelper.callMethod(parcelSliceInstance, "setLastSlice", true);
                return (ParceledListSlice<T>) parcelSliceInstance;
            } else {
                constructor.setAccessible(true);
                // The caller's list is passed to the List constructor through RefHelper.
                return (ParceledListSlice<T>) RefHelper.newInstance(parcelSliceClass, list);
            }
        } catch (Throwable throwable) {
            // Any reflection failure is logged and turned into a null result instead of
            // propagating.
            AppLogger.e(throwable);
        }
        return null;
    }
}
