package com.zallavik.appex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.animation.AnimationHandler;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallavik.appex.R;
import com.zallavik.appex.databinding.ViewRetryLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewKitsTest {

    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    private int backgroundColor(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void retryLayoutsButtonKitShowsItsWordAndGreysOutWhenDisabled() {
        ViewRetryLayoutBinding retry = ViewRetryLayoutBinding.inflate(LayoutInflater.from(context),
                new ConstraintLayout(context));
        ButtonKit button = retry.btnRetryRefresh;

        assertEquals("Retry", button.getText().toString());
        assertEquals(context.getColor(R.color.colorPrimary), backgroundColor(button));
        button.setEnabled(false);
        assertEquals(context.getColor(R.color.colorDisabled), backgroundColor(button));
    }

    @Test
    public void loadingLayoutKitOverlaysItsParentOnceWithReadableTextUntilHidden() {
        FrameLayout page = new FrameLayout(context);
        LoadingLayoutKit.Companion.show(page, R.string.label_loading_list);
        LoadingLayoutKit.Companion.show(page, "Installing");

        assertEquals(1, page.getChildCount());
        LoadingLayoutKit overlay = page.findViewById(R.id.loading_layout_kit);
        TextView text = overlay.findViewById(R.id.tv_loading_text);
        assertEquals("Installing", text.getText().toString());
        // The default style is a white page: its text must not be white too.
        assertNotEquals(0xFFFFFFFF, text.getCurrentTextColor());
        overlay.setText(null);
        assertEquals(View.GONE, text.getVisibility());

        LoadingLayoutKit.Companion.hide(page);
        assertNull(page.findViewById(R.id.loading_layout_kit));
    }

    @Test
    public void loadingViewKitTurnsOnlyWhileVisible() {
        int running = AnimationHandler.getAnimationCount();
        LoadingViewKit spinner = new LoadingViewKit(context);
        assertEquals(running + 1, AnimationHandler.getAnimationCount());

        spinner.setVisibility(View.GONE);
        assertEquals(running, AnimationHandler.getAnimationCount());
        spinner.setVisibility(View.VISIBLE);
        assertEquals(running + 1, AnimationHandler.getAnimationCount());
    }
}
