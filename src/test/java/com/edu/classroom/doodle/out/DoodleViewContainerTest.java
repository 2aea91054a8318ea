/*
 * Feeds encoded board packets into a DoodleViewContainer and waits for the draw side to turn them
 * into operations on board "b". openBoard builds the container with inert data-sink and monitor
 * implementations and applies a state that shows board "b", page "p", for owner "me", then idles
 * the main looper. strokePacket wraps a StrokeAction as a proto Action inside a Packet inside a
 * PacketList, which is the byte form that loadDoodles takes. Drawing runs on another thread, so
 * waitForOperations polls the manager's board data while advancing the paused clock.
 */
package com.edu.classroom.doodle.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.board.convert.ActionConverterKt;
import app.board.operation.BaseOperation;
import app.board.operation.PathDrawOperation;
import app.doodle.action.StrokeAction;
import app.monitor2.Monitor;
import app.monitor2.OwnerInfo;
import core.classroom.feature.doodle.model.DoodleState;
import doodle.callback.DataSink;
import doodle.callback.TraceCallback;
import doodle.draw.DoodleHandler;
import doodle.draw.DoodleManager;
import edu.drariza.board.Action;
import edu.drariza.board.EditState;
import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class DoodleViewContainerTest {

    /**
     * Every method does nothing and isBusy answers false, so no save or quality request leaves the
     * container.
     */
    private static final class NoFetch implements DataSink {
        @Override public void save(String msgType, String sessionId, String objId, Map<String, Integer> quality, boolean force, TraceCallback traceCallback) { }
        @Override public void saveQuality(String msgType, String sessionId, Map<String, ? extends List<Integer>> clearPages, boolean force, TraceCallback traceCallback) { }
        @Override public boolean isBusy() { return false; }
        @Override public void clear() { }
    }

    /**
     * Timestamps come from the real clock, and every event, error and log call is dropped.
     */
    private static final class Quiet implements Monitor {
        @Override public long getTimestamp() { return System.currentTimeMillis(); }
        @Override public void monitorEvent(String event, Bundle map) { }
        @Override public void monitorErrorEvent(String event, Throwable exception, Bundle map) { }
        @Override public void monitorService(JSONObject owner, JSONObject board, JSONObject page) { }
        @Override public void log(String event, String message) { }
    }

    private static byte[] strokePacket(String operator, int packetId, long ts) throws Exception {
        StrokeAction stroke = new StrokeAction();
        stroke.setColor("FF0000");
        stroke.setWidth(2f);
        stroke.setBrushName("pen");
        // The points are timed at ts, ts + 5 and ts + 10, so each packet's stroke follows the ts
        // passed in.
        stroke.addPoint(new StrokeAction.TracePoint(10f, 20f, ts, 0.5f, 0f, 0f, 1));
        stroke.addPoint(new StrokeAction.TracePoint(30f, 40f, ts + 5, 0.5f, 0f, 0f, 2));
        stroke.setEndPoint(new StrokeAction.TracePoint(35f, 45f, ts + 10, 0.5f, 0f, 0f, 2));
        // toProtoAction gives the proto form, which is rebuilt with seq_id and ts both set to ts
        // as a decimal string and with an unknown edit state.
        Action action = ActionConverterKt.toProtoAction(stroke).newBuilder()
                .seq_id(String.valueOf(ts)).ts(String.valueOf(ts)).edit_state(EditState.EditState_Unknown).build();
        // board_id "b" matches the board opened in openBoard. Operator id and name are both the
        // operator argument, which the second test sets to "me".
        Packet packet = new Packet.Builder().board_id("b").packet_id(packetId).operator_id(operator).version(2)
                .actions(Collections.singletonList(ByteString.of(Action.ADAPTER.encode(action)))).operator_name(operator).build();
        // The action travels as encoded bytes inside the packet, and the packet inside a
        // one-element PacketList.
        return PacketList.ADAPTER.encode(new PacketList.Builder().packet_list(Collections.singletonList(packet)).build());
    }

    private static DoodleViewContainer openBoard() {
        DoodleViewContainer container = new DoodleViewContainer(RuntimeEnvironment.getApplication(), null);
        // The owner "me" given here is what makes packets from "me" count as the viewer's own in
        // ownPacketsAreNotDrawnAgain.
        container.init(new OwnerInfo("1", "me", "Me"), new NoFetch(), new Quiet(), null, null, null);
        DoodleState state = new DoodleState();
        state.roomId = 1;
        state.boardId = "b";
        state.pageId = "p";
        state.type = 2;
        state.content = "s1";
        // boardId "b" must match the packets' board_id for their strokes to land on board data
        // that waitForOperations reads.
        container.applyDoodleState(state, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    private static List<BaseOperation> waitForOperations(DoodleViewContainer container) throws Exception {
        // Reading the lazy's value creates the manager if nothing has done so yet.
        DoodleManager manager = (DoodleManager) container.doodleManagerLazy.getValue();
        // At most 100 rounds of a 50 ms clock advance plus a 20 ms real sleep. If nothing is drawn
        // the loop ends with an empty list, so the size assertion fails instead of the test
        // hanging.
        for (int i = 0; i < 100; i++) {
            DoodleHandler board = manager.getBoardData("b");
            if (board != null && !board.getOperations().isEmpty()) {
                // The list is copied so that later drawing cannot change it while it is being
                // asserted on.
                return new ArrayList<>(board.getOperations());
            }
            // the draw thread's batches are timed on the (paused) system clock: move it on
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives the draw thread time to run between clock advances.
            Thread.sleep(20);
        }
        return Collections.emptyList();
    }

    @Test
    public void anotherUsersStrokeIsDrawnOnTheShownBoard() throws Exception {
        DoodleViewContainer container = openBoard();
        // A single teacher stroke must become exactly one PathDrawOperation credited to "teacher".
        container.loadDoodles(strokePacket("teacher", 1, 1000L));

        List<BaseOperation> operations = waitForOperations(container);
        assertEquals(1, operations.size());
        assertTrue(operations.get(0) instanceof PathDrawOperation);
        assertEquals("teacher", operations.get(0).getOperator());
    }

    @Test
    public void ownPacketsAreNotDrawnAgain() throws Exception {
        DoodleViewContainer container = openBoard();
        container.loadDoodles(strokePacket("me", 1, 1000L));
        // Both packets use packet_id 1. A count of one, credited to the teacher, shows that the
        // "me" packet was skipped and the later teacher packet was drawn.
        container.loadDoodles(strokePacket("teacher", 1, 2000L));

        List<BaseOperation> operations = waitForOperations(container);
        assertEquals(1, operations.size());
        assertEquals("teacher", operations.get(0).getOperator());
    }
}
