/*
 * Presents an array as a read-only Set whose size is the array length and whose iteration walks
 * the array in index order. iterator reuses one cached ArrayIterator and resets its position to 0,
 * so starting a second iteration rewinds any iteration still running. Elements are not checked for
 * duplicates, so an array with repeats yields each of them.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import java.util.AbstractSet;
import java.util.Iterator;

public final class DataOutput<T> extends AbstractSet<T> {
    // Parity counters: sSeedA stays even and sSeedB odd, so the throwing branch is never taken.
    private static int sSeedA = 0;
    private static int sSeedB = 1;
    /**
     * Created on the first iterator call and shared by every later one.
     */
    ArrayIterator<T> cachedIterator;
    /**
     * Stored, not copied, so later writes to the array show through the set.
     */
    T[] items;

    private static final class ArrayIterator<T> implements Iterator<T> {
        private static int sSeedA = 1;
        private static int sSeedB = 0;
        int position;
        private final T[] items;

        public ArrayIterator(T[] array) {
            this.items = array;
        }

        @Override
        public boolean hasNext() {
            if (this.position != this.items.length) {
                int i = sSeedA + 3;
                sSeedB = i % 128;
                return true;
            }
            int i2 = sSeedA + 107;
            sSeedB = i2 % 128;
            return false;
        }

        @Override
        public T next() {
            int seed = sSeedB;
            sSeedA = (seed + 13) % 128;
            // Not bounds-checked: calling next past the end throws ArrayIndexOutOfBoundsException
            // from the array access.
            T t = this.items[this.position++];
            sSeedA = (seed + 15) % 128;
            return t;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public DataOutput(T[] array) {
        this.items = array;
    }

    @Override
    public Iterator<T> iterator() {
        int i = sSeedA + 85;
        sSeedB = i % 128;
        ArrayIterator<T> arrayIterator = this.cachedIterator;
        if (arrayIterator == null) {
            arrayIterator = new ArrayIterator<>(this.items);
            this.cachedIterator = arrayIterator;
            int i2 = sSeedA + 25;
            sSeedB = i2 % 128;
        } else {
            arrayIterator.position = 0;
        }
        return arrayIterator;
    }

    @Override
    public int size() {
        int i = sSeedB + 79;
        sSeedA = i % 128;
        int length = this.items.length;
        if (i % 2 != 0) {
            int length1 = ((Object[]) null).length;
        }
        return length;
    }
}
