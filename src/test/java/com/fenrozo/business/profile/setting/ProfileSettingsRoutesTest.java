/*
 * Opens settings pages through Router routes and drives them as a user would. open builds and
 * opens a route from the application, asserts that the router accepted it, and returns the intent
 * it started; row scans a container's direct children for the one whose title view matches. The
 * basic-mode test follows the settings row to BasicFeatModeSwitchActivity and turns the switch on,
 * then restores the preference in a finally block. The binding test polls until the page shows its
 * load-failure tip.
 */
package com.fenrozo.business.profile.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.profile.parentbinding.ParentBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;
import app.prefs.store.DefaultPrefs;

/** The settings page (//profile/settings), the basic mode switch it opens, and the parents binding page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsRoutesTest {

    private static Intent open(String route) {
        Application app = RuntimeEnvironment.getApplication();
        // Router starts the activity from the application, so the intent is taken from the
        // application's shadow, not from an activity.
        assertTrue(Router.build(app, route).open());
        return shadowOf(app).getNextStartedActivity();
    }

    /** The row whose title reads {@code title}: its clickable row view. */
    private static View row(ViewGroup container, String title) {
        // Only direct children are candidates; findViewById still finds a title nested deep inside
        // a child, but the view returned is always that direct child.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            TextView titleView = child.findViewById(R.id.tv_item_title);
            // contentEquals compares the String with any CharSequence title, such as a Spanned,
            // character by character.
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return child;
            }
        }
        // The result is null when no child has that title; callers assert it is non-null.
        return null;
    }

    @Test
    public void theBasicModeRowOpensItsSwitchWhichTurnsTheModeOnWithoutASession() {
        Intent started = open("//profile/settings");
        assertEquals(ProfileSettingsActivity.class.getName(), started.getComponent().getClassName());
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, started).setup().get();
        // Idling lets rows filled in by posted work appear before the container is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup group = settings.findViewById(R.id.ll_container_2);
        View basic = row(group, settings.getString(R.string.profile_basic_feat_switch_title));
        assertNotNull(basic);
        assertEquals(settings.getString(R.string.profile_basic_feat_switch_off),
                ((TextView) basic.findViewById(R.id.tv_item_value)).getText().toString());

        basic.performClick();
        Intent switchIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BasicFeatModeSwitchActivity.class.getName(), switchIntent.getComponent().getClassName());
        BasicFeatModeSwitchActivity page = Robolectric.buildActivity(BasicFeatModeSwitchActivity.class, switchIntent).setup().get();
        CompoundButton toggle = page.findViewById(R.id.switch_basic_feat_mode);
        assertFalse(toggle.isChecked());
        try {
            // setChecked runs the switch's change listener synchronously, so the preference can be
            // read right after.
            toggle.setChecked(true);
            assertTrue(DefaultPrefs.instance.isBasicFeatMode2());
        } finally {
            // DefaultPrefs.instance outlives the test, so the mode is turned off again even when
            // the assertion fails, and other tests don't see it on.
            DefaultPrefs.instance.setBasicFeatMode(false);
        }
    }

    @Test
    public void theParentsBindingPageOffersARefreshWhenItsCodeCannotLoad() throws InterruptedException {
        Intent started = open("//profile/parents_binding");
        assertEquals(ParentBindingActivity.class.getName(), started.getComponent().getClassName());
        ParentBindingActivity page = Robolectric.buildActivity(ParentBindingActivity.class, started).setup().get();
        TextView tip = page.findViewById(R.id.parent_binding_qrcode_status_tip);
        // The code is asked of the account host, which no server answers here.
        for (int i = 0; i < 250 && tip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Text is checked as well as visibility, since a visible tip alone does not say which
        // message it carries.
        assertEquals(page.getString(R.string.profile_loading_fail), tip.getText().toString());
    }
}
