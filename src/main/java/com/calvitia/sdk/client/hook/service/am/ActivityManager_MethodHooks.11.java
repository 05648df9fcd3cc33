package com.calvitia.sdk.client.hook.service.am;
import android.app.AlarmManager;
import android.os.Build;
import android.os.IInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class ActivityManager_MethodHooks {

    public static class Handler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static final String ActionBar = "file";
        private static final String Activity = "content";
        private static int FragmentManager_2;
        private static int LoaderManager = 1;
        public static char TaskDescription = '\u0006';

        private boolean StateListAnimator(android.content.Intent intent) {
            int counter = LoaderManager + 125;
            FragmentManager_2 = counter % 128;
            int parity = counter % 2;
            android.net.Uri data = intent.getData();
            if ("file".equals(data.getScheme())) {
                Native.Activity(new File(data.getPath()).getAbsolutePath());
                int counter2 = FragmentManager_2 + 29;
                LoaderManager = counter2 % 128;
                int parity2 = counter2 % 2;
                return true;
            } else if ("content".equals(data.getScheme())) {
                // Copy the content into the host cache directory
                File cacheDir = HostContext.getContext().getCacheDir();
                File destFile = new File(cacheDir, data.getLastPathSegment());
                InputStream in = null;
                OutputStream out = null;
                try {
                    if (!isInsideDirectory(cacheDir, destFile)) {
                        throw new IOException("Invalid file name: " + data.getLastPathSegment());
                    }
                    in = HostContext.getContext().getContentResolver().openInputStream(data);
                    out = new java.io.FileOutputStream(destFile);
                    int len;
                    byte[] buffer = new byte[1024];
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } catch (IOException e) {
                    AppLogger.w(e);
                } finally {
                    IOUtils.closeQuietly(in);
                    IOUtils.closeQuietly(out);
                }
                int counter2 = FragmentManager_2 + 5;
                LoaderManager = counter2 % 128;
                if (counter2 % 2 == 0) {
                    try {
                        int trap = 15 / 0;
                        return true;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
            int counter2 = FragmentManager_2 + 101;
            LoaderManager = counter2 % 128;
            int parity2 = counter2 % 2;
            return false;
        }

        private static boolean isInsideDirectory(File dir, File file) throws IOException {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        }

        private boolean TaskDescription(android.content.Intent intent) {
            android.net.Uri data = intent.getData();
            if ("package".equals(data.getScheme())) {
                int counter = FragmentManager_2 + 25;
                LoaderManager = counter % 128;
                int parity = counter % 2;
                data.getSchemeSpecificPart();
                int counter2 = FragmentManager_2 + 41;
                LoaderManager = counter2 % 128;
                if (counter2 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return true;
            }
            return false;
        }

        private boolean FragmentManager(android.content.Intent intent) {
            int counter = FragmentManager_2 + 81;
            LoaderManager = counter % 128;
            if (counter % 2 == 0) {
                android.content.ComponentName component = intent.getComponent();
                int hasComponent;
                try {
                    int length = ((Object[]) null).length;
                    hasComponent = component != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (hasComponent != 1) {
                    return false;
                }
            } else if (intent.getComponent() == null) {
                return false;
            }
            if ("com.google.android.permissioncontroller".equals(intent.getComponent().getPackageName())
                    && "com.android.permissioncontroller.permission.ui.ManagePermissionsActivity".equals(intent.getComponent().getClassName())) {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setComponent(null);
                intent.setData(android.net.Uri.fromParts("package", HostContext.getPackageName(), null));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int counter2 = FragmentManager_2 + 107;
                    LoaderManager = counter2 % 128;
                    int parity2 = counter2 % 2;
                    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, HostContext.getPackageName());
                    int counter3 = FragmentManager_2 + 123;
                    LoaderManager = counter3 % 128;
                    int parity3 = counter3 % 2;
                }
                return true;
            }
            return false;
        }

        // Decodes an encoded string and stores the result in result[0]
        private static void ActionBar(byte key, String encoded, int length, Object[] result) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String decoded;
            synchronized (com.calvitia.sdk.u406u4c0u4cf.ClipData.Dialog) {
                char[] table = Application_3;
                char radix = TaskDescription;
                char[] chars = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    chars[pairLength] = (char) (source[pairLength] - key);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar = 0;
                    while (com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar < pairLength) {
                        com.calvitia.sdk.u406u4c0u4cf.ClipData.Application = source[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar];
                        com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator = source[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar
                                + 1];
                        if (com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                == com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator) {
                            chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = (char) (com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                    - key);
                            chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = (char) (com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator
                                    - key);
                        } else {
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity = com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                    / radix;
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent = com.calvitia.sdk.u406u4c0u4cf.ClipData.Application
                                    % radix;
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription = com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator
                                    / radix;
                            com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment = com.calvitia.sdk.u406u4c0u4cf.ClipData.StateListAnimator
                                    % radix;
                            if (com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent
                                    == com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment) {
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity = (com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity
                                        + radix - 1) % radix;
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription = (com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription
                                        + radix - 1) % radix;
                                int first = com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent;
                                int second = com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment;
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = table[first];
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = table[second];
                            } else if (com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity
                                    == com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription) {
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent = (com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent
                                        + radix - 1) % radix;
                                com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment = (com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment
                                        + radix - 1) % radix;
                                int first = com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent;
                                int second = com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment;
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = table[first];
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = table[second];
                            } else {
                                int first = com.calvitia.sdk.u406u4c0u4cf.ClipData.Activity * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.Fragment;
                                int second = com.calvitia.sdk.u406u4c0u4cf.ClipData.TaskDescription * radix
                                        + com.calvitia.sdk.u406u4c0u4cf.ClipData.PendingIntent;
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar] = table[first];
                                chars[com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar + 1] = table[second];
                            }
                        }
                        com.calvitia.sdk.u406u4c0u4cf.ClipData.ActionBar += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    chars[index] ^= 0x359a;
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int super$hashCode()
        {
            return super.hashCode();
        }
    }

    public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int Application = 1;
        private static int StateListAnimator;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int counter = StateListAnimator + 35;
            Application = counter % 128;
            int parity = counter % 2;
            IInterface mTarget = (IInterface) args[0];
            if (mTarget != null) {
                IntentSenderData senderData = LayoutParams.ActionBar().PictureInPictureParams(mTarget.asBinder());
                if (senderData != null) {
                    return senderData.ActionBar;
                }
            }
            Object obj = super.TaskDescription(proxy, method, args);
            int counter2 = StateListAnimator + 125;
            Application = counter2 % 128;
            if (counter2 % 2 == 0) {
                try {
                    int i = 33 / 0;
                    return obj;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return obj;
        }
    }

    public static class Fragment extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int ActionBar;
        private static int StateListAnimator = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int current = StateListAnimator;
            int counter = ((current | 0x47) << 1) - (current ^ 0x47);
            int next = counter % 128;
            ActionBar = next;
            int parity = counter % 2;
            IInterface mToken = (IInterface) args[0];
            if (mToken != null) {
                int counter2 = ((next | 0x53) << 1) - (next ^ 0x53);
                StateListAnimator = counter2 % 128;
                int parity2 = counter2 % 2;
                android.os.IBinder mTokenBinder = mToken.asBinder();
                LayoutParams.ActionBar().VoiceInteractor(mTokenBinder);
                int counter3 = StateListAnimator + 46 - 1;
                ActionBar = counter3 % 128;
                int parity3 = counter3 % 2;
            }
            Object result = method.invoke(proxy, args);
            int current2 = StateListAnimator;
            int counter4 = (current2 ^ 0x77) + ((current2 & 0x77) << 1);
            ActionBar = counter4 % 128;
            if (counter4 % 2 != 0) {
                try {
                    int i = 36 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
    }

    public static class ServiceConnection extends com.calvitia.sdk.client.hook.service.am.ActivityManager_MethodHooks.ApplicationInfo
    {
    }

    public static class Dialog extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int ActionBar;
        private static int Application = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int counter = Application + 27;
            ActionBar = counter % 128;
            String permission;
            int pid;
            Object uidArg;
            if (counter % 2 == 0) {
                permission = (String) args[0];
                pid = (Integer) args[1];
                uidArg = args[2];
            } else {
                permission = (String) args[0];
                pid = (Integer) args[0];
                uidArg = args[5];
            }
            int uid = (Integer) uidArg;
            Integer result = LayoutParams.ActionBar()
                    .Activity(permission, pid, uid, VirtualClient.getInst().getVirtualClientPkgName());
            int counter2 = ActionBar + 107;
            Application = counter2 % 128;
            int parity = counter2 % 2;
            return result;
        }
    }

    public static class PendingIntent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int StateListAnimator;
        private static int TaskDescription = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int counter = TaskDescription + 77;
            StateListAnimator = counter % 128;
            int parity = counter % 2;
            String permission = (String) args[0];
            int pid = (Integer) args[1];
            int uid = (Integer) args[2];
            Integer result = LayoutParams.ActionBar()
                    .Activity(permission, pid, uid, VirtualClient.getInst().getVirtualClientPkgName());
            int counter2 = TaskDescription + 37;
            StateListAnimator = counter2 % 128;
            int parity2 = counter2 % 2;
            return result;
        }
    }

    public static class LoaderManager extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int Activity;
        private static int Application = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int counter = Activity + 97;
            Application = counter % 128;
            int parity = counter % 2;
            com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
            Object result = method.invoke(proxy, args);
            int counter2 = Activity + 81;
            Application = counter2 % 128;
            int parity2 = counter2 % 2;
            return result;
        }
    }

    public static class StateListAnimator extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int ActionBar;
        private static int StateListAnimator = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            int counter = ActionBar + 89;
            StateListAnimator = counter % 128;
            Object result;
            if (counter % 2 == 0) {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(proxy, args);
                try {
                    int i = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
                result = method.invoke(proxy, args);
            }
            int counter2 = StateListAnimator + 5;
            ActionBar = counter2 % 128;
            int parity = counter2 % 2;
            return result;
        }
    }

    public static class ApplicationInfo extends com.calvitia.sdk.u406u4c0u4cf.IntentSender
    {
        private static int ActionBar;
        private static int Activity = 1;

        @Override
        public Object TaskDescription(Object proxy, Method method, Object... args) throws Throwable {
            String packageName = (String) args[1];
            args[1] = HostContext.getPackageName();
            if (args[args.length - 1] instanceof Integer) {
                args[args.length - 1] = com.calvitia.sdk.proxy.FragmentManager.TaskDescription();
            }
            int type = (Integer) args[0];
            int mainIntentIndex = ArrayUtils.indexOfFirst(args, android.content.Intent[].class);
            android.content.Intent[] intents = (android.content.Intent[]) args[mainIntentIndex];
            int resolvedTypesIndex = mainIntentIndex + 1;
            String[] resolvedTypes = (String[]) args[resolvedTypesIndex];
            int flagsIndex = mainIntentIndex + 2;
            int flags = (Integer) args[flagsIndex];
            int userId = com.calvitia.sdk.proxy.FragmentManager.Application();
            if (intents.length > 0) {
                int counter = ActionBar + 59;
                Activity = counter % 128;
                int parity = counter % 2;
                android.content.Intent mainIntent = intents[intents.length - 1];
                if (type == 2) {
                    if (LayoutParams.ActionBar().Activity(mainIntent, 0) == null) {
                        IInterface sender = (IInterface) method.invoke(proxy, args);
                        if (sender != null) {
                            android.os.IBinder senderBinder = sender.asBinder();
                            IntentSenderData senderData = new IntentSenderData(packageName, mainIntent, senderBinder, type, userId, flags);
                            LayoutParams.ActionBar().StateListAnimator(senderData);
                        }
                        return sender;
                    }
                } else if (type == 5) {
                    args[0] = 4;
                    int counter2 = Activity + 115;
                    ActionBar = counter2 % 128;
                    int parity2 = counter2 % 2;
                }
                if (resolvedTypes != null && resolvedTypes.length >= intents.length) {
                    mainIntent.setDataAndType(mainIntent.getData(), resolvedTypes[intents.length - 1]);
                    int counter2 = ActionBar + 87;
                    Activity = counter2 % 128;
                    int parity2 = counter2 % 2;
                }
                int newFlags = (Build.VERSION.SDK_INT >= 23 ? flags & 0xfbffffff : flags) & ~8 & ~0x80;
                if ((0x8000000 & newFlags) != 0) {
                    int current = Activity;
                    int counter2 = current + 75;
                    ActionBar = counter2 % 128;
                    int parity2 = counter2 % 2;
                    if ((newFlags & 0x10000000) == 0) {
                        current += 123;
                        ActionBar = current % 128;
                        newFlags = (current % 2 != 0 ? newFlags | 0xd7ffffff : newFlags & 0xd7ffffff) | 0x10000000;
                    }
                }
                android.content.Intent sandboxIntent = ComponentUtils.getProxyIntentSenderIntent(userId, type, packageName, mainIntent, newFlags);
                if (sandboxIntent == null) {
                    return null;
                }
                args[mainIntentIndex] = new android.content.Intent[]{sandboxIntent};
                args[resolvedTypesIndex] = new String[]{null};
                // On Samsung, cancel alarms that use the existing sender before it is updated
                if ((newFlags & 0x10000000) != 0 && AndroidVersionCompat.isSamsung()) {
                    args[flagsIndex] = 536870912;
                    IInterface existingSender = (IInterface) method.invoke(proxy, args);
                    if (existingSender != null) {
                        android.app.PendingIntent existingPendingIntent = IntentSenderData.Activity(existingSender.asBinder());
                        if (existingPendingIntent != null) {
                            AlarmManager alarmManager = (AlarmManager) HostContext.getContext()
                                    .getSystemService("alarm");
                            if (alarmManager != null) {
                                try {
                                    alarmManager.cancel(existingPendingIntent);
                                } catch (Throwable e) {
                                    AppLogger.w(e);
                                }
                            }
                        }
                    }
                }
                args[flagsIndex] = newFlags;
                IInterface sender = (IInterface) method.invoke(proxy, args);
                if (sender != null) {
                    android.os.IBinder senderBinder = sender.asBinder();
                    IntentSenderData senderData = new IntentSenderData(packageName, mainIntent, senderBinder, type, userId, newFlags);
                    LayoutParams.ActionBar().StateListAnimator(senderData);
                }
                return sender;
            }
            return method.invoke(proxy, args);
        }
    }

    public static class FragmentManager extends com.calvitia.sdk.client.hook.service.am.ActivityManager_MethodHooks.ActionBar
    {

        public FragmentManager(){
            super();
            this.StateListAnimator_4 = 1;
        }
    }
}
