package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.store.LaunchPrefs;
import app.router.Router;
import lib.base.business.ui.settings.agreement.AgreementManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void theHomePageWithoutConsentAsksForItAndAgreeingEntersHome() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchPrefs.instance.setHasAgreedPrivacy(false);
        try {
            assertTrue(Router.build(app, "//home/home_main").open());
            Intent homeIntent = shadowOf(app).getNextStartedActivity();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).create().get();
            assertTrue(home.isFinishing());
            Intent privacyIntent = shadowOf(home).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), privacyIntent.getComponent().getClassName());

            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            privacy.findViewById(R.id.main_privacy_agree_btn).performClick();
            assertTrue(LaunchPrefs.instance.getHasAgreedPrivacy2());
            // One agreement: the launcher's readers (AgreementManager) see it too.
            assertTrue(AgreementManager.isAgreed());
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(next.getBooleanExtra("params_show_basic_feat_mode_toast", true));
            assertTrue(privacy.isFinishing());
        } finally {
            LaunchPrefs.instance.setHasAgreedPrivacy(true);
        }
    }
}
