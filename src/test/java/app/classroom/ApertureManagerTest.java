/*
 * Checks that ApertureManager's local video switch forwards each call to the controller. Dynamic
 * proxies that log every method call stand in for both collaborators.
 */
package app.classroom;

import static org.junit.Assert.assertEquals;

import app.classroom.equipment.UserListRepository;
import app.rtc.engine.RtcController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stage's local video switch reaches the RTC controller. */
@RunWith(RobolectricTestRunner.class)
public class ApertureManagerTest {

    /**
     * Shared by both proxies, so calls to either collaborator land in one ordered list.
     */
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        // Each interface call is logged as its method name plus its arguments, for example
        // setVideoEnabled[false]. The handler returns null, so only methods returning void or an
        // object can be recorded without error.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    @Test
    public void localVideoSwitchEnablesOrDisablesTheVideo() {
        ApertureManager manager = new ApertureManager(recording(RtcController.class), recording(UserListRepository.class));

        manager.setLocalVideoEnabled(false);
        manager.setLocalVideoEnabled(true);

        // Comparing the exact list also proves that no other collaborator method was called during
        // construction or the two switches.
        assertEquals(Arrays.asList("setVideoEnabled[false]", "setVideoEnabled[true]"), calls);
    }
}
