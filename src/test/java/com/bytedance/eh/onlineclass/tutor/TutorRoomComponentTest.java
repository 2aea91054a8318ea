/*
 * Robolectric tests that open the one-on-one tutor room activity with a fixed room id and token.
 * Each test then feeds encoded protobuf messages through the room's message dispatcher and waits
 * until the results appear in the LiveData of the page's view models and managers. Every test
 * rebuilds the global ClassroomConfig before the room opens. Tests that need server answers start
 * a local HttpServer on a free port and point the config's network host at it, and the @After step
 * stops that server. waitFor alternates short sleeps with draining the main looper, so callbacks
 * posted there run while the test waits.
 */
package com.bytedance.eh.onlineclass.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.channel.message.model.ClassroomMessage;
import app.classroom.TeacherFsmManager;
import app.rtc.oner.MicControl;
import classroom.config.ClassroomConfig;
import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel;
import edu.drariza.common.PutDownType;
import edu.drariza.common.UserHandUpAttr;
import edu.drariza.common.UserState;
import edu.drariza.common.EquipmentTalsaVio;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.common.TeacherState;
import edu.drariza.common.UserCameraState;
import app.classroom.equipment.ClassroomUserStateStore;
import app.classroom.equipment.UserListRepository;
import app.classroom.userinfo.UserInfoManager;
import edu.drariza.ballot.BallotFsmData;
import edu.drariza.student.list.GetUserListResponse;
import edu.drariza.student.list.UserAttr;
import edu.drariza.student.list.UserListMetaChannelData;
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel;
import java.util.Arrays;
import edu.drariza.ballot.GetUserBallotDetailResponse;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import k.p.c.ballot.BallotState;
import k.p.c.ballot.BallotStateListener;
import k.p.c.ballot.StartState;
import kotlin.Unit;
import okio.ByteString;

/** The tutor room's classroom component hands out the rebuilt engine parts: what the room pushes reaches the page's view models. */
@RunWith(RobolectricTestRunner.class)
public class TutorRoomComponentTest {

    /**
     * Set only by tests that need a local HTTP endpoint. JUnit makes a new instance for each test,
     * so the field stays null in every other test.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // stop(0) shuts the server down without waiting for open exchanges; the null check skips
        // tests that never started one.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Runs before every test so the room always has an account and device config. Tests that need
     * a server call the overload again with a host, which replaces this config.
     */
    @Before
    public void setUpClassroomConfig() {
        setUpClassroomConfig(null);
    }

    /** The config the app sets up before a room is entered; with a host, the classroom's requests go there. */
    private static void setUpClassroomConfig(String host) {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            // User id 1001 is the id the tests later expect in pushed user states and at the end
            // of the student list.
            account.setUserId(() -> "1001");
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
        // Without a host the network section is never configured, so the room makes no requests to
        // a local server.
        if (host != null) {
            builder.configureNetwork(network -> {
                network.host = host;
                network.setDebug(true);
                return Unit.INSTANCE;
            });
        }
        // A static field, so every reader of ClassroomConfig.instance in the process sees this
        // config until the next call overwrites it.
        ClassroomConfig.instance = builder.build();
    }

