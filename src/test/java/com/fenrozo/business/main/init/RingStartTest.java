/*
 * Checks two effects of app start. A route carrying need_login=1 opens the login page while nobody
 * is logged in, and an OnlineClassPushListener is present in the inbox listener registry.
 */
package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.router.Router;
import app.startup.OnlineClassPushListener;
import com.fenrozo.business.login.LoginActivity;
import inbox.InboxListenerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RingStartTest {

    @Test
    public void aRouteThatNeedsALoginOpensTheLoginPageFirst() {
        // InitSmartRouterTask put LoginRouteHandler before the routes; nobody is logged in.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // open() returns false: the route is not opened, and the page started in its place is read
        // next from the activity's shadow.
        assertFalse(Router.buildRoute(page, "//home/home_main?need_login=1").open());
        Intent next = shadowOf(page).getNextStartedActivity();
        // The login page is started from the plain activity used as the route's context.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOnlineClassHearsTheInboxPushes() {
        // InitOnlineClassInboxTask handed the push service its listener.
        assertTrue(InboxListenerRegistry.listeners.stream().anyMatch(l -> l instanceof OnlineClassPushListener));
    }
}
