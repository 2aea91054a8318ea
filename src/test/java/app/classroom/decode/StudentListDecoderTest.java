/*
 * Encodes student-list and user-list-meta payloads into a message's payloadPb and decodes them
 * through the transformers from RoomProvider and TimelineProvider. Well-formed bytes come back
 * with their contents, and unparsable bytes give null. The config setup runs before every test but
 * only builds the shared config once per process.
 */
package app.classroom.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.channel.message.model.ClassroomMessage;

import classroom.config.ClassroomConfig;

import edu.drariza.student.list.StudentListChannelData;
import edu.drariza.student.list.StudentStatus;
import edu.drariza.student.list.UserListMetaChannelData;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The student list channel message as the classroom graph's RoomProvider hands out its decoder.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentListDecoderTest {

    /** The decoder logs through Logger2, which reads the classroom config the app sets at start. */
    @Before
    public void setUpClassroomConfig() {
        // Returns early when a config is already set, so the tests in one process share it.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });
        ClassroomConfig.Companion.setInstance(builder.build());
    }

    @Test
    public void studentListPayloadDecodes() {
        // The first field is left null; only the status map, keyed by user id, is set.
        StudentListChannelData sent = new StudentListChannelData(null,
                Collections.singletonMap("u1", new StudentStatus()));
        ClassroomMessage message = new ClassroomMessage();
        // Encoded with the type's own adapter, producing the bytes the decoder parses.
        message.payloadPb = StudentListChannelData.ADAPTER.encode(sent);

        // RoomProvider's singleton supplies the student-list transformer on each get.
        StudentListChannelData received = RoomProvider.getInstance().get().transform(message);

        assertEquals(1, received.student_status_map.size());
        assertTrue(received.student_status_map.containsKey("u1"));
    }

    @Test
    public void malformedPayloadYieldsNull() {
        ClassroomMessage message = new ClassroomMessage();
        // These bytes do not form a valid message, so the decoder must return null instead of
        // throwing.
        message.payloadPb = new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff};

        assertNull(RoomProvider.getInstance().get().transform(message));
    }

    @Test
    public void userListMetaDecodesAndAMalformedOneYieldsNull() {
        ClassroomMessage message = new ClassroomMessage();
        message.payloadPb = UserListMetaChannelData.ADAPTER.encode(new UserListMetaChannelData.Builder().build());
        // An empty meta message still decodes to a non-null object; null only marks a parse
        // failure.
        assertNotNull(TimelineProvider.getInstance().get().transform(message));

        // The same message object is reused with its payload replaced, so only the bytes differ
        // between the two calls.
        message.payloadPb = new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff};
        assertNull(TimelineProvider.getInstance().get().transform(message));
    }
}
