/*
 * Round-trips login state through the prefs. One manager saves it, a brand-new manager and service
 * restore it, and logout clears both the in-memory info and the stored user id. With nothing
 * saved, restore leaves everything empty.
 */
package account.login.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.account.prefs.UserInfoPrefs;

import k.c0.c.m.login.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login state kept in the account's user info prefs (PrefDelegate over SharedPrefs).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerImplTest {

    @Test
    public void savedLoginIsRestoredByTheNextManagerAndClearedOnLogout() {
        AccountServiceImpl service = new AccountServiceImpl();
        // Saving marks the service it was given as logged in.
        new LoginManagerImpl(service).setLoginInfo(new LoginInfo(1001L, "sk", false));
        assertTrue(service.accountLoggedIn);

        // Nothing is shared in memory with the first manager, so these values can only come from
        // the prefs.
        LoginManagerImpl next = new LoginManagerImpl(new AccountServiceImpl());
        next.restoreLoginInfo();
        assertEquals(1001L, next.getLoginInfo().getUserId());
        assertEquals("sk", next.getLoginInfo().getSessionKey());

        next.clearLoginInfo();
        assertNull(next.getLoginInfo());
        // Logout also resets the stored user id to 0, not just the manager's field.
        assertEquals(0L, UserInfoPrefs.instance.getUserId());
    }

    @Test
    public void nothingIsRestoredWithoutASavedUser() {
        // This relies on the test starting with no saved user in the prefs.
        AccountServiceImpl service = new AccountServiceImpl();
        LoginManagerImpl manager = new LoginManagerImpl(service);
        manager.restoreLoginInfo();

        assertNull(manager.getLoginInfo());
        // A restore that finds nothing must not mark the service as logged in.
        assertFalse(service.accountLoggedIn);
    }
}
