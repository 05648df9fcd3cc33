package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IInterface;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.permission.IPermissionManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AutofillId extends com.calvitia.sdk.client.virtualservice.Application {
    private static AutofillId sInstance;

    private final PermissionHelper mPermissionHelper = new PermissionHelper();

    @Override
    public IInterface asInterface(android.os.IBinder iBinder) {
        return Application(iBinder);
    }

    public static AutofillId TaskDescription() {
        synchronized (AutofillId.class) {
            if (sInstance == null) {
                sInstance = new AutofillId();
            }
        }
        return sInstance;
    }

    public AutofillId() {
        super("user_service_permission");
    }

    public IPermissionManager Application(android.os.IBinder iBinder) {
        return IPermissionManager.Stub.asInterface(iBinder);
    }

    public PermissionHelper StateListAnimator() {
        this.mPermissionHelper.setPermissionManager((IPermissionManager) getService());
        return this.mPermissionHelper;
    }

    public int Application(String str, String str2) {
        try {
            return ((IPermissionManager) getService()).checkPermission(str, str2);
        } catch (Exception e) {
            AppLogger.e(e);
            return -1;
        }
    }

    public int[] Application(String str, String[] strArr) {
        try {
            return ((IPermissionManager) getService()).checkPermissions(str, strArr);
        } catch (Exception e) {
            AppLogger.e(e);
            int[] iArr = new int[0];
            if (strArr != null) {
                iArr = new int[strArr.length];
                for (int i = 0; i < strArr.length; i++) {
                    iArr[i] = -1;
                }
            }
            return iArr;
        }
    }

    public void ActionBar(String str, String str2, int i) {
        TaskDescription(str, new String[]{str2}, new int[]{i});
    }

    public void TaskDescription(String str, String[] strArr, int[] iArr) {
        try {
            ((IPermissionManager) getService()).setPermissionResults(str, strArr, iArr);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    public android.content.Intent Application(String[] strArr, int[] iArr) {
        return StateListAnimator().createRequestPermissionsIntent(strArr, iArr);
    }

    public void TaskDescription(String[] strArr, int[] iArr) {
        if (strArr != null && iArr != null) {
            if (strArr.length == iArr.length) {
                try {
                    ((IPermissionManager) getService()).onRequestPermissionsResult(strArr, iArr);
                } catch (Exception e) {
                    AppLogger.w(e);
                }
            }
        }
    }

    public boolean Activity() {
        return PermissionHelper.usesMediaPermissions() && VirtualClient.getInst().hasInit() && VirtualClient.getInst().getCurrentTargetSdkVersion() < 33;
    }

    public Map<String, Integer> ActionBar(String[] strArr, int[] iArr) {
        Map<String, Integer> linkedHashMap = new LinkedHashMap<>();
        if (strArr != null) {
            if (iArr != null) {
                try {
                    for (int i = 0; i < strArr.length; i++) {
                        linkedHashMap.put(strArr[i], Integer.valueOf(iArr[i]));
                    }
                    boolean readGranted = PermissionHelper.areAllMediaPermissionsGranted(strArr, iArr);
                    Iterator<Map.Entry<String, Integer>> it = linkedHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        try {
                            Map.Entry<String, Integer> entry = it.next();
                            if ("android.permission.READ_EXTERNAL_STORAGE".equals(entry.getKey())) {
                                int i2;
                                if (readGranted) {
                                    i2 = 0;
                                } else {
                                    i2 = -1;
                                }
                                entry.setValue(Integer.valueOf(i2));
                            } else if (PermissionHelper.MEDIA_PERMISSIONS.contains(entry.getKey())) {
                                it.remove();
                            }
                        } catch (Exception e) {
                            AppLogger.e("create permissions result error -> " + e.getMessage());
                        }
                    }
                } catch (Exception e2) {
                    AppLogger.e(e2);
                }
            }
        }
        return linkedHashMap;
    }
}
