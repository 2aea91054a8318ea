package sdk.speech.config;

import app.sdk.config.AppAuthInfo;
import app.sdk.config.ErrorReporter;
import app.sdk.config.LoginSession;
import app.sdk.config.SdkConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the speech SDK entry (SpeechSdk) hands on to the query SDK's registry: the logger it sets
 * and the session, auth info and config the registry holds once it has started.
 */
public interface SdkLifecycle {
    void setLogger(@NotNull ErrorReporter logger);

    @Nullable
    LoginSession getEngineListener();

    @Nullable
    AppAuthInfo getCallback();

    @Nullable
    SdkConfig getErrorHandler();
}
