package com.zallavik.appex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import com.zallavik.appex.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityLaunchAppBindingTest {

    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void inflatesTheLaunchLayoutWithItsLoadingViews() {
        ActivityLaunchAppBinding binding = ActivityLaunchAppBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.getRoot(), binding.layoutContent);
        assertEquals(R.id.layout_content, binding.getRoot().getId());
        assertTrue(binding.loadingLayout.indexOfChild(binding.loadingImg) >= 0);
        assertEquals(View.GONE, binding.tvAppMessage.getVisibility());
        assertEquals("CarBox", binding.tvAppName.getText().toString());
    }

    @Test
    public void loadingAnimationResolvesUnderTheCommittedAnimId() {
        // R.anim keeps type 0x01 of the committed R although aapt packages attr first.
        assertTrue(AnimationUtils.loadAnimation(context, R.anim.rotate_anim) instanceof RotateAnimation);
    }

    @Test
    public void bindingAViewWithoutTheLoadingViewsNamesTheFirstMissingId() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ActivityLaunchAppBinding.bind(new FrameLayout(context)));
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/iv_app_icon"));
    }
}
