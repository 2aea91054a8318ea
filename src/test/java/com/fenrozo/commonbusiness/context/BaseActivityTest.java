/*
 * Starts a minimal BaseActivity subclass from an Intent and checks several things. The transition
 * type comes from the activity_trans_type extra, and SmartRouter recognises the started intent.
 * The font scale is pinned to 1.0, and getLoadView throws when no load target view is supplied.
 */
package com.fenrozo.commonbusiness.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.SmartRouter;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Supplies only a platform layout, and nothing for loading, which is why getLoadView throws
     * below.
     */
    public static class PlainScreen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void screenOpensWithTransitionFromIntentAndFixedFontScale() {
        Intent intent = new Intent().putExtra("activity_trans_type", 2);
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class, intent).setup().get();

        assertEquals(2, screen.activityTransType);
        assertTrue(SmartRouter.isSmartIntent(screen.getIntent()));
        // A delta of 0 demands that fontScale be exactly 1.0.
        assertEquals(1.0f, screen.getResources().getConfiguration().fontScale, 0f);
        try {
            screen.getLoadView();
            fail("a screen without a load target view has no load view");
        } catch (RuntimeException expected) {
            // The message must name obtainLoadTargetView, the hook a subclass has to provide
            // before a load view exists.
            assertTrue(expected.getMessage().contains("obtainLoadTargetView"));
        }
    }
}
