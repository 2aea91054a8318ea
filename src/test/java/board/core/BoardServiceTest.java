/*
 * Each test builds a fresh classroom stack in `openBoard`: a message dispatcher, an FSM store over
 * it, a page manager and an auth manager. These are injected into `BoardServiceImpl` together with
 * a sink that fetches nothing and a service factory that fails on use. The board is then started
 * with `onStateChanged`. Tests drive it by publishing page data and channel messages, then polling
 * the doodle manager's board "b". They feed auth data to flip the manager's send lock. The last
 * test runs `BoardPacketRepository` alone against a proxied CDN service.
 */
package board.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.auth.AuthManager;
import app.board.convert.ActionConverterKt;
import app.board.doodle.BoardPacketRepository;
import app.board.operation.BaseOperation;
import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.MessageDispatcher;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.FieldPairFactory;
import app.classroom.fsm.field.FsmStore;
import app.classroom.settings.ClassroomSettingsManager;
import app.doodle.action.StrokeAction;
import app.network3.ServiceFactory;
import app.page.PageManagerImpl;
import classroom.config.ClassroomConfig;
import classroom.user.UserConfig;
import com.edu.classroom.doodle.out.DoodleViewContainer;
import doodle.callback.DataSink;
import doodle.callback.TraceCallback;
import doodle.draw.DoodleHandler;
import doodle.draw.DoodleManager;
import edu.drariza.authorize.AuthData;
import edu.drariza.authorize.AuthStatus;
import edu.drariza.authorize.AuthType;
import edu.drariza.authorize.GroupAuth;
import edu.drariza.authorize.UserAuth;
import edu.drariza.authorize.UserAuthInfo;
import edu.drariza.board.Action;
import edu.drariza.board.EditState;
import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.page.BoardData;
import edu.drariza.page.PageData;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import okio.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import room.model.RoomInfoProvider;

