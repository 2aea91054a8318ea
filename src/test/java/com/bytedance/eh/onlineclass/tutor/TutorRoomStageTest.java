/*
 * Robolectric tests for the tutor room's stage handling. pushStage wraps a one-user Stage in a
 * TalsaVio envelope inside an Fsm message and publishes it through the room's dispatcher. The
 * stage session then reports rotations to its listener, and the user manager updates its user info
 * and room state. The second test starts a local HttpServer for the stage-operate endpoint and
 * decodes what the room posts. It checks that the request carries the config token, the latest
 * sequence id and an off-stage action for this user. This class has no @Before step, so each test
 * sets the global config itself before opening the room.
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.channel.message.model.ClassroomMessage;
import app.classroom.OffStageController;
import app.classroom.equipment.StudentUserInfo;
import app.classroom.equipment.UserListRepository;
import app.rtc.oner.StageRotateListener;
import app.rtc.oner.StageSession;
import classroom.config.ClassroomConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.common.UserStageStatus;
import edu.drariza.stage.Stage;
import edu.drariza.stage.StageAction;
import edu.drariza.stage.StageOperateRequest;
import edu.drariza.stage.StageOperateResponse;
import edu.drariza.stage.UserStageInfo;
import kotlin.Unit;
import okio.ByteString;

/** The tutor room's stage: the room state's stage field puts this user on and off the stage, and the off-stage request goes to the room server. */
@RunWith(RobolectricTestRunner.class)
public class TutorRoomStageTest {

    /**
     * Null unless a test starts a local server; stopServer checks for that.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes the server at once, and the port is freed for other tests.
            server.stop(0);
        }
    }

    /** The config the app sets up before a room is entered; with a host, the classroom's requests go there. */
    private static void setUpClassroomConfig(String host) {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            // User id 1001 is what the pushed stage users and the request's target are compared
            // with.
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
        if (host != null) {
            builder.configureNetwork(network -> {
                // A host of the form localhost plus a port sends the classroom's requests to the
                // test server.
                network.host = host;
                network.setDebug(true);
                return Unit.INSTANCE;
            });
        }
        ClassroomConfig.instance = builder.build();
    }

