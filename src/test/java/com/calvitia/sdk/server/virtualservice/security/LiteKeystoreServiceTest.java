package com.calvitia.sdk.server.virtualservice.security;

import static org.junit.Assert.assertArrayEquals;

import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The server's keystore shows a uid its own aliases and the unowned ones, and hides other uids' aliases. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LiteKeystoreServiceTest {

    @Test
    public void listShowsOwnAndUnownedAliasesButNotAnotherUidsUntilDeletedNorUnownedToAnAuthorisedPackage() throws Exception {
        CarBoxStart.start("com.zallavik.appex:server");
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
