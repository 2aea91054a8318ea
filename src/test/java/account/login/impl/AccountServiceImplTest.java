/*
 * Checks that a listener added to the account service hears every user info change, in the order
 * the changes were sent.
 */
package account.login.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import app.user.listener.LogoutReason;
import app.user.listener.UserInfoListener;
import app.user.model.Gender;
import app.user.model.UserInfo2;

import org.junit.Test;

/** The user info that the account service passes on to the listeners outside the module. */
public class AccountServiceImplTest {

    /**
     * User id 1001 with only the nick name set; every other field is null and the gender is
     * UNKNOWN.
     */
    private static UserInfo2 info(String nickName) {
        return new UserInfo2(1001L, null, null, null, nickName, null, null, Gender.UNKNOWN, null, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void listenersHearTheProfileUpdateWhileLoggedIn() {
        AccountServiceImpl service = new AccountServiceImpl();
        List<String> heard = new ArrayList<>();
        // The listener records nick names only; logout is not exercised.
        service.addAccountListener(new UserInfoListener() {
            @Override
            public void onUserInfoChanged(UserInfo2 userInfo) {
                heard.add(userInfo.nickName);
            }

            @Override
            public void onLogout(LogoutReason reason) {
            }
        });

        // Two updates for the same user id: both must arrive, so a repeat for the same id is not
        // swallowed.
        service.notifyUserInfoChanged(info("Lin"));
        service.notifyUserInfoChanged(info("Lin W"));

        assertEquals(2, heard.size());
        // The later update is heard second.
        assertEquals("Lin W", heard.get(1));
    }
}
