/*
 * Singleton that starts the speech SDK in two stages and exposes what they produce. init refuses
 * overlapping runs through the static initializing flag and asks SdkRegistry to set up the core.
 * On success, InitAction calls onCoreInitialized, which stores the config, creates the query
 * client and asks SpeechEngineHolder to start the engines. CoreInitSuccessAction,
 * EngineInitFailureHandler and InitFailureHandler each clear the flag when a run ends. The other
 * methods delegate to SdkRegistry, SpeechMessageCenter and SpeechEngineHolder.
 */
package sdk.speech.core;

import android.app.Application;

import com.q.speech.api.QSpeechConfig;

import app.callback2.ResultCallback;
import app.sdk.config.AppAuthInfo;
import app.sdk.config.ErrorReporter;
import app.sdk.config.LoginSession;
import app.sdk.config.SdkConfig;
import sdk.speech.config.SdkLifecycle;
import speech.query.client.QSpeechClient;
import speech.query.client.QSpeechContext;
import speech.engine.holder.SpeechEngineHolder;
import app.model.copy.SpeechFeature;
import app.speech.query.SpeechMessageCenter;
import sdk.speech.engine.SpeechEngine2;
import sdk.speech.engine.TtsEngine;
import sdk.speech.events.EventMarker;
import sdk.speech.events.MessageSubscriber;
import app.sdk.prefs.SdkRegistry;
import app.query.QueryApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechSdk implements SdkLifecycle, EventMarker {

    public static final SpeechSdk instance = new SpeechSdk();

    /** The same instance, under the name the engine settings and message subscribers read. */
    public static final SpeechSdk INSTANCE = instance;

    /**
     * Set to true when init accepts a call and cleared by whichever step ends the run. It is
     * volatile, so a write on one thread is seen by init on another.
     */
    public static volatile boolean initializing;

    /**
     * Stays null until onCoreInitialized stores it, so getConfig returns null before the core
     * stage succeeds.
     */
    public static QSpeechConfig config;

    /**
     * A new client is created each time the core stage succeeds. getEngine returns it as QueryApi,
     * which is how AuthKeyListener reaches it.
     */
    public static QSpeechClient engineInstance;

    public final SdkRegistry engineHolder = SdkRegistry.instance;

    public final SpeechMessageCenter eventRouter = SpeechMessageCenter.instance;

    /**
     * The SpeechSdk argument is ignored because the flag is static.
     */
    public static final void setInitializing(SpeechSdk sdk, boolean initializing) {
        SpeechSdk.initializing = initializing;
    }

    @NotNull
    public final SpeechMessageCenter getEventRouter() {
        // Reads the static singleton directly rather than the eventRouter field, which was set
        // from the same static.
        return SpeechMessageCenter.instance;
    }

    public final void init(@NotNull Application application, @NotNull SdkConfig qSDKConfig, @NotNull QSpeechConfig engineConfigProvider, @Nullable ResultCallback callback) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(qSDKConfig, "qSDKConfig");
        Intrinsics.checkNotNullParameter(engineConfigProvider, "engineConfigProvider");
        // A call made while a run is in progress is only logged, and its callback is never
        // invoked.
        if (initializing) {
            SpeechFeature.instance.error("SpeechSDK", "Init is working, Ignore repeat init invoke, return.");
        } else {
            initializing = true;
            // The same callback goes to both the success step and the failure step, so the outcome
            // of the core stage reaches it.
            SdkRegistry.instance.init(application, qSDKConfig, new InitAction(engineConfigProvider, application, callback), new InitFailureHandler(callback));
        }
    }

    /**
     * Runs after the core stage: the config argument replaces the static field, then the engines
     * start with steps that post event 200 or 202.
     */
    public final void onCoreInitialized(QSpeechConfig config, Application application, ResultCallback callback) {
        SpeechSdk.config = config;
        engineInstance = new QSpeechClient(new QSpeechContext());
        SpeechFeature.instance.debug("SpeechSDK", "QCommonCore Init Success");
        SpeechEngineHolder.INSTANCE.initEngines(new CoreInitSuccessAction(callback), new EngineInitFailureHandler(callback));
    }

    public void subscribe(@Nullable MessageSubscriber subscriber, @NotNull int... events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Passes the subscriber and the wanted event types to the message center.
        this.eventRouter.addListener(subscriber, events);
    }

    public void setLogger(@NotNull ErrorReporter logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.engineHolder.setLogger(logger);
    }

    @Nullable
    public LoginSession getEngineListener() {
        // Returns the registry's LoginSession.
        return this.engineHolder.getEngineListener();
    }

    @Nullable
    public AppAuthInfo getCallback() {
        // Returns the registry's AppAuthInfo, the same object InitAction attaches AuthKeyListener
        // to.
        return this.engineHolder.getAuthInfo();
    }

    @Nullable
    public SdkConfig getErrorHandler() {
        // Returns the registry's current SdkConfig.
        return this.engineHolder.getCurrentConfig();
    }

    @Nullable
    public final QueryApi getEngine() {
        return engineInstance;
    }

    @Nullable
    public final QSpeechConfig getConfig() {
        return config;
    }

    @NotNull
    public final SpeechEngine2 getSpeechEngine() {
        // Looks up the engine stored under "speech" and casts it, so an object of another type
        // throws ClassCastException.
        return (SpeechEngine2) SpeechEngineHolder.INSTANCE.getEngine("speech");
    }

    @NotNull
    public final TtsEngine getTtsEngine() {
        // Looks up the engine stored under "tts" and casts it the same way.
        return (TtsEngine) SpeechEngineHolder.INSTANCE.getEngine("tts");
    }

}
