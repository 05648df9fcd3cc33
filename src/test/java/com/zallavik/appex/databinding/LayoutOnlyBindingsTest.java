package com.zallavik.appex.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bindings that nothing calls yet: their layouts hold every view they bind. */
@RunWith(RobolectricTestRunner.class)
public class LayoutOnlyBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void notInstalledAndSdkUpdatePagesInflateWithTheirTexts() {
        LayoutGboxNotInstalledBinding notInstalled = LayoutGboxNotInstalledBinding.inflate(inflater);
        assertEquals("GBox is not installed", notInstalled.title.getText().toString());
        assertEquals("Get the latest GBox", notInstalled.getGbox.getText().toString());

        ActivitySdkVersionUpdateBinding update = ActivitySdkVersionUpdateBinding.inflate(inflater);
        assertEquals("Update needed", update.updateTitle.getText().toString());
        assertEquals("Close", update.quitApp.getText().toString());
    }
}
