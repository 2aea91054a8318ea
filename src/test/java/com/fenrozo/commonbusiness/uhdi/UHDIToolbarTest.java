/*
 * Tests UHDIToolbar on a plain Activity. `setTitle` text appears in the toolbar's title view. With
 * no back action set, the back icon finishes the host activity. Once a back action is set, a click
 * on the back container runs that action and the activity stays open.
 */
package com.fenrozo.commonbusiness.uhdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.commonbusiness.uhdi.toolbar.UHDIToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UHDIToolbarTest {

    @Test
    public void showsTheTitleAndItsBackButtonClosesTheScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UHDIToolbar toolbar = new UHDIToolbar(screen);
        // The toolbar is the content view, so it sits in the activity's window for the click
        // tests.
        screen.setContentView(toolbar);
        toolbar.setTitle("Settings");
        assertEquals("Settings", ((TextView) toolbar.findViewById(R.id.tv_title)).getText().toString());

        assertFalse(screen.isFinishing());
        // No back action is set here, so the default back behaviour finishes the activity.
        toolbar.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backActionReplacesClosingTheScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UHDIToolbar toolbar = new UHDIToolbar(screen);
        StringBuilder calls = new StringBuilder();
        // The action is a Kotlin function type, so the Java lambda has to return `Unit.INSTANCE`.
        toolbar.setBackAction(() -> {
            calls.append("back");
            return kotlin.Unit.INSTANCE;
        });
        // The click goes to the container around the back icon, so the whole container acts as the
        // back target.
        toolbar.findViewById(R.id.fl_black_container).performClick();
        assertEquals("back", calls.toString());
        // The activity is not finishing, which shows the custom action replaced the default close
        // rather than running alongside it.
        assertFalse(screen.isFinishing());
    }
}
