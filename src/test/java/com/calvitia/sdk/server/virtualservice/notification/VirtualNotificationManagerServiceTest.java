package com.calvitia.sdk.server.virtualservice.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.zallavik.appex.CarBoxApplication;
import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A virtual app's notification is recorded under its host id and tag, and cancelling the package's notifications removes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VirtualNotificationManagerServiceTest {

    @Test
    public void notificationIsRecordedForItsPackageAndCancelledWithThePackage() throws Exception {
        CarBoxApplication app = CarBoxStart.start("com.zallavik.appex:server");
        VirtualNotificationManagerService service = VirtualNotificationManagerService.getDefault();
        String pkg = "com.example.app";
        int id = service.dealNotificationId(5, pkg, "chat", 0);
        String tag = service.dealNotificationTag(5, pkg, "chat", 0);
        NotificationManager host = app.getSystemService(NotificationManager.class);
        host.notify(tag, id, new Notification.Builder(app, "default").build());

        service.addNotificationWithOrigin(id, 5, pkg, "chat", tag, 0);
        assertEquals(5, service.getOrgNotificationId(id, pkg, tag, 0));
        assertEquals("chat", service.getOrgNotificationTag(id, pkg, tag, 0));

        service.cancelAllNotifications(pkg, 0);
        assertEquals(0, shadowOf(host).size());
        assertNull(service.getOrgNotificationTag(id, pkg, tag, 0));
    }
}
