/*
 * Checks how SchemeActivity routes incoming VIEW intents. Before the privacy agreement, a scheme
 * link is stored in getDeferredSchema while the activity opens HomeActivity and finishes. Once the
 * agreement exists, HomeActivity opens the page the link names and clears the stored link. A web
 * link ending in a code must be exchanged through the server set on ServiceFactory. If that works,
 * SchemeActivity reopens with the resulting link under key_schema; if not, HomeActivity opens with
 * ACTION_MAIN. nextStarted polls for activities started from background work.
 */
package com.fenrozo.commonbusiness.context.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belnodex.edu.ei.utils.EventHostPrefs;

import com.fenrozo.business.main.HomeActivity;
import com.fenrozo.business.web.page.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.store.LaunchPrefs;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @Test
    public void deepLinkBeforePrivacyAgreementOpensMainAndItsPageOnceAgreed() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hsnapsolve://help_center/main"));
        // setup runs create, start and resume, so the redirect to HomeActivity has already
        // happened when it returns.
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();

        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals("com.fenrozo.business.main.HomeActivity", next.getComponent().getClassName());
        assertEquals("hsnapsolve://help_center/main", SchemeActivity.Companion.getDeferredSchema());
        assertTrue(scheme.isFinishing());

        // The user agrees (the privacy page), and the home page it enters opens the link's page.
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // HomeActivity has used up the stored link, so it cannot open the page a second time.
        assertEquals("", SchemeActivity.Companion.getDeferredSchema());
    }

    @Test
    public void inviteCodeLinkThatCannotBeExchangedFallsBackToMain() throws InterruptedException {
        // Written before the activity is built, so SchemeActivity reads this value during setup.
        EventHostPrefs.INSTANCE.putBoolean("keva_privacy_flag", false);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/AB12CD34"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();

        // The start comes after background work rather than during setup, so the test polls
        // instead of reading once.
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals("com.fenrozo.business.main.HomeActivity", next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void inviteCodeLinkOpensTheLinkItStandsFor() throws InterruptedException {
        EventHostPrefs.INSTANCE.putBoolean("keva_privacy_flag", false);
        // The finally block resets the base URL to null so that later tests do not reach this
        // server.
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/AB12CD34"));
            Robolectric.buildActivity(SchemeActivity.class, intent).setup();

            // The stand-in server's data file gives the code's link; the scheme page opens again with it.
            Intent next = nextStarted();
            assertNotNull(next);
            assertEquals(SchemeActivity.class.getName(), next.getComponent().getClassName());
            // The reopened SchemeActivity carries the resolved link as its key_schema extra.
            assertEquals("hsnapsolve://help_center/main", next.getStringExtra("key_schema"));
        } finally {
            ServiceFactory.setBaseUrl(null);
        }
    }

    /**
     * Polls up to 100 times, 20 ms apart, or about 2 s, and idles the main looper each time so
     * callbacks posted from other threads run. It returns null if nothing started, which the
     * callers' assertNotNull catches.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }
}
