package com.zallavik.appex;

import android.content.pm.PackageInfo;

import com.calvitia.sdk.application.MethodOverrideHandler;
import com.calvitia.sdk.application.SystemServiceClientProxy;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PackageManagerProxySample extends SystemServiceClientProxy {
    private final Map<String, MethodOverrideHandler> mMethods = new HashMap<>();

    public PackageManagerProxySample() {
        mMethods.put("getPackageInfo", new MethodOverrideHandler() {
            @Override
            public Object doInvoke(Object receiver, Method method, Object[] args) throws Throwable {
                String packageName = (String) args[0];
                int flags = getFlags(1, args);
                if (packageName.equals("android")){
                    args[0] = "com.huawei.hmsforcar.carmediaui";
                    return super.doInvoke(receiver, method, args);
                }else {
                    if (HostContext.getPackageName().equals(packageName)) {
                        return HostPackageManager.get().getPackageInfo(packageName, flags);
                    } else {
                        PackageInfo packageInfo = (PackageInfo) super.doInvoke(receiver, method, args);
                        if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.uid == 7800) {
                            return HostPackageManager.get().getPackageInfo(packageName, flags);
                        }
                        return packageInfo;
                    }
                }
            }
        });
        mMethods.put("getPackagesForUid", new MethodOverrideHandler() {
            @Override
            public Object doInvoke(Object receiver, Method method, Object[] args) throws Throwable {
                if (((int) args[0]) == HostContext.getUid()) {//自己的uid
                    return super.doInvoke(receiver, method, args);
                } else {
                    String[] packages = (String[]) super.doInvoke(receiver, method, args);
                    if (packages == null || packages.length == 0) {
                        AppLogger.e("----getPackagesForUid22:: %s", args[0] + "");
                        String[] packages1 = HostPackageManager.get().getPackagesForUid((int) args[0]);
                        if (packages1 != null && packages1.length != 0) {
                            return packages1;
                        }
                    }
                    return super.doInvoke(receiver, method, args);
                }
            }
        });
    }

    @Override
    public Map<String, MethodOverrideHandler> getIServiceMethodProxies() {
        return mMethods;
    }

    public static int getFlags(int argIndex, Object[] args) {
        if (args[argIndex].getClass() == Long.class) {
            return (int) ((long) (Long) (Object) args[argIndex]);
        } else if (args[argIndex].getClass() == Integer.class) {
            return (int) (Integer) (Object) args[argIndex];
        } else {
            return (int) (Integer) (Object) args[argIndex];
        }
    }
}
