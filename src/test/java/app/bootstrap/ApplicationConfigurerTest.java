package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import classroom.config.ClassroomConfig;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The classroom SDK's start: the caller's block fills the config, ClassroomInit shares it and sets
 * the classroom up once per process; a second start is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationConfigurerTest {

    @Test
    public void configuresTheClassroomOnce() {
        // The app's start (InitTuitionRoomTask, through TuitionRoomManager) configured the classroom with the app's
        // own block: a second configuration is refused and the shared config stays the start's.
        Application app = RuntimeEnvironment.getApplication();
        ClassroomConfig config = ClassroomConfig.getInstance();

        try {
            ApplicationConfigurer.configure(app, builder -> {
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
                device.setInstallIdProvider(() -> "");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
            });
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Classroom has inited", expected.getMessage());
        }
        assertSame(config, ClassroomConfig.getInstance());
    }
}
