package com.calvitia.sdk.server.customservice.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zallavik.appex.CarBoxApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The server process's broadcast service hands a virtual broadcast to the receivers registered for its action. */
@RunWith(RobolectricTestRunner.class)
public class BinderBroadcastManagerServiceTest {

    @Test
    public void serverDeliversAVirtualBroadcastToItsActionsReceiversUntilUnregistered() {
        ShadowApplication.setProcessName("com.zallavik.appex:server");
        ReflectionHelpers.callInstanceMethod(Application.class, new CarBoxApplication(), "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        BinderBroadcastManagerService service = BinderBroadcastManagerService.getDefault();
        service.registerReceiver(receiver, new IntentFilter("carbox.test.PING"));

        service.sendBroadcast(new Intent("carbox.test.PING"), true);
        service.sendBroadcast(new Intent("carbox.test.OTHER"), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("carbox.test.PING"), received);

        service.unregisterReceiver(receiver);
        service.sendBroadcast(new Intent("carbox.test.PING"), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
