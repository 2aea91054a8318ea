/*
 * Contract for an assistant window that can be shown and hidden, plus static helpers that wrap the
 * raw show and hide operations with listener notifications. Implementations delegate showAssistant
 * and hideAssistant to these helpers and supply the Impl methods that do the actual work.
 */
package app.voiceassist.ui;

import app.assistant.AssistantListener;
import app.assistant.VoiceAssistant;
import app.speech.WakeUpState;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public interface AssistantView {

    @NotNull
    Set<AssistantListener> getWakeUpListenerSet();

    void hideAssistant();

    void hideAssistantImpl();

    boolean isShowing();

    void showAssistant(@NotNull WakeUpState weakUp);

    boolean showAssistantImpl();

    public static final class AssistantDefaults {
        public static void showWithListeners(@NotNull AssistantView view, @NotNull WakeUpState weakUp) {
            Intrinsics.checkNotNullParameter(weakUp, "weakUp");
            // Listeners hear onWakeUp before the view is shown, then onWakeUpDetailed with
            // whatever showAssistantImpl returned, for example false when the window was already
            // up.
            Iterator<AssistantListener> it = view.getWakeUpListenerSet().iterator();
            while (it.hasNext()) {
                it.next().onWakeUp(weakUp);
            }

            boolean result = view.showAssistantImpl();

            Iterator<AssistantListener> it2 = view.getWakeUpListenerSet().iterator();
            while (it2.hasNext()) {
                it2.next().onWakeUpDetailed(weakUp, result);
            }
        }

        public static void hideWithListeners(@NotNull AssistantView view) {
            // Text-to-speech stops even when nothing is showing; only the listener calls and the
            // hide itself are skipped.
            VoiceAssistant.INSTANCE.stopTts();
            if (!view.isShowing()) {
                return;
            }

            Iterator<AssistantListener> it = view.getWakeUpListenerSet().iterator();
            while (it.hasNext()) {
                it.next().onVadTimeout();
            }

            view.hideAssistantImpl();

            Iterator<AssistantListener> it2 = view.getWakeUpListenerSet().iterator();
            while (it2.hasNext()) {
                it2.next().onVadStart();
            }
        }
    }
}
