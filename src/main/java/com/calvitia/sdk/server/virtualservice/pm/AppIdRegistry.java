/*
 * Keeps a mapping from package name to PackageSettingEx and from app id to its owner, with ids
 * below 10000 held in a sparse map and ids 10000 to 19999 held in a list of slots. Packages enter
 * through addOrGetPackage or assignAppId, which either claim a caller-chosen id or take the lowest
 * free slot. They leave through removePackage, which frees the slot again. The static maxAppId is
 * shared by every instance and is raised only when an id is released. A static checkComponent
 * helper decides whether a component passes the given query flags.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ComponentInfo;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.ArrayList;

final class AppIdRegistry {
    /**
     * Shared across all instances; only updateMaxAppId writes it, and it only ever goes up, to one
     * past each released id.
     */
    private static int maxAppId;
    /**
     * Keyed by package name; addOrGetPackage adds an entry only after its appId was claimed.
     */
    private final ArrayMap<String, PackageSettingEx> packageSettings = new ArrayMap<>();

    // App ids from 10000 up are kept in uidSlots at (appId - 10000), lower ids in uidObjects
    private final ArrayList<Object> uidSlots = new ArrayList<>();
    private final SparseArray<Object> uidObjects = new SparseArray<>();

    private void updateMaxAppId(int appId) {
        if (appId > maxAppId) {
            maxAppId = appId;
        }
    }

    /**
     * Returns the registered setting when the name is known with the same appId, or registers the
     * new one; a null input, an appId that differs from the known entry, or an id that is taken or
     * out of range gives null. The name is recorded only after the id claim succeeds, so a failed
     * claim leaves the name map unchanged.
     */
    PackageSettingEx addOrGetPackage(PackageSettingEx setting) {
        if (setting != null) {
            String name = setting.name;
            PackageSettingEx existing = packageSettings.get(name);
            if (existing != null) {
                return existing.appId != setting.appId ? null : existing;
            }
            existing = setting;
            if (!registerAppId(setting.appId, existing, name)) {
                return null;
            }
            packageSettings.put(name, existing);
            return existing;
        }
        return null;
    }

    private void putPackage(PackageSettingEx setting) {
        packageSettings.put(setting.name, setting);
        Object current = getObject(setting.appId);
        // Only a slot already held by another object is overwritten; an empty slot stays empty.
        if (current != null && current != setting) {
            putObject(setting.appId, setting);
        }
    }

    /**
     * Returns -1 for an unknown name, otherwise the app id that was just freed.
     */
    int removePackage(String name) {
        PackageSettingEx setting = packageSettings.get(name);
        if (setting == null) {
            return -1;
        }
        packageSettings.remove(name);
        releaseAppId(setting.appId);
        int appId = setting.appId;
        return appId;
    }

    /**
     * An appId of 0 asks for the lowest free slot, while any other value is claimed as given. Only
     * a negative result, as allocateSlot gives when all slots are full, raises the exception with
     * code -4.
     */
    void assignAppId(PackageSettingEx setting) throws PackageInstallException {
        if (setting.appId == 0) {
            setting.appId = allocateSlot(setting);
        } else {
            registerAppId(setting.appId, setting, setting.name);
        }
        if (setting.appId < 0) {
            PackageInstallException exception = new PackageInstallException(-4, "Package " + setting.name + " could not be assigned a valid UID");
            throw exception;
        }
    }

    private boolean registerAppId(int appId, Object owner, Object name) {
        boolean success = true;
        // Ids above 19999 are rejected, and ids below 10000, negative ones included, go to the
        // sparse map.
        if (appId <= 19999) {
            if (appId < 10000) {
                if (uidObjects.get(appId) != null) {
                    success = false;
                } else {
                    uidObjects.put(appId, owner);
                }
            } else {
                int size = uidSlots.size();
                int index = appId - 10000;
                // Pads the list with nulls up to the index, e.g. appId 10005 with 2 slots adds 4
                // nulls so that index 5 exists.
                while (index >= size) {
                    uidSlots.add(null);
                    size += 1;
                }
                if (uidSlots.get(index) != null) {
                    success = false;
                } else {
                    uidSlots.set(index, owner);
                }
            }
        } else {
            success = false;
        }
        return success;
    }

    /**
     * Returns the id of the first empty slot, e.g. slots [A, null, B] give 10001. Otherwise it
     * appends, so ids stay at or below 19999, and it returns -1 once all 10000 slots are taken.
     */
    private int allocateSlot(Object owner) {
        int size = uidSlots.size();
        // Scans from the first slot so freed entries are reused.
        int index = 0;
        while (index < size) {
            if (uidSlots.get(index) == null) {
                uidSlots.set(index, owner);
                return index + 10000;
            }
            index++;
        }
        if (size > 9999) {
            return -1;
        }
        uidSlots.add(owner);
        return size + 10000;
    }

    public Object getObject(int appId) {
        // Ids past the end of the list, such as 10003 with two slots, read as null instead of
        // throwing.
        return appId < 10000 ? uidObjects.get(appId) : appId - 10000 < uidSlots.size() ? uidSlots.get(appId - 10000) : null;
    }

    private void releaseAppId(int appId) {
        if (appId >= 10000) {
            int size = uidSlots.size();
            int index = appId - 10000;
            if (index < size) {
                // Nulls the slot rather than removing it, so later slots keep their index and
                // allocateSlot can reuse this one.
                uidSlots.set(index, null);
            }
        } else {
            uidObjects.remove(appId);
        }
        updateMaxAppId(appId + 1);
    }

    private void putObject(int appId, Object owner) {
        if (appId < 10000) {
            uidObjects.put(appId, owner);
        } else {
            int size = uidSlots.size();
            int index = appId - 10000;
            // Unlike registerAppId, this never grows the list, so ids past its end are dropped.
            if (index < size) {
                uidSlots.set(index, owner);
            }
        }
    }

    /**
     * 带 0x200 标志时总是匹配，否则交由组件状态检查
     */
    public static boolean checkComponent(ComponentInfo info, int flags, int userId) {
        return (flags & 0x200) != 0 || com.calvitia.sdk.compat.Dialog.isComponentEnabled(info, flags, userId);
    }
}
