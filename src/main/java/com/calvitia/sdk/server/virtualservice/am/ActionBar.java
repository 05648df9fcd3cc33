/*
 * A process-wide singleton caches Resources built from each virtual package's installed APK, keyed
 * by package name, and under each package the TypedArray results for every style resource id and
 * attribute array. getStyledAttributes fills the cache lazily while holding the instance lock, and
 * createResources builds the Resources it needs. remove drops one package, and updateConfiguration
 * may drop all of them.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.content.res.Ref_AssetManager;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class ActionBar {

    private static final ActionBar sInstance = new ActionBar();

    /**
     * Keys are held weakly, so a package's entry can disappear once nothing else strongly
     * references that exact String.
     */
    private final WeakHashMap<String, PackageResources> animators = new WeakHashMap<>();
    private final Configuration configuration = new Configuration();

    private ActionBar() {
    }

    public static ActionBar getInstance() {
        return sInstance;
    }

    public void remove(String packageName) {
        synchronized (this) {
            animators.remove(packageName);
        }
    }

    public void updateConfiguration(Configuration config) {
        synchronized (this) {
            // updateFrom merges config into the stored Configuration and returns bits for the
            // fields that changed. When the check below passes, the whole cache is cleared and
            // each package's Resources is rebuilt on its next use.
            int changes = configuration.updateFrom(config);
            // Cached resources are dropped unless only the masked-out configuration bits changed
            if ((changes & 0xbfffff5f) != 0) {
                animators.clear();
                return;
            }
        }
    }

    /**
     * Lookup goes by package, then resId, then the attrs array. The inner HashMap keys on int[]
     * identity, so only the same array instance hits the cache; a new array with equal contents
     * builds and stores another entry. Returns null if the package can't be loaded or the style
     * isn't found.
     */
    public StyledAttributes getStyledAttributes(String packageName, int resId, int[] attrs) {
        Resources res;
        HashMap<int[], StyledAttributes> localAttrs;
        synchronized (this) {
            PackageResources ress = animators.get(packageName);
            if (ress != null) {
                localAttrs = ress.attributeCache.get(resId);
                if (localAttrs != null) {
                    StyledAttributes readAttrs = localAttrs.get(attrs);
                    if (readAttrs != null) {
                        return readAttrs;
                    }
                }
            } else {
                // A failed load returns null without caching anything, so the next call tries
                // again.
                try {
                    res = createResources(packageName);
                } catch (Throwable ignored) {
                    return null;
                }
                ress = new PackageResources(res);
                animators.put(packageName, ress);
                localAttrs = null;
            }
            if (localAttrs == null) {
                localAttrs = new HashMap<>();
                ress.attributeCache.put(resId, localAttrs);
            }
            try {
                res = ress.resources;
                StyledAttributes readAttrs = new StyledAttributes(res,
                        res.newTheme().obtainStyledAttributes(resId, attrs));
                localAttrs.put(attrs, readAttrs);
                return readAttrs;
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }

    /**
     * Throws NotFoundException when the virtual package manager has no such package. Otherwise the
     * AssetManager holds only that package's sourceDir and takes the host's current display
     * metrics and configuration.
     */
    public Resources createResources(String packageName) throws Resources.NotFoundException {
        PackageInfo pi = VirtualPackageManagerService.getDefault().getPackageInfo(packageName, 0);
        if (pi == null)
            throw new Resources.NotFoundException(packageName);
        AssetManager assetManager = Ref_AssetManager.ctor.newInstance();
        Ref_AssetManager.addAssetPath.invoke(assetManager, pi.applicationInfo.sourceDir);
        Resources hostRes = HostContext.getContext().getResources();
        return new Resources(assetManager, hostRes.getDisplayMetrics(), hostRes.getConfiguration());
    }

    public static final class PackageResources {
        private final SparseArray<HashMap<int[], StyledAttributes>> attributeCache = new SparseArray<>();
        public final Resources resources;

        public PackageResources(Resources resources) {
            this.resources = resources;
        }
    }

    public static final class StyledAttributes {

        public final Resources resources;
        public final TypedArray typedArray;

        public StyledAttributes(Resources resources, TypedArray typedArray) {
            this.resources = resources;
            this.typedArray = typedArray;
        }
    }

}
