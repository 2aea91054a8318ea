/*
 * Runs a ChannelManager through its lifecycle: a start before init must fail, then come init,
 * start, listener registration, delivery from both the general and the priority paths,
 * unregistration and stop. Counting the received messages shows that delivery stops once the
 * listener is removed.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.channel.message.model.ClassroomMessage;
import app.logging2.TestClassroomConfig;
import com.edu.classroom.channel.core.ChannelSwitchEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The classroom message channel: channels start only after init, and every message a channel
 * receives goes through the router to each registered listener until it unregisters.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Before
    public void setUpClassroomConfig() {
        // Makes sure the shared test classroom config exists before any manager is created.
        TestClassroomConfig.ensure();
    }

    @Test
    public void messagesReachRegisteredListeners() {
        ChannelManager manager = new ChannelManager();
        ChannelRequest request = ChannelRequest.Builder.newBuilder()
                .frontierUrl("wss://frontier.example/ws")
                .pollUrl("https://poll.example/general")
                .pollUrls(Collections.singletonList("https://poll.example/backup"))
                .build();
        // startChannel before init must throw IllegalStateException with a fixed message; fail()
        // catches the case where it returns normally.
        try {
            manager.startChannel(request);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("please init ChannelManagerAgent first", expected.getMessage());
        }

        // init takes the Application, and only after it is the same request started again.
        manager.init((Application) RuntimeEnvironment.getApplication());
        manager.startChannel(request);
        List<ClassroomMessage> received = new ArrayList<>();
        ChannelListener listener = new ChannelListener() {
            @Override
            public void onConnectState(int state) {
            }

            @Override
            public void onMessage(ClassroomMessage classroomMessage) {
                received.add(classroomMessage);
            }

            @Override
            public void onChannelSwitch(ChannelSwitchEvent event) {
            }
        };
        manager.registerChannelListener(listener);

        ClassroomMessage message = new ClassroomMessage();
        // Messages are fed in directly on both receive paths, so they are delivered before these
        // calls return and can be counted right away.
        manager.onGeneralMessageReceived(message);
        manager.onPriorityMessageReceived(message);
        assertEquals(2, received.size());
        // The listener gets the same object the manager received, not a copy.
        assertSame(message, received.get(0));

        manager.unregisterChannelListener(listener);
        manager.onGeneralMessageReceived(message);
        // After unregistering, a further general message leaves the count at two.
        assertEquals(2, received.size());
        manager.stopChannel();
    }
}
