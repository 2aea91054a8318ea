package com.fenrozo.business.valnetro.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTabLayoutTest {

    private static float dp(Activity activity, float value, int unit) {
        return TypedValue.applyDimension(unit, value, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void sizesAndPaddingsComeFromTheLayoutOrElseTheDefaultStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tabPaddingTop, "3dp")
                .addAttribute(R.attr.tabSelectedTextSize, "20sp")
                .build();

        DictionaryTabLayout layout = new DictionaryTabLayout(activity, attrs, 0);

        assertEquals(dp(activity, 20, TypedValue.COMPLEX_UNIT_SP), layout.selectedTextSize, 0.01f);
        assertEquals(dp(activity, 16, TypedValue.COMPLEX_UNIT_SP), layout.unselectedTextSize, 0.01f);
        assertEquals((int) dp(activity, 3, TypedValue.COMPLEX_UNIT_DIP), layout.paddingTop);
        assertEquals((int) dp(activity, 12, TypedValue.COMPLEX_UNIT_DIP), layout.paddingLeft);
        assertEquals((int) dp(activity, 12, TypedValue.COMPLEX_UNIT_DIP), layout.paddingRight);
        assertEquals((int) dp(activity, 8, TypedValue.COMPLEX_UNIT_DIP), layout.paddingBottom);
    }
}
