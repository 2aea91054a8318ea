/*
 * Drives a text-to-speech engine: speak and stop post their work to the engine's handler. There,
 * speak first prepares the content and then sends directive 1201, and stop sends directive 1204. A
 * TtsEventTracker built on the same message center records the current content and also serves as
 * the engine listener, so engine callbacks are tied back to the text that was sent. Instances come
 * from the Companion, which gives EngineConstructor to LazyHolder.
 */
package k.i0.d.e.a.ailabtts;

import com.bytedance.speech.speechengine.SpeechEngine;

import java.util.Map;

import app.pool.LazyHolder;
import sdk.speech.core.SpeechSdk;
import app.speech.query.SpeechMessageCenter;
import app.speech.engine.base.BaseLabEngine;
import app.speech.engine.base.EngineInitKt;
import app.speech.engine.base.SpeechConfig;
import app.speech.engine.base.SpeechMessageSubscriber;
import app.model.copy.SpeechFeature;
import sdk.speech.engine.Engine;
import sdk.speech.engine.TtsEngine;
import app.speech.service.api.engine.TtsPlaybackListener;
import app.query.QueryApi;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiLabTtsEngine extends BaseLabEngine implements TtsEngine {

    public static final AiLabTtsEngineCompanion Companion = new AiLabTtsEngineCompanion(null);

    public final TtsEventTracker eventTracker;

    public AiLabTtsEngine(SpeechMessageCenter messageCenter) {
        super(messageCenter);
        eventTracker = new TtsEventTracker(messageCenter);
    }

    @Override
    @NotNull
    public String getEngineName() {
        return TtsEngine.TtsDefaults.getType(this);
    }

    /**
     * Picks ssml or plain for the content and has the SDK's QueryApi check it with the params. It
     * then records the content in the tracker, using the returned flag as fromDialog, and passes
     * the returned string to the engine as the fulllink_user_param option. If the SDK engine or
     * the check result is null, neither the tracker nor the option is touched.
     */
    public final void prepareContent(String ttsId, String content, Map<String, String> params) {
        String type;
        if (isSsml(content)) {
            type = "ssml";
        } else {
            type = "plain";
        }
        SpeechFeature.instance.debug("AILabTTSEngine", "[LocalTTS] content = " + content + ", type = " + type);
        QueryApi processor = SpeechSdk.instance.getEngine();
        if (processor != null) {
            Pair<Boolean, String> result = processor.checkParams(content, type, params);
            if (result != null) {
                eventTracker.setCurrent(ttsId, content, result.getFirst().booleanValue());
                SpeechEngine engine = getEngine();
                if (engine != null) {
                    EngineInitKt.setOptionNonNullString(engine, getEngineId(), "fulllink_user_param", result.getSecond());
                }
            }
        }
    }

    // Content wrapped in <speak> tags is sent as SSML.
    public final boolean isSsml(String content) {
        // Both substrings must appear, matched case-sensitively at any position:
        // "<speak>hi</speak>" is ssml, while "<SPEAK>hi</SPEAK>" and "<speak>hi" are plain.
        return StringsKt.contains(content, "<speak>", false)
                && StringsKt.contains(content, "</speak>", false);
    }

    @Override
    @NotNull
    public SpeechMessageSubscriber getEngineListener() {
        // The tracker is the listener, so engine callbacks update the same state that
        // prepareContent sets.
        return eventTracker;
    }

    public void stopCurrent() {
        // Only clears the ready listener; unlike stop, it sends no directive to the engine.
        setReadyListener(null);
    }

    @Override
    public boolean init() {
        Map<String, Object> params = SpeechConfig.INSTANCE.buildBaseParams();
        params.put("engine_name", "fulllink_tts");
        // The base params get engine_name set to fulllink_tts before initInner, whose result is
        // returned unchanged.
        return super.initInner(params);
    }

    @Override
    public void speak(@NotNull final String content, @NotNull final String ttsId, @Nullable final Map<String, String> params) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(ttsId, "ttsId");
        postToHandler(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SpeechEngine engine = getEngine();
                if (engine != null) {
                    // Preparing first means the tracker holds this ttsId and content, and the
                    // option is set, before directive 1201 is sent. With no engine, nothing is
                    // prepared or sent.
                    prepareContent(ttsId, content, params);
                    engine.sendDirective(getEngineId(), 1201, "");
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The marker is ignored; EngineConstructor creates engines through this overload.
     */
    public AiLabTtsEngine(SpeechMessageCenter messageCenter, DefaultConstructorMarker marker) {
        this(messageCenter);
    }

    @Override
    public void stop(@NotNull final String ttsId) {
        Intrinsics.checkNotNullParameter(ttsId, "ttsId");
        postToHandler(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A stop for an id other than the tracked content id is ignored, so a late stop
                // cannot cut off newer speech.
                if (!Intrinsics.areEqual(ttsId, eventTracker.getContentId())) {
                    return Unit.INSTANCE;
                }
                Object listener = getEngineListener();
                TtsPlaybackListener playback = listener instanceof TtsPlaybackListener ? (TtsPlaybackListener) listener : null;
                // If the listener is not a TtsPlaybackListener, the playing check is skipped and
                // the directive is still sent.
                if (playback != null && !playback.isPlaying()) {
                    SpeechFeature.instance.info("AILabTTSEngine", "TTS is not playing, skip shut up");
                    return Unit.INSTANCE;
                }
                SpeechEngine engine = getEngine();
                if (engine != null) {
                    engine.sendDirective(getEngineId(), 1204, "");
                }
                return Unit.INSTANCE;
            }
        });
    }

    public static final class AiLabTtsEngineCompanion extends LazyHolder<AiLabTtsEngine, SpeechMessageCenter> {

        public AiLabTtsEngineCompanion() {
            // EngineConstructor is the function LazyHolder receives for turning a
            // SpeechMessageCenter into an engine.
            super(EngineConstructor.INSTANCE);
        }

        public AiLabTtsEngineCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
