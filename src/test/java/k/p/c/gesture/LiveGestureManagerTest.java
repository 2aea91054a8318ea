/*
 * Builds the classroom component with no network host and wires a LiveGestureManagerImpl from its
 * config store, a group state store over that same store, a gesture repository and the component's
 * player. The quiz and sign-in states come from LiveData the test owns. pushGesture publishes
 * "fsm" messages carrying a gesture field into the config store, the manager's state subject emits
 * GestureStates, and waitFor drains the main looper until a new state arrives. The room is entered
 * first, so the states carry its name.
 */
package k.p.c.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.edu.classroom.core.Scene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.bootstrap.DaggerClassroomComponent;
import app.channel.message.model.ClassroomMessage;
import app.di.component.AppComponent;
import app.classroom.fsm.field.GroupStateStoreFactory;
import app.gesture.api.GestureRepositoryFactory;
import app.quiz.room.model.info.QuizInfo;
import classroom.config.ClassroomConfig;
import edu.drariza.common.ClientType;
import edu.drariza.common.Fsm;
import edu.drariza.common.GestureType;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.common.TalsaVio;
import edu.drariza.gesture.GestureFsmData;
import k.p.c.gesture.model.GestureState;
import kotlin.Unit;
import okio.ByteString;
import room.model.RoomInfoProvider;

/** The live gesture manager over the classroom component's dispatcher, group state and RTC parts: once sign-in is on, the room state's gesture field turns the gesture on and off. */
@RunWith(RobolectricTestRunner.class)
public class LiveGestureManagerTest {

    /**
     * Writes the static ClassroomConfig.instance before building; with no configureNetwork call,
     * nothing here is sent over the network.
     */
    private static DaggerClassroomComponent component() {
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
        ClassroomConfig.instance = builder.build();
        return (DaggerClassroomComponent) DaggerClassroomComponent.builder()
                .setRoomConfig(AppComponent.holder.getComponent())
                .setUserId("7")
                .setAppId("token-7")
                .setToken("eh")
                .setClientType(ClientType.ClientTypeStudentNormal)
                .setScene(Scene.Live)
                .build();
    }

    /**
     * The GestureFsmData is encoded into the gesture field's data bytes, the whole Fsm into
     * payloadPb, and the message is published with type "fsm". The test uses rising seq ids, 3 and
     * then 4.
     */
    private static void pushGesture(DaggerClassroomComponent component, long seqId, TalsaVio.FieldStatus status, GestureFsmData data) {
        Fsm fsm = new Fsm.Builder().seq_id(seqId)
                .gesture(new TalsaVio.Builder().status(status).data(ByteString.of(GestureFsmData.ADAPTER.encode(data))).build())
                .build();
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("fsm");
        message.payloadPb = Fsm.ADAPTER.encode(fsm);
        component.getConfigStore().publish(message);
    }

    /**
     * Polls up to 500 times, 10 ms apart, running main-looper tasks after each sleep; on timeout
     * it returns quietly, and the assertions after it fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theGestureFieldTurnsTheGestureOnAndOff() throws Exception {
        DaggerClassroomComponent component = component();
        // Sign-in is on (the room's sign-in manager is not rebuilt: the test gives its state).
        MutableLiveData<Boolean> signInEnabled = new MutableLiveData<>(true);
        // An empty quiz LiveData stands for a room with no quiz.
        MutableLiveData<QuizInfo> quiz = new MutableLiveData<>();
        LiveGestureManagerImpl gestures = GestureControllerFactory.newInstance(component.getConfigStore(), GroupStateStoreFactory.newInstance(component.getConfigStore()),
                GestureRepositoryFactory.createInstance(), component.getPlayer(), () -> quiz, () -> signInEnabled);
        List<GestureState> states = new ArrayList<>();
        // Subscribing before any push makes sure every state the manager emits is captured.
        gestures.getStateSubject().subscribe(states::add);

        // The room is entered.
        gestures.onStateChanged(new RoomInfoProvider() {
            @Override public RoomInfo getRoomInfo() { return new RoomInfo.Builder().room_id("7").room_name("Maths").build(); }
            @Override public RoomUserBaseInfo getUserInfo() { return new RoomUserBaseInfo.Builder().user_id("1001").user_name("Lin").build(); }
        }).subscribe();
        // Runs the work posted by room entry, so the room info is in place before the first push.
        shadowOf(Looper.getMainLooper()).idle();

        // The teacher asks for a high five.
        pushGesture(component, 3L, TalsaVio.FieldStatus.GestureOn, new GestureFsmData("g-1", GestureType.GestureTypeHighFive));
        waitFor(() -> !states.isEmpty());
        // The last state is the one checked, because earlier emissions may come before the gesture
        // arrives.
        GestureState on = states.get(states.size() - 1);
        assertTrue(on.isEnabled());
        assertEquals("g-1", on.getFsmData().gesture_id);
        // getClassname returns the room_name given at entry, "Maths".
        assertEquals("Maths", on.getRoomInfo().getClassname());

        // The teacher ends it.
        int before = states.size();
        // The ChatOff status for the same gesture id makes the next emitted state disabled.
        pushGesture(component, 4L, TalsaVio.FieldStatus.ChatOff, new GestureFsmData("g-1", GestureType.GestureTypeHighFive));
        waitFor(() -> states.size() > before);
        assertEquals(false, states.get(states.size() - 1).isEnabled());
    }
}
