package com.zallavik.appex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The server package com.zallavik.app is absent in each case, so the activity takes the not-installed path. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppActivityTest {

    private ShadowPackageManager packages;

    @Before
    public void startApplication() {
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private LaunchAppActivity launch() {
        LaunchAppActivity activity = Robolectric.buildActivity(LaunchAppActivity.class).setup().get();
        // The loading view turns from the start.
        assertNotNull(activity.findViewById(R.id.loading_img).getAnimation());
        return activity;
    }

    @Test
    public void withHuaweiMarketOpensTheServerPackagesMarketDetail() {
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        packages.installPackage(market);

        Intent started = shadowOf(launch()).getNextStartedActivity();

        assertEquals("com.huawei.appmarket", started.getPackage());
        assertEquals(Uri.parse("market://details?id=com.zallavik.app"), started.getData());
    }

    @Test
    public void withoutMarketOpensTheWebsiteOnlyWhenSomethingResolvesIt() {
        LaunchAppActivity activity = launch();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent website = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.official_website)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        packages.addResolveInfoForIntent(website, browser);

        Intent started = shadowOf(launch()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(website.getData(), started.getData());
    }
}
