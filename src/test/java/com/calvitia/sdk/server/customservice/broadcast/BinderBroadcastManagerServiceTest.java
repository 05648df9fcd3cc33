package com.calvitia.sdk.server.customservice.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.zallavik.appex.CarBoxStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The server process's broadcast service hands a virtual broadcast to the receivers registered for its action. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BinderBroadcastManagerServiceTest {

    @Test
    public void serverDeliversAVirtualBroadcastToItsActionsReceiversUntilUnregistered() {
        CarBoxStart.start("com.zallavik.appex:server");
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
