package com.fenrozo.business.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.fenrozo.business.web.page.HelpCenterActivity;

import java.net.CookieHandler;
import java.net.CookieManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.store.LaunchPrefs;

import rpc.core.ServiceFactory;
import standin.server.StandInServer;

/**
 * What the deep link page takes from outside the app: the share hosts' short-code links and the pad's study room
 * entry reach it; a short code opens the page that the stand-in server's exchange says it stands for, and the pad's
 * entry opens the online class entrance for a user who has bought no course.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @After
    public void reset() {
        ServiceFactory.setBaseUrl(null);
    }

    /** The app's page that the system opens for the intent, as another app or the browser sends it. */
    private static ResolveInfo resolved(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(intent.toString(), info);
        assertTrue(info.activityInfo.exported);
        return info;
    }

    @Test
    public void theShareHostsShortCodeLinksAndThePadsEntryReachTheLinkPage() {
        for (String host : new String[] {"link.share.example", "link-test.share.example"}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/AB12CD34"))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(SchemeActivity.class.getName(), resolved(link).activityInfo.name);
        }
        Intent pad = new Intent("com.cyrerio.action.tuition.ENTER");
        assertEquals(SchemeActivity.class.getName(), resolved(pad).activityInfo.name);
    }

    @Test
    public void aShortCodeLinkOpensThePageItsCodeStandsFor() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.share.example/AB12CD34"));
        link.setComponent(resolved(link).getComponentInfo().getComponentName());
        SchemeActivity page = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();

        for (int i = 0; i < 250 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        Intent opened = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            opened = next;
        }
        assertEquals(HelpCenterActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aShortCodeLinkOpenedBeforeThePrivacyAgreementOpensItsPageOnlyAfterIt() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.share.example/AB12CD34"));
        SchemeActivity page = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        for (int i = 0; i < 250 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(HelpCenterActivity.class.getName(), next.getComponent().getClassName());
        }
        // The home page runs the kept action once the user has agreed.
        new DeeplinkService().invokePendingAction(page);
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePadsEntryOpensTheOnlineClassEntranceForAUserWhoHasNoCourse() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        // No one signed in: no session cookie (another test's sign-in stays in the process's cookie store).
        CookieHandler signedIn = CookieHandler.getDefault();
        CookieHandler.setDefault(new CookieManager());
        try {
            Application app = RuntimeEnvironment.getApplication();
            LaunchPrefs.instance.setHasAgreedPrivacy(true);
            Robolectric.buildActivity(SchemeActivity.class, new Intent("com.cyrerio.action.tuition.ENTER")).setup();
            Intent opened = null;
            for (int i = 0; i < 250 && opened == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(app).getNextStartedActivity();
            }
            // The data file's page for a user without a course, the online class entrance, joins its study room and
            // opens the online class's page (its room, or its match page where a raised hand is found).
            assertTrue(opened.getComponent().getClassName().startsWith("com.bytedance.eh.onlineclass."));
        } finally {
            CookieHandler.setDefault(signedIn);
        }
    }
}
