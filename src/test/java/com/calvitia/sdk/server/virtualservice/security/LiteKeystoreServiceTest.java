package com.calvitia.sdk.server.virtualservice.security;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.Context;

import com.zallavik.appex.CarBoxApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/** The server's keystore shows a uid its own aliases and the unowned ones, and hides other uids' aliases. */
@RunWith(RobolectricTestRunner.class)
public class LiteKeystoreServiceTest {

    @Test
    public void listShowsOwnAndUnownedAliasesButNotAnotherUidsUntilDeletedNorUnownedToAnAuthorisedPackage() throws Exception {
        ShadowApplication.setProcessName("com.zallavik.appex:server");
        ReflectionHelpers.callInstanceMethod(Application.class, new CarBoxApplication(), "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        LiteKeystoreService keystore = LiteKeystoreService.getDefault();
        keystore.insert("mine", 10001, "com.example.a");
        keystore.insert("theirs", 10002, "com.example.b");
        String[] aliases = {"mine", "theirs", "unowned"};

        assertArrayEquals(new String[]{"mine", "unowned"}, keystore.list(aliases, 10001, "com.example.a"));
        assertArrayEquals(new String[]{"mine"}, keystore.list(aliases, 10001, "com.grocery.puregold"));
        keystore.del("theirs", 10002, "com.example.b");
        assertArrayEquals(aliases, keystore.list(aliases, 10001, "com.example.a"));
    }
}
