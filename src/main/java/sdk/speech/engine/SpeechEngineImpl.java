/*
 * No-op implementation of both SpeechEngine2 and TtsEngine, reached through a lazily created
 * singleton on Companion. Its methods do nothing beyond null-checking their non-null parameters.
 * The name is empty, init and isInitialized both report false, and the speech, wake-up, text, stop
 * and release calls have no effect.
 */
package sdk.speech.engine;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechEngineImpl implements SpeechEngine2, TtsEngine {

    /**
     * Filled by the first createInstance call. Because it is public and static, other code can
     * replace or clear it.
     */
    public static SpeechEngineImpl instance;

    public static final SpeechEngineImpl.Companion companion = new SpeechEngineImpl.Companion((DefaultConstructorMarker) null);

    public SpeechEngineImpl() {
    }

    /**
     * Constructor taking the marker, used by Companion; the marker is ignored.
     */
    public SpeechEngineImpl(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final SpeechEngineImpl getInstance() {
            // Delegates to createInstance and asserts the result is non-null. createInstance
            // assigns the field before reading it back.
            SpeechEngineImpl engine = createInstance();
            Intrinsics.checkNotNull(engine);
            return engine;
        }

        public final SpeechEngineImpl createInstance() {
            // A new object is built only when the field is null, so later calls return the same
            // one unless the field is reset.
            if (SpeechEngineImpl.instance == null) {
                SpeechEngineImpl.instance = new SpeechEngineImpl((DefaultConstructorMarker) null);
            }
            return SpeechEngineImpl.instance;
        }
    }

    @Override
    @NotNull
    public String getEngineName() {
        return "";
    }

    @Override
    public void stop(@NotNull String ttsId) {
        Intrinsics.checkNotNullParameter(ttsId, "ttsId");
    }

    @Override
    public void speak(@NotNull String content, @NotNull String ttsId, @Nullable Map<String, String> options) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(ttsId, "ttsId");
    }

    @Override
    public void setReadyListener(@Nullable Function1<? super Integer, Unit> listener) {
    }

    @Override
    public void startEngine(@Nullable Function1<? super Integer, Unit> listener) {
    }

    @Override
    public boolean init() {
        // Always reports failure, and isInitialized also stays false, so callers never see this
        // engine as ready.
        return false;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public void triggerWakeUp(boolean byKeywords, @NotNull String payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    @Override
    public void enableWakeUp() {
    }

    @Override
    public void disableWakeUp() {
    }

    @Override
    public void sendText(@NotNull String input, @Nullable Map<String, String> recognizeParams, @Nullable Function0<Unit> callback) {
        // The recognize params and the callback are ignored; the callback is never run.
        Intrinsics.checkNotNullParameter(input, "input");
    }

    @Override
    public void playText(@NotNull String userParam) {
        // When this is the engine stored under "speech", AuthKeyListener's playText call arrives
        // here and does nothing beyond the null check.
        Intrinsics.checkNotNullParameter(userParam, "userParam");
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }
}
