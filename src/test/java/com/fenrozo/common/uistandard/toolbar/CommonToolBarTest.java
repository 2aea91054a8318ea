package com.fenrozo.common.uistandard.toolbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;
import com.fenrozo.common.uistandard.textview.PressTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/**
 * Two view checks in a Robolectric Activity. CommonToolBar, built from attributes, shows its left
 * area, takes a title and runs the left click callback. PressTextView, given one text colour,
 * yields a state list with a separate pressed colour.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonToolBarTest {

    @Test
    public void titleBarShowsBackAndTitleAndRunsTheLeftClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric builds the AttributeSet, so the constructor reads showLeftBack as it would
        // from a layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showLeftBack, "true")
                .build();
        CommonToolBar bar = new CommonToolBar(activity, attrs);
        activity.setContentView(bar);

        // showLeftBack without a leftIcon brings the left area in with the default back icon.
        assertEquals(View.VISIBLE, bar.getLeftLayout().getVisibility());
        bar.setTitle("设置");
        assertEquals("设置", bar.getTitle().getText().toString());

        int[] clicks = {0};
        // The callback is a Kotlin function type, which is why the Java lambda must return
        // Unit.INSTANCE.
        bar.setLeftIconClick(() -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        // The click goes to the layout returned by getLeftLayout, the same view whose visibility
        // was checked above.
        bar.getLeftLayout().performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void pressTextPicksThePressedColourOfItsTextColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PressTextView text = new PressTextView(activity);
        int brand = ContextCompat.getColor(activity, R.color.brand_color);
        // Only the first colour is given. The test expects the pressed state to resolve to
        // brand_color_pressed and the disabled state to keep the given colour.
        text.setColors(brand, null, null);

        ColorStateList colors = text.getTextColors();
        // getColorForState returns the default 0 when no entry matches, so a missing pressed entry
        // fails the equality below.
        int pressed = colors.getColorForState(
                new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled}, 0);
        assertEquals(ContextCompat.getColor(activity, R.color.brand_color_pressed), pressed);
        assertEquals(brand, colors.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
    }
}
