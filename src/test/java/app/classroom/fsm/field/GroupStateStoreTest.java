/*
 * Builds a GroupStateStore on a hand-driven bus and pushes group states under "group_state" out of
 * sequence order. It checks that the group_basic_info observer only sees states newer than the
 * latest applied one. Pushes run the subscribed callback synchronously, so the assertions follow
 * them directly.
 */
package app.classroom.fsm.field;

import static org.junit.Assert.assertEquals;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ValueCallback2;
import edu.drariza.common.GroupBasicInfo;
import edu.drariza.common.GroupState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupStateStoreTest {

    /** Hands each pushed message to the callback subscribed under its type. */
    private static final class Bus implements ChatBus {
        final Map<String, ValueCallback2<Object>> callbacks = new HashMap<>();

        @Override public void publish(ClassroomMessage chatMessage) { }
        @SuppressWarnings("unchecked")
        @Override public <T> void subscribe(String type, ValueCallback2<T> callback) { callbacks.put(type, (ValueCallback2<Object>) callback); }
        @Override public <T> void unsubscribe(ValueCallback2<T> callback) { callbacks.values().remove(callback); }
        @Override public void release() { }

        /**
         * Throws NullPointerException if the store has not subscribed to this type.
         */
        void push(String type, Object value) { callbacks.get(type).accept(value); }
    }

    /**
     * Only the group id inside the basic info and the sequence id are set.
     */
    private static GroupState state(String groupId, long seqId) {
        return new GroupState.Builder().group_basic_info(new GroupBasicInfo.Builder().group_id(groupId).build())
                .seq_id(seqId).build();
    }

    @Test
    public void pushedGroupStatesReachTheFieldInSeqOrder() {
        Bus bus = new Bus();
        GroupStateStore store = GroupStateStoreFactory.newInstance(bus);
        List<String> groups = new ArrayList<>();
        store.<GroupBasicInfo>observeGroupSingle("test", "group_basic_info", info -> {
            groups.add(info.group_id);
            return Unit.INSTANCE;
        });

        // Seq 2 applies, seq 1 is older and is dropped, and seq 3 applies, so the observer sees g1
        // and then g2.
        bus.push("group_state", state("g1", 2L));
        bus.push("group_state", state("g0", 1L));
        bus.push("group_state", state("g2", 3L));

        assertEquals(2, groups.size());
        assertEquals("g1", groups.get(0));
        assertEquals("g2", groups.get(1));
    }
}
