/*
 * Records which package settings own which app ids. registerPackage and assignUid claim an id
 * through tryPut or allocateSlot; ids of 10000 and up live in the growable list indexedSlots at
 * index id - 10000, lower ids in directSlots. removePackage drops the name mapping, frees the slot
 * and moves the static lastIndex forward, and allocateSlot starts its free-slot scan at lastIndex.
 * packagesByName and the slot stores must change together so that a name and its id point to the
 * same settings object. checkComponent is a static helper that answers an enabled check, returning
 * early when bit 0x200 is set in the flags.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ComponentInfo;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Keeps track of the app ids handed out to packages. Ids from 10000 upwards are stored in
 * {@code indexedSlots} (index = id - 10000), lower ids in {@code directSlots}.
 * The {@code seqA}/{@code seqB} counters only feed parity checks that select between
 * equivalent paths or deliberately fail.
 */
final class PackageUidRegistry {
    /**
     * Filled by registerPackage and putPackage, emptied by removePackage.
     */
    final ArrayMap<String, PackageSettingEx> packagesByName = new ArrayMap<>();

    /**
     * Index i holds the owner of id 10000 + i; a null entry marks a free id, and the list only
     * grows.
     */
    private final ArrayList<Object> indexedSlots = new ArrayList<>();
    /**
     * Holds owners of ids below 10000, keyed by the raw id.
     */
    private final SparseArray<Object> directSlots = new SparseArray<>();
    /**
     * Static, so every registry instance shares one scan start; when updateLastIndex completes it
     * only raises the value.
     */
    private static int lastIndex;

    private static int seqA = 1;
    private static int seqB = 0;

    static {
        int next = seqA + 69;
        seqB = next % 128;
        if (next % 2 != 0) {
            int dummy = ((Object[]) null).length;
        }
    }

    private void updateLastIndex(int index) {
        int next = seqA + 85;
        seqB = next % 128;
        if (next % 2 == 0) {
            if (index <= lastIndex) {
                return;
            }
        } else {
            int dummy = ((Object[]) null).length;
        }
        next = seqA + 5;
        seqB = next % 128;
        lastIndex = index;
    }

