/*
 * Declares the full speech API as one interface: setup through init with success and failure
 * callbacks, the wake-up and recognition controls, text queries, TTS and listener registration.
 * Callers pass Kotlin function types, so the Java side supplies Function0 and Function1 objects.
 */
package app.speech;

import android.app.Application;

import com.q.speech.api.QSpeechConfig;

import java.util.Map;

import app.sdk.config.SdkConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bundles the session, synthesizer, recognizer and listener roles into one type: what SpeechService
 * offers the assistant (init, wake-up and recognition, text queries, TTS and the listeners).
 */
public interface SpeechComponent extends SpeechSession, SpeechSynthesizer, SpeechRecognizer, SpeechListener {

    /**
     * SpeechManager.initQSpeech passes SpeechReadyCallback and SpeechEndCallback into these two
     * slots, in that order.
     */
    void init(@NotNull Application application, @NotNull SdkConfig qConfigProvider, @NotNull QSpeechConfig qSpeechConfigProvider,
              @NotNull Function0<Object> onSuccess, @NotNull Function0<Object> onFailure);

    /**
     * The callback takes one Integer argument. Null is accepted here and in
     * setRecognitionCallback.
     */
    void setWakeUpCallback(@Nullable Function1<? super Integer, Unit> callback);

    void setRecognitionCallback(@Nullable Function1<? super Integer, Unit> callback);

    void enableWakeUp2();

    void disableWakeUp2();

    void triggerWakeUp2(boolean needConfirm, @NotNull String payload);

    void startRecognition();

    void stopRecognition();

    void sendTextQuery(@NotNull String input, @Nullable Map<String, String> payload);

    /**
     * The ttsId given here is the same kind of id that cancelTts takes, and that TtsTask holds for
     * its cancel.
     */
    void speak(@NotNull String content, @NotNull String ttsId, @Nullable Map<String, String> context);

    void cancelTts(@Nullable String ttsId);

    void addNluListener(@NotNull CommandHandler nluListener);

    void addSpeechListener(@NotNull SpeechCallback speechListener);
}
