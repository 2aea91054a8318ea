/*
 * Checks the login, launch, default and finger preference stores against the SharedPreferences
 * files they write to. Robolectric gives each test a fresh application, so every store starts
 * empty and its defaults apply.
 */
package app.prefs.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void logoutForgetsTheSession() {
        // No user id or session key is stored yet, so isLogin reports false.
        assertFalse(LoginPrefs.INSTANCE.isLogin());
        LoginPrefs.INSTANCE.setUserId(42L);
        LoginPrefs.INSTANCE.setSessionKey("abc");
        // Once a user id and a session key are stored, isLogin turns true.
        assertTrue(LoginPrefs.instance.isLogin());
        assertEquals(42L, LoginPrefs.instance.getUserId4());

        LoginPrefs.INSTANCE.logout();
        assertFalse(LoginPrefs.INSTANCE.isLogin());
        // After logout the session key reads back as an empty string, not null.
        assertEquals("", LoginPrefs.INSTANCE.getSessionKey());
    }

    @Test
    public void valuesLiveInTheirOwnFile() {
        // Guides are due until they have shown; the privacy answer starts unanswered.
        assertTrue(FingerPrefs.instance.isNeedShowWordGuide2());
        assertFalse(LaunchPrefs.instance.getHasAgreedPrivacy2());

        LaunchPrefs.instance.setHasAgreedPrivacy(true);
        DefaultPrefs.instance.setMiviBexBound(true);
        FingerPrefs.INSTANCE.setNeedShowWordGuide(false);

        Context app = RuntimeEnvironment.getApplication();
        // The one privacy agreement is the launcher splash's flag.
        assertFalse(app.getSharedPreferences("ei_event_host_prefs", Context.MODE_PRIVATE).getBoolean("keva_privacy_flag", true));
        // Reading the raw file with the opposite default shows that setMiviBexBound really wrote
        // true under is_mivibex_bound in default_sp.
        assertTrue(app.getSharedPreferences("default_sp", Context.MODE_PRIVATE).getBoolean("is_mivibex_bound", false));
        assertFalse(FingerPrefs.instance.isNeedShowWordGuide2());

        // clear empties the finger store, so the guide flag falls back to its default of true.
        FingerPrefs.instance.clear();
        assertTrue(FingerPrefs.instance.isNeedShowWordGuide2());
    }
}