    /**
     * Returns null for a null argument; a new name is recorded only if its appId slot could be
     * claimed; a known name with the same appId returns the already-registered object, not the
     * argument; a known name with another appId returns null.
     */
    PackageSettingEx registerPackage(PackageSettingEx pkg) {
        int next = seqB + 125;
        seqA = next % 128;
        if (next % 2 == 0) {
            try {
                int dummy = 80 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }

        if (pkg != null) {
            String name = pkg.name;
            PackageSettingEx existing = packagesByName.get(name);
            if (existing == null) {
                existing = pkg;
                // A rejected claim (slot occupied or id over the limit) leaves packagesByName
                // unchanged, so no half-registered package remains.
                if (tryPut(pkg.appId, existing, name)) {
                    int step = seqB + 23;
                    seqA = step % 128;
                    packagesByName.put(name, existing);
                    return existing;
                }
                return null;
            } else if (existing.appId == pkg.appId) {
                return existing;
            } else {
                return null;
            }
        }
        int after = seqA + 47;
        seqB = after % 128;
        if ((after % 2) != 0) {
            int dummy = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    /**
     * Always records the name; the slot owner is replaced only when that slot already holds a
     * different object, while an empty slot stays empty.
     */
    private void putPackage(PackageSettingEx pkg) {
        int next = seqA + 3;
        seqB = next % 128;
        Object uidObj;
        if (next % 2 != 0) {
            packagesByName.put(pkg.name, pkg);
            uidObj = getUidObject(pkg.appId);
            boolean condition;
            try {
                int dummy = 34 / 0;
                condition = (uidObj != null);
            } catch (Throwable t) {
                throw t;
            }
            if (!condition) {
                return;
            }
        } else {
            packagesByName.put(pkg.name, pkg);
            uidObj = getUidObject(pkg.appId);
            if (uidObj == null) {
                return;
            }
        }
        // Identity comparison, so an equal but distinct settings object still takes over the slot.
        if (uidObj != pkg) {
            int step = seqA + 105;
            seqB = step % 128;
            putUid(pkg.appId, pkg);
            step = seqA + 3;
            seqB = step % 128;
        }
    }

    /**
     * Returns -1 for an unknown name, otherwise the freed app id after removing both the name and
     * the slot entry.
     */
    int removePackage(String name) {
        int next = seqB + 111;
        seqA = next % 128;
        PackageSettingEx ps = packagesByName.get(name);
        boolean condition = (ps == null);
        if (condition) {
            next = seqB + 19;
            seqA = next % 128;
            return -1;
        } else {
            packagesByName.remove(name);
            removeUid(ps.appId);
            next = seqB + 57;
            seqA = next % 128;
            boolean check = !(next % 2 == 0);
            if (!check) {
                int dummy = ((Object[]) null).length;
            }
            return ps.appId;
        }
    }

    /**
     * A preset nonzero appId stays on pkg whatever tryPut returns; an appId of 0 gets a fresh id
     * from allocateSlot.
     */
    void assignUid(PackageSettingEx pkg) throws PackageInstallException {
        int id = pkg.appId;
        boolean needsAssignment = (id == 0);
        boolean toggle = false;
        if (!needsAssignment) {
            tryPut(id, pkg, pkg.name);
        } else {
            int next = seqB + 105;
            seqA = next % 128;
            toggle = (next % 2 != 0);
            int newId = allocateSlot(pkg);
            pkg.appId = newId;
            if (!toggle) {
                int dummy = ((Object[]) null).length;
            }
        }
        // allocateSlot yields -1 once ids 10000 to 19999 are all taken, which surfaces here as
        // install error code -4.
        boolean invalid = (pkg.appId < 0);
        if (invalid) {
            throw new PackageInstallException(-4,
                    "Package " + pkg.name + " could not be assigned a valid UID");
        }
        int next = seqB + 105;
        seqA = next % 128;
        if (next % 2 == 0) {
            int dummy = ((Object[]) null).length;
        }
    }

    /**
     * Returns true only when value was stored into an empty slot; the key argument plays no part
     * in the result.
     */
    private boolean tryPut(int uid, Object value, Object key) {
        int base = seqA;
        int next = base + 99;
        seqB = next % 128;
        boolean limit = (next % 2 != 0) ? (uid > 30589) : (uid > 19999);
        if (limit) {
            next = base + 121;
            seqB = next % 128;
            return false;
        }
        if (uid >= 10000) {
            next = base + 117;
            seqB = next % 128;
            boolean m = (next % 2 != 0);
            int size = indexedSlots.size();
            int index = m ? (uid / 23513) : (uid - 10000);
            // Pads with nulls so the target index exists: with size 1 and uid 10003, three nulls
            // are added before index 3 is set, and the padding becomes free ids for allocateSlot.
            while (index >= size) {
                indexedSlots.add(null);
                size++;
            }
            if (indexedSlots.get(index) == null) {
                indexedSlots.set(index, value);
                return true;
            }
            return false;
        } else {
            if (directSlots.get(uid) == null) {
                directSlots.put(uid, value);
                return true;
            }
            int step = seqA + 105;
            seqB = step % 128;
            return false;
        }
    }

    /**
     * Returns 10000 + the first null index at or after lastIndex, else appends; e.g. with three
     * occupied slots and lastIndex 0 the value is appended at index 3 and 10003 is returned.
     */
    private int allocateSlot(Object value) {
        int next = seqA + 27;
        seqB = next % 128;
        int size = indexedSlots.size();
        int start = lastIndex;
        next = seqA + 47;
        seqB = next % 128;
        for (int i = start; i < size; i++) {
            boolean free = (indexedSlots.get(i) == null);
            if (free) {
                indexedSlots.set(i, value);
                int result = 10000 + i;
                return result;
            }
        }
        // Appending is allowed up to size 9999, capping high ids at 19999.
        boolean capacity = (size <= 9999);
        if (capacity) {
            indexedSlots.add(value);
            int result = 10000 + size;
            return result;
        }
        int after = seqB + 87;
        seqA = after % 128;
        boolean fail = (after % 2 == 0);
        if (fail) {
            int dummy = ((Object[]) null).length;
        }
        return -1;
    }

    /**
     * Returns null for a high id past the list end or a low id with no entry.
     */
    public Object getUidObject(int uid) {
        boolean high = (uid >= 10000);
        if (high) {
            int next = seqB + 115;
            seqA = next % 128;
            boolean alt = (next % 2 == 0);
            int size = indexedSlots.size();
            int idx = alt ? (uid - 7743) : (uid - 10000);
            boolean valid = (idx < size);
            if (!valid) {
                return null;
            }
            Object res = indexedSlots.get(idx);
            next = seqB + 125;
            seqA = next % 128;
            return res;
        } else {
            return directSlots.get(uid);
        }
    }

    /**
     * Slots are nulled rather than removed so every later index still lines up with its id.
     */
    private void removeUid(int uid) {
        boolean high = (uid >= 10000);
        if (!high) {
            directSlots.remove(uid);
        } else {
            int next = seqB + 77;
            seqA = next % 128;
            int size = indexedSlots.size();
            int idx = (next % 2 == 0) ? (uid - 10000) : (uid % 13286);
            boolean inRange = (idx < size);
            if (inRange) {
                indexedSlots.set(idx, null);
                int step = seqA + 77;
                seqB = step % 128;
            }
        }
        // Freeing id 10005 passes 6, so later scans start after index 5; freeing a low id passes
        // 0, which never raises lastIndex.
        updateLastIndex(high ? uid - 10000 + 1 : 0);
    }

    /**
     * Unlike tryPut, a high id beyond the current list size is silently ignored rather than
     * growing the list.
     */
    private void putUid(int uid, Object value) {
        boolean high = (uid >= 10000);
        if (!high) {
            directSlots.put(uid, value);
            int next = seqB + 63;
            seqA = next % 128;
        } else {
            int next = seqB + 45;
            seqA = next % 128;
            int size = indexedSlots.size();
            int idx = uid - 10000;
            boolean valid = (idx < size);
            if (valid) {
                int step = seqA + 3;
                seqB = step % 128;
                indexedSlots.set(idx, value);
            }
        }
    }

    /**
     * A set 0x200 bit answers true without consulting per-user state; otherwise the decision is
     * delegated to Dialog.isComponentEnabled with the same arguments.
     */
    public static boolean checkComponent(ComponentInfo ci, int flags, int userId) {
        boolean flag = (flags & 0x200) != 0;
        if (flag) {
            int base = seqB;
            int next = base + 117;
            seqA = next % 128;
            next = base + 95;
            seqA = next % 128;
            boolean end = !(next % 2 == 0);
            if (end) {
                return true;
            } else {
                int dummy = 63 / 0;
                return true;
            }
        }
        return com.calvitia.sdk.compat.Dialog.isComponentEnabled(ci, flags, userId);
    }
}
