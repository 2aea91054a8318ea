/*
 * Checks that a group-state version notice encoded into a message payload decodes back with the
 * same sequence id, 42.
 */
package app.classroom.fsm.factory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channel.message.model.ClassroomMessage;
import edu.drariza.common.GroupStateVersion;

@RunWith(RobolectricTestRunner.class)
public class GroupStateVersionDecoderTest {

    @Test
    public void theVersionNoticeOnTheChannelGivesItsSequenceId() {
        ClassroomMessage message = new ClassroomMessage();
        message.payloadPb = GroupStateVersion.ADAPTER.encode(new GroupStateVersion.Builder().seq_id(42L).build());
        GroupStateVersionDecoder decoder = new GroupStateVersionDecoder();
        // seq_id is a boxed Long, so the expected value is boxed as well and assertEquals compares
        // two Long objects.
        assertEquals(Long.valueOf(42L), decoder.transform(message).seq_id);
    }
}
