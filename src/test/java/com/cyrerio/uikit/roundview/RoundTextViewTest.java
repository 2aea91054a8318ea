/*
 * Checks how a RoundTextView picks its corner radius from XML attributes once it has a fixed size.
 * laidOut creates the view inside a started activity and forces an exact measure and layout, so
 * any radius that depends on size is computed before the assertions read the delegate's style and
 * the background drawable.
 */
package com.cyrerio.uikit.roundview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTextViewTest {

    private static RoundTextView laidOut(AttributeSet attrs, int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundTextView view = new RoundTextView(activity, attrs);
        // EXACTLY specs make the measured size equal to the given width and height whatever the
        // content, so the radius depends only on the numbers passed in.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void halfHeightRadiusFollowsTheLaidOutHeight() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rv_isRadiusHalfHeight, "true")
                .addAttribute(R.attr.rv_colorNormal, "#ff0000")
                .build();
        RoundTextView view = laidOut(attrs, 120, 40);

        // The radius is half of the 40 px height, 40 / 2 = 20; the 120 px width plays no part.
        assertEquals(20f, view.getDelegate().radiusStyle.getCornerRadius(), 0f);
        // getCurrent gives the drawable for the view's present state, and its radius must also be
        // 20, not only the delegate's value.
        GradientDrawable normal = (GradientDrawable) view.getBackground().getCurrent();
        assertEquals(20f, normal.getCornerRadius(), 0f);
    }

    @Test
    public void withoutHalfHeightTheXmlRadiusStays() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rv_cornerRadius, "6px")
                .build();
        RoundTextView view = laidOut(attrs, 120, 40);

        // Without the half-height flag, the 6px attribute stays at 6 even though half the height
        // would be 20.
        assertEquals(6f, view.getDelegate().radiusStyle.getCornerRadius(), 0f);
    }
}
