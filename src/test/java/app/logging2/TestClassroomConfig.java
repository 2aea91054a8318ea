package app.logging2;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import classroom.config.ClassroomConfig;
import kotlin.Unit;

/**
 * Sets the classroom config up as a room's start does, once per test process: the classroom
 * loggers read it for every record.
 */
public final class TestClassroomConfig {

    public static void ensure() {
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
}
