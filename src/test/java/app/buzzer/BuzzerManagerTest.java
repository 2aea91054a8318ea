package app.buzzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.bootstrap.DaggerClassroomComponent;
import app.channel.message.model.ClassroomMessage;
import app.di.component.AppComponent;
import classroom.config.BuzzerConfig;
import classroom.config.ClassroomConfig;
import com.edu.classroom.core.Scene;
import edu.drariza.buzzer.BuzzerFSMStatusMessage;
import edu.drariza.buzzer.BuzzerStatusType;
import edu.drariza.common.ClientType;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import kotlin.Unit;
import okio.ByteString;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import room.model.RoomInfoProvider;

/** The room's buzzer, made by the classroom component: once the room is entered, the buzzer field of the room state sets it. */
@RunWith(RobolectricTestRunner.class)
public class BuzzerManagerTest {

    @Test
    public void theBuzzerFieldTellsThisUserGotTheBuzzer() throws Exception {
        // The app's config: this user, and the buzzer switched on for the classroom.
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
        builder.configureBusiness(business -> {
            BuzzerConfig.Builder buzzer = new BuzzerConfig.Builder();
            buzzer.enabled = true;
            business.buzzerConfig = buzzer.build();
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();

        DaggerClassroomComponent component = (DaggerClassroomComponent) DaggerClassroomComponent.builder()
                .setRoomConfig(AppComponent.holder.getComponent())
                .setUserId("7")
                .setAppId("token-7")
                .setToken("eh")
                .setClientType(ClientType.ClientTypeStudentNormal)
                .setScene(Scene.Live)
                .build();
        BuzzerManager buzzer = component.buzzerManager();
        List<BuzzerInfo> infos = new ArrayList<>();
        buzzer.getBuzzerInfoStream().subscribe(infos::add);

        // The room is entered: the room's handlers are told.
        RoomInfoProvider room = new RoomInfoProvider() {
            @Override public RoomInfo getRoomInfo() { return new RoomInfo.Builder().room_id("7").build(); }
            @Override public RoomUserBaseInfo getUserInfo() { return null; }
        };
        buzzer.onStateChanged(room).blockingAwait();

        // The teacher's buzzer is on and this user got it.
        BuzzerFSMStatusMessage message = new BuzzerFSMStatusMessage.Builder().buzzer_id("b1").student_id("1001")
                .student_name("Lin").status(BuzzerStatusType.BuzzerOn).build();
        Fsm fsm = new Fsm.Builder().seq_id(3L)
                .buzzer(new TalsaVio.Builder().data(ByteString.of(BuzzerFSMStatusMessage.ADAPTER.encode(message))).build())
                .build();
        ClassroomMessage push = new ClassroomMessage();
        push.setMsgType("fsm");
        push.payloadPb = Fsm.ADAPTER.encode(fsm);
        component.getConfigStore().publish(push);

        for (int i = 0; i < 500 && infos.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, infos.size());
        assertEquals("b1", buzzer.getBuzzerData().getBuzzerId());
        assertEquals(BuzzerState.BuzzerOn, buzzer.getBuzzerSwitch());
        assertEquals(BuzzerStudentStatus.Get, buzzer.getBuzzerStatus());
        assertTrue(component.buzzerManager() == buzzer);
    }
}
