package com.calvitia.sdk.server.virtualservice.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.PeriodicSync;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/** The server's content service: observers told of changes by uri, and sync requests kept while the settings allow them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VirtualContentServiceTest {

    private static final class Recorder extends ContentObserver {
        final List<Uri> changes = new ArrayList<>();

        Recorder() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            changes.add(uri);
        }
    }

    @Test
    public void observersAreToldOfTheirUriTheirDescendantsAndWatchedAncestorsOnly() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
        VirtualContentService service = VirtualContentService.getDefault();
        Recorder items = new Recorder();
        Recorder tree = new Recorder();
        service.registerContentObserver(Uri.parse("content://a/items"), false, items.getContentObserver(), 0, 34);
        service.registerContentObserver(Uri.parse("content://a"), true, tree.getContentObserver(), 0, 34);

        service.notifyChange(Uri.parse("content://a/items/1"), null, false, false, 0, 34);
        service.notifyChange(Uri.parse("content://a"), null, false, false, 0, 34);
        service.notifyChange(Uri.parse("content://b/items"), tree.getContentObserver(), false, false, 0, 34);
        service.unregisterContentObserver(tree.getContentObserver());
        service.notifyChange(Uri.parse("content://a/items"), null, false, false, 0, 34);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Uri.parse("content://a"), Uri.parse("content://a/items")), items.changes);
        assertEquals(List.of(Uri.parse("content://a/items/1"), Uri.parse("content://a")), tree.changes);
    }

    @Test
    public void aSyncStaysPendingUntilTheMasterSwitchGoesOff() {
        CarBoxStart.start("com.zallavik.appex:server");
        VirtualContentService service = VirtualContentService.getDefault();
        Account account = new Account("a", "t");

        service.setIsSyncable(account, "auth", 0);
        service.requestSync(account, "auth", new Bundle());
        assertFalse(service.isSyncPending(account, "auth", null));

        service.setIsSyncable(account, "auth", 1);
        assertTrue(service.isSyncPending(account, "auth", null));
        service.setMasterSyncAutomaticallyAsUser(false, 0);
        assertFalse(service.isSyncPending(account, "auth", null));
    }

    @Test
    public void periodicSyncsAreReadBackAfterTheSettingsAreWritten() {
        CarBoxStart.start("com.zallavik.appex:server");
        Application settings = new Application();
        Account account = new Account("a", "t");
        Bundle extras = new Bundle();
        extras.putString("feed", "news");

        settings.addPeriodicSync(new PeriodicSync(account, "auth", extras, 3600), 0);
        settings.ActionBar();

        // As the server reads them at its next start.
        List<PeriodicSync> read = new Application().getPeriodicSyncs(account, "auth", 0);
        assertEquals(1, read.size());
        assertEquals(3600, read.get(0).period);
        assertEquals("news", read.get(0).extras.getString("feed"));
    }
}
