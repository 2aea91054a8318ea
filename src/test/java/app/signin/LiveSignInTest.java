package app.signin;

import static org.junit.Assert.assertEquals;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.bootstrap.ClassroomComponent;
import app.bootstrap.DaggerClassroomComponent;
import app.channel.message.model.ClassroomMessage;
import app.di.component.AppComponent;
import app.signin.config.SignConfigProvider;
import classroom.config.ClassroomConfig;
import com.edu.classroom.core.Scene;
import edu.drariza.common.ClientType;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.signin.GetUserSignRecordRequest;
import edu.drariza.signin.GetUserSignRecordResponse;
import edu.drariza.signin.SignType;
import kotlin.Unit;

/** The room's sign-in, made by the classroom component as the generated one makes it: the teacher's sign-in in the room state reaches it. */
@RunWith(RobolectricTestRunner.class)
public class LiveSignInTest {

    private HttpServer server;
    private static long seq;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The config the app sets up before a room is entered; with a host, the classroom's requests go there. */
    private static void setUpClassroomConfig(String host) {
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
        if (host != null) {
            builder.configureNetwork(network -> {
                network.host = host;
                network.setDebug(true);
                return Unit.INSTANCE;
            });
        }
        ClassroomConfig.instance = builder.build();
    }

    private static ClassroomComponent component() {
        ClassroomComponent.Builder builder = DaggerClassroomComponent.builder();
        builder.setRoomConfig(AppComponent.holder.getComponent());
        builder.setUserId("room-7");
        builder.setAppId("token-7");
        builder.setToken("eh");
        builder.setClientType(ClientType.ClientTypeStudentNormal);
        builder.setScene(Scene.Live);
        return builder.build();
    }

    /** The room's channel hands its state to the component's dispatcher: the class is on, the sign-in field as given. */
    private static void pushSign(ClassroomComponent component, TalsaVio.FieldStatus sign) {
        Fsm fsm = new Fsm.Builder()
                .seq_id(++seq)
                .room_status(Fsm.RoomStatus.DuringTeaching)
                .sign(new TalsaVio.Builder().status(sign).build())
                .build();
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("fsm");
        message.payloadPb = Fsm.ADAPTER.encode(fsm);
        component.getConfigStore().publish(message);
    }

    /** Decoding runs off the main thread; observers are called back on it. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theTeachersSignInEndingDuringClassEnablesSigning() throws Exception {
        setUpClassroomConfig(null);
        ClassroomComponent component = component();
        SignConfigProvider signIn = ((DaggerClassroomComponent) component).getSignInManager();
        assertTrue(signIn instanceof LiveSignIn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, signIn.observeEnabled().getValue());

        pushSign(component, TalsaVio.FieldStatus.SignOff);

        waitFor(() -> Boolean.TRUE.equals(signIn.observeEnabled().getValue()));
        assertEquals(Boolean.TRUE, signIn.observeEnabled().getValue());
    }

    @Test
    public void aSignInNotYetSubmittedByGroupPhotoWaitsUntilTheTeacherEndsIt() throws Exception {
        // The room's sign service: this user has not yet submitted the group photo sign-in.
        byte[] body = GetUserSignRecordResponse.ADAPTER.encode(new GetUserSignRecordResponse(false, SignType.SignGroupPhoto));
        AtomicReference<byte[]> asked = new AtomicReference<>();
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/classroom/tools/sign/v1/user_sign_record", exchange -> {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(request);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            asked.set(request.toByteArray());
            requests.incrementAndGet();
        });
        server.start();
        setUpClassroomConfig("localhost:" + server.getAddress().getPort());
        ClassroomComponent component = component();
        SignConfigProvider signIn = ((DaggerClassroomComponent) component).getSignInManager();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, signIn.observeEnabled().getValue());

        // The teacher starts the sign-in: the user's record is asked for this room in the live scene.
        pushSign(component, TalsaVio.FieldStatus.SignOn);
        waitFor(() -> asked.get() != null);
        GetUserSignRecordRequest request = GetUserSignRecordRequest.ADAPTER.decode(asked.get());
        assertEquals("room-7", request.room_id);
        assertEquals(edu.drariza.signin.Scene.SceneLive, request.scene);
        // An open group photo sign-in leaves signing as it was while the answer comes back.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.FALSE, signIn.observeEnabled().getValue());
        }

        // The teacher ends it: signing is enabled. Started again, the sign-in reads the record it kept from the
        // answer (had the answer not been taken before the end, it would ask again).
        pushSign(component, TalsaVio.FieldStatus.SignOff);
        waitFor(() -> Boolean.TRUE.equals(signIn.observeEnabled().getValue()));
        assertEquals(Boolean.TRUE, signIn.observeEnabled().getValue());
        pushSign(component, TalsaVio.FieldStatus.SignOn);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, requests.get());
    }
}