    private static TutorOneOneActivity openRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorOneOneActivity.class);
        intent.putExtra("tutor_room_id", 22L);
        intent.putExtra("token", "t22");
        // setup() runs create, start and resume; idling the main looper afterwards lets posted
        // start-up work finish.
        TutorOneOneActivity room = Robolectric.buildActivity(TutorOneOneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** The room pushes its state with this stage field. */
    private static void pushStage(TutorOneOneActivity room, long seqId, UserStageInfo user) {
        // Each push holds exactly one user. The Fsm and its envelope share seqId, which the
        // session later reports from getLastSeqId, as the second test relies on.
        Stage stage = new Stage.Builder().users(Arrays.asList(user)).build();
        Fsm fsm = new Fsm.Builder()
                .seq_id(seqId)
                .stage(new TalsaVio.Builder().seq_id(seqId).data(ByteString.of(Stage.ADAPTER.encode(stage))).build())
                .build();
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("fsm");
        message.payloadPb = Fsm.ADAPTER.encode(fsm);
        room.getRoomControlViewModel().getMessageDispatcher().publish(message);
    }

    /** Decoding and the stage's work run off the main thread; listeners are called back on it. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms. It returns without failing on timeout, leaving the
        // assertions to report it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theStageFieldPutsThisUserOnTheStageAndOffAgain() throws Exception {
        setUpClassroomConfig(null);
        TutorOneOneActivity room = openRoom();
        // The test expects the StageSession to be an OffStageController; the second test casts to
        // it to read the last sequence id.
        StageSession stage = room.getRoomControlViewModel().getRotateApertureFsmManager();
        assertTrue(stage instanceof OffStageController);
        List<List<StageRotateListener.UserRotateStageInfo>> rotations = new ArrayList<>();
        // Each report is a list of per-user changes. Collecting them in arrival order lets the
        // test index the first and second pushes.
        stage.setRotateListener(rotations::add);

        // The teacher puts this user on the stage with camera and microphone on.
        UserCameraState camera = new UserCameraState(true, true, true, 1);
        UserMicrophoneState microphone = new UserMicrophoneState(true, true, true, 1);
        // Sequence 3 puts user 1001 on the top stage with pulled audio and video and both devices
        // on.
        pushStage(room, 3L, new UserStageInfo.Builder().user_id("1001").user_name("Lin").serial_number(1)
                .status(UserStageStatus.UserStageStatusOnTopStage).student_pull_audio(true).student_pull_video(true)
                .video_state(camera).audio_state(microphone).build());

        UserListRepository users = room.getRoomControlViewModel().getUserManager();
        // Fetched right after the push, before waiting, and the nickname assertion later reads
        // this same object.
        StudentUserInfo me = users.getUserInfo("1001");
        // Waits for both the first rotation and the room-state value, since they arrive through
        // separate paths.
        waitFor(() -> rotations.size() == 1 && users.getRoomStateLiveData().getValue() != null);
        assertEquals(1, rotations.get(0).size());
        StageRotateListener.UserRotateStageInfo onStage = rotations.get(0).get(0);
        assertEquals("1001", onStage.uid);
        assertEquals(UserStageStatus.UserStageStatusOnTopStage, onStage.curUserInfo.status);
        // No previous entry, because this user had no stage info before the first push.
        assertNull(onStage.lastUserInfo);
        assertEquals("Lin", me.nickname);
        assertEquals(camera, users.getRoomStateLiveData().getValue().getCameraState());

        // The teacher takes this user off the stage again.
        pushStage(room, 4L, new UserStageInfo.Builder().user_id("1001").user_name("Lin")
                .status(UserStageStatus.UserStageStatusOffStage).build());

        // The second push, sequence 4, must produce a second report.
        waitFor(() -> rotations.size() == 2);
        assertEquals(1, rotations.get(1).size());
        StageRotateListener.UserRotateStageInfo offStage = rotations.get(1).get(0);
        assertEquals("1001", offStage.uid);
        // On leaving, the current info is null and the last info keeps the earlier on-top status.
        // Which side is null tells entering from leaving.
        assertNull(offStage.curUserInfo);
        assertEquals(UserStageStatus.UserStageStatusOnTopStage, offStage.lastUserInfo.status);
    }

    @Test
    public void leavingTheStageAsksTheRoomServer() throws Exception {
        // The room's stage service answers every stage operation.
        List<StageOperateRequest> requests = new ArrayList<>();
        // The answer sets only err_tips, to done, so the callback's value shows this response came
        // back.
        byte[] body = StageOperateResponse.ADAPTER.encode(new StageOperateResponse("done"));
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/classroom/media/stage/v1/stage_operate/", exchange -> {
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // Reads the whole request body before it is decoded.
                in.transferTo(read);
            }
            // Decoding the captured body lets the test check the sent fields rather than raw
            // bytes.
            requests.add(StageOperateRequest.ADAPTER.decode(read.toByteArray()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Must come before openRoom so the room posts to this server.
        setUpClassroomConfig("localhost:" + server.getAddress().getPort());
        TutorOneOneActivity room = openRoom();

        // The stage the request refers to.
        pushStage(room, 6L, new UserStageInfo.Builder().user_id("1001").status(UserStageStatus.UserStageStatusOnTopStage).build());
        OffStageController stage = (OffStageController) room.getRoomControlViewModel().getRotateApertureFsmManager();
        // The request is checked to carry seq_id 6, so the push has to be handled before
        // rotateAperture is called.
        waitFor(() -> stage.getLastSeqId() == 6L);

        List<StageOperateResponse> answers = new ArrayList<>();
        // The callback receives the decoded answer and returns Unit.INSTANCE because it is a
        // Kotlin function type.
        room.getRoomControlViewModel().rotateAperture(answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        });

        waitFor(() -> !answers.isEmpty());
        assertEquals("done", answers.get(0).err_tips);
        assertEquals(1, requests.size());
        StageOperateRequest request = requests.get(0);
        // room_id is compared with the config's token rather than with the numeric room id extra.
        assertEquals(ClassroomConfig.get().token, request.room_id);
        assertEquals(Long.valueOf(6L), request.seq_id);
        assertEquals(1, request.user_action_list.size());
        assertEquals("1001", request.user_action_list.get(0).target_uid);
        // One action: user 1001 leaves the stage with the StageActionOffStageWithoutOnTop action.
        assertEquals(StageAction.StageActionOffStageWithoutOnTop, request.user_action_list.get(0).action);
    }
}
