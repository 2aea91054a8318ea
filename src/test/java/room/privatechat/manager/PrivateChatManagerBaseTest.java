/*
 * Checks that PrivateChatManagerBase passes each state change to handlers added with
 * onPrivateChatChanged, and stops once a handler is removed with onPrivateChatRemoved.
 */
package room.privatechat.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.privatechat2.PrivateChatHandler;
import app.privatechat2.PrivateChatMessage;
import app.privatechat2.PrivateChatState;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatManagerBaseTest {

    @Test
    public void aHandlerAddedOnChangeGetsEachStateUntilItIsRemoved() {
        // The channel methods are empty and the constructor gets nulls, since only handler
        // registration and state delivery are exercised.
        PrivateChatManagerBase manager = new PrivateChatManagerBase(null, null, null, null) {
            @Override
            public void openUserChannel(String uid, boolean isPending) {
            }

            @Override
            public void closeUserChannel(String uid, boolean isPending) {
            }
        };
        List<PrivateChatMessage> handled = new ArrayList<>();
        // A method reference to the list's add serves as the handler and records each message it
        // receives.
        PrivateChatHandler handler = handled::add;
        PrivateChatMessage first = new PrivateChatMessage("chat-1", PrivateChatState.Close, "teacher-1", "u42");
        PrivateChatMessage second = new PrivateChatMessage("chat-2", PrivateChatState.Close, "teacher-1", "u42");

        manager.onPrivateChatChanged(handler);
        manager.onStateChanged(first);
        manager.onPrivateChatRemoved(handler);
        manager.onStateChanged(second);

        // Only first was handled, because second arrived after the handler was removed.
        assertEquals(List.of(first), handled);
    }
}
