package app.sdk.prefs;

import android.app.Application;
import android.content.Context;

import app.query.client.QueryClient;
import app.query.client.QueryContext;
import app.sdk.api.session.ISdkSession;
import app.sdk.config.AppAuthInfo;
import app.sdk.config.ErrorReporter;
import app.sdk.config.LoginSession;
import app.sdk.config.SdkConfig;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The query SDK's registry: init starts the one QueryClient (device activation with the given
 * config), which then stands as the SDK's auth info (the key and infos every request carries) and
 * its login session; the host may hand in an ErrorReporter that takes the SDK's log lines. The SDK
 * runs inside the app, so its session's context is the app's own (null until the Application has
 * set BaseApplication's instance).
 */
public final class SdkRegistry {
    @NotNull
    public static final SdkRegistry INSTANCE = new SdkRegistry();
    @NotNull
    public static final SdkRegistry instance = INSTANCE;

    private static volatile QueryClient client;
    private static volatile ErrorReporter errorReporter;

    private final ISdkSession session = new ISdkSession() {
        @Nullable
        @Override
        public Context getContext() {
            return BaseApplication.instance;
        }
    };

    private SdkRegistry() {
    }

    /**
     * Creates the client on the first call (later calls reuse it, with the new config) and starts
     * it: onSuccess runs once the device holds an auth key, onFailure with the activation's error.
     */
    public final void init(@NotNull Context context, @NotNull SdkConfig config, @NotNull Function0<Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onFailure) {
        Application application = (Application) context.getApplicationContext();
        QueryClient current = client;
        if (current == null) {
            synchronized (SdkRegistry.class) {
                current = client;
                if (current == null) {
                    current = new QueryClient(new QueryContext(application));
                    client = current;
                }
            }
        }
        current.start(application, config, onSuccess, onFailure);
    }

    /** The auth info of the started client; null before init. */
    @Nullable
    public static AppAuthInfo getAppAuthInfo() {
        return client;
    }

    @Nullable
    public final AppAuthInfo getAuthInfo() {
        return client;
    }

    @Nullable
    public final LoginSession getEngineListener() {
        return client;
    }

    @Nullable
    public final SdkConfig getCurrentConfig() {
        QueryClient current = client;
        return current != null ? current.getConfigProvider() : null;
    }

    @Nullable
    public ISdkSession getSession() {
        return session;
    }

    @Nullable
    public static ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public final void setLogger(@Nullable ErrorReporter reporter) {
        errorReporter = reporter;
    }
}
