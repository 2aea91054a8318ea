package app.sdk.core.common;

import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;

import app.sdk.api.session.ISdkSession;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the SDK's session. The SDK runs inside the app, so its session's context is the app's own
 * (null until the Application has set BaseApplication's instance).
 */
public final class SdkRegistry {
    public static final SdkRegistry instance = new SdkRegistry();

    private final ISdkSession session = new ISdkSession() {
        @Nullable
        @Override
        public Context getContext() {
            return BaseApplication.instance;
        }
    };

    private SdkRegistry() {
    }

    @Nullable
    public ISdkSession getSession() {
        return session;
    }
}
