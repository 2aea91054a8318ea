/*
 * Checks that the stage and link-mic decoders carry an Fsm field into field data through their own
 * encode and decode round trip. The first test packs an encoded Stage into a TalsaVio's data bytes
 * inside an Fsm. It expects the decoded StageFieldData to hold the same single user. The second
 * test gives the link-mic field a ChatOff status and no data bytes, and expects the decoded data
 * to be null.
 */
package app.talsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fielddata.LinkMicFieldData;
import app.fielddata.StageFieldData;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.stage.Stage;
import edu.drariza.stage.UserStageInfo;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class StageTalsaVioDecoderTest {

    @Test
    public void theUsersOfAPushedStageReachTheStageField() throws Exception {
        Stage stage = new Stage.Builder().users(Arrays.asList(
                new UserStageInfo.Builder().user_id("u1").student_pull_audio(true).serial_number(2).build())).build();
        TalsaVio field = new TalsaVio.Builder().seq_id(7L).data(ByteString.of(Stage.ADAPTER.encode(stage))).build();
        // The Fsm goes through its ADAPTER once before use, so the decoder receives a decoded
        // message with the stage still packed as bytes rather than the built instance.
        Fsm fsm = Fsm.ADAPTER.decode(Fsm.ADAPTER.encode(new Fsm.Builder().stage(field).build()));

        StageTalsaVioDecoder decoder = new StageTalsaVioDecoder();
        // The decoder's encode then decode must keep the user's user_id, audio flag and
        // serial_number, so a change to either side's field mapping fails here.
        StageFieldData data = decoder.decode(decoder.encode(fsm));

        assertEquals(1, data.getData().users.size());
        UserStageInfo user = data.getData().users.get(0);
        assertEquals("u1", user.user_id);
        assertTrue(user.student_pull_audio);
        assertEquals(Integer.valueOf(2), user.serial_number);
    }

    @Test
    public void aLinkMicFieldThatIsNotOnCarriesNoData() throws Exception {
        TalsaVio field = new TalsaVio.Builder().seq_id(3L).status(TalsaVio.FieldStatus.ChatOff).build();
        Fsm fsm = new Fsm.Builder().update_time_ms(5L).link_mic(field).build();

        LinkMicTalsaVioDecoder decoder = new LinkMicTalsaVioDecoder();
        LinkMicFieldData data = decoder.decode(decoder.encode(fsm));

        assertNull(data.data);
    }
}
