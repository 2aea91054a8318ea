/*
 * Checks that RoomFieldDecoder carries the room status of a pushed Fsm through encode into raw
 * data and then decode into a RoomFieldData.
 */
package room.fsm.field.decoder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.classroom.fsm.field.RoomFieldData;
import edu.drariza.common.Fsm;
import room.fsm.field.raw.RoomFieldRawData;

@RunWith(RobolectricTestRunner.class)
public class RoomFieldDecoderTest {

    @Test
    public void roomStatusOfAPushedStateReachesTheRoomField() throws Exception {
        // The state as the server pushes it: encoded bytes, decoded with Fsm's adapter.
        byte[] pushed = Fsm.ADAPTER.encode(new Fsm.Builder().room_status(Fsm.RoomStatus.DuringTeaching).build());
        // Decoding the encoded bytes gives an Fsm shaped like one received from the server, rather
        // than the builder's own object.
        Fsm fsm = Fsm.ADAPTER.decode(pushed);

        RoomFieldDecoder decoder = new RoomFieldDecoder();
        RoomFieldRawData raw = decoder.encode(fsm);
        RoomFieldData field = decoder.decode(raw);

        assertEquals(Fsm.RoomStatus.DuringTeaching, field.getStatus());
    }
}
