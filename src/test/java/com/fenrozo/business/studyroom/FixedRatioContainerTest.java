/*
 * Measures FixedRatioContainer at an AT_MOST width of 900 and checks the height it picks: the
 * width divided by 0.9 by default, or by the ratio attribute when one is given.
 */
package com.fenrozo.business.studyroom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.studyroom.widget.FixedRatioContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixedRatioContainerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int heightFor(View view, int width) {
        // The height spec is EXACTLY 5, yet the tests expect heights far above 5, so the measured
        // height follows the width rather than this spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(5, View.MeasureSpec.EXACTLY));
        return view.getMeasuredHeight();
    }

    @Test
    public void defaultRatioMakesTheHeightWidthOverPointNine() {
        assertEquals(1000, heightFor(new FixedRatioContainer(context), 900));
    }

    @Test
    public void ratioAttributeSetsTheHeight() {
        FixedRatioContainer box = new FixedRatioContainer(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratio, "0.5").build());
        // 900 / 0.5 = 1800. The attribute set holds only ratio, and getCoverAvatar is expected to
        // be -1.
        assertEquals(1800, heightFor(box, 900));
        assertEquals(-1, box.getCoverAvatar());
    }
}
