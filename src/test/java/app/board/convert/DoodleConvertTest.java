/*
 * Tests conversion between the app's doodle actions and the board's protobuf types. toProtoAction
 * encodes a local StrokeAction, and the Action is wrapped in a Packet inside a PacketList.
 * decodeEvents turns those bytes back into DoodleEvent objects that carry BaseAction subclasses.
 * Further tests cover bytes that won't decode, DynamicLayoutFactory's scale, and a received trace
 * action.
 */
package app.board.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.doodle.action.BaseAction;
import app.doodle.action.StrokeAction;
import app.doodle.action.TraceAction;
import core.classroom.feature.doodle.model.DoodleEvent;
import edu.drariza.board.Action;
import edu.drariza.board.ActionType;
import edu.drariza.board.EditState;
import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;
import edu.drariza.board.Point;
import edu.drariza.board.Trace;
import edu.drariza.board.TraceType;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoodleConvertTest {

    @Test
    public void localStrokeComesBackFromAPacketList() throws Exception {
        StrokeAction stroke = new StrokeAction();
        stroke.setColor("#FF0000");
        stroke.setWidth(2.9f);
        stroke.setBrushName("pen");
        stroke.addPoint(new StrokeAction.TracePoint(10f, 20f, 5L, 0.5f, 0f, 0f, 1));
        stroke.setEndPoint(new StrokeAction.TracePoint(30f, 40f, 6L, 0.25f, 0f, 0f, 2));
        Action action = ActionConverterKt.toProtoAction(stroke);
        // the width goes out truncated, the end point as the one pre point
        assertEquals(Integer.valueOf(2), action.stroke.width);
        assertEquals(1, action.stroke.pre_points.size());
        // The end point's pressure of 0.25 goes out as the integer 2500, ten thousand times the
        // float.
        assertEquals(Integer.valueOf(2500), action.stroke.pre_points.get(0).pressure);

        // A Packet holds each action as encoded bytes, so the action is encoded with
        // Action.ADAPTER first. The packet list is then encoded the same way to give the bytes the
        // decoder reads.
        Packet packet = new Packet.Builder().board_id("board").packet_id(3).operator_id("op").version(1)
                .actions(Collections.singletonList(ByteString.of(Action.ADAPTER.encode(action)))).operator_name("Ann").build();
        byte[] data = PacketList.ADAPTER.encode(new PacketList.Builder().packet_list(Collections.singletonList(packet)).build());
        List<DoodleEvent> events = DoodleConvertKt.decodeEvents(data);

        assertEquals(1, events.size());
        DoodleEvent event = events.get(0);
        // The event keeps the packet's board id and packet id, and the stroke keeps its color,
        // brush, first point's x and kind, and end point.
        assertEquals("board", event.getDoodleId());
        assertEquals(3, event.getPacketId());
        BaseAction back = event.getActions().get(0);
        assertTrue(back instanceof StrokeAction);
        StrokeAction backStroke = (StrokeAction) back;
        assertEquals("#FF0000", backStroke.getColor());
        assertEquals("pen", backStroke.getBrushName());
        assertEquals(10f, backStroke.getPoints().get(0).x, 0f);
        assertEquals(1, backStroke.getPoints().get(0).kind);
        assertEquals(30f, backStroke.getEndPoint().x, 0f);
        // The packet's operator_id becomes the decoded action's operatorId.
        assertEquals("op", back.operatorId);
    }

    @Test
    public void brokenPacketListYieldsNoEvents() {
        // Bytes that don't parse as a PacketList give null, not an empty list.
        assertNull(DoodleConvertKt.decodeEvents(new byte[] {(byte) 0x0a, (byte) 0x7f, 1}));
    }

    @Test
    public void layoutScaleIsCappedAtTwice() {
        // A null size gives scale 1, 5000 gives 0.5, and 25000 gives 2, the cap named by the test.
        assertEquals(1f, DynamicLayoutFactory.instance.toScale(null), 0f);
        assertEquals(0.5f, DynamicLayoutFactory.instance.toScale(5000f), 0f);
        assertEquals(2f, DynamicLayoutFactory.instance.toScale(25000f), 0f);
    }

    @Test
    public void aReceivedTraceComesBackAsATrace() {
        // The trace sets only its type, color, one point and sampling interval; the action passes
        // seq_id and ts as strings.
        Trace trace = new Trace.Builder().trace_type(TraceType.Pen).color("#00FF00")
                .points(Collections.singletonList(new Point.Builder().x(1).y(2).build())).sampling_interval(200).build();
        Action action = new Action.Builder().action(ActionType.ActionType_Trace.getValue()).seq_id("4").ts("9")
                .edit_state(EditState.EditState_Unknown).trace(trace).build();
        BaseAction back = DoodleConvertKt.toDoodleAction(action, 0);
        assertTrue(back instanceof TraceAction);
        // the board dispatches by type: a stroke type would be cast to StrokeAction
        assertEquals(ActionType.ActionType_Trace, back.getType());
    }
}
