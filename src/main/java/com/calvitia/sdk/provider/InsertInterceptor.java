package com.calvitia.sdk.provider;

import android.content.ContentValues;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.StorageRedirect;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.utils.ArrayUtils;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Rewrites insert values so the download row is attributed to the host package before the real
 * provider sees it.
 */
class InsertInterceptor extends ProviderHook.MethodHook {
    private static int counterA = 1;
    private static int counterB = 0;

    InsertInterceptor(DownloadProviderHook resources) {
        resources.super();
    }

    @Override
    public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
        int i = 58;
        int uriIndex = ArrayUtils.indexOfFirstPlus(objArr, android.net.Uri.class);
        android.net.Uri uri = (android.net.Uri) objArr[uriIndex];
        // The ContentValues argument must directly follow the Uri argument.
        ContentValues contentValues = (ContentValues) objArr[uriIndex + 1];
        // destination must be present in the values, since its Integer is unboxed here.
        int intValue = contentValues.getAsInteger("destination").intValue();
        if (VirtualClient.getInst().hostSdkBigApp(29)) {
            i = 23;
        }
        // i changes only when hostSdkBigApp(29) is true, so only then can some destination values
        // return null without calling the provider.
        if (i != 58) {
            counterA = (counterB + 1) % 128;
            if ((counterB + 1) % 2 == 0 ? intValue == 83 : intValue == 6) {
                return null;
            }
        }
        String asString = contentValues.getAsString("notificationpackage");
        if (asString == null) {
            // Values without notificationpackage pass through untouched.
            return super.call(obj, method, objArr);
        }
        String asString2 = contentValues.getAsString("hint");
        if (StorageRedirect.isEnabled(VirtualClient.getInst().getVirtualClientPkgName(), HostContext.getTargetSdkVersion()) && intValue == 4) {
            // Map the file hint through the native path translation
            String asString3 = contentValues.getAsString("hint");
            if (asString3 != null) {
                counterA = (counterB + 81) % 128;
                String str = null;
                android.net.Uri uri2 = DownloadProviderHook.toFileUri(asString3);
                if (uri2 != null) {
                    String mappedPath = Native.Activity(uri2.getPath());
                    if (mappedPath != null) {
                        str = android.net.Uri.fromFile(new File(mappedPath)).toString();
                    }
                }
                // If the hint is not a file Uri, or the native mapping returns null, the original
                // hint is kept.
                if (str != null) {
                    contentValues.put("hint", str);
                }
            }
        } else if (asString2 != null) {
            counterB = (counterA + 15) % 128;
            if ((counterA + 15) % 2 != 0) {
                // The client package name inside the hint is replaced by the host package name.
                contentValues.put("hint", asString2.replace(asString, HostContext.getPackageName()));
                int i3 = 21 / 0;
            } else {
                contentValues.put("hint", asString2.replace(asString, HostContext.getPackageName()));
            }
        }
        // From here on, every forwarded insert names the host package and gets visibility 1.
        contentValues.put("notificationpackage", HostContext.getPackageName());
        contentValues.put("visibility", (Integer) 1);
        if (contentValues.containsKey("cookiedata")) {
            String asString4 = contentValues.getAsString("cookiedata");
            contentValues.remove("cookiedata");
            int i4 = 0;
            // Cookie data moves to the first unused header slot. For example, with http_header_0
            // and http_header_1 present, it becomes http_header_2.
            while (contentValues.containsKey("http_header_" + i4)) {
                i4++;
            }
            contentValues.put("http_header_" + i4, "Cookie: " + asString4);
        }
        if (!contentValues.containsKey("is_public_api")) {
            counterA = (counterB + 11) % 128;
            contentValues.put("is_public_api", (Boolean) true);
        }
        // This copy must run before REMOVE_KEYS deletes notificationclass. QueryInterceptor later
        // matches the value through description.
        if (contentValues.containsKey("notificationclass")) {
            contentValues.put("description", contentValues.getAsString("notificationclass"));
        }
        String[] strArr = DownloadProviderHook.REMOVE_KEYS;
        int length = strArr.length;
        int i5 = 0;
        while (i5 < length) {
            counterB = (counterA + 19) % 128;
            if ((counterA + 19) % 2 != 0) {
                contentValues.remove(strArr[i5]);
                i5 += 83;
            } else {
                contentValues.remove(strArr[i5]);
                i5++;
            }
        }
        return super.call(obj, method, objArr);
    }
}
