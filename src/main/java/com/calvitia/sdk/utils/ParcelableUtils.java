/*
 * Converts Parcelables, Bundles, PersistableBundles and typed lists to byte arrays through a
 * Parcel, and rebuilds them from such bytes. Each marshall helper obtains a Parcel, writes into it
 * and hands it to marshall(Parcel), which produces the bytes and recycles it. Each unmarshall
 * helper gets a Parcel rewound to its start from unmarshall(byte[]), reads one value and recycles
 * it. Bytes must be read with the reader matching their writer, for example marshallTypedList with
 * unmarshallCreateTypedArrayList, because the layouts differ. Caught failures are printed and turn
 * into null.
 */
package com.calvitia.sdk.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

import java.util.ArrayList;
import java.util.List;

public class ParcelableUtils {

    /**
     * writeParcelable also records the class name, so these bytes are read back with
     * unmarshallReadParcelable rather than with a Creator.
     */
    public static byte[] marshallParcelable(Parcelable parcelable, int parcelableFlags) {
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(parcelable, parcelableFlags);
        return marshall(parcel);
    }


    public static byte[] marshallWriteBundle(Bundle bundle) {
        final Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        return marshall(parcel);
    }

    public static byte[] marshallWriteBundle(PersistableBundle persistableBundle) {
        final Parcel parcel = Parcel.obtain();
        parcel.writePersistableBundle(persistableBundle);
        return marshall(parcel);
    }

    public static byte[] marshallTypedList(List<? extends Parcelable> list) {
        final Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(list);
        return marshall(parcel);
    }

    public static byte[] marshall(Parcel parcel) {
        if (parcel != null) {
            try {
                return parcel.marshall();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The finally block recycles the parcel on both success and failure, so callers
                // must not touch it afterwards.
                parcel.recycle();
            }
        }
        return null;
    }

    /**
     * Unlike marshallParcelable, this writes only the object's own fields and no class name, so
     * the bytes suit unmarshallCreateFromParcel with the matching Creator. Exceptions are not
     * caught here.
     */
    public static byte[] marshall(Parcelable parcelable) {
        final Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }


    public static <T> T unmarshallCreateFromParcel(byte[] bytes, Parcelable.Creator<T> creator) {
        try {
            final Parcel parcel = unmarshall(bytes);
            if (parcel != null) {
                T t = creator.createFromParcel(parcel);
                parcel.recycle();
                return t;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T extends Parcelable> T unmarshallReadParcelable(byte[] bytes, ClassLoader classLoader) {
        try {
            final Parcel parcel = unmarshall(bytes);
            if (parcel != null) {
                T t = parcel.readParcelable(classLoader);
                parcel.recycle();
                return t;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Recycles the parcel it is given after reading, so the caller hands over ownership and must
     * not reuse it.
     */
    public static <T extends Parcelable> T unmarshallReadParcelable(Parcel parcel, ClassLoader classLoader) {
        if (parcel != null) {
            try {
                T t = parcel.readParcelable(classLoader);
                parcel.recycle();
                return t;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static <T> ArrayList<T> unmarshallCreateTypedArrayList(byte[] bytes, Parcelable.Creator<T> creator) {
        try {
            final Parcel parcel = unmarshall(bytes);
            if (parcel != null) {
                ArrayList<T> arrayList = parcel.createTypedArrayList(creator);
                parcel.recycle();
                return arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T[] unmarshallCreateTypedArray(byte[] bytes, Parcelable.Creator<T> creator) {
        try {
            final Parcel parcel = unmarshall(bytes);
            if (parcel != null) {
                T[] arrayList = parcel.createTypedArray(creator);
                parcel.recycle();
                return arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static PersistableBundle unmarshallReadPersistableBundle(byte[] bytes, ClassLoader classLoader) {
        try {
            final Parcel parcel = unmarshall(bytes);
            if (parcel != null) {
                PersistableBundle persistableBundle = parcel.readPersistableBundle(classLoader);
                parcel.recycle();
                return persistableBundle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bundle unmarshallReadBundle(byte[] bytes, ClassLoader classLoader) {
        try {
            final Parcel parcel = unmarshall(bytes);
            if (parcel != null) {
                Bundle bundle = parcel.readBundle(classLoader);
                parcel.recycle();
                return bundle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Parcel unmarshall(byte[] bytes) {
        // Null bytes give a null parcel, which each unmarshall caller turns into a null result.
        if (bytes != null) {
            final Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // After unmarshall the position sits at the end of the data, so it must be rewound to
            // 0 before any read can find the values.
            parcel.setDataPosition(0);
            return parcel;
        }
        return null;
    }
}
