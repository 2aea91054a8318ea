/*
 * Static helpers that fill the three collaborator fields of a MicrophoneDisplayTeacherViewModel: a
 * microphone manager, a stage stream provider and a self-on-stage controller. Each one is a single
 * field write.
 */
package app.tuition.binding;

import app.rtc.oner.StageStreamProvider;
import app.tuition.room.manager.MicrophoneManager;
import app.tuition.room.manager.SelfOnStageController;
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayTeacherViewModel;

public final class MicrophoneDisplayTeacherViewModelInjector implements l.b<MicrophoneDisplayTeacherViewModel> {
    public static void injectMicrophoneManager(MicrophoneDisplayTeacherViewModel instance, MicrophoneManager value) {
        instance.microphoneManager = value;
    }

    public static void injectApertureProvider(MicrophoneDisplayTeacherViewModel instance, StageStreamProvider value) {
        // The StageStreamProvider goes into apertureProvider, the same field name the other
        // display view models use for it.
        instance.apertureProvider = value;
    }

    public static void injectMessageManager(MicrophoneDisplayTeacherViewModel instance, SelfOnStageController value) {
        instance.messageManager = value;
    }
}
