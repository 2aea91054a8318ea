/*
 * Checks that the buzzer field decoder turns a room state holding a buzzer field into typed buzzer
 * data that keeps the field's status. It also checks that the decoder rejects raw data made for
 * another field.
 */
package app.stage.buzzer.decode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.classroom.fsm.field.CommonFieldData;
import edu.drariza.buzzer.BuzzerFSMStatusMessage;
import edu.drariza.buzzer.BuzzerStatusType;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class BuzzerTalsaVioDecoderTest {

    @Test
    public void buzzerFieldOfThePushedFsmDecodesWithItsStudentAndStatus() throws Exception {
        BuzzerFSMStatusMessage message = new BuzzerFSMStatusMessage.Builder().buzzer_id("b1").student_id("s7")
                .student_name("Lin").status(BuzzerStatusType.BuzzerOn).build();
        TalsaVio field = new TalsaVio.Builder().status(TalsaVio.FieldStatus.ChatOn)
                .data(ByteString.of(BuzzerFSMStatusMessage.ADAPTER.encode(message))).build();
        // Encoding and then decoding the Fsm gives a state parsed from bytes, as a pushed one
        // would be, with the buzzer message still packed inside the field's data.
        Fsm fsm = Fsm.ADAPTER.decode(Fsm.ADAPTER.encode(new Fsm.Builder().buzzer(field).build()));

        BuzzerTalsaVioDecoder decoder = BuzzerTalsaVioDecoderFactory.getInstance().get();
        // encode pulls the decoder's raw data out of the state and decode unpacks it, so this one
        // round trip exercises both halves.
        CommonFieldData<BuzzerFSMStatusMessage> data = decoder.decode(decoder.encode(fsm));

        assertEquals("b1", data.getData().buzzer_id);
        assertEquals("s7", data.getData().student_id);
        assertEquals("Lin", data.getData().student_name);
        assertEquals(BuzzerStatusType.BuzzerOn, data.getData().status);
        // The field's status comes through unchanged, here ChatOn.
        assertEquals(TalsaVio.FieldStatus.ChatOn, data.getStatus());
    }

    @Test(expected = ClassCastException.class)
    public void rawDataOfAnotherKindIsRefused() {
        // Room status raw data is not the buzzer decoder's raw type, so decode fails with
        // ClassCastException instead of returning data.
        new BuzzerTalsaVioDecoder().decode(new room.fsm.field.raw.RoomFieldRawData(Fsm.RoomStatus.DuringTeaching));
    }
}
