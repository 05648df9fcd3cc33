package com.calvitia.sdk.internal;

import android.content.ClipData;
import android.content.ClipData.Item;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvitia.sdk.context.IntentActionRules;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.TargetIntent;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.reflect.android.content.Ref_Intent;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;
import com.calvitia.sdk.utils.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IntentProxyUtils {

    /**
     * Undoes packExtras. If both nested bundles exist, entries from "_calvitia_base_" overwrite
     * same-named keys in "_calvitia_fill_in_". If only one exists, it becomes the whole extras. Any
     * other top-level extras are dropped by replaceExtras.
     */
    public static void fixExtras(Intent intent, ClassLoader loader) {
        // The class loader is set before getExtras so app Parcelables in the bundle can be
        // unparcelled.
        intent.setExtrasClassLoader(loader);
        try {
            Bundle data = intent.getExtras();
            if (data == null) {
                return;
            }
            Bundle fillIn = data.getBundle("_calvitia_fill_in_");
            Bundle base = data.getBundle("_calvitia_base_");
            if (fillIn != null || base != null) {
                if (fillIn != null) {
                    fillIn.setClassLoader(loader);
                }
                if (base != null) {
                    base.setClassLoader(loader);
                }
                if (fillIn != null && base != null) {
                    fillIn.putAll(base);
                }
                if (fillIn == null) {
                    fillIn = base;
                }
                intent.replaceExtras(fillIn);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nests the intent's current extras under "_calvitia_fill_in_" beside the options and caller
     * entries, so fixExtras can bring them back.
     */
    public static void packExtras(Intent proxyIntent, IBinder callerActivity, int requestCode, Bundle options) {
        Bundle fillInExtras = proxyIntent.getExtras();
        if (fillInExtras != null) {
            proxyIntent.replaceExtras((Bundle) null);
            proxyIntent.putExtra("_calvitia_fill_in_", fillInExtras);
        }
        if (options != null) {
            proxyIntent.putExtra("_calvitia_options_", options);
        }
        // The request code is stored only together with a caller binder.
        if (callerActivity != null) {
            Ref_Intent.putExtra.invoke(proxyIntent, "_calvitia_caller_act_", callerActivity);
            proxyIntent.putExtra("_calvitia_request_code_", requestCode);
        }
    }

    /**
     * Pass-through actions return the same intent object unchanged. Otherwise a new intent carries
     * data, type and categories, and the real intent goes into TargetIntent.
     */
    public static Intent proxyIntent(Intent realIntent, int userId) {
        Intent proxyIntent;
        if (realIntent.getAction() == null || !IntentActionRules.isPassThroughName(realIntent.getAction())) {
            proxyIntent = new Intent();
            proxyIntent.setDataAndType(realIntent.getData(), realIntent.getType());
            Set<String> categories = realIntent.getCategories();
            if (categories != null) {
                for (String category : categories) {
                    proxyIntent.addCategory(category);
                }
            }
            ComponentName component = realIntent.getComponent();
            String realPackage = realIntent.getPackage();
            if (component != null) {
                // An explicit component becomes an action from buildAction. setData(null) then
                // clears both data and type, and the package defaults to the component's package.
                proxyIntent.setAction(buildAction(component));
                if (realPackage == null) {
                    realPackage = component.getPackageName();
                }
                proxyIntent.setData(null);
            } else {
                proxyIntent.setAction(IntentActionRules.rewriteName(realIntent.getAction()));
            }
            new TargetIntent(userId, realIntent, realPackage).writeToIntent(proxyIntent);
            return proxyIntent;
        }
        proxyIntent = realIntent;
        return proxyIntent;
    }

    public static String buildAction(ComponentName component) {
        return buildActionName(component.getPackageName(), component.getClassName());
    }

    /**
     * The action has the form "_calvitia_<host package>_<pkg>_<cls>". For example, pkg "a.b" with cls
     * "a.b.Main" gives "_calvitia_<host>_a.b_a.b.Main".
     */
    public static String buildActionName(String pkg, String cls) {
        return String.format("_vlite_%s_%s_%s", CompletionInfo.Activity().Fragment(pkg), pkg, cls);
    }

    /**
     * Returns true when either intent is null. The package falls back to the component's package,
     * so an explicit intent with no package can match one with that package set.
     */
    public static boolean isSameIntent(Intent intents1, Intent intents2) {
        if (intents1 != null && intents2 != null) {
            if (!ObjectUtils.isEquals(intents1.getAction(), intents2.getAction())) {
                return false;
            }
            if (!ObjectUtils.isEquals(intents1.getData(), intents2.getData())) {
                return false;
            }
            if (!ObjectUtils.isEquals(intents1.getType(), intents2.getType())) {
                return false;
            }
            String pkg1 = intents1.getPackage();
            if (pkg1 == null && intents1.getComponent() != null) {
                pkg1 = intents1.getComponent().getPackageName();
            }
            String pkg2 = intents2.getPackage();
            if (pkg2 == null && intents2.getComponent() != null) {
                pkg2 = intents2.getComponent().getPackageName();
            }
            if (!ObjectUtils.isEquals(pkg1, pkg2)) {
                return false;
            }
            if (!ObjectUtils.isEquals(intents1.getComponent(), intents2.getComponent())) {
                return false;
            }
            return ObjectUtils.isEquals(intents1.getCategories(), intents2.getCategories());
        }
        return true;
    }

    /**
     * A singleInstance activity gets a key of its own. An activity with no affinity, in an app
     * that has one, takes the app's affinity as key. Otherwise the package name is the key.
     */
    public static String getTaskKey(ActivityInfo info) {
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            return "-OnlyOneInst-" + info.packageName + "/" + info.name;
        }
        String taskAffinity = info.taskAffinity;
        if (taskAffinity != null || info.applicationInfo.taskAffinity != null) {
            return taskAffinity != null ? taskAffinity : info.applicationInfo.taskAffinity;
        }
        return info.packageName;
    }

    /**
     * Rewrites URIs in data, ClipData, "output" and EXTRA_STREAM in place and returns the same
     * intent.
     */
    public static Intent proxyUris(int userId, Intent intent, ComponentName sender) {
        Object objStream;
        ArrayList<Uri> uriList;
        ArrayList<Uri> uriList1;
        Uri data = intent.getData();
        if (data != null) {
            // setDataAndType keeps the type, which setData alone would clear.
            intent.setDataAndType(proxyUri(userId, data, sender), intent.getType());
        }
        if (Build.VERSION.SDK_INT >= 16 && intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            if (clipData.getItemCount() >= 0) {
                Item firstItem = clipData.getItemAt(0);
                Uri uri = firstItem.getUri();
                if (uri != null) {
                    Uri vuri = proxyUri(userId, uri, sender);
                    // ClipData is rebuilt only when the first item's URI comes back as a different
                    // object. Later items are then converted one by one.
                    if (vuri != uri) {
                        ClipData newClipData = new ClipData(clipData.getDescription(),
                                new Item(firstItem.getText(), firstItem.getHtmlText(), firstItem.getIntent(), vuri));
                        for (int i = 1; i < clipData.getItemCount(); i++) {
                            Item tmp = clipData.getItemAt(i);
                            Uri tmpUri = tmp.getUri();
                            if (tmpUri != null) {
                                tmpUri = proxyUri(userId, tmpUri, sender);
                            }
                            newClipData.addItem(new Item(tmp.getText(), tmp.getHtmlText(), tmp.getIntent(), tmpUri));
                        }
                        intent.setClipData(newClipData);
                    }
                }
            }
        }
        if (intent.hasExtra("output")) {
            objStream = intent.getExtras().get("output");
            if (objStream instanceof Uri) {
                intent.putExtra("output", proxyUri(userId, (Uri) objStream, sender));
            } else {
                if (objStream instanceof ArrayList) {
                    uriList1 = new ArrayList<Uri>();
                    // Conversion stops at the first non-Uri element. The list is replaced by the
                    // converted prefix, and only when that prefix is non-empty.
                    for (Object obj : (List<Object>) objStream) {
                        if (obj instanceof Uri) {
                            uriList1.add(proxyUri(userId, (Uri) obj, sender));
                        } else {
                            break;
                        }
                    }
                    if (!uriList1.isEmpty()) {
                        intent.putParcelableArrayListExtra("output", uriList1);
                    }
                }
            }
        }
        if (intent.hasExtra("android.intent.extra.STREAM")) {
            objStream = intent.getExtras().get("android.intent.extra.STREAM");
            if (objStream instanceof Uri) {
                intent.putExtra("android.intent.extra.STREAM", proxyUri(userId, (Uri) objStream, sender));
                return intent;
            } else if (objStream instanceof ArrayList) {
                ArrayList<Object> objList2 = (ArrayList<Object>) objStream;
                uriList = new ArrayList<Uri>();
                Iterator streams = objList2.iterator();
                while (streams.hasNext()) {
                    Object obj = streams.next();
                    if (obj instanceof Uri) {
                        uriList.add(proxyUri(userId, (Uri) obj, sender));
                    } else {
                        break;
                    }
                }
                if (!uriList.isEmpty()) {
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
                }
            }
        }
        return intent;
    }

    /**
     * File paths are mapped through Native.ActionBar. Non-content URIs, URIs with no authority,
     * the listed system authorities and the host's own ".cp_proxy" authority pass through
     * unchanged.
     */
    public static Uri proxyUri(int userId, Uri uri, ComponentName sender) {
        if (TextUtils.equals(uri.getScheme(), "file")) {
            return Uri.fromFile(new File(Native.ActionBar(uri.getPath())));
        }
        if (!TextUtils.equals(uri.getScheme(), "content")) {
            return uri;
        }
        String authority = uri.getAuthority();
        if (authority == null) {
            return uri;
        }
        if (authority.equals("media")) {
            return uri;
        } else if (authority.equals("telephony")) {
            return uri;
        } else if (authority.equals("com.android.providers.media.documents")) {
            return uri;
        } else if (authority.equals(HostContext.getPackageName() + ".cp_proxy")) {
            return uri;
        } else if (authority.equals("com.android.contacts")) {
            return uri;
        } else {
            // The virtual package manager is asked first. An authority only the host resolves
            // stays unchanged, as does one nobody resolves. Only virtual providers get a proxy
            // URI.
            ProviderInfo info = CompletionInfo.Activity().TaskDescription(authority, 0);
            if (info == null) {
                info = HostPackageManager.get().resolveContentProvider(authority, 0);
                if (info != null) {
                    return uri;
                }
            }
            if (info != null) {
                return sender != null ? ContentProviderProxyUtils.buildContentProxyUri(userId, authority, uri) : ContentProviderProxyUtils.buildContentProxyUri(userId, authority, uri);
            } else {
                return uri;
            }
        }
    }
}