    /**
     * setup() drives the activity through create, start and resume. The idle call then runs what
     * those steps posted to the main looper, so the room's components exist before a test reads
     * them.
     */
    private static TutorOneOneActivity openRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorOneOneActivity.class);
        intent.putExtra("tutor_room_id", 22L);
        intent.putExtra("token", "t22");
        TutorOneOneActivity room = Robolectric.buildActivity(TutorOneOneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The room's channel hands a message to the component's dispatcher, as the live room does. */
    private static void push(TutorOneOneActivity room, String type, byte[] payload) {
        // The type string, such as fsm, user_state or user_list_meta, is paired with the matching
        // encoded protobuf in payloadPb.
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType(type);
        message.payloadPb = payload;
        room.getRoomControlViewModel().getMessageDispatcher().publish(message);
    }

    /** Decoding runs off the main thread; observers are called back on it. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds. It returns silently on timeout, so
        // the assertions that follow are what fail when a value never arrives.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theTeachersCameraInTheRoomStateShowsOnThePage() throws Exception {
        TutorOneOneActivity room = openRoom();

        // Expected to be the FSM-driven TeacherFsmManager; the later cast to read the teacher
        // state depends on this.
        MicControl teacher = room.getTeacherVideoDisplayViewModel().getTeacherStateManager();
        assertTrue(teacher instanceof TeacherFsmManager);
        // Null before any push shows the value comes from the pushed state rather than from an
        // initial default.
        assertNull(teacher.getMicEnabled().getValue());

        // The room pushes its state: the teacher is in, camera on, pushing video and authorised.
        EquipmentTalsaVio equipment = new EquipmentTalsaVio.Builder()
                .teacher_state(TeacherState.TeacherStateOnline)
                .teacher_camera_state(new UserCameraState(true, true, true, 1))
                .build();
        // The equipment state is nested twice: encoded into the TalsaVio envelope's data bytes,
        // which sits in the Fsm's equipment field. seq_id 5 is the Fsm's sequence number.
        Fsm fsm = new Fsm.Builder()
                .seq_id(5L)
                .equipment(new TalsaVio.Builder().data(ByteString.of(EquipmentTalsaVio.ADAPTER.encode(equipment))).build())
                .build();
        push(room, "fsm", Fsm.ADAPTER.encode(fsm));

        waitFor(() -> teacher.getMicEnabled().getValue() != null);
        // The mic flag and the teacher state both come from the single Fsm pushed above.
        assertEquals(Boolean.TRUE, teacher.getMicEnabled().getValue());
        assertEquals(TeacherState.TeacherStateOnline, ((TeacherFsmManager) teacher).getTeacherState().getValue());
    }

    @Test
    public void aHandPickedUpInTheUsersStateReachesTheHandUpButton() throws Exception {
        TutorOneOneActivity room = openRoom();
        // ViewModelProvider scoped to the activity returns that activity's instance, so this is
        // the LiveData the hand-up button observes.
        RequireUpStageViewModel handUp = new ViewModelProvider(room).get(RequireUpStageViewModel.class);
        assertNull(handUp.getHandUpLiveData().getValue());

        // The room pushes this user's state: the hand is up and the teacher picked it.
        UserHandUpAttr attr = new UserHandUpAttr(true, "1001", true, PutDownType.PutDownTypeUnknown, 1000L);
        // The user id matches the configured account, so this pushed state belongs to the current
        // user.
        UserState state = new UserState.Builder().seq_id(3L).user_id("1001").user_hand_up_attr(attr).build();
        push(room, "user_state", UserState.ADAPTER.encode(state));

        waitFor(() -> handUp.getHandUpLiveData().getValue() != null);
        // Compared by value with the attr built above, using the generated message's equality.
        assertEquals(attr, handUp.getHandUpLiveData().getValue());
    }

    @Test
    public void aBallotBegunInTheRoomStateReachesTheRoomsBallotListeners() throws Exception {
        // The room's ballot service: this user has not voted in the ballot yet.
        byte[] body = GetUserBallotDetailResponse.ADAPTER.encode(new GetUserBallotDetailResponse.Builder().has_submitted(false).build());
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/classroom/tools/ballot/v1/user_ballot_detail", exchange -> {
            // The length passed to sendResponseHeaders must equal the number of bytes written
            // afterwards.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Replaces the config from @Before. It has to run before openRoom so the room is built
        // against the local server.
        setUpClassroomConfig("localhost:" + server.getAddress().getPort());

        TutorOneOneActivity room = openRoom();
        List<BallotState> states = new ArrayList<>();
        // All four callbacks add to one list, so the size check of 1 below shows that only a
        // single transition was reported.
        room.getRoomControlViewModel().getBallotManager().addListener(new BallotStateListener() {
            @Override public void onEnter(BallotState ballotState) { states.add(ballotState); }
            @Override public void onExit(BallotState ballotState) { states.add(ballotState); }
            @Override public void onReset(BallotState ballotState) { states.add(ballotState); }
            @Override public void onUpdate(BallotState ballotState) { states.add(ballotState); }
        });

        // The teacher starts a ballot with four options.
        Fsm fsm = new Fsm.Builder()
                .seq_id(7L)
                .ballot(new TalsaVio.Builder().status(TalsaVio.FieldStatus.BallotBegin)
                        .data(ByteString.of(BallotFsmData.ADAPTER.encode(new BallotFsmData("ballot-1", 4)))).build())
                .build();
        push(room, "fsm", Fsm.ADAPTER.encode(fsm));

        waitFor(() -> !states.isEmpty());
        // Exactly one entry: the BallotBegin status yields one StartState carrying the id ballot-1
        // and the option count 4 from the pushed data.
        assertEquals(1, states.size());
        assertTrue(states.get(0) instanceof StartState);
        assertEquals("ballot-1", ((StartState) states.get(0)).getBallotId());
        assertEquals(4, ((StartState) states.get(0)).getOptionCnt());
    }

    @Test
    public void theUsersCameraAndTheUserListVersionReachTheUserInfoTheRoomShows() throws Exception {
        TutorOneOneActivity room = openRoom();
        UserListRepository users = room.getRoomControlViewModel().getUserManager();
        // The later reads of room state and list metadata go through this UserInfoManager.
        assertTrue(users instanceof UserInfoManager);

        // The room pushes this user's state (camera on, version 1) and a new version of the user list.
        UserCameraState camera = new UserCameraState(true, true, true, 1);
        // Sequence 2 carries only the camera state for user 1001.
        push(room, "user_state", UserState.ADAPTER.encode(new UserState.Builder().seq_id(2L).user_id("1001").user_camera_state(camera).build()));
        // Version 3 travels in its own message type, separate from the user state.
        push(room, "user_list_meta", UserListMetaChannelData.ADAPTER.encode(new UserListMetaChannelData(3)));

        // Waits for both values, because the two messages are handled and published independently.
        waitFor(() -> users.getRoomStateLiveData().getValue() != null && users.getUserListMetaLiveData().getValue() != null);
        ClassroomUserStateStore mine = users.getRoomStateLiveData().getValue();
        assertEquals(camera, mine.getCameraState());
        assertEquals(Integer.valueOf(3), users.getUserListMetaLiveData().getValue().version);
    }

    @Test
    public void theRoomsUserListFillsTheStudentList() throws Exception {
        // The room's user list service: one student online, one gone; this user is not in the list yet.
        byte[] body = GetUserListResponse.ADAPTER.encode(new GetUserListResponse(2,
                Arrays.asList(new UserAttr("u1", "100", true), new UserAttr("u2", "200", false))));
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // HttpServer matches contexts by path prefix, so any request starting with this path gets
        // the same body.
        server.createContext("/classroom/room/v1/get_user_list/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        setUpClassroomConfig("localhost:" + server.getAddress().getPort());

        TutorOneOneActivity room = openRoom();
        StudentListViewModel students = new ViewModelProvider(room).get(StudentListViewModel.class);

        waitFor(() -> students.getStudentList().getValue() != null);
        List<UserAttr> shown = students.getStudentList().getValue();
        // Two entries: u1, whose online flag is true, from the server, then this user 1001 at the
        // end. u2, sent with the flag false, is left out.
        assertEquals(2, shown.size());
        assertEquals("u1", shown.get(0).user_id);
        assertEquals("1001", shown.get(1).user_id);
    }
}
