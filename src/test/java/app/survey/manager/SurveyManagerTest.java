/*
 * Builds the room's classroom component with its network host pointed at a local HTTP server that
 * answers the survey record request. It then publishes room states through the component's config
 * store and watches the survey manager's state subject. The manager asks for the room's records
 * when it is made. A survey switched on shows as a triple whose first element is true and second
 * is its data; switched off, it becomes false with no data. A survey the records mark as answered
 * stays hidden. serveRecords runs before component(), so the config already holds the server's
 * host when the component is made.
 */
package app.survey.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.bootstrap.ClassroomComponent;
import app.bootstrap.DaggerClassroomComponent;
import app.channel.message.model.ClassroomMessage;
import app.di.component.AppComponent;
import app.survey.repository.SurveyManager;
import classroom.config.ClassroomConfig;
import com.edu.classroom.core.Scene;
import edu.drariza.common.ClientType;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.survey.SurveyData;
import edu.drariza.survey.SurveyFullRecordRequest;
import edu.drariza.survey.SurveyFullRecordResponse;
import edu.drariza.survey.SurveyRecord;
import edu.drariza.survey.SurveyType;
import kotlin.Triple;
import kotlin.Unit;

/** The room's survey manager, made by the classroom component as the generated one makes it: the survey field and the room's records reach it. */
@RunWith(RobolectricTestRunner.class)
public class SurveyManagerTest {

    /**
     * One server per test, created by serveRecords and stopped after each test so its port is
     * released.
     */
    private HttpServer server;
    /**
     * Static, so seq_id keeps rising across pushes and across tests in the same run, and every
     * pushed state carries a higher id than the last.
     */
    private static long seq;

    @After
    public void stopServer() {
        // A test that fails before serveRecords runs leaves the server null.
        if (server != null) {
            server.stop(0);
        }
    }

    /** The config the app sets up before a room is entered; the classroom's requests go to the local server. */
    private static void setUpClassroomConfig(String host) {
        // Replaces the process-wide ClassroomConfig.instance outright, so each test's config
        // points at its own server port.
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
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
        builder.configureNetwork(network -> {
            network.host = host;
            network.setDebug(true);
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
    }

    private static ClassroomComponent component() {
        ClassroomComponent.Builder builder = DaggerClassroomComponent.builder();
        builder.setRoomConfig(AppComponent.holder.getComponent());
        // The value given to setUserId is the one the survey request later carries as room_id, as
        // the first test checks.
        builder.setUserId("room-7");
        builder.setAppId("token-7");
        builder.setToken("eh");
        builder.setClientType(ClientType.ClientTypeStudentNormal);
        builder.setScene(Scene.Live);
        return builder.build();
    }

    /** The room's channel hands its state to the component's dispatcher: the class is on, the survey field as given. */
    private static void pushSurvey(ClassroomComponent component, TalsaVio.FieldStatus status, SurveyData data) {
        TalsaVio.Builder survey = new TalsaVio.Builder().status(status);
        // With null data the field carries only its status, which is the form the switch-off push
        // uses.
        if (data != null) {
            survey.data(okio.ByteString.of(SurveyData.ADAPTER.encode(data)));
        }
        Fsm fsm = new Fsm.Builder()
                .seq_id(++seq)
                .room_status(Fsm.RoomStatus.DuringTeaching)
                .survey(survey.build())
                .build();
        ClassroomMessage message = new ClassroomMessage();
        // The message is marked fsm and carries the encoded state as its payload.
        message.setMsgType("fsm");
        message.payloadPb = Fsm.ADAPTER.encode(fsm);
        component.getConfigStore().publish(message);
    }

    /**
     * Polls up to 500 times at 10 ms each, about five seconds, and idles the main looper every
     * round so posted callbacks run. It returns quietly on timeout, so callers assert afterwards.
     * With a condition that is never true it always waits the full time.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The room's survey service: the records of the room, as given; the asked request kept. */
    private void serveRecords(SurveyFullRecordResponse response, AtomicReference<byte[]> asked) throws Exception {
        byte[] body = SurveyFullRecordResponse.ADAPTER.encode(response);
        // Port 0 lets the system pick a free port, which is read back from getAddress before the
        // config is set.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/classroom/courseware/survey/v1/survey_full_record", exchange -> {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole request body is read before the answer is sent.
                in.transferTo(request);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            // The request is stored only after the response is written, so a non-null value means
            // the answer has already gone out.
            asked.set(request.toByteArray());
        });
        server.start();
        setUpClassroomConfig("localhost:" + server.getAddress().getPort());
    }

