package app.speech2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.bytedance.speech.speechengine.SpeechEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        SpeechEngine.a engine = (SpeechEngine.a) field.get(asr);

        engine.a(1001, new byte[0], 0);
        engine.a(1002, new byte[0], 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "end"), heard);
    }
}
