/*
 * Builds the layout in code with no attributes and no default style attribute, creates one tab
 * without adding it, and compares its left and top padding with 12dp and 8dp in pixels.
 */
package com.fenrozo.business.valnetro.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tab the layout creates takes the sizes and paddings of the layout's default style. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTabLayoutTest {
    @Test
    public void createdTabTakesDefaultStyleSizes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DictionaryTabLayout layout = new DictionaryTabLayout(activity, null, 0);
        DictionaryTab tab = layout.createTab("字");
        // applyDimension gives float pixels for the test density; the int cast keeps the
        // whole-pixel part as the expected padding.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        assertEquals((int) px, tab.getPaddingLeft());
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics());
        assertEquals((int) top, tab.getPaddingTop());
    }
}
