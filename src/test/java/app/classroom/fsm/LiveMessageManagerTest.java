/*
 * Builds the live-message manager over a MessageDispatcher with one chat subscriber, then enters a
 * room snapshot that carries channel URLs. It then injects messages straight into the channel
 * manager held by ApplicationInitializer. The main looper is idled after each injection so that
 * the published message reaches the subscriber before counting. The test also checks that a
 * priority-poll switch event shows up on the manager, and that no message is delivered after
 * stopRecognition.
 */
package app.classroom.fsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.channel.ChannelManager;
import app.channel.message.model.ClassroomMessage;
import app.channel.setup.ApplicationInitializer;
import com.edu.classroom.base.authorization.AuthorizationManager;
import com.edu.classroom.base.authorization.Token;
import com.edu.classroom.channel.core.ChannelSwitchEvent;
import edu.drariza.common.ChannelConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.common.UserState;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import room.model.RoomSnapshot;

/**
 * The live room's messages: entering the room starts the channels with the room's urls and every
 * channel message is published on the room's bus until the room is left.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMessageManagerTest {

    /** A room without token auth (the token server is outside the app). */
    private static final AuthorizationManager NO_TOKEN = new AuthorizationManager() {
        @Override public boolean isTokenEnable() { return false; }
        @Override public Token token() { return null; }
        // The stream never emits, so no token update ever arrives.
        @Override public Observable<Token> getTokenObservable() { return Observable.never(); }
        @Override public void invalidToken() { }
        @Override public void updateToken(boolean force) { }
    };

    /**
     * The snapshot carries only the channel config and an empty Fsm; user state, room info and
     * user info are null.
     */
    private static RoomSnapshot room(ChannelConfig channelConfig) {
        return new RoomSnapshot() {
            @Override public ChannelConfig getChannelConfig() { return channelConfig; }
            @Override public Fsm getFsm() { return new Fsm.Builder().build(); }
            @Override public UserState getUserState() { return null; }
            @Override public RoomInfo getRoomInfo() { return null; }
            @Override public RoomUserBaseInfo getUserInfo() { return null; }
        };
    }

    /**
     * A chat-typed message with a one-byte payload; the bus routes it to the subscriber registered
     * under "chat".
     */
    private static ClassroomMessage chat() {
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("chat");
        message.payloadPb = new byte[]{1};
        return message;
    }

    @Test
    public void channelMessagesReachTheBusWhileInTheRoom() throws Exception {
        // Sets up the process-wide channel manager that the test later reads back.
        ApplicationInitializer.init((Application) RuntimeEnvironment.getApplication());
        // Token auth is switched off before the room starts its channels.
        AuthorizationManager.Companion.authorizationManager = NO_TOKEN;
        MessageDispatcher bus = new MessageDispatcher(Collections.emptyMap());
        List<byte[]> received = new ArrayList<>();
        bus.subscribe("chat", (ValueCallback2<byte[]>) received::add);
        // The factory's provider lambda hands the manager this bus, so whatever it publishes
        // reaches the subscriber above.
        LiveMessageManager manager = ChatProviderFactory.create(() -> bus).get();

        ChannelConfig channelConfig = new ChannelConfig.Builder().frontier_url("wss://frontier.example/ws")
                .backup_frontier_url("wss://backup.example/ws")
                .short_poll_url(Arrays.asList("https://poll.example/a", "https://poll.example/b")).build();
        // blockingAwait waits until entering the room has completed, so the channels are running
        // before any message is injected.
        manager.onStateChanged(room(channelConfig)).blockingAwait();

        // The channel manager is a private static field, so it is read by reflection, and
        // get(null) works because the field is static.
        Field field = ApplicationInitializer.class.getDeclaredField("channelManager");
        field.setAccessible(true);
        ChannelManager channels = (ChannelManager) field.get(null);
        // Injected as if it had been received from a channel, without any network.
        channels.onGeneralMessageReceived(chat());
        // Idling runs whatever delivery posted to the main looper, so the count is taken after it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());

        channels.onChannelSwitchEvent(ChannelSwitchEvent.SwitchPriorityPoll);
        // The switch event shows up as true in the manager's switch-priority-poll value.
        assertTrue(manager.getSwitchPriorityPoll().getValue());

        // After the room is left, the same injection must not reach the bus, so the count stays at
        // 1.
        manager.stopRecognition().blockingAwait();
        channels.onGeneralMessageReceived(chat());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
