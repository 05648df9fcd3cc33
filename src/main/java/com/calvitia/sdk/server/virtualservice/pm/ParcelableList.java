/*
 * Parcelable list of Parcelable elements that leaves the list layout to BaseParcelableList and
 * supplies the per-element steps. Each element's creator is written and read through the
 * Ref_Parcel wrappers around Parcel's creator methods, and each element body is written with its
 * own writeToParcel. The CREATOR builds instances from a parcel with or without a class loader,
 * and empty() returns an instance over an immutable empty list.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.reflect.android.os.Ref_Parcel;

import java.util.Collections;
import java.util.List;

public class ParcelableList<T extends Parcelable> extends BaseParcelableList {

    @Override
    protected void writeCreator(Object obj, Parcel parcel) {
        // Writes the element's creator identity, which readCreator reads back on the receiving
        // side.
        writeParcelable((T) ((Parcelable) obj), parcel);
    }

    @Override
    protected void writeElement(Object obj, Parcel parcel, int flags) {
        // Writes only the element body and passes the caller's flags on unchanged.
        writeParcelableWithFlags((T) ((Parcelable) obj), parcel, flags);
    }

    @Override
    public List getList() {
        List list = super.getList();
        return list;
    }

    @Override
    public void setLimit(int limit) {
        super.setLimit(limit);
    }

    public ParcelableList(List<T> list) {
        super(list);
    }

    ParcelableList(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }

    public static <T extends Parcelable> ParcelableList<T> empty() {
        ParcelableList<T> parcelableList = new ParcelableList<>(Collections.emptyList());
        return parcelableList;
    }

    @Override
    public int describeContents() {
        // ORs the content flags of every element, so one element that reports file descriptors
        // marks the whole list; an empty list gives 0.
        List list = getList();
        int contents = 0;
        for (int i = 0; i < list.size(); i++) {
            contents |= ((Parcelable) list.get(i)).describeContents();
        }
        return contents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    public static final Parcelable.ClassLoaderCreator<ParcelableList> CREATOR = new Parcelable.ClassLoaderCreator<ParcelableList>() {
        @Override
        public ParcelableList[] newArray(int size) {
            return createArray(size);
        }

        public ParcelableList create(Parcel parcel, ClassLoader classLoader) {
            ParcelableList parcelableList = new ParcelableList(parcel, classLoader);
            return parcelableList;
        }

        public ParcelableList create(Parcel parcel) {
            // No class loader is passed in, so reading uses null as the loader.
            ParcelableList parcelableList = new ParcelableList(parcel, null);
            return parcelableList;
        }

        public ParcelableList[] createArray(int size) {
            ParcelableList[] parcelableLists = new ParcelableList[size];
            return parcelableLists;
        }

        @Override
        public ParcelableList createFromParcel(Parcel parcel, ClassLoader classLoader) {
            ParcelableList create = create(parcel, classLoader);
            return create;
        }

        @Override
        public ParcelableList createFromParcel(Parcel parcel) {
            return create(parcel);
        }
    };

    protected void writeParcelableWithFlags(T t, Parcel parcel, int flags) {
        t.writeToParcel(parcel, flags);
    }

    protected void writeParcelable(T t, Parcel parcel) {
        Ref_Parcel.writeParcelableCreator.invoke(parcel, t);
    }

    @Override
    protected Parcelable.Creator<?> readCreator(Parcel parcel, ClassLoader classLoader) {
        // The loader handed to the CREATOR, which may be null, is used to resolve the element's
        // creator class.
        Parcelable.Creator creator = Ref_Parcel.readParcelableCreator.invoke(parcel, classLoader);
        return creator;
    }
}
