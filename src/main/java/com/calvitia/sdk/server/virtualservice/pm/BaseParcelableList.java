package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A list sent over binder in pieces: the elements that fit into one transaction are written
 * inline, and the reader pulls the rest from a binder the writer leaves behind. Each element is a
 * creator header (writeCreator) followed by its body (writeElement).
 */
abstract class BaseParcelableList implements Parcelable {

    /** Bytes of inline elements kept below the binder transaction limit. */
    private static final int MAX_IPC_SIZE = 64 * 1024;

    private final List<Object> list;
    private int limit = Integer.MAX_VALUE;

    BaseParcelableList(List list) {
        this.list = list;
    }

    BaseParcelableList(Parcel parcel, ClassLoader classLoader) {
        int count = parcel.readInt();
        this.list = new ArrayList<>(count);
        if (count <= 0) {
            return;
        }
        int i = 0;
        while (i < count) {
            if (parcel.readInt() == 0) {
                break;
            }
            this.list.add(readElement(parcel, classLoader));
            i++;
        }
        if (i >= count) {
            return;
        }
        // The remaining elements are fetched from the writer, one chunk per transaction.
        IBinder retriever = parcel.readStrongBinder();
        while (i < count) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(i);
                retriever.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                while (i < count && reply.readInt() != 0) {
                    this.list.add(readElement(reply, classLoader));
                    i++;
                }
            } catch (RemoteException e) {
                AppLogger.w(e);
                return;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    private Object readElement(Parcel parcel, ClassLoader classLoader) {
        Parcelable.Creator<?> creator = readCreator(parcel, classLoader);
        if (creator instanceof Parcelable.ClassLoaderCreator) {
            return ((Parcelable.ClassLoaderCreator<?>) creator).createFromParcel(parcel, classLoader);
        }
        return creator.createFromParcel(parcel);
    }

    public List getList() {
        return this.list;
    }

    /**
     * Caps the number of elements written inline; the rest go through the retriever binder.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    protected abstract void writeCreator(Object obj, Parcel parcel);

    protected abstract void writeElement(Object obj, Parcel parcel, int flags);

    protected abstract Parcelable.Creator<?> readCreator(Parcel parcel, ClassLoader classLoader);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final int count = this.list.size();
        final int callFlags = flags;
        parcel.writeInt(count);
        if (count <= 0) {
            return;
        }
        int i = 0;
        while (i < count && i < this.limit && parcel.dataSize() < MAX_IPC_SIZE) {
            parcel.writeInt(1);
            Object element = this.list.get(i);
            writeCreator(element, parcel);
            writeElement(element, parcel, callFlags);
            i++;
        }
        if (i >= count) {
            return;
        }
        parcel.writeInt(0);
        // Serves the elements from the index the reader asks for until a reply is full.
        parcel.writeStrongBinder(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != FIRST_CALL_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                int index = data.readInt();
                while (index < count && reply.dataSize() < MAX_IPC_SIZE) {
                    reply.writeInt(1);
                    Object element = list.get(index);
                    writeCreator(element, reply);
                    writeElement(element, reply, callFlags);
                    index++;
                }
                if (index < count) {
                    reply.writeInt(0);
                }
                return true;
            }
        });
    }
}
