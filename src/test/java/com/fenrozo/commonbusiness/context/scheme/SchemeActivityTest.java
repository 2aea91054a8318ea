package com.fenrozo.commonbusiness.context.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belnodex.edu.ei.utils.EventHostPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @Test
    public void deepLinkBeforePrivacyAgreementOpensMainAndKeepsTheScheme() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hsnapsolve://solution/detail?id=7"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();

        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals("com.fenrozo.business.main.HomeActivity", next.getComponent().getClassName());
        assertEquals("hsnapsolve://solution/detail?id=7", SchemeActivity.Companion.getDeferredSchema());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void inviteCodeLinkThatCannotBeExchangedFallsBackToMain() throws InterruptedException {
        EventHostPrefs.INSTANCE.putBoolean("keva_privacy_flag", false);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/AB12CD34"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();
        // The exchange runs in the background, so the screen stays until it answers.
        assertFalse(scheme.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("com.fenrozo.business.main.HomeActivity", next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
    }
}
