/*
 * Drives the wake-word side of the full-link speech engine. It builds the start parameters from
 * model paths, headset-dependent signal settings and optional SDK overrides. Wake-up control calls
 * go to one AILabWakeUpManager shared by every instance. init needs a login session with a
 * context, and the shared manager is pointed back at this engine only after initInner has run.
 * stop defers its option changes through postToHandler, and the FullLinkSpeechEngine built in the
 * constructor is returned as the message subscriber.
 */
package app.speech.ailab;

import android.content.Context;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.q.speech.api.QSpeechConfig;
import com.q.speech_sdk.dispatcher.HeadPhoneEventRegister;
import com.q.speech_sdk.impl.ailab.speech.AILabWakeUpManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import app.model.copy.EngineLogger;
import app.model.copy.ModelCopyHelper;
import app.sdk.config.LoginSession;
import app.speech.engine.base.SpeechConfig;
import app.speech.engine.base.SpeechMessageSubscriber;
import sdk.speech.core.SpeechSdk;
import sdk.speech.engine.WakeUpController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class WakeUpEngine extends AILabSpeechEngine implements WakeUpController {
    public final FullLinkSpeechEngine listener;
    /**
     * Always the static sharedWakeUpManager, so enable, disable and trigger calls from any
     * instance act on the same manager.
     */
    public final AILabWakeUpManager wakeUpManager;

    static {
        new WakeUpEngineCompanion(null);
    }

    @Override
    public void enableWakeUp() {
        this.wakeUpManager.enableWakeUp();
    }

    @Override
    public void disableWakeUp() {
        this.wakeUpManager.disableWakeUp();
    }

    @Override
    public void triggerWakeUp(boolean startRecord, @NotNull String payload) {
        this.wakeUpManager.triggerWakeUp(startRecord, payload);
    }

    @Override
    public boolean init() throws IOException {
        // Later put and putAll calls replace equal keys, so the precedence is SDK speech config,
        // then signal settings, then the fulllink keys, then these base values.
        Map params = SpeechConfig.INSTANCE.buildParams();
        LoginSession session = SpeechSdk.instance.getEngineListener();
        // Without a login session or its context the model paths cannot be resolved, so init
        // returns false without calling initInner.
        if (session != null) {
            Context context = session.getContext();
            if (context != null) {
                params.put("engine_name", "fulllink");
                params.put("fulllink_asr_auto_stop", true);
                params.put("kws_root_path", ModelCopyHelper.INSTANCE.getModelLocalPath(context, "kws"));
                params.put("signal_root_path", ModelCopyHelper.INSTANCE.getModelLocalPath(context, "signal"));
                // Signal settings are chosen in order: the param types when a headset is
                // connected, else the SDK signal config if non-empty, else the default params. For
                // example, no headset and an empty signal config leave signalConfig null, so
                // getDefaultParams() is merged.
                Map signalConfig = SpeechConfig.INSTANCE.getParamTypes();
                if (!HeadPhoneEventRegister.INSTANCE.getHeadsetConnected()) {
                    signalConfig = null;
                }

                if (signalConfig == null) {
                    QSpeechConfig config = SpeechSdk.instance.getConfig();
                    if (config != null) {
                        signalConfig = config.getSignalConfig();
                        if (signalConfig == null || signalConfig.isEmpty()) {
                            signalConfig = null;
                        }
                    } else {
                        signalConfig = null;
                    }
                }

                params.putAll(signalConfig == null ? SpeechConfig.INSTANCE.getDefaultParams() : signalConfig);
                QSpeechConfig config = SpeechSdk.instance.getConfig();
                if (config != null) {
                    Map<String, Object> speechConfig = config.getSpeechConfig();
                    if (speechConfig != null) {
                        // An empty speech config is treated like a missing one and adds nothing.
                        if (speechConfig.isEmpty()) {
                            speechConfig = null;
                        }
                        if (speechConfig != null) {
                            params.putAll(speechConfig);
                        }
                    }
                }

                super.initInner(params);
                // The weak reference lets the shared manager reach the engine that last ran init
                // without keeping it alive.
                sharedWakeUpManager.setEngineDelegate$speech_sdk_fullRelease(new WeakReference<>(this));
                return isInitialized();
            }
        }

        return false;
    }

    @Override
    public void stop() {
        EngineLogger.debug("AILabSpeechEngine", "stopAsr");
        // Switches the full-link engine back to auto-stopping ASR and sends the stop directive.
        final class StopAsrTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                SpeechEngine engine = WakeUpEngine.this.getEngine();
                if (engine != null) {
                    // Turning ASR-only off and auto stop back on restores the
                    // fulllink_asr_auto_stop value that init sets, before directive 1100 is sent.
                    // With no engine the task does nothing.
                    engine.setOptionBoolean(WakeUpEngine.this.getEngineId(), "fulllink_asr_only", false);
                    engine.setOptionBoolean(WakeUpEngine.this.getEngineId(), "fulllink_asr_auto_stop", true);
                    engine.sendDirective(WakeUpEngine.this.getEngineId(), 1100, "");
                }
            }

            public StopAsrTask() {
                super(0);
            }
        }
        postToHandler(new StopAsrTask());
    }

    @Override
    public void onBeforeInit(@Nullable Map<String, Object> params) {
        // Uses the same headset, SDK signal config and default fallback as init, but merges no
        // speech config. A null map is passed on as null.
        Map signalConfig = null;
        if (params != null) {
            Map headsetConfig = SpeechConfig.INSTANCE.getParamTypes();
            if (!HeadPhoneEventRegister.INSTANCE.getHeadsetConnected()) {
                headsetConfig = null;
            }

            if (headsetConfig == null) {
                QSpeechConfig config = SpeechSdk.instance.getConfig();
                if (config != null) {
                    headsetConfig = config.getSignalConfig();
                    if (headsetConfig != null && !headsetConfig.isEmpty()) {
                        signalConfig = headsetConfig;
                    }
                }
            } else {
                signalConfig = headsetConfig;
            }

            params.putAll(signalConfig == null ? SpeechConfig.INSTANCE.getDefaultParams() : signalConfig);
            Unit unit = Unit.INSTANCE;
        } else {
            params = null;
        }

        super.onBeforeInit(params);
    }

    public static final class WakeUpEngineCompanion {
        public WakeUpEngineCompanion() {
        }

        public WakeUpEngineCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A single manager for the class, created at class load and shared by every WakeUpEngine.
     */
    public static final AILabWakeUpManager sharedWakeUpManager = new AILabWakeUpManager();

    @NotNull
    @Override
    public SpeechMessageSubscriber getEngineListener() {
        return this.listener;
    }

    public WakeUpEngine() {
        super(SpeechSdk.instance.getEventRouter());
        this.wakeUpManager = sharedWakeUpManager;
        // Built after super because it needs getMessageCenter from the base engine.
        this.listener = new FullLinkSpeechEngine(this.getMessageCenter(), this);
    }
}
