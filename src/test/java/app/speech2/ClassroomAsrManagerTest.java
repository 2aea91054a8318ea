/*
 * Tests the classroom speech recognition manager by reading and writing its private fields through
 * reflection. One test drives the listener the manager hands its engine, and checks what
 * registered callbacks hear once the main looper has run. The other plants a counting engine as if
 * a start had succeeded, then runs stop, start and stop, and counts how often that planted engine
 * is destroyed. The second test sets up the process-wide classroom config and settings managers
 * before it makes the manager.
 */
package app.speech2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import app.classroom.settings.ClassroomSettingsManager;
import app.settings3.IndividualSettingsManager;
import classroom.config.ClassroomConfig;
import com.bytedance.speech.speechengine.SpeechEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The classroom's speech recognition passes what its engine reports on to its listeners, on the
 * main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomAsrManagerTest {

    @Test
    public void listenersHearTheStartWhenTheEngineStartsAndTheEndWhenItStops() throws Exception {
        ClassroomAsrManager asr = new ClassroomAsrManager();
        // Records callbacks in call order. Only start and end add entries, so results, errors and
        // volume changes would leave the list unchanged.
        List<String> heard = new ArrayList<>();
        asr.getListeners().add(new SpeechCallback() {
            @Override public void onStart() { heard.add("start"); }
            @Override public void onResult(String text, boolean isFinal) { }
            @Override public void onError(int code, String message) { }
            @Override public void onVolume(float volume) { }
            @Override public void onEnd() { heard.add("end"); }
        });
        // the listener the engine is given when the recognition starts
        Field field = ClassroomAsrManager.class.getDeclaredField("engineListener");
        field.setAccessible(true);
        // The field is private, so setAccessible opens it first. If the field is renamed, the test
        // fails here with NoSuchFieldException rather than at the assertion.
        SpeechEngine.a engine = (SpeechEngine.a) field.get(asr);

        engine.a(1001, new byte[0], 0);
        engine.a(1002, new byte[0], 0);
        // Idling the main looper runs whatever the manager posted there, so the list is complete
        // before it is compared. The expected order follows the order of the two calls above.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "end"), heard);
    }

    @Test
    public void aStartAfterAStopBuildsANewEngineSoTheNextStopLeavesTheOldOneAlone() throws Exception {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "7");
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
        // ClassroomConfig is process-wide. An instance left by an earlier test is kept, and the
        // one built here is used only when none exists yet.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) == null) {
            ClassroomConfig.Companion.setInstance(builder.build());
        }
        // Clearing the cached settings managers makes initialize build them afresh instead of
        // reusing ones left by another test.
        ClassroomSettingsManager.individualManager = null;
        IndividualSettingsManager.instances.clear();
        ClassroomSettingsManager.INSTANCE.initialize();

        ClassroomAsrManager asr = new ClassroomAsrManager();
        int[] destroyed = new int[1];
        // Counts each destroyEngine call, whatever handle it is given.
        SpeechEngine first = new SpeechEngine() {
            @Override public void destroyEngine(long engineId) { destroyed[0]++; }
        };
        // as a start leaves it when the engine's init succeeds (the stand-in engine's init fails)
        set(asr, "engine", first);
        set(asr, "engineHandle", first.createEngine());
        set(asr, "engineReady", true);

        // The first stop should tear down the planted engine. The start that follows replaces it,
        // so the second stop acts on the new engine.
        asr.stop();
        asr.start(RuntimeEnvironment.getApplication());
        asr.stop();
        ((ExecutorService) get(asr, "executor")).submit(() -> { }).get();
        // The line before blocks on an empty task sent to the manager's executor, which gives work
        // that stop queued there its turn before the count is read. A count of one means only the
        // first stop reached the planted engine.
        assertEquals(1, destroyed[0]);
    }

    /**
     * Reads a private field of the manager by name. A missing name surfaces as
     * NoSuchFieldException and fails the test.
     */
    private static Object get(ClassroomAsrManager asr, String name) throws Exception {
        Field field = ClassroomAsrManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(asr);
    }

    private static void set(ClassroomAsrManager asr, String name, Object value) throws Exception {
        Field field = ClassroomAsrManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(asr, value);
    }
}
