/*
 * Checks that InvokeUserInfoRunnable still passes a null user info to its callback instead of
 * skipping the call.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class InvokeUserInfoRunnableTest {

    @Test
    public void aLoadWithNoUserInfoStillReachesTheSuccessCallback() {
        List<Model_User$UserInfo> heard = new ArrayList<>();

        // With null as the second argument, run must still call the callback exactly once, and
        // pass null.
        new InvokeUserInfoRunnable(info -> {
            heard.add((Model_User$UserInfo) info);
            return Unit.INSTANCE;
        }, null).run();

        assertEquals(1, heard.size());
        assertNull(heard.get(0));
    }
}
