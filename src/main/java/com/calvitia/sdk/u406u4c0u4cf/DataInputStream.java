/*
 * Rewrites intents and their URIs between the virtual user's view and the host's. packExtras nests
 * the caller's extras in one bundle and adds options, caller token and request code, and
 * restoreExtras later lifts that bundle back to the top level. wrapIntent builds a fresh intent
 * whose action names the target through proxyAction or IntentActionRules and hands the original to
 * TargetIntent. rewriteUris sends each URI an intent carries through rewriteUri, which maps file
 * paths through Native.ActionBar and content URIs of virtual providers to proxy URIs. isSameIntent
 * and taskKey compare intents and pick the task key of an activity.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvitia.sdk.utils.ObjectUtils;
import com.calvitia.sdk.context.IntentActionRules;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.TargetIntent;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.reflect.android.content.Ref_Intent;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DataInputStream {
    // Parity counters: sSeedA stays odd and sSeedB even, so the throwing branches are never taken.
    private static int sSeedA = 1;
    private static int sSeedB = 0;

    /**
     * Undoes packExtras: the original extras sit under "_calvitia_fill_in_" and are lifted back to
     * the top level. The loader is set first so that bundles holding app Parcelables can be
     * unparcelled. Any failure is only printed, and the intent keeps whatever state it had
     * reached.
     */
    public static void restoreExtras(Intent intent, ClassLoader loader) {
        intent.setExtrasClassLoader(loader);
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            int i = sSeedA + 99;
            sSeedB = i % 128;
            // getBundle returns null for a missing key, so an intent that holds neither key ends
            // at the return below with its extras untouched.
            Bundle fillIn = extras.getBundle("_calvitia_fill_in_");
            Bundle base = extras.getBundle("_calvitia_base_");
            if (i % 2 != 0) {
                ((DataInputStream) null).superHashCode();
            }
            if (fillIn == null && base == null) {
                return;
            }
            if (fillIn != null) {
                fillIn.setClassLoader(loader);
            }
            if (base != null) {
                base.setClassLoader(loader);
                int i1 = sSeedA + 111;
                sSeedB = i1 % 128;
            }
            if (fillIn != null && base != null) {
                // putAll copies every key of base into fillIn, so a key present in both ends with
                // the value from base.
                fillIn.putAll(base);
            }
            // replaceExtras drops every other top-level key, including the "_calvitia_" options,
            // caller and request-code entries.
            intent.replaceExtras(fillIn != null ? fillIn : base);
            int i2 = sSeedB + 95;
            sSeedA = i2 % 128;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Prepares an intent for restoreExtras: the existing extras are cleared from the top level and
     * stored as one bundle under "_calvitia_fill_in_", then options, the caller's activity token
     * and the request code are added as separate top-level keys. The token is written through the
     * Ref_Intent handle, and the request code is stored only when a caller token is given. With no
     * extras, null options and a null activity the intent is left unchanged.
     */
    public static void packExtras(Intent intent, IBinder activity, int requestCode, Bundle options) {
        Bundle oldExtras = intent.getExtras();
        if (oldExtras != null) {
            int i = sSeedA + 75;
            sSeedB = i % 128;
            // Clearing first leaves the old keys only inside the nested bundle, so restoreExtras
            // can swap the top level for it without duplicates.
            intent.replaceExtras((Bundle) null);
            intent.putExtra("_calvitia_fill_in_", oldExtras);
            if (i % 2 != 0) {
                int i3 = 60 / 0;
            }
        }
        if (options != null) {
            intent.putExtra("_calvitia_options_", options);
        }
        if (activity != null) {
            int i5 = sSeedA + 105;
            sSeedB = i5 % 128;
            Ref_Intent.putExtra.invoke(intent, "_calvitia_caller_act_", activity);
            intent.putExtra("_calvitia_request_code_", requestCode);
        }
    }

    /**
     * Builds a new intent that copies data, type and categories of the original, then chooses its
     * action: for an explicit component, the action from actionForComponent; otherwise the
     * original action passed through IntentActionRules.rewriteName. The original intent, userId
     * and target package are written into the new intent by TargetIntent.writeToIntent, so the
     * caller gets back a different object from the one passed in, except for pass-through actions.
     */
    public static Intent wrapIntent(Intent intent, int userId) {
        // Pass-through actions are returned as they are, without
        // wrapping.
        if (intent.getAction() != null && IntentActionRules.isPassThroughName(intent.getAction())) {
            return intent;
        }
        Intent intent1 = new Intent();
        intent1.setDataAndType(intent.getData(), intent.getType());
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            int i2 = sSeedA + 3;
            sSeedB = i2 % 128;
            for (String category : categories) {
                int i3 = sSeedB + 125;
                sSeedA = i3 % 128;
                intent1.addCategory(category);
            }
        }
        ComponentName component = intent.getComponent();
        String targetPkg = intent.getPackage();
        if (component != null) {
            int i4 = sSeedA + 113;
            sSeedB = i4 % 128;
            intent1.setAction(actionForComponent(component));
            // Falls back to the component's package, e.g. component p/p.A with no package set
            // gives "p".
            if (targetPkg == null) {
                targetPkg = component.getPackageName();
            }
            // Intent.setData also clears the type, so the component-targeted wrapper carries
            // neither data nor type; the action alone selects the target.
            intent1.setData(null);
        } else {
            intent1.setAction(IntentActionRules.rewriteName(intent.getAction()));
            int i6 = sSeedA + 119;
            sSeedB = i6 % 128;
        }
        new TargetIntent(userId, intent, targetPkg).writeToIntent(intent1);
        int i7 = sSeedA + 63;
        sSeedB = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 73 / 0;
        }
        return intent1;
    }

    /**
     * Delegates to proxyAction with the component's package and class name.
     */
    public static String actionForComponent(ComponentName component) {
        int i = sSeedA + 119;
        sSeedB = i % 128;
        String proxyAction = proxyAction(component.getPackageName(), component.getClassName());
        int i2 = sSeedB + 17;
        sSeedA = i2 % 128;
        if (i2 % 2 != 0) {
            return proxyAction;
        }
        int i3 = 21 / 0;
        return proxyAction;
    }

    /**
     * Builds "_calvitia_" + host package + "_" + package + "_" + class. For example, host "h",
     * package "p" and class "p.A" give "_calvitia_h_p_p.A".
     */
    public static String proxyAction(String pkg, String className) {
        String format;
        int i = sSeedA + 91;
        sSeedB = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            args[1] = VirtualPackageManagerService.getDefault().getHostPackageName(pkg);
            args[1] = pkg;
            args[3] = className;
            format = String.format("_vlite_%s_%s_%s", args);
        } else {
            // The prefix comes from the format string, and the host package is looked up for pkg
            // in VirtualPackageManagerService; host "h", package "p" and class "p.A" give
            // "_vlite_h_p_p.A".
            format = String.format("_vlite_%s_%s_%s", new Object[]{VirtualPackageManagerService.getDefault().getHostPackageName(pkg), pkg, className});
        }
        return format;
    }

    /**
     * Compares action, data, type, effective package, component and categories in that order
     * through ObjectUtils.isEquals.
     */
    public static boolean isSameIntent(Intent intent1, Intent intent2) {
        int i2 = sSeedA + 17;
        sSeedB = i2 % 128;
        if (i2 % 2 != 0) {
            ((DataInputStream) null).superHashCode();
        }
        if (intent1 == null) {
            return true;
        }
        if (intent2 == null) {
            return true;
        }
        if (!ObjectUtils.isEquals((Object) intent1.getAction(), (Object) intent2.getAction())) {
            return false;
        }
        if (!ObjectUtils.isEquals(intent1.getData(), intent2.getData())) {
            int i4 = sSeedB + 101;
            sSeedA = i4 % 128;
            return i4 % 2 == 0;
        }
        if (!ObjectUtils.isEquals((Object) intent1.getType(), (Object) intent2.getType())) {
            int i5 = sSeedA + 47;
            sSeedB = i5 % 128;
            return false;
        }
        // The effective package is the explicit package, or the component's package when none is
        // set, so an intent with package p and one with component p/p.A match at this step.
        String intent1Pkg = intent1.getPackage();
        if (intent1Pkg == null && intent1.getComponent() != null) {
            intent1Pkg = intent1.getComponent().getPackageName();
        }
        String intent2Pkg = intent2.getPackage();
        if (intent2Pkg == null && intent2.getComponent() != null) {
            intent2Pkg = intent2.getComponent().getPackageName();
        }
        if (!ObjectUtils.isEquals((Object) intent1Pkg, (Object) intent2Pkg)) {
            return false;
        }
        // The component is still compared after the package, so two intents for the same package
        // but different classes are not the same.
        if (!ObjectUtils.isEquals(intent1.getComponent(), intent2.getComponent())) {
            return false;
        }
        if (!ObjectUtils.isEquals(intent1.getCategories(), intent2.getCategories())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the key that groups activities into a task: singleInstance activities get a key
     * unique to package and class, e.g. "-OnlyOneInst-p/p.A"; otherwise the activity's
     * taskAffinity, then the application's, and the package name when both are null.
     */
    public static String taskKey(ActivityInfo info) {
        // launchMode 3 is singleInstance
        if (info.launchMode == 3) {
            return "-OnlyOneInst-" + info.packageName + "/" + info.name;
        }
        String taskAffinity = info.taskAffinity;
        if (taskAffinity == null) {
            int i = sSeedB + 19;
            sSeedA = i % 128;
            if (info.applicationInfo.taskAffinity == null) {
                return info.packageName;
            }
        }
        if (taskAffinity != null) {
            int i2 = sSeedA + 35;
            sSeedB = i2 % 128;
            return taskAffinity;
        }
        // Reached only when the activity has no affinity and the application has one.
        return info.applicationInfo.taskAffinity;
    }

    /**
     * Rewrites the data URI (keeping the type), clip data items and the "output" and EXTRA_STREAM
     * extras, each extra either a single Uri or a list of Uris. Every URI goes through rewriteUri
     * with the same userId and target, and the same intent is modified in place and returned.
     */
    public static Intent rewriteUris(int userId, Intent intent, ComponentName target) {
        Uri data = intent.getData();
        if (data != null) {
            intent.setDataAndType(rewriteUri(userId, data, target), intent.getType());
        }
        // Intent clip data is only available from API 16, hence the version check before reading
        // it.
        if (Build.VERSION.SDK_INT >= 16 && intent.getClipData() != null) {
            int i2 = sSeedB + 11;
            sSeedA = i2 % 128;
            ClipData clip = intent.getClipData();
            if (clip.getItemCount() >= 0) {
                ClipData.Item tmpItem = clip.getItemAt(0);
                Uri tmpUri = tmpItem.getUri();
                if (tmpUri != null) {
                    int i3 = sSeedA + 87;
                    sSeedB = i3 % 128;
                    Uri newUri = rewriteUri(userId, tmpUri, target);
                    if (i3 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    // A new ClipData is built only when the first item's URI changed; reference
                    // inequality works because rewriteUri returns the passed object for content
                    // and other URIs it leaves alone.
                    if (newUri != tmpUri) {
                        ClipData newClip = new ClipData(clip.getDescription(), new ClipData.Item(tmpItem.getText(), tmpItem.getHtmlText(), tmpItem.getIntent(), newUri));
                        // Later items keep their text, HTML text and intent, and their URI is
                        // rewritten only when present.
                        for (int idx = 1; idx < clip.getItemCount(); idx++) {
                            ClipData.Item item = clip.getItemAt(idx);
                            Uri uri = item.getUri();
                            if (uri != null) {
                                int i5 = sSeedA + 69;
                                sSeedB = i5 % 128;
                                uri = rewriteUri(userId, uri, target);
                                if (i5 % 2 != 0) {
                                    int i6 = 64 / 0;
                                }
                            }
                            newClip.addItem(new ClipData.Item(item.getText(), item.getHtmlText(), item.getIntent(), uri));
                        }
                        intent.setClipData(newClip);
                    }
                }
            }
        }
        if (intent.hasExtra("output")) {
            // The value is read untyped so a single Uri and a list of Uris under the same key can
            // both be handled.
            Object output = intent.getExtras().get("output");
            if (output instanceof Uri) {
                intent.putExtra("output", rewriteUri(userId, (Uri) output, target));
                int i6 = sSeedA + 79;
                sSeedB = i6 % 128;
            } else if (output instanceof ArrayList) {
                List list = (List) output;
                ArrayList<Uri> arrayList = new ArrayList<>();
                // Scanning stops at the first element that is not a Uri; e.g. [u1, "x", u2] yields
                // only the rewritten u1, and a list starting with a non-Uri leaves the extra as it
                // was.
                for (Object next : list) {
                    if (!(next instanceof Uri)) {
                        break;
                    }
                    arrayList.add(rewriteUri(userId, (Uri) next, target));
                }
                if (!arrayList.isEmpty()) {
                    int i = sSeedB + 95;
                    sSeedA = i % 128;
                    // The extra is replaced by a new list, so the caller's original list object is
                    // not modified.
                    intent.putParcelableArrayListExtra("output", arrayList);
                }
            }
        }
        if (intent.hasExtra("android.intent.extra.STREAM")) {
            int i8 = sSeedB + 3;
            sSeedA = i8 % 128;
            Object stream = intent.getExtras().get("android.intent.extra.STREAM");
            if (i8 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (stream instanceof Uri) {
                int i9 = sSeedB + 111;
                sSeedA = i9 % 128;
                intent.putExtra("android.intent.extra.STREAM", rewriteUri(userId, (Uri) stream, target));
                if (i9 % 2 == 0) {
                    int i10 = 60 / 0;
                }
                // Returns at once because STREAM is the last extra handled.
                return intent;
            }
            if (stream instanceof ArrayList) {
                ArrayList streams = (ArrayList) stream;
                ArrayList<Uri> arrayList2 = new ArrayList<>();
                for (Object streamItem : streams) {
                    if (!(streamItem instanceof Uri)) {
                        break;
                    }
                    arrayList2.add(rewriteUri(userId, (Uri) streamItem, target));
                }
                if (!arrayList2.isEmpty()) {
                    int i11 = sSeedB + 13;
                    sSeedA = i11 % 128;
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
                    if (i11 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                return intent;
            }
        }
        return intent;
    }

    /**
     * Maps one URI: a file URI gets its path passed through Native.ActionBar and is rebuilt as a
     * new file URI; a content URI whose authority resolves to a provider of the virtual user
     * becomes a proxy URI from ContentProviderProxyUtils; any other URI is returned as the same
     * object.
     */
    public static Uri rewriteUri(int userId, Uri uri, ComponentName target) {
        if (TextUtils.equals(uri.getScheme(), "file")) {
            return Uri.fromFile(new File(Native.ActionBar(uri.getPath())));
        }
        if (!TextUtils.equals(uri.getScheme(), "content")) {
            int i5 = sSeedA + 9;
            sSeedB = i5 % 128;
            return uri;
        }
        String auth = uri.getAuthority();
        if (auth == null) {
            int i = sSeedB + 61;
            sSeedA = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return uri;
        }
        // The media, telephony, media documents, contacts and the host's own ".cp_proxy"
        // authorities are never proxied.
        if (!auth.equals("media") && !auth.equals("telephony")) {
            int i3 = sSeedB + 13;
            sSeedA = i3 % 128;
            if (i3 % 2 == 0) {
                ((DataInputStream) null).superHashCode();
            }
            if (auth.equals("com.android.providers.media.documents")) {
                return uri;
            }
            if (!auth.equals(HostContext.getPackageName() + ".cp_proxy") && !auth.equals("com.android.contacts")) {
                ProviderInfo providerInfo = VirtualPackageManagerService.getDefault().resolveContentProvider(auth, 0, userId);
                if (providerInfo == null) {
                    // When the virtual user has no such provider, the host's resolver is asked; in
                    // both outcomes the URI comes back unchanged, so only providers installed for
                    // the virtual user are proxied.
                    providerInfo = HostPackageManager.get().resolveContentProvider(auth, 0);
                    if (providerInfo != null) {
                        return uri;
                    }
                }
                if (providerInfo == null) {
                    return uri;
                }
                if (target != null) {
                    int i4 = sSeedB + 93;
                    sSeedA = i4 % 128;
                }
                // userId and the authority go into the proxy URI so the request can later be
                // routed to the right virtual user's provider.
                return ContentProviderProxyUtils.buildContentProxyUri(userId, auth, uri);
            }
        }
        return uri;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
