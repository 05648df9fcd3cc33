package com.calvitia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.calvitia.sdk.event.OnSDKVersionChangedListener;
import com.calvitia.sdk.systemservice.broadcast.DispatchReceiverManager;
import com.zallavik.appex.testing.HostActivityManagerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The main process's start, CalviTia.initialize with a version listener; the receivers are
 * registered and the broadcasts sent through the host activity manager's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CalviTiaInitTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void mainProcessStartTellsTheVersionChangeAndHandlesPackageBroadcasts() throws Exception {
        HostActivityManagerStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences env = app.getSharedPreferences("lite_sdk_env", Context.MODE_PRIVATE);
        env.edit().putInt("version_code", 11000).putString("version_name", "1.1.0").commit();
        BlockingQueue<String> told = new LinkedBlockingQueue<>();
        OnSDKVersionChangedListener listener = new OnSDKVersionChangedListener() {
            @Override
            public void onUpgrade(int oldCode, String oldName, int newCode, String newName) {
                told.add("upgrade " + oldName + "(" + oldCode + ") -> " + newName + "(" + newCode + ")");
            }

            @Override
            public void onDowngrade(int oldCode, String oldName, int newCode, String newName) {
                told.add("downgrade " + oldName + "(" + oldCode + ") -> " + newName + "(" + newCode + ")");
            }
        };

        CalviTia.attachBaseContext(app.getBaseContext(), new LiteConfig.Builder().setLoggerEnabled(false)
                .setServerPackageName("com.zallavik.app").setSDKVersionChangedListener(listener).build());
        CalviTia.initialize(app);

        // The version that ran last is older: the listener hears of the upgrade, and the new one is recorded.
        assertEquals("upgrade 1.1.0(11000) -> 1.1.1-alpha17-media(11117)", told.poll(10, TimeUnit.SECONDS));
        await(() -> env.getInt("version_code", 0) == 11117);

        // A package broadcast sent through the dispatch receiver drops the host's cached labels of that package.
        Constructor<?> resourceName = Class.forName("android.app.ApplicationPackageManager$ResourceName")
                .getDeclaredConstructor(String.class, int.class);
        resourceName.setAccessible(true);
        Map<Object, Object> labels = ReflectionHelpers.getStaticField(
                Class.forName("android.app.ApplicationPackageManager"), "sStringCache");
        Object gone = resourceName.newInstance("org.example.gone", 1);
        Object kept = resourceName.newInstance("org.example.kept", 1);
        labels.put(gone, new WeakReference<CharSequence>("Gone"));
        labels.put(kept, new WeakReference<CharSequence>("Kept"));
        DispatchReceiverManager.getInstance().dispatchBroadcast(new Intent("__dispatch_package_broadcast__")
                .putExtra("cmd", 0).putExtra("packageName", "org.example.gone"));
        await(() -> !labels.containsKey(gone));
        assertTrue(labels.containsKey(kept));
    }
}
