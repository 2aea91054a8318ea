/*
 * Builds a NewUserGuideView through buildGuideView with two pages. Each page locates the same
 * rectangle and places one icon above it. The test checks that show attaches the view, where the
 * first item is placed, and that two taps step through both pages and detach the view. The page
 * listener must fire once per page, in order, with the dismiss listener last.
 */
package com.fenrozo.commonbusiness.context.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.RectF;
import android.view.ViewGroup;

import app.common.guide.GuideLayoutParams;
import app.common.guide.GuideViewKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NewUserGuideViewTest {

    @Test
    public void twoPagesAdvanceOnTapThenDismiss() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        NewUserGuideView guide = GuideViewKt.buildGuideView(builder -> {
            builder.setContext(screen);
            // The loop variable is effectively final in each pass, so each page lambda captures
            // its own title.
            for (String title : new String[]{"first", "second"}) {
                builder.addPage(page -> {
                    page.setTitle(title);
                    // The hole is 100..300 across and 200..400 down, so its centre x is 200 and
                    // its top is 200.
                    page.setLocator(v -> new RectF(100, 200, 300, 400));
                    page.addItem(android.R.drawable.ic_menu_help, NewUserGuideView.Placement.TOP,
                            GuideLayoutParams.createMarginParams(50, 40, 0, 0, 0, 10));
                    return Unit.INSTANCE;
                });
            }
            builder.setPageListener(page -> {
                calls.append(page.getTitle()).append(',');
                return Unit.INSTANCE;
            });
            builder.setDismissListener(() -> {
                calls.append("dismiss");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        guide.show();
        assertNotNull(guide.getParent());
        // TOP: centred over the hole, its bottom margin lifts it above the hole's top
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) guide.getChildAt(0).getLayoutParams();
        assertEquals(175, lp.leftMargin);
        assertEquals(150, lp.topMargin);

        // The first tap moves to the second page; the second tap ends the guide and detaches it.
        guide.performClick();
        guide.performClick();
        assertNull(guide.getParent());
        // The calls string records listener order, so any reordering of the page or dismiss
        // callbacks fails here.
        assertEquals("first,second,dismiss", calls.toString());
    }
}
