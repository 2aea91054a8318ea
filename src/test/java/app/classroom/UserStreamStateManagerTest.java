/*
 * Drives UserStreamStateManager with invite lists, single invites and flag changes from several
 * stage interactions. It reads the merged per-user decisions that the manager pushes to a stub
 * controller. The stub records every pushed stream in order, so each test reads the latest
 * decision from the end of that list. Each test builds a fresh manager, while the classroom config
 * is process-wide and built only once.
 */
package app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.rtc.engine.UserStream;
import app.rtc.oner.StageInteractionType;
import app.rtc.oner.TeacherStreamController;

import classroom.config.ClassroomConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stage invites of several interactions merge into one pull decision per user; a ban holds over
 * the pull until it is lifted.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStreamStateManagerTest {

    /**
     * Every stream handed to addUserStream, in call order; it is the only output the tests
     * inspect.
     */
    private final List<UserStream> pushed = new ArrayList<>();

    /**
     * The stub reports itself enabled and records pushed user streams, while ignoring the enable
     * switch and the teacher stream.
     */
    private final TeacherStreamController controller = new TeacherStreamController() {
        @Override
        public void setEnable(boolean enabled) {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void addUserStream(UserStream userStream, String roomId) {
            pushed.add(userStream);
        }

        @Override
        public void updateTeacherStream(UserStream teacherStream, String roomId) {
        }
    };

    /** The manager logs through ApertureReporter, a Logger2 that reads the classroom config. */
    @Before
    public void setUpClassroomConfig() {
        // The config is a shared singleton, so it is only built if no earlier test in the process
        // has set it.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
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
        ClassroomConfig.Companion.setInstance(builder.build());
    }

    @Test
    public void audioStaysPulledWhileAnyInteractionPullsIt() {
        UserStreamStateManager manager = new UserStreamStateManager(controller);
        // UserStream takes the user id, then pull audio, then pull video, as the later isPullAudio
        // and isPullVideo checks on ("u1", true, false) show.
        manager.onStageInviteList("r1", StageInteractionType.LINK_MIC,
                Collections.singletonList(new UserStream("u1", true, false)));
        // The rotation asks for the same audio pull that is already granted, so the merged state
        // does not change.
        manager.onStageInviteItem("r1", StageInteractionType.ROTATE, new UserStream("u1", true, false));
        // Link mic ends, the rotation still pulls the audio: nothing changes, nothing is pushed.
        manager.onStageInviteItem("r1", StageInteractionType.LINK_MIC, new UserStream("u1", false, false));

        // Three updates led to one push, because only the first one changed the merged state.
        assertEquals(1, pushed.size());
        assertTrue(pushed.get(0).isPullAudio());
        assertFalse(pushed.get(0).isPullVideo());

        // With no interaction pulling the audio any more, the merged pull becomes false and a
        // second stream is pushed.
        manager.onStageInviteItem("r1", StageInteractionType.ROTATE, new UserStream("u1", false, false));
        assertEquals(2, pushed.size());
        assertFalse(pushed.get(1).isPullAudio());
    }

    @Test
    public void aBanOverridesThePullUntilLifted() {
        UserStreamStateManager manager = new UserStreamStateManager(controller);
        // Starts with both audio and video pulled through link mic.
        manager.onStageInviteItem("r1", StageInteractionType.LINK_MIC, new UserStream("u1", true, true));

        // A privacy flag for u1 with the values true, false: the stream pushed afterwards has
        // audio off but video still pulled.
        manager.onStageInviteFlags("r1", StageInteractionType.PRIVACY, "u1", true, false);
        UserStream banned = pushed.get(pushed.size() - 1);
        assertFalse(banned.isPullAudio());
        assertTrue(banned.isPullVideo());

        // Clearing the flag restores the audio pull granted by link mic.
        manager.onStageInviteFlags("r1", StageInteractionType.PRIVACY, "u1", false, false);
        assertTrue(pushed.get(pushed.size() - 1).isPullAudio());
    }
}
