/*
 * Exercises the doodle send manager against a stub board that reports owner "me", board "b" and
 * its own config. Each test binds owner info, feeds a list of pen or hide messages to
 * handleOriginActions, and checks the actions appended and the boolean returned. The last test
 * instead fills the manager's packet maps directly. It then calls sendPendingPackets and the send
 * callback in a fixed order to check that a packet goes out again.
 */
package doodle.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.board.message.ActionMessage;
import app.board.message.DownMessage;
import app.board.message.HideMessage;
import app.board.message.MoveMessage;
import app.board.message.UpMessage;
import app.doodle.action.BaseAction;
import app.doodle.action.DisplayAction;
import app.doodle.action.StrokeAction;
import app.doodle.bridge.SendBridge;
import app.monitor2.OwnerInfo;
import com.edu.classroom.doodle.view.DoodleView;
import core.classroom.feature.doodle.model.DoodleConfig;
import core.classroom.feature.doodle.model.DoodlePacket;
import core.classroom.feature.doodle.model.DoodlePage;
import doodle.callback.LoadCallback;
import doodle.callback.SelectionListener;
import edu.drariza.board.Visible;
import k.p.c.i0.tool.StrokeListener;
import k.p.c.i0.tool.ToolEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoodleSendManagerTest {

    /** The board the messages are drawn on. */
    private static final class Board implements SendBridge {
        private final DoodleConfig config = new DoodleConfig(null);

        @Override public DoodleConfig getConfig() { return config; }
        @Override public DoodleView getDoodleView() { return null; }
        @Override public StrokeListener getRenderer() { return null; }
        @Override public DoodleSendManager getHandler() { return null; }
        @Override public ToolEventListener getStrokeCursor() { return null; }
        @Override public String getOwnerId() { return "me"; }
        @Override public String getBoardId() { return "b"; }
        @Override public void setReadOnly(boolean readonly) { }
        /**
         * Items sent to the board are discarded. The tests read their results from the list passed
         * to handleOriginActions.
         */
        @Override public void sendItems(List<? extends BaseAction> items) { }
        @Override public int countPages(String doodleId, boolean asClass) { return 0; }
    }

    private DoodleSendManager manager() {
        DoodleSendManager manager = new DoodleSendManager(new Board());
        // Binding owner info gives each stroke its label. A null load callback is enough for tests
        // that never send packets.
        manager.bindDoodleInfo(new OwnerInfo("room", "me", "Me"), null);
        return manager;
    }

    @Test
    public void downMoveUpBecomesOneStrokeOfTheBoard() {
        // Down, move and up on board "b" with the same brush, at times 1 to 3 and points (10,10),
        // (20,20) and (30,30). They are wrapped in a modifiable ArrayList.
        List<ActionMessage> origins = new ArrayList<>(Arrays.asList(
                new DownMessage(1L, "pen", "b", "b", 1L, 10f, 10f, 0.5f),
                new MoveMessage(2L, "pen", "b", "b", 2L, 20f, 20f, 0.5f),
                new UpMessage(3L, "pen", "b", "b", 3L, 30f, 30f, 0.5f)));
        List<BaseAction> actions = new ArrayList<>();

        // The call returns true because the three messages complete one stroke.
        assertTrue(manager().handleOriginActions(origins, actions, true));

        assertEquals(1, actions.size());
        StrokeAction stroke = (StrokeAction) actions.get(0);
        assertEquals(3, stroke.getPoints().size());
        // The third point, from the up message, has kind 2.
        assertEquals(2, stroke.getPoints().get(2).kind);
        assertEquals("pen", stroke.getBrushName());
        // The name "b" matches the board in the messages. The label is the "Me" passed to
        // bindDoodleInfo.
        assertEquals("b", stroke.getName());
        assertEquals("Me", stroke.getLabel());
    }

    @Test
    public void lonePointWaitsForMore() {
        List<ActionMessage> origins = new ArrayList<>(Arrays.asList(
                new DownMessage(1L, "pen", "b", "b", 1L, 10f, 10f, 0.5f)));
        // A down alone makes no stroke yet, so the call reports false.
        assertFalse(manager().handleOriginActions(origins, new ArrayList<>(), true));
    }

    @Test
    public void hideOfThisBoardBecomesADisplayAction() {
        // Two hide messages, one for this board "b" and one for "other". Only the first must
        // become an action, and this time the flag passed is false.
        List<ActionMessage> origins = new ArrayList<>(Arrays.asList(
                new HideMessage(1L, "b", "b", 1L, "scope", 2L),
                new HideMessage(1L, "other", "other", 2L, "scope", 2L)));
        List<BaseAction> actions = new ArrayList<>();

        assertTrue(manager().handleOriginActions(origins, actions, false));

        assertEquals(1, actions.size());
        // The action's display value equals Visible_Hide, so the hide carries through.
        assertEquals(Visible.Visible_Hide.getValue(), ((DisplayAction) actions.get(0)).getDisplay());
    }

    @Test
    public void aLoneDownThatWaitsForMoreIsNotDrawnTwice() {
        DoodleSendManager manager = manager();
        List<ActionMessage> first = new ArrayList<>(Arrays.asList(
                new DownMessage(1L, "pen", "b", "b", 1L, 10f, 10f, 0.5f)));
        // The first call holds the down and returns false.
        assertFalse(manager.handleOriginActions(first, new ArrayList<>(), true));

        // The retry sends that same down again, followed by a move and an up. A stroke of three
        // points rather than four shows the held down was not added a second time.
        List<ActionMessage> retried = new ArrayList<>(first);
        retried.add(new MoveMessage(2L, "pen", "b", "b", 2L, 20f, 20f, 0.5f));
        retried.add(new UpMessage(3L, "pen", "b", "b", 3L, 30f, 30f, 0.5f));
        List<BaseAction> actions = new ArrayList<>();
        assertTrue(manager.handleOriginActions(retried, actions, true));

        assertEquals(3, ((StrokeAction) actions.get(0)).getPoints().size());
    }

    @Test
    public void aPacketWhoseSendFailsAfterTheNextPassIsSentAgain() {
        List<DoodlePage> sent = new ArrayList<>();
        DoodleSendManager manager = new DoodleSendManager(new Board());
        manager.bindDoodleInfo(new OwnerInfo("room", "me", "Me"), new LoadCallback() {
            @Override public void load(DoodlePage frame, SelectionListener listener) { }
            // Each page handed to loadWithCache counts as one send.
            @Override public void loadWithCache(DoodlePage page, boolean cacheAll, SelectionListener listener) { sent.add(page); }
        });
        // One packet is queued for board "b", with an empty status map beside it.
        manager.packetsByDoodle.put("b", new ArrayList<>(Collections.singletonList(
                new DoodlePacket("b", 1, "me", "Me", new ArrayList<>(), 2))));
        manager.packetStatusByDoodle.put("b", new HashMap<>());

        // Trace for the assertion of two sends: the first pass sends the packet and the second
        // pass sends nothing. The callback then reports 1 for "b", and the third pass sends the
        // packet again.
        manager.sendPendingPackets("b");
        manager.sendPendingPackets("b");
        manager.sendCallback.onSelected("b", Collections.singletonList(1));
        manager.sendPendingPackets("b");

        assertEquals(2, sent.size());
    }
}
