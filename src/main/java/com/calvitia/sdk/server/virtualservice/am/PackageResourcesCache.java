/*
 * Caches, per virtual package, a Resources object built from that package's APK and, under it,
 * styled attribute arrays keyed by a theme resource id and an attrs array. getActivity finds or
 * builds the package's Resources, then finds or creates the TypedArray for that resource and attrs
 * array. Every cache read and write holds the singleton's monitor; updateConfiguration clears
 * everything on relevant configuration changes and removeCache drops one package.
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

public final class PackageResourcesCache {
    private final WeakHashMap<String, ResourcesCache> mCache = new WeakHashMap<>();
    /**
     * Keeps the last configuration seen; updateFrom returns a bitmask of the fields that changed.
     */
    private final Configuration mConfiguration = new Configuration();
    private static final PackageResourcesCache sInstance = new PackageResourcesCache();

    private PackageResourcesCache() {
    }

    public static PackageResourcesCache getInstance() {
        return sInstance;
    }

    /**
     * Drops the package's Resources and all its cached attribute arrays; the next getActivity for
     * it rebuilds them.
     */
    public void removeCache(String packageName) {
        synchronized (PackageResourcesCache.this) {
            mCache.remove(packageName);
        }
    }

    public void updateConfiguration(Configuration configuration) {
        synchronized (PackageResourcesCache.this) {
            final int changes = mConfiguration.updateFrom(configuration);
            // Only changes outside the ignored configuration bits invalidate the cache
            if ((changes & 0xbfffff5f) != 0) {
                mCache.clear();
            }
        }
    }

    /**
     * Returns null when the package's Resources cannot be built or the resource is not found. A
     * cached TypedArray is handed to every later caller with the same key, so callers must not
     * recycle it.
     */
    public ThemedAttrs getActivity(String packageName, int resource, int[] idAttrs) {
        synchronized (PackageResourcesCache.this) {
            ResourcesCache cache = mCache.get(packageName);
            HashMap<int[], ThemedAttrs> forIds = null;

            if (cache != null) {
                forIds = cache.mMap.get(resource);
                if (forIds != null) {
                    // int[] keys use identity equals and hashCode, so a hit needs the very same
                    // array object; an equal copy misses and adds another entry.
                    ThemedAttrs themedAttrs = forIds.get(idAttrs);
                    if (themedAttrs != null) {
                        return themedAttrs;
                    }
                }
            } else {
                Resources resources;
                try {
                    // A failure is not cached, so the next call for this package tries again.
                    resources = createResources(packageName);
                } catch (Throwable ignored) {
                    return null;
                }
                cache = new ResourcesCache(resources);
                mCache.put(packageName, cache);
            }

            // For each theme resource id, the styled attributes are cached by attrs array.
            if (forIds == null) {
                forIds = new HashMap<>();
                cache.mMap.put(resource, forIds);
            }
            try {
                // Each new entry uses a fresh theme and treats resource as the style to read
                // idAttrs from.
                ThemedAttrs themedAttrs = new ThemedAttrs(cache.resources, cache.resources.newTheme().obtainStyledAttributes(resource, idAttrs));
                forIds.put(idAttrs, themedAttrs);
                return themedAttrs;
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return null;
    }

    /**
     * Loads the APK at sourceDir into a new AssetManager through reflection and pairs it with the
     * host's display metrics and configuration. An unknown package throws NotFoundException, and
     * this call neither reads nor fills the cache.
     */
    public Resources createResources(String packageName) throws Resources.NotFoundException {
        PackageInfo packageInfo = VirtualPackageManagerService.getDefault().getPackageInfo(packageName, 0);
        if (packageInfo != null) {
            AssetManager assetManager = Ref_AssetManager.ctor.newInstance();
            Ref_AssetManager.addAssetPath.invoke(assetManager, packageInfo.applicationInfo.sourceDir);
            Resources hostResources = HostContext.getContext().getResources();
            return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        }
        throw new Resources.NotFoundException(packageName);
    }

    public static final class ResourcesCache {
        /**
         * Maps theme resource id to a map from attrs array to its styled attributes.
         */
        private final SparseArray<HashMap<int[], PackageResourcesCache.ThemedAttrs>> mMap = new SparseArray<>();
        public final Resources resources;

        public ResourcesCache(Resources resources) {
            this.resources = resources;
        }
    }

    /**
     * Pairs a TypedArray with the Resources it came from, so callers can resolve the attribute
     * values against that package.
     */
    public static final class ThemedAttrs {
        public final Resources resources;
        public final TypedArray attributes;

        public ThemedAttrs(Resources resources, TypedArray attributes) {
            this.resources = resources;
            this.attributes = attributes;
        }
    }
}
