/*
 * Tests the buzzer manager in two ways. The first test builds the real classroom component, enters
 * a room and pushes an encoded room-state message through the config store, then waits for the
 * buzzer info stream to react. The second test builds the manager directly over a stub
 * FsmSubscriber that captures the single-field callback registered by init. That lets field
 * updates be fed in synchronously and the emitted infos counted.
 */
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
import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FieldData;
import app.classroom.fsm.field.FsmSubscriber;
import app.client.classroom.buzzer.repo.BuzzerRepo;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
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
        // The account user id 1001 is the id that the pushed buzzer message names as the student
        // who got the buzzer.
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

        // The component's own user id, 7, differs from the account id 1001; client type, scene and
        // the other ids are fixed test values.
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
        // Every BuzzerInfo the manager emits is collected here, and the wait loop below ends as
        // soon as one arrives.
        buzzer.getBuzzerInfoStream().subscribe(infos::add);

        // The room is entered: the room's handlers are told.
        RoomInfoProvider room = new RoomInfoProvider() {
            @Override public RoomInfo getRoomInfo() { return new RoomInfo.Builder().room_id("7").build(); }
            @Override public RoomUserBaseInfo getUserInfo() { return null; }
        };
        // blockingAwait blocks until the room-entered handling completes, so the push below is
        // published only after the manager has finished reacting to the room.
        buzzer.onStateChanged(room).blockingAwait();

        // The teacher's buzzer is on and this user got it.
        BuzzerFSMStatusMessage message = new BuzzerFSMStatusMessage.Builder().buzzer_id("b1").student_id("1001")
                .student_name("Lin").status(BuzzerStatusType.BuzzerOn).build();
        // The buzzer message is encoded into the data of the room state's buzzer field. The whole
        // Fsm, with sequence 3, is then encoded again as the push payload, under message type fsm.
        Fsm fsm = new Fsm.Builder().seq_id(3L)
                .buzzer(new TalsaVio.Builder().data(ByteString.of(BuzzerFSMStatusMessage.ADAPTER.encode(message))).build())
                .build();
        ClassroomMessage push = new ClassroomMessage();
        push.setMsgType("fsm");
        push.payloadPb = Fsm.ADAPTER.encode(fsm);
        // Publishes on the component's config store rather than calling the manager, so the full
        // decode path from push to manager is exercised.
        component.getConfigStore().publish(push);

        // Delivery crosses threads, so the loop sleeps 10 ms and drains the main looper up to 500
        // times (about five seconds), stopping at the first info.
        for (int i = 0; i < 500 && infos.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, infos.size());
        // The id, switch and status all come from the one pushed message; the Get status goes with
        // the message naming student 1001, the account's user id.
        assertEquals("b1", buzzer.getBuzzerData().getBuzzerId());
        assertEquals(BuzzerState.BuzzerOn, buzzer.getBuzzerSwitch());
        assertEquals(BuzzerStudentStatus.Get, buzzer.getBuzzerStatus());
        // The component hands out the same manager on each call, so the instance that received the
        // push is the one it keeps.
        assertTrue(component.buzzerManager() == buzzer);
    }

    @Test
    public void anUnchangedMessageOfTheActiveBuzzerSendsNoIdleNotice() {
        // Captures the callbacks passed to observeSingle; the stub's other subscription methods
        // register nothing.
        List<Function1> fields = new ArrayList<>();
        FsmSubscriber fsm = new FsmSubscriber() {
            @Override public <A extends FieldData> Disposable observeSingle(String userId, String op, Function1<? super A, Unit> onEach) { fields.add(onEach); return Disposables.empty(); }
            @Override public <A extends FieldData, B extends FieldData> Disposable observePair(String userId, String op1, String op2, Function2<? super A, ? super B, Unit> onEach) { return Disposables.empty(); }
            @Override public <A extends FieldData> Disposable subscribeSingle(String userId, String op, Function1<? super A, Unit> onNext) { return Disposables.empty(); }
            @Override public <A extends FieldData, B extends FieldData> Disposable subscribePair(String userId, String op1, String op2, Function2<? super A, ? super B, Unit> onNext) { return Disposables.empty(); }
            @Override public <A extends FieldData, B extends FieldData, C extends FieldData, D extends FieldData> Disposable subscribeQuad(String type, String op, String op1, String op2, String op3, Function4<? super A, ? super B, ? super C, ? super D, Unit> onNext) { return Disposables.empty(); }
        };
        // Built without the component, over a fresh repo and the stub, so only the observed field
        // drives it.
        BuzzerManagerImpl buzzer = new BuzzerManagerImpl(new BuzzerRepo(), fsm);
        List<BuzzerInfo> infos = new ArrayList<>();
        buzzer.getBuzzerInfoStream().subscribe(infos::add);
        // After init, the stub holds the field callback, and the calls below invoke it directly on
        // this thread.
        buzzer.init();

        // The buzzer goes on, the room sends it again with another name, then the buzzer is gone.
        fields.get(0).invoke(new CommonFieldData<>(new BuzzerFSMStatusMessage.Builder().buzzer_id("b1")
                .student_name("Lin").status(BuzzerStatusType.BuzzerOn).build(), TalsaVio.FieldStatus.FieldStatusUnknown));
        // Same buzzer id and status with only the name changed: the count stays at one, so this
        // update emits nothing.
        fields.get(0).invoke(new CommonFieldData<>(new BuzzerFSMStatusMessage.Builder().buzzer_id("b1")
                .student_name("Lin W").status(BuzzerStatusType.BuzzerOn).build(), TalsaVio.FieldStatus.FieldStatusUnknown));
        assertEquals(1, infos.size());

        // An empty message means there is no buzzer, and this change of state emits the second
        // info.
        fields.get(0).invoke(new CommonFieldData<>(new BuzzerFSMStatusMessage.Builder().build(), TalsaVio.FieldStatus.FieldStatusUnknown));
        assertEquals(2, infos.size());
    }
}
