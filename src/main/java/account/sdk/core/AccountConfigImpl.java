/*
 * Supplies fixed settings to the security SDK: one host, HTTPS on, automatic init on and debug
 * off. It also supplies a reporter that drops events and an initializer that always succeeds.
 * AccountInitializer passes an instance to SecuritySdk.init, which reads these values through the
 * getters.
 */
package account.sdk.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import security.sdk.SecurityConfig;
import security.sdk.core.init.Initializer;
import security.sdk.core.report.Reporter;

public final class AccountConfigImpl extends SecurityConfig {

    public AccountConfigImpl(@NotNull Context context) {
        super();
        this.context = context;
    }

    @Override()
    @NotNull()
    public Context getContext() {
        // The application context is derived on each call from the context given to the
        // constructor, so callers get it rather than the stored object itself.
        Context applicationContext = context.getApplicationContext();
        return applicationContext;
    }

    @Override()
    @NotNull()
    public String getHost() {
        return "security.sampleapp.example";
    }

    @Override()
    public boolean isHttpsEnabled() {
        return true;
    }

    @Override()
    public boolean isAutoInit() {
        return true;
    }

    @Override()
    @NotNull()
    public Reporter getReporter() {
        // A new reporter and a new initializer are created on every call to these getters.
        return new NoOpEventReporter();
    }

    @Override()
    @NotNull()
    public Initializer getInitializer() {
        return new AccountInitProvider();
    }

    @Override()
    public boolean isDebugMode() {
        return false;
    }

    public final Context context;
}
