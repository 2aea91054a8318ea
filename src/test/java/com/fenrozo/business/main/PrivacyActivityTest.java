/*
 * Checks the privacy consent gate. With the agreement flag cleared, opening the home by route or
 * by a scheme link through SchemeActivity finishes HomeActivity and starts PrivacyActivity, and
 * the agree button stores consent and starts the home. Each flow sets the flag back to true in
 * finally, and the link flow also resets SchemeActivity's deferred schema, so other tests start
 * from the agreed state. startedOnAgreeing drains every intent started after agreeing and sets up
 * each home it meets, so pages that home starts are listed too.
 */
package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.profile.setting.ProfileSettingsActivity;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.prefs.store.LaunchPrefs;
import app.router.Router;
import lib.base.business.ui.settings.agreement.AgreementManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void theHomePageWithoutConsentAsksForItAndAgreeingEntersHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the home takes the consent branch; the finally block restores it even when an
        // assert fails.
        LaunchPrefs.instance.setHasAgreedPrivacy(false);
        try {
            assertTrue(Router.build(app, "//home/home_main").open());
            Intent homeIntent = shadowOf(app).getNextStartedActivity();
            // Only create() is run because the home is expected to finish during onCreate.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).create().get();
            assertTrue(home.isFinishing());
            Intent privacyIntent = shadowOf(home).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), privacyIntent.getComponent().getClassName());

            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            privacy.findViewById(R.id.main_privacy_agree_btn).performClick();
            // The click stores consent at once, before the main looper has been idled.
            assertTrue(LaunchPrefs.instance.getHasAgreedPrivacy2());
            // One agreement: the launcher's readers (AgreementManager) see it too.
            assertTrue(AgreementManager.isAgreed());
            shadowOf(Looper.getMainLooper()).idle();
            // The home start is read only after the idle, from the application's shadow.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // A default of true makes this pass only when the extra is present and false.
            assertFalse(next.getBooleanExtra("params_show_basic_feat_mode_toast", true));
            assertTrue(privacy.isFinishing());
        } finally {
            LaunchPrefs.instance.setHasAgreedPrivacy(true);
        }
    }

    /** The home link opened before agreeing (hsnapsolve://home/home_main): after 同意 the home opens once. */
    @Test
    public void theHomeLinkOpenedBeforeAgreeingOpensTheHomeOnce() {
        assertEquals(Collections.singletonList(HomeActivity.class.getName()), startedOnAgreeing("hsnapsolve://home/home_main"));
    }

    /** Another link opened before agreeing is kept: after 同意 it opens over the home. */
    @Test
    public void aLinkOpenedBeforeAgreeingOpensOverTheHome() {
        assertEquals(Arrays.asList(HomeActivity.class.getName(), ProfileSettingsActivity.class.getName()),
                startedOnAgreeing("hsnapsolve://profile/settings"));
    }

    /**
     * Opens the link (the link page opens the home, which asks for consent), agrees on the privacy page and lists the
     * pages started from then on.
     */
    private static List<String> startedOnAgreeing(String link) {
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(false);
        try {
            // setClass sends the link straight to SchemeActivity instead of resolving it through
            // intent filters.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SchemeActivity.class);
            SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
            // SchemeActivity finishes after handing off, and the next started intent must be the
            // home.
            assertTrue(scheme.isFinishing());
            Intent homeIntent = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
            // Only created: creation is what starts the privacy page, read from the application's
            // shadow next.
            Robolectric.buildActivity(HomeActivity.class, homeIntent).create();
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            privacy.findViewById(R.id.main_privacy_agree_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            List<String> started = new ArrayList<>();
            // Reads started intents until the shadow returns null. Setting up a home can start
            // further pages, which this same loop picks up, so the settings link shows after the
            // home.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(next.getComponent().getClassName());
                if (next.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                    Robolectric.buildActivity(HomeActivity.class, next).setup();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            return started;
        } finally {
            LaunchPrefs.instance.setHasAgreedPrivacy(true);
            // Resets the deferred schema SchemeActivity keeps, so a link held here does not carry
            // into a later test.
            SchemeActivity.Companion.setDeferredSchema("");
        }
    }
}
