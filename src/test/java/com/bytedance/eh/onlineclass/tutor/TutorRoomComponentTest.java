package com.bytedance.eh.onlineclass.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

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
import kotlin.Unit;
import okio.ByteString;

/** The tutor room's classroom component hands out the rebuilt engine parts: what the room pushes reaches the page's view models. */
@RunWith(RobolectricTestRunner.class)
public class TutorRoomComponentTest {

    @Before
    public void setUpClassroomConfig() {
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
    }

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
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType(type);
        message.payloadPb = payload;
        room.getRoomControlViewModel().getMessageDispatcher().publish(message);
    }

    /** Decoding runs off the main thread; observers are called back on it. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theTeachersCameraInTheRoomStateShowsOnThePage() throws Exception {
        TutorOneOneActivity room = openRoom();

        MicControl teacher = room.getTeacherVideoDisplayViewModel().getTeacherStateManager();
        assertTrue(teacher instanceof TeacherFsmManager);
        assertNull(teacher.getMicEnabled().getValue());

        // The room pushes its state: the teacher is in, camera on, pushing video and authorised.
        EquipmentTalsaVio equipment = new EquipmentTalsaVio.Builder()
                .teacher_state(TeacherState.TeacherStateOnline)
                .teacher_camera_state(new UserCameraState(true, true, true, 1))
                .build();
        Fsm fsm = new Fsm.Builder()
                .seq_id(5L)
                .equipment(new TalsaVio.Builder().data(ByteString.of(EquipmentTalsaVio.ADAPTER.encode(equipment))).build())
                .build();
        push(room, "fsm", Fsm.ADAPTER.encode(fsm));

        waitFor(() -> teacher.getMicEnabled().getValue() != null);
        assertEquals(Boolean.TRUE, teacher.getMicEnabled().getValue());
        assertEquals(TeacherState.TeacherStateOnline, ((TeacherFsmManager) teacher).getTeacherState().getValue());
    }

    @Test
    public void aHandPickedUpInTheUsersStateReachesTheHandUpButton() throws Exception {
        TutorOneOneActivity room = openRoom();
        RequireUpStageViewModel handUp = new ViewModelProvider(room).get(RequireUpStageViewModel.class);
        assertNull(handUp.getHandUpLiveData().getValue());

        // The room pushes this user's state: the hand is up and the teacher picked it.
        UserHandUpAttr attr = new UserHandUpAttr(true, "1001", true, PutDownType.PutDownTypeUnknown, 1000L);
        UserState state = new UserState.Builder().seq_id(3L).user_id("1001").user_hand_up_attr(attr).build();
        push(room, "user_state", UserState.ADAPTER.encode(state));

        waitFor(() -> handUp.getHandUpLiveData().getValue() != null);
        assertEquals(attr, handUp.getHandUpLiveData().getValue());
    }
}
