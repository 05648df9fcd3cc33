package com.calvitia.sdk.client.hook.service.am;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.IInterface;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.AutofillId;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ActivityManager_MethodHooks {

    public static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stepA;
        private static int stepB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int stepB2 = stepA + 97;
            stepB = stepB2 % 128;
            int check = stepB2 % 2;
            TaskDescription(objArr);
            Object invoke = method.invoke(obj, objArr);
            int stepB3 = stepA + 81;
            stepB = stepB3 % 128;
            int check1 = stepB3 % 2;
            return invoke;
        }
    }

    public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stepA = 1;
        private static int stepB;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) {
            int stepA2 = stepA + 61;
            stepB = stepA2 % 128;
            int check = stepA2 % 2;
            Object invokeSuper;
            try {
                TaskDescription(objArr);
                TaskDescription(objArr, objArr.length - 1);
                invokeSuper = super.TaskDescription(obj, method, objArr);
                ActivityManager_MethodHooks.access$3300(invokeSuper);
            } catch (Throwable th) {
                AppLogger.w(th);
                return null;
            }
            int stepB2 = stepA + 59;
            stepB = stepB2 % 128;
            int check1 = stepB2 % 2;
            return invokeSuper;
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stepB = 1;
        private static int stepA;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int stepB2 = stepA + 35;
            stepB = stepB2 % 128;
            int check = stepB2 % 2;
            IInterface iInterface = (IInterface) objArr[0];
            if (iInterface != null) {
                IntentSenderData data = LayoutParams.ActionBar().PictureInPictureParams(iInterface.asBinder());
                if ((data != null ? 'T' : '_') == 'T') {
                    return data.ActionBar;
                }
            }
            Object result = super.TaskDescription(obj, method, objArr);
            int stepB3 = stepA + 125;
            stepB = stepB3 % 128;
            if (stepB3 % 2 == 0) {
                int trap = 33 / 0;
                return result;
            }
            return result;
        }
    }

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static int stepA;
        private static int stepB = 1;

        @Override
        public Object TaskDescription(Object obj, Method method, Object... objArr) throws Throwable {
            int stepB2 = stepA + 89;
            stepB = stepB2 % 128;
            TaskDescription(objArr);
            Object invoke = method.invoke(obj, objArr);
            if (stepB2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int stepB3 = stepB + 5;
            stepA = stepB3 % 128;
            int check = stepB3 % 2;
            return invoke;
        }
    }

    public static class Handler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
        private static final String ActionBar = "file";
        private static final String Activity = "content";
        private static int FragmentManager_2;
        private static int LoaderManager = 1;
        public static char TaskDescription = '\u0006';

        // Adds the granular media permissions when READ_EXTERNAL_STORAGE is requested
        private void ActionBar(android.content.Intent intent) {
            int next = LoaderManager + 49;
            FragmentManager_2 = next % 128;
            boolean enabled = AutofillId.TaskDescription().Activity();
            if (next % 2 != 0) {
                int trap = 29 / 0;
            }
            if (!enabled) {
                return;
            }
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                return;
            }
            int step = FragmentManager_2 + 91;
            LoaderManager = step % 128;
            int check = step % 2;
            byte key = (byte) (android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 4);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 51 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            ActionBar(key,
                    "",
                    offset, objArr);
            String[] stringArrayExtra = intent.getStringArrayExtra(((String) objArr[0]).intern());
            if (stringArrayExtra == null) {
                return;
            }
            int step2 = FragmentManager_2 + 37;
            LoaderManager = step2 % 128;
            int count = stringArrayExtra.length;
            if (step2 % 2 == 0) {
                int trap = 66 / 0;
            }
            if (count <= 0) {
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(stringArrayExtra));
            if (arrayList.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                arrayList.add("android.permission.READ_MEDIA_IMAGES");
                arrayList.add("android.permission.READ_MEDIA_VIDEO");
                arrayList.add("android.permission.READ_MEDIA_AUDIO");
                String[] strArr = arrayList.toArray(new String[0]);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte key2 = (byte) (4 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset2 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 50;
                Object[] objArr2 = new Object[1];
                ActionBar(key2,
                        "",
                        offset2, objArr2);
                intent.putExtra(((String) objArr2[0]).intern(), strArr);
            }
        }

        // Whether the host package manager resolves this VIEW intent with a better match
        private boolean Application(android.content.Intent intent) {
            try {
                if ("android.intent.action.VIEW".equals(intent.getAction()) && intent.getData() != null) {
                    int step = FragmentManager_2 + 87;
                    LoaderManager = step % 128;
                    String scheme = intent.getScheme();
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (scheme != null
                            && ActionBar(-3, CompletionInfo.Activity().ActionBar(intent, 0))
                            < ActionBar(-3, HostPackageManager.get().queryIntentActivities(intent, 0))) {
                        int step2 = LoaderManager + 11;
                        FragmentManager_2 = step2 % 128;
                        int check = step2 % 2;
                        return true;
                    }
                }
            } catch (Exception e) {
                AppLogger.w(e);
            }
            int step3 = LoaderManager + 65;
            FragmentManager_2 = step3 % 128;
            if (step3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }

        // Returns the highest match value among the resolved activities, starting from the given value
        private int ActionBar(int maxMatch, List<ResolveInfo> list) {
            if (list != null) {
                int next = FragmentManager_2 + 25;
                LoaderManager = next % 128;
                Iterator<ResolveInfo> iterator = list.iterator();
                if (next % 2 == 0) {
                    ((Handler) null).super$hashCode();
                }
                while (iterator.hasNext()) {
                    int step = FragmentManager_2 + 87;
                    LoaderManager = step % 128;
                    int match = iterator.next().match;
                    if (step % 2 == 0) {
                        int trap = 51 / 0;
                    }
                    if (maxMatch >= match) {
                        continue;
                    }
                    maxMatch = match;
                    int step2 = FragmentManager_2 + 119;
                    LoaderManager = step2 % 128;
                    int step3 = LoaderManager + 5;
                    FragmentManager_2 = step3 % 128;
                }
            }
            return maxMatch;
        }

        private Object ActionBar(android.content.Intent intent, Object obj, Method method, Object... objArr) throws Throwable {
            int next = LoaderManager + 43;
            FragmentManager_2 = next % 128;
            boolean isInsert = "android.intent.action.INSERT".equals(intent.getAction());
            if (next % 2 != 0) {
                ((Handler) null).super$hashCode();
            }
            if (isInsert && ("vnd.android.cursor.dir/contact".equals(intent.getType())
                    || android.net.Uri.parse("content://com.android.contacts/contacts").equals(intent.getData()))) {
                ResolveInfo info = HostPackageManager.get().resolveActivity(intent, 0);
                android.content.ComponentName component = intent.getComponent();
                if (component != null) {
                    int step = FragmentManager_2 + 67;
                    LoaderManager = step % 128;
                    String pkg = intent.getPackage();
                    if (step % 2 == 0) {
                        ((Handler) null).super$hashCode();
                    }
                    if (pkg != null
                            && component.getPackageName().equals(VirtualClient.getInst().getVirtualClientPkgName())) {
                        int base = FragmentManager_2;
                        int step2 = base + 17;
                        LoaderManager = step2 % 128;
                        int step3 = base + 49;
                        LoaderManager = step3 % 128;
                        if (step3 % 2 == 0) {
                            int trap = 52 / 0;
                        }
                        return null;
                    }
                }
                if (info != null) {
                    int step4 = LoaderManager + 53;
                    FragmentManager_2 = step4 % 128;
                    boolean hasData = intent.hasExtra("data");
                    if (step4 % 2 != 0) {
                        int trap = 40 / 0;
                    }
                    if (!hasData) {
                        return method.invoke(obj, objArr);
                    }
                    try {
                        return method.invoke(obj, objArr);
                    } catch (InvocationTargetException e) {
                        if (!(e.getCause() instanceof IllegalArgumentException)) {
                            throw e;
                        }
                        // Retry without the "data" extra that the target rejected
                        intent.removeExtra("data");
                        return method.invoke(obj, objArr);
                    }
                }
                return 0;
            }
            int step5 = FragmentManager_2 + 65;
            LoaderManager = step5 % 128;
            if (step5 % 2 != 0) {
                return null;
            }
            ((Handler) null).super$hashCode();
            return null;
        }

        private void StateListAnimator(android.content.Intent intent, Object[] objArr) {
            int next = FragmentManager_2 + 5;
            LoaderManager = next % 128;
            int check = next % 2;
            if (intent == null) {
                return;
            }
            String str = "";
            try {
                android.os.Bundle extras = intent.getExtras();
                if (extras != null) {
                    int step = FragmentManager_2 + 41;
                    LoaderManager = step % 128;
                    Object obj = extras.get("android.intent.extra.INTENT");
                    if (step % 2 == 0) {
                        int trap = 69 / 0;
                    }
                    if (obj instanceof android.content.Intent) {
                        str = ((android.content.Intent) obj).getAction();
                    }
                }
            } catch (Throwable th) {
                AppLogger.w(th);
            }
            if (!"android.intent.action.RINGTONE_PICKER".equals(str)) {
                int step2 = LoaderManager + 15;
                FragmentManager_2 = step2 % 128;
                int check1 = step2 % 2;
                if (intent.getType() != null || objArr[4] != null) {
                    objArr[4] = null;
                    intent.setType(null);
                }
            }
        }

        public static boolean Activity(android.content.Intent intent) {
            try {
                if (TextUtils.equals("android.intent.action.SEND", intent.getAction())) {
                    return true;
                }
                int next = LoaderManager + 31;
                FragmentManager_2 = next % 128;
                if (TextUtils.equals("android.intent.action.VIEW", intent.getAction())) {
                    int step = LoaderManager + 89;
                    FragmentManager_2 = step % 128;
                    String type = intent.getType();
                    if (step % 2 != 0) {
                        ((Handler) null).super$hashCode();
                    }
                    if (type != null) {
                        return true;
                    }
                }
                if (TextUtils.equals("android.intent.action.CHOOSER", intent.getAction())
                        || TextUtils.equals("com.huawei.intent.action.hwCHOOSER", intent.getAction())
                        || TextUtils.equals("com.hihonor.intent.action.hwCHOOSER", intent.getAction())) {
                    return true;
                }
                int step2 = LoaderManager + 45;
                FragmentManager_2 = step2 % 128;
                int check = step2 % 2;
                return false;
            } catch (Exception e) {
                AppLogger.w(e);
                return false;
            }
        }

        public static boolean ActionBar(android.content.Intent intent, int flags) {
            ActivityInfo info = LayoutParams.ActionBar().Activity(intent, flags);
            if (info != null) {
                int next = LoaderManager + 41;
                FragmentManager_2 = next % 128;
                return false;
            }
            android.content.ComponentName component = intent.getComponent();
            if (component != null) {
                String packageName = component.getPackageName();
                if (HostContext.getPackageName().equals(packageName)) {
                    int step = FragmentManager_2 + 65;
                    LoaderManager = step % 128;
                    return true;
                }
                if (com.calvitia.sdk.u406u4c0u4cf.IntentSender.Application(packageName)
                        && HostPackageManager.get().getApplicationInfoOrNull(packageName, 0) != null) {
                    int step2 = LoaderManager + 49;
                    FragmentManager_2 = step2 % 128;
                    if (step2 % 2 == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
