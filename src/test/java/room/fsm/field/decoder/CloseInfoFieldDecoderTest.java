/*
 * Checks CloseInfoFieldDecoder in two ways. A forced-close field inside a pushed Fsm comes out of
 * the decoder's encode and then decode with its status, tips and extra intact. Raw data of another
 * kind makes decode throw ClassCastException.
 */
package room.fsm.field.decoder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.classroom.fsm.field.CommonFieldData;
import edu.drariza.common.Fsm;
import edu.drariza.common.FsmCloseInfoData;
import edu.drariza.common.FsmCloseRoomType;
import edu.drariza.common.TalsaVio;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class CloseInfoFieldDecoderTest {

    @Test
    public void forcedCloseReachesTheCloseInfoFieldWithItsTips() throws Exception {
        FsmCloseInfoData close = new FsmCloseInfoData.Builder().tips("class is over").extra("e1").build();
        TalsaVio field = new TalsaVio.Builder().status(TalsaVio.FieldStatus.CloseInfoForce)
                .data(ByteString.of(FsmCloseInfoData.ADAPTER.encode(close))).build();
        // The room state as pushed: encoded, then decoded with Fsm's adapter.
        Fsm fsm = Fsm.ADAPTER.decode(Fsm.ADAPTER.encode(new Fsm.Builder().close_info(field).build()));

        // The decoder the classroom component registers under "close_info".
        CloseInfoFieldDecoder decoder = CloseInfoFieldDecoderFactory.getInstance().get();
        // encode pulls the close_info field out of the Fsm as raw data, and decode turns it back
        // into typed close info data with its status.
        CommonFieldData<FsmCloseInfoData> data = decoder.decode(decoder.encode(fsm));

        assertEquals(TalsaVio.FieldStatus.CloseInfoForce, data.getStatus());
        assertEquals("class is over", data.getData().tips);
        assertEquals("e1", data.getData().extra);
        // close_room_type was never set, so the decoded message holds the Unknown value.
        assertEquals(FsmCloseRoomType.FsmCloseRoomTypeUnknown, data.getData().close_room_type);
    }

    @Test(expected = ClassCastException.class)
    public void rawDataOfAnotherKindIsRefused() {
        // A RoomFieldRawData is not the raw type this decoder casts to.
        new CloseInfoFieldDecoder().decode(new room.fsm.field.raw.RoomFieldRawData(Fsm.RoomStatus.DuringTeaching));
    }
}