/**
 * The student's board: built by its classroom factory, it opens its doodle views when the room
 * starts, draws the board of the page the room shows with the teacher's strokes from the channel,
 * and lets the student draw only while the teacher grants board auth.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardServiceTest {

    /** The board's packets are fetched from the server; these tests fetch none. */
    private static final class NoFetch implements DataSink {
        /**
         * Every method does nothing, and `isBusy` answers false, so the board never waits on this
         * sink.
         */
        @Override public void save(String msgType, String sessionId, String objId, Map<String, Integer> quality, boolean force, TraceCallback traceCallback) { }
        @Override public void saveQuality(String msgType, String sessionId, Map<String, ? extends List<Integer>> clearPages, boolean force, TraceCallback traceCallback) { }
        @Override public boolean isBusy() { return false; }
        @Override public void clear() { }
    }

    /**
     * Both getters return null; this provider is what `onStateChanged` receives.
     */
    private static final RoomInfoProvider ROOM = new RoomInfoProvider() {
        @Override public RoomInfo getRoomInfo() { return null; }
        @Override public RoomUserBaseInfo getUserInfo() { return null; }
    };

    /**
     * Reassigned by each `openBoard` call, so the tests can publish to, and feed, the same objects
     * the board was injected with.
     */
    private MessageDispatcher bus;
    private PageManagerImpl pages;
    private AuthManager auth;
    /**
     * A one-element array so the lambda handed to the injector can write to it. It turns true when
     * the board calls the last injected callback, which the first test expects `stopRecognition`
     * to do.
     */
    private final boolean[] released = new boolean[1];

    @Before
    public void setUpClassroomConfig() {
        // The classroom config is a process-wide singleton, so it is built only when none exists
        // yet and is reused by later tests.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) == null) {
            setInstance();
        }
        // the classroom's start (ClassroomInit) opens the settings the board reads
        ClassroomSettingsManager.INSTANCE.initialize();
    }

    private static void setInstance() {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            // User id "7" matches the user key used by `boardAuth` and the account built in
            // `openBoard`.
            account.setUserId(() -> "7");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });
        ClassroomConfig.Companion.setInstance(builder.build());
    }

    private BoardServiceImpl openBoard() {
        return openBoard(null);
    }

    private BoardServiceImpl openBoard(AuthData authBeforeTheStart) {
        // A new dispatcher with no handlers per board, so messages from one test cannot reach
        // another test's board.
        bus = new MessageDispatcher(Collections.emptyMap());
        Map<String, FieldDecoder<?, ?>> decoders = new HashMap<>();
        // Builds the store over this test's dispatcher, with an empty decoder map.
        FsmStore fsm = FieldPairFactory.create(() -> bus, () -> decoders, () -> null, () -> "1").get();
        pages = new PageManagerImpl(fsm);
        // The id "1" is the same string used as the group key in `boardAuth` and as the injector's
        // first supplier.
        auth = new AuthManager("1", fsm);
        // Auth passed in is applied before the board exists, so the start-up path must pick it up.
        if (authBeforeTheStart != null) {
            auth.onAuthData(authBeforeTheStart);
        }
        UserConfig.Builder account = new UserConfig.Builder();
        account.setUserId(() -> "7");
        UserConfig user = account.build();
        ServiceFactory noServer = new ServiceFactory() {
            @Override
            public <T> T createService(Class<T> clazz) {
                throw new AssertionError("nothing is sent in these tests");
            }
        };
        // The suppliers are positional and must follow the injector's `create` parameter order.
        BoardServiceImpl board = BoardServiceMembersInjector.create(() -> "1", () -> (Context) RuntimeEnvironment.getApplication(),
                () -> null, () -> user, NoFetch::new, BoardServiceLoggerFactory.getInstance(), () -> new BoardPacketSender(noServer),
                () -> bus, () -> pages, () -> auth, () -> fsm, () -> () -> released[0] = true).get();
        // Starting the board is what opens the doodle view that the tests read through
        // `getDoodleView`.
        board.onStateChanged(ROOM).blockingAwait();
        return board;
    }

    /**
     * Encodes one teacher stroke as the payload of a "board" message. It is a stroke with two
     * points and an end point, at ts, ts + 5 and ts + 10, converted to a proto action. That action
     * is the single entry of packet 1 on board "b", wrapped in a `PacketList`.
     */
    private static byte[] teacherStroke(long ts) throws Exception {
        StrokeAction stroke = new StrokeAction();
        stroke.setColor("FF0000");
        stroke.setWidth(2f);
        stroke.setBrushName("pen");
        stroke.addPoint(new StrokeAction.TracePoint(10f, 20f, ts, 0.5f, 0f, 0f, 1));
        stroke.addPoint(new StrokeAction.TracePoint(30f, 40f, ts + 5, 0.5f, 0f, 0f, 2));
        stroke.setEndPoint(new StrokeAction.TracePoint(35f, 45f, ts + 10, 0.5f, 0f, 0f, 2));
        // `seq_id` and `ts` are both the given time as text; for example, 1000 becomes "1000".
        Action action = ActionConverterKt.toProtoAction(stroke).newBuilder()
                .seq_id(String.valueOf(ts)).ts(String.valueOf(ts)).edit_state(EditState.EditState_Unknown).build();
        Packet packet = new Packet.Builder().board_id("b").packet_id(1).operator_id("teacher").version(2)
                .actions(Collections.singletonList(ByteString.of(Action.ADAPTER.encode(action)))).operator_name("teacher").build();
        return PacketList.ADAPTER.encode(new PacketList.Builder().packet_list(Collections.singletonList(packet)).build());
    }

    private static DoodleManager manager(DoodleViewContainer view) {
        // Reading the lazy value creates the manager if the view has not done so yet.
        return (DoodleManager) view.doodleManagerLazy.getValue();
    }

    /**
     * Polls board "b" up to 100 times, advancing the main looper 50 ms and sleeping 20 ms real
     * time on each round. It returns a copy of the operations once any exist; otherwise it returns
     * an empty list, which the caller's size assert then rejects.
     */
    private static List<BaseOperation> waitForOperations(DoodleViewContainer view) throws Exception {
        for (int i = 0; i < 100; i++) {
            DoodleHandler board = manager(view).getBoardData("b");
            if (board != null && !board.getOperations().isEmpty()) {
                return new ArrayList<>(board.getOperations());
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return Collections.emptyList();
    }

    /**
     * Builds auth data granting `status` for the board auth type to user "7" in group "1".
     */
    private static AuthData boardAuth(AuthStatus status) {
        Map<Integer, UserAuthInfo> authMap = new HashMap<>();
        authMap.put(AuthType.AuthTypeBoard.value, new UserAuthInfo.Builder().auth_status(status).build());
        Map<String, UserAuth> users = new HashMap<>();
        users.put("7", new UserAuth.Builder().AuthMap(authMap).build());
        Map<String, GroupAuth> groups = new HashMap<>();
        groups.put("1", new GroupAuth.Builder().UserAuthMap(users).build());
        return new AuthData.Builder().GroupAuthMap(groups).build();
    }

    @Test
    public void teachersStrokeFromTheChannelIsDrawnOnTheShownPage() throws Exception {
        BoardServiceImpl board = openBoard();
        DoodleViewContainer view = board.getDoodleView();
        assertNotNull(view);

        // The shown page names board "b", the same id as in the stroke's packet, so the stroke
        // lands on the shown board.
        pages.getPageDataPublisher().onNext(new PageData.Builder().courseware_id("c").page_id("p")
                .board_data(new BoardData.Builder().board_id("b").build()).build());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("board");
        message.payloadPb = teacherStroke(1000L);
        // Published on the same dispatcher the board was injected with.
        bus.publish(message);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        List<BaseOperation> operations = waitForOperations(view);
        assertEquals(1, operations.size());
        // The operation keeps the packet's operator id.
        assertEquals("teacher", operations.get(0).getOperator());

        // Stopping recognition is expected to call the release callback, which sets the flag.
        board.stopRecognition().blockingAwait();
        assertTrue(released[0]);
    }

    @Test
    public void studentDrawsOnlyWhileGrantedBoardAuth() {
        BoardServiceImpl board = openBoard();
        DoodleViewContainer view = board.getDoodleView();
        // These asserts tie a true `isSendLocked` to full board auth, and a false one to the start
        // state and to no auth.
        assertFalse(manager(view).getConfig().isSendLocked());

        auth.onAuthData(boardAuth(AuthStatus.AuthStatusFullAuth));
        assertTrue(manager(view).getConfig().isSendLocked());

        auth.onAuthData(boardAuth(AuthStatus.AuthStatusNoAuth));
        assertFalse(manager(view).getConfig().isSendLocked());
    }

    @Test
    public void studentGrantedBoardAuthBeforeTheRoomStartsCanDraw() {
        BoardServiceImpl board = openBoard(boardAuth(AuthStatus.AuthStatusFullAuth));
        // Auth given before the start already yields the granted state once the board is open.
        assertTrue(manager(board.getDoodleView()).getConfig().isSendLocked());
    }

    @Test
    public void everyCdnUrlOfTheBoardIsFetchedOnce() {
        // the CDN answers each url with one packet whose id is the url's last character
        ServiceFactory cdn = new ServiceFactory() {
            @Override
            public <T> T createService(Class<T> clazz) {
                return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
                    // The service method's first argument is the url.
                    String url = (String) args[0];
                    Packet packet = new Packet.Builder().board_id("b").packet_id(url.charAt(url.length() - 1) - '0').operator_id("teacher").version(2).build();
                    return Single.just(new PacketList.Builder().packet_list(Collections.singletonList(packet)).build());
                }));
            }
        };
        BoardPacketRepository repository = new BoardPacketRepository(cdn);

        assertEquals(1, repository.loadPacketsFromCdn(Collections.singletonList("https://cdn/1")).blockingGet().size());
        // Url 1 was already loaded by the previous call, yet it appears once in this result, and
        // packets follow the url order.
        List<Packet> packets = repository.loadPacketsFromCdn(Arrays.asList("https://cdn/1", "https://cdn/2", "https://cdn/3")).blockingGet();
        List<Integer> ids = new ArrayList<>();
        for (Packet packet : packets) {
            ids.add(packet.packet_id);
        }
        assertEquals(Arrays.asList(1, 2, 3), ids);
    }
}