    @Test
    public void theTeachersSurveyIsShownUntilItIsSwitchedOff() throws Exception {
        AtomicReference<byte[]> asked = new AtomicReference<>();
        // An empty record map, so no survey counts as answered.
        serveRecords(new SurveyFullRecordResponse(Collections.emptyMap()), asked);
        ClassroomComponent component = component();
        SurveyManagerImpl survey = (SurveyManagerImpl) ((DaggerClassroomComponent) component).surveyManager();
        // The room is bound when the manager is made: its records are asked for this room.
        waitFor(() -> asked.get() != null);
        assertEquals("room-7", SurveyFullRecordRequest.ADAPTER.decode(asked.get()).room_id);
        // Waiting the full time lets the records answer be handled before the state is checked.
        // The state stays null until a survey field arrives.
        waitFor(() -> false);
        assertNull(survey.surveyStateSubject.getValue());

        SurveyData data = new SurveyData("survey-1", SurveyType.SurveyTypeUnknown);
        pushSurvey(component, TalsaVio.FieldStatus.SurveyOn, data);
        waitFor(() -> survey.surveyStateSubject.getValue() != null);
        Triple<Boolean, SurveyData, String> shown = survey.surveyStateSubject.getValue();
        assertNotNull(shown);
        // The first element is true for a shown survey, and the second is the pushed data itself.
        assertTrue(shown.getFirst());
        assertEquals(data, shown.getSecond());

        pushSurvey(component, TalsaVio.FieldStatus.SurveyOff, null);
        // getValue is non-null here because the earlier push set it.
        waitFor(() -> !survey.surveyStateSubject.getValue().getFirst());
        assertEquals(Boolean.FALSE, survey.surveyStateSubject.getValue().getFirst());
        // Switching off clears the data as well as the flag.
        assertNull(survey.surveyStateSubject.getValue().getSecond());
    }

    @Test
    public void aSurveyTheUserHasAnsweredIsNotShown() throws Exception {
        AtomicReference<byte[]> asked = new AtomicReference<>();
        SurveyType type = SurveyType.SurveyTypeUnknown;
        // The record marks survey-1 as answered, and the manager learns this from the records
        // answer.
        SurveyRecord answered = new SurveyRecord("survey-1", type, true);
        serveRecords(new SurveyFullRecordResponse(Collections.singletonMap("survey-1", answered)), asked);
        ClassroomComponent component = component();
        SurveyManager manager = ((DaggerClassroomComponent) component).surveyManager();
        SurveyManagerImpl survey = (SurveyManagerImpl) manager;
        waitFor(() -> asked.get() != null);
        waitFor(() -> false);

        pushSurvey(component, TalsaVio.FieldStatus.SurveyOn, new SurveyData("survey-1", type));
        // An answered survey leaves the state null, so this wait runs its full time before the
        // null check.
        waitFor(() -> survey.surveyStateSubject.getValue() != null);
        assertNull(survey.surveyStateSubject.getValue());
        // A survey the user has not answered is shown.
        pushSurvey(component, TalsaVio.FieldStatus.SurveyOn, new SurveyData("survey-2", type));
        waitFor(() -> survey.surveyStateSubject.getValue() != null);
        // A survey id with no answered record is shown.
        assertEquals("survey-2", survey.surveyStateSubject.getValue().getSecond().survey_id);
    }
}
