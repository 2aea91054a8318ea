/*
 * Builds a minimal ClassroomConfig and clears the settings manager's static caches. It then
 * initializes ClassroomSettingsManager and reads the core settings the manager hands out. setUp
 * runs before each test, so the manager builds its settings against this config instead of reusing
 * an instance left in the process by an earlier test.
 */
package com.edu.classroom.base.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.classroom.settings.ClassroomSettingsManager;
import app.settings3.IndividualSettingsManager;

import classroom.config.ClassroomConfig;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The classroom code reads its settings through ClassroomSettingsManager, which builds them from the generated
 * ClassroomCoreSettings$$Impl; with nothing received yet, each getter answers its default.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomCoreSettingsTest {

    @Before
    public void setUp() {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        // The builder takes Kotlin lambdas that return Unit, so each Java lambda ends by returning
        // Unit.INSTANCE.
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        // Every device property gets a fixed value; none of them is asserted on.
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
        // The built config is put in the static instance before the manager is initialized in the
        // test.
        ClassroomConfig.instance = builder.build();
        // Both static caches are emptied, so initialize builds a new individual manager instead of
        // finding one from an earlier test.
        ClassroomSettingsManager.individualManager = null;
        IndividualSettingsManager.instances.clear();
    }

    @Test
    public void theManagerHandsOutTheCoreSettingsWithTheirDefaults() {
        ClassroomSettingsManager.INSTANCE.initialize();

        ClassroomCoreSettings settings = ClassroomSettingsManager.INSTANCE.getClassroomCoreSettings();

        assertTrue(settings instanceof ClassroomCoreSettings$$Impl);
        // A second call returns the very same object, so the settings are built once and kept.
        assertSame(settings, ClassroomSettingsManager.INSTANCE.getClassroomCoreSettings());
        // Nothing stored: the hard-coded values stay in use and each config is its default, made once.
        assertTrue(settings.isUseHardCode());
        assertNotNull(settings.rtcSettings());
        // boardSettings also returns one object on repeated calls rather than building a new
        // default each time.
        assertSame(settings.boardSettings(), settings.boardSettings());
        assertNotNull(settings.coursewareSettings());
        assertNotNull(settings.classroomEnvSettings());
    }
}
