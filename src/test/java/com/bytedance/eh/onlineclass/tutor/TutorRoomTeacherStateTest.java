package com.bytedance.eh.onlineclass.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
import edu.drariza.common.EquipmentTalsaVio;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.common.TeacherState;
import edu.drariza.common.UserCameraState;
import kotlin.Unit;
import okio.ByteString;

/** The tutor room's classroom component hands out the real teacher state manager: the room state's equipment field reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class TutorRoomTeacherStateTest {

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

    @Test
    public void theTeachersCameraInTheRoomStateShowsOnThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorOneOneActivity.class);
        intent.putExtra("tutor_room_id", 22L);
        intent.putExtra("token", "t22");
        TutorOneOneActivity room = Robolectric.buildActivity(TutorOneOneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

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
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("fsm");
        message.payloadPb = Fsm.ADAPTER.encode(fsm);
        room.getRoomControlViewModel().getMessageDispatcher().publish(message);

        for (int i = 0; i < 200 && teacher.getMicEnabled().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, teacher.getMicEnabled().getValue());
        assertEquals(TeacherState.TeacherStateOnline, ((TeacherFsmManager) teacher).getTeacherState().getValue());
    }
}
