/*
 * Round-trips stopwatch field data through the Fsm wire message and StopwatchFieldDecoder. A
 * running stopwatch keeps both its status and its data. A stopped one keeps its status but yields
 * null data. The pushed helper builds the decoded Fsm, and each test runs it through the decoder's
 * encode and then decode before reading the resulting CommonFieldData.
 */
package stopwatch.fsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.classroom.fsm.field.CommonFieldData;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.stopwatch.StopwatchFsmData;
import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class StopwatchFieldDecoderTest {

    /**
     * Wraps the encoded data in a TalsaVio field with the given status and puts it in the Fsm's
     * stopwatch slot. It encodes and decodes the Fsm, so the test gets a message as it would
     * arrive from the wire.
     */
    private static Fsm pushed(TalsaVio.FieldStatus status, StopwatchFsmData data) throws Exception {
        TalsaVio field = new TalsaVio.Builder().status(status)
                .data(ByteString.of(StopwatchFsmData.ADAPTER.encode(data))).build();
        return Fsm.ADAPTER.decode(Fsm.ADAPTER.encode(new Fsm.Builder().stopwatch(field).build()));
    }

    @Test
    public void aRunningStopwatchReachesTheStopwatchField() throws Exception {
        StopwatchFsmData data = new StopwatchFsmData.Builder().stopwatch_id("sw1").begin_ts_ms(1000L).duration_second(60L).build();
        // The decoder the classroom component registers for the stopwatch field.
        StopwatchFieldDecoder decoder = StopwatchFieldDecoderFactory.getInstance().get();

        // begin_ts_ms is set but not asserted. Only the status, the id and the duration are
        // checked.
        CommonFieldData<StopwatchFsmData> field = decoder.decode(decoder.encode(pushed(TalsaVio.FieldStatus.StopwatchOn, data)));

        assertEquals(TalsaVio.FieldStatus.StopwatchOn, field.getStatus());
        assertEquals("sw1", field.getData().stopwatch_id);
        assertEquals(Long.valueOf(60L), field.getData().duration_second);
    }

    @Test
    public void aStoppedStopwatchCarriesNoData() throws Exception {
        StopwatchFsmData data = new StopwatchFsmData.Builder().stopwatch_id("sw1").build();
        // Constructed directly, unlike the first test, which takes the factory's instance.
        StopwatchFieldDecoder decoder = new StopwatchFieldDecoder();

        CommonFieldData<StopwatchFsmData> field = decoder.decode(decoder.encode(pushed(TalsaVio.FieldStatus.StopwatchOff, data)));

        assertEquals(TalsaVio.FieldStatus.StopwatchOff, field.getStatus());
        // The pushed field still carries the id sw1, yet StopwatchOff yields no data.
        assertNull(field.getData());
    }
}
