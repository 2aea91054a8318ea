/*
 * Two static helpers that set a MicrophoneDisplayViewModel's microphone manager and stage stream
 * provider by direct field assignment, in either order.
 */
package app.tuition.binding;

import app.rtc.oner.StageStreamProvider;
import app.tuition.room.manager.MicrophoneManager;
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel;

public final class MicrophoneDisplayViewModelInjector implements l.b<MicrophoneDisplayViewModel> {
    public static void injectMicrophoneController(MicrophoneDisplayViewModel instance, MicrophoneManager value) {
        // The MicrophoneManager is held in microphoneController here, while the teacher variant
        // calls the same field microphoneManager.
        instance.microphoneController = value;
    }

    public static void injectApertureProvider(MicrophoneDisplayViewModel instance, StageStreamProvider value) {
        instance.apertureProvider = value;
    }
}
