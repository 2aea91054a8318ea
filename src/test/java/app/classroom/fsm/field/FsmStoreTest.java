/*
 * Wires an FsmStore to a hand-driven bus and a single room-field decoder, then pushes Fsm states
 * with sequence ids and records what the room field's callbacks receive. The store has subscribed
 * under "fsm" by the first push, and each push runs that callback synchronously, so the assertions
 * can follow the pushes directly. Observers fire only when the decoded field changes, and
 * subscribers fire for every accepted state. A state whose sequence id is lower than one already
 * applied is dropped.
 */
package app.classroom.fsm.field;

import static org.junit.Assert.assertEquals;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ValueCallback2;
import edu.drariza.common.Fsm;
import room.fsm.field.decoder.RoomFieldDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FsmStoreTest {

    /** Hands each pushed message to the callback subscribed under its type. */
    private static final class Bus implements ChatBus {
        /**
         * One callback per type: a later subscribe for the same type replaces the earlier one.
         */
        final Map<String, ValueCallback2<Object>> callbacks = new HashMap<>();

        @Override public void publish(ClassroomMessage chatMessage) { }
        @SuppressWarnings("unchecked")
        @Override public <T> void subscribe(String type, ValueCallback2<T> callback) { callbacks.put(type, (ValueCallback2<Object>) callback); }
        /**
         * Removes the callback from the map's values, clearing it under whatever type it was
         * stored.
         */
        @Override public <T> void unsubscribe(ValueCallback2<T> callback) { callbacks.values().remove(callback); }
        @Override public void release() { }

        /**
         * Calls the callback synchronously; a type with no subscriber throws NullPointerException.
         */
        void push(String type, Object value) { callbacks.get(type).accept(value); }
    }

    /**
     * Only room status and sequence id are set; everything else keeps the builder defaults.
     */
    private static Fsm fsm(Fsm.RoomStatus status, long seqId) {
        return new Fsm.Builder().room_status(status).seq_id(seqId).build();
    }

    private static FsmStore store(Bus bus) {
        Map<String, FieldDecoder<?, ?>> decoders = new HashMap<>();
        decoders.put("room", new RoomFieldDecoder());
        // The decoder map has only "room". The third provider gives null and the fourth supplies
        // the room id that the store exposes.
        return FieldPairFactory.create(() -> bus, () -> decoders, () -> null, () -> "room1").get();
    }

    @Test
    public void pushedStateReachesTheRoomField() {
        Bus bus = new Bus();
        FsmStore store = store(bus);
        assertEquals("room1", store.roomId);
        List<Fsm.RoomStatus> seen = new ArrayList<>();
        store.<RoomFieldData>observeSingle("test", "room", data -> {
            seen.add(data.getStatus());
            return Unit.INSTANCE;
        });

        bus.push("fsm", fsm(Fsm.RoomStatus.BeforeTeaching, 1L));
        bus.push("fsm", fsm(Fsm.RoomStatus.DuringTeaching, 2L));

        // The two statuses differ, so both reach the observer in push order.
        assertEquals(2, seen.size());
        assertEquals(Fsm.RoomStatus.DuringTeaching, seen.get(1));
    }

    @Test
    public void observersSkipUnchangedFieldsAndOlderStatesAreDropped() {
        Bus bus = new Bus();
        FsmStore store = store(bus);
        List<Fsm.RoomStatus> observed = new ArrayList<>();
        List<Fsm.RoomStatus> subscribed = new ArrayList<>();
        store.<RoomFieldData>observeSingle("test", "room", data -> {
            observed.add(data.getStatus());
            return Unit.INSTANCE;
        });
        store.<RoomFieldData>subscribeSingle("test", "room", data -> {
            subscribed.add(data.getStatus());
            return Unit.INSTANCE;
        });

        bus.push("fsm", fsm(Fsm.RoomStatus.DuringTeaching, 5L));
        bus.push("fsm", fsm(Fsm.RoomStatus.DuringTeaching, 6L));
        // Sequence 4 is older than the applied 6, so the Close state is discarded before any
        // callback runs.
        bus.push("fsm", fsm(Fsm.RoomStatus.Close, 4L));

        // The observer ran once, because seq 6 repeated DuringTeaching. The subscriber ran twice,
        // for seq 5 and seq 6.
        assertEquals(1, observed.size());
        assertEquals(2, subscribed.size());
        assertEquals(Fsm.RoomStatus.DuringTeaching, subscribed.get(1));
    }
}
