/*
 * Checks that KickOutInfoParser decodes a ClassroomMessage's protobuf payload into a KickOutInfo
 * and returns null when there is no payload.
 */
package app.room.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channel.message.model.ClassroomMessage;
import edu.drariza.common.KickOutInfo;
import edu.drariza.common.KickOutType;

@RunWith(RobolectricTestRunner.class)
public class KickOutInfoParserTest {

    @Test
    public void aKickOutNoticeNamesTheReasonAndAMissingPayloadGivesNull() {
        ClassroomMessage message = new ClassroomMessage();
        // The payload is encoded with KickOutInfo's own ADAPTER, so the parser must decode that
        // same wire format.
        message.payloadPb = KickOutInfo.ADAPTER.encode(new KickOutInfo.Builder()
                .user_id("u1").kickout_type(KickOutType.KickOutTypeByDevice).build());
        KickOutInfoParser parser = new KickOutInfoParser();

        KickOutInfo info = parser.transform(message);
        assertEquals("u1", info.user_id);
        assertEquals(KickOutType.KickOutTypeByDevice, info.kickout_type);

        // A null payload gives null rather than an exception.
        message.payloadPb = null;
        assertNull(parser.transform(message));
    }
}
