/*
 * Checks that AppInfoProvider reports the user as logged in once the LoginPrefs singleton holds a
 * user id.
 */
package app.sdkimpl;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.store.LoginPrefs;

/**
 * What the app tells the photo search SDK about itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderTest {

    @After
    public void tearDown() {
        // LoginPrefs.INSTANCE outlives the test, so logging out here keeps the user id 42 from
        // reaching other tests.
        LoginPrefs.INSTANCE.logout();
    }

    @Test
    public void theSdkHearsThatALoggedInUserIsLoggedIn() {
        LoginPrefs.INSTANCE.setUserId(42L);

        assertTrue(new AppInfoProvider(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
