package app.classroom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.settings3.IndividualSettingsManager;

import classroom.config.ClassroomConfig;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The classroom core settings: the manager comes from app.settings3 with the classroom's config
 * provider, and its first update waits until the device and install ids are known.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomSettingsManagerTest {

    private int installIdChecks;

    @Before
    public void setUp() {
        // The config the app builds at start, before the install id has arrived.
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
            device.setInstallIdProvider(() -> {
                installIdChecks++;
                return "";
            });
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
        ClassroomSettingsManager.individualManager = null;
        // Other tests of the same run may have configured the shared manager already.
        IndividualSettingsManager.instances.clear();
    }

    @Test
    public void settingsAreRefusedBeforeInitialize() {
        try {
            ClassroomSettingsManager.INSTANCE.getIndividualManager();
            fail();
        } catch (Exception expected) {
            assertEquals("should call initialize function first", expected.getMessage());
        }
    }

    @Test
    public void withoutAnInstallIdTheUpdateIsRetriedFiveSecondsLater() {
        // What the app's start posted runs first.
        shadowOf(Looper.getMainLooper()).idle();
        ClassroomSettingsManager.INSTANCE.initialize();

        IndividualSettingsManager manager = ClassroomSettingsManager.INSTANCE.getIndividualManager();
        assertSame(IndividualSettingsManager.getInstance("classroom_core_settings"), manager);
        assertSame(CoreSettingsProvider.INSTANCE, manager.configProvider);
        // No request was started: the manager was not even configured yet.
        assertNull(manager.config);
        assertFalse(manager.requesting);
        assertEquals(1, installIdChecks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(1, installIdChecks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, installIdChecks);
    }
}
