/*
 * Opens the role page through //account/select_role with a callback route and can_skip set. It
 * then checks that the role fragment fills fl_container, and that back on this skippable page
 * closes it, counts one back press and starts the activity the callback route names.
 */
package com.fenrozo.business.login.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fenrozo.business.account.userinfo.page.PersonalSelectRoleFragment;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class SelectRoleActivityTest {

    @Test
    public void skippableRolePageOpensItsCallbackRouteOnBack() {
        Application app = RuntimeEnvironment.getApplication();
        // callback_url and can_skip travel as extras on the route's intent.
        assertTrue(Router.route(app, "//account/select_role")
                .withString("callback_url", "//mine/profile_edit").putBoolean("can_skip", true).open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectRoleActivity.class.getName(), started.getComponent().getClassName());
        SelectRoleActivity screen = Robolectric.buildActivity(SelectRoleActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof PersonalSelectRoleFragment);
        // A skippable page hides the tool bar's back arrow.
        assertEquals(View.GONE, ((CommonToolBar) screen.findViewById(R.id.tool_bar)).getLeftLayout().getVisibility());

        // Back on a skippable page goes on to the callback route and closes the page.
        int before = BackPressStats.INSTANCE.getCount();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // BackPressStats is a shared singleton whose count may carry over from other tests, so the
        // check is relative to the value read before.
        assertEquals(before + 1, BackPressStats.INSTANCE.getCount());
        // The callback route is opened from the page, so the next intent is read from the page's
        // own shadow. //mine/profile_edit resolves to PersonalActivity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), next.getComponent().getClassName());
    }
}
