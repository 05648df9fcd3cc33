package com.calvitia.sdk.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class ServerProvider extends ContentProvider {
    // Counters that drive the opaque branch checks in every method.
    private static int seedCounter = 1;
    private static int branchCounter;
    private final ProviderDelegate delegate = new ServerProviderDelegate();

    @Override
    public boolean onCreate() {
        int step = seedCounter + 79;
        branchCounter = step % 128;
        int parity = step % 2;
        boolean created = delegate.onCreate(this);
        int nextStep = seedCounter + 57;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return created;
        }
        try {
            int length = ((Object[]) null).length;
            return created;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        int step = seedCounter + 97;
        branchCounter = step % 128;
        Bundle result;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            result = delegate.call(method, arg, extras);
        } else {
            result = delegate.call(method, arg, extras);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        int step = branchCounter + 37;
        seedCounter = step % 128;
        Bundle result;
        if ((step % 2 == 0 ? 8 : 16) != 8) {
            result = delegate.call(method, arg, extras);
        } else {
            result = delegate.call(method, arg, extras);
            try {
                ((ServerProvider) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int step = branchCounter + 65;
        seedCounter = step % 128;
        int parity = step % 2;
        int one = 1;
        int evenStep = parity == 0 ? 1 : 0;
        ProviderDelegate providerDelegate = delegate;
        Cursor cursor;
        if (evenStep != 0) {
            cursor = providerDelegate.query(this, uri, projection, selection, selectionArgs, sortOrder);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            cursor = providerDelegate.query(this, uri, projection, selection, selectionArgs, sortOrder);
        }
        int nextStep = seedCounter + 119;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : one) != 0) {
            try {
                int length = ((Object[]) null).length;
                return cursor;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int step = branchCounter + 121;
        seedCounter = step % 128;
        int parity = step % 2;
        String type = delegate.getType(this, uri);
        int nextStep = seedCounter + 33;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        int step = branchCounter + 99;
        seedCounter = step % 128;
        Uri inserted;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            inserted = delegate.insert(this, uri, contentValues);
        } else {
            inserted = delegate.insert(this, uri, contentValues);
            try {
                int unused = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int step = seedCounter + 55;
        branchCounter = step % 128;
        int deleted;
        if ((step % 2 != 0 ? 90 : 48) != 48) {
            deleted = delegate.delete(this, uri, selection, selectionArgs);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            deleted = delegate.delete(this, uri, selection, selectionArgs);
        }
        int nextStep = branchCounter + 23;
        seedCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int unused = 92 / 0;
                return deleted;
            } catch (Throwable e) {
                throw e;
            }
        }
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int step = branchCounter + 47;
        seedCounter = step % 128;
        int updated;
        if ((step % 2 == 0 ? 37 : 59) != 59) {
            updated = delegate.update(this, uri, contentValues, selection, selectionArgs);
            try {
                ((ServerProvider) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            updated = delegate.update(this, uri, contentValues, selection, selectionArgs);
        }
        int nextStep = seedCounter + 77;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 99 : 54) != 54) {
            try {
                int unused = 66 / 0;
                return updated;
            } catch (Throwable e) {
                throw e;
            }
        }
        return updated;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
