/*
 * Measures UHDIIcon. With no attributes its size is 88dp, and size option 1 makes it 56dp. Any
 * other option keeps the current size. When measured, it is square on the smaller allowed side, or
 * on its own size when nothing limits it.
 */
package com.fenrozo.commonbusiness.uhdi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UHDIIconTest {

    /**
     * Packs a size and mode into an Android MeasureSpec for `measure`.
     */
    private static int spec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    @Test
    public void measuresAsSquareOfTheSmallerSide() {
        UHDIIcon icon = new UHDIIcon(RuntimeEnvironment.getApplication());
        // Sizes are in dp, so the expected pixel values are scaled by the screen density and cut
        // to int, the same way the icon does it.
        float density = icon.getResources().getDisplayMetrics().density;
        // Without attributes the icon is large: 88dp.
        assertEquals((int) (88 * density), icon.viewSize);

        // Width is exactly 60 and height at most 200, so the smaller side is 60, which sets both
        // measured sides.
        icon.measure(spec(60, View.MeasureSpec.EXACTLY), spec(200, View.MeasureSpec.AT_MOST));
        assertEquals(60, icon.getMeasuredWidth());
        assertEquals(60, icon.getMeasuredHeight());
    }

    @Test
    public void smallSizeAndUnknownOption() {
        UHDIIcon icon = new UHDIIcon(RuntimeEnvironment.getApplication());
        float density = icon.getResources().getDisplayMetrics().density;
        // Option 1 selects the small size, 56dp.
        icon.setSize(1);
        assertEquals((int) (56 * density), icon.viewSize);
        // Any option other than 0 or 1 leaves the size as it was.
        icon.setSize(5);
        assertEquals((int) (56 * density), icon.viewSize);

        // With both sides UNSPECIFIED there is no limit, so the icon measures to its own
        // `viewSize` in both directions.
        icon.measure(spec(0, View.MeasureSpec.UNSPECIFIED), spec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(icon.viewSize, icon.getMeasuredWidth());
        assertEquals(icon.viewSize, icon.getMeasuredHeight());
    }
}
