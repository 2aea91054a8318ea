/*
 * Implements PhotoSearchConfig, the object SdkInitializer installs in PhotoSearchConfigHolder. It
 * hands out the application context plus fresh AppInfoProvider, LogConfigImpl and
 * DelegatingSharedPreferences objects on each call.
 */
package app.sdkimpl;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import app.storage2.DelegatingSharedPreferences;
import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.StatsLogger;

public final class AppServices implements PhotoSearchConfig {


    @NotNull
    public final Context context;
    
    public AppServices(@NotNull Context context) {
        this.context = context;
    }

    @Override
    @NotNull
    public Context getAppContext() {
        return context.getApplicationContext();
    }

    @Override
    @NotNull
    public AppInfo getAppInfo() {
        // A new provider per call costs little, since AppInfoProvider keeps no fields.
        return new AppInfoProvider(context.getApplicationContext());
    }

    @Override
    @NotNull
    public StatsLogger getLogger() {
        return new LogConfigImpl();
    }

    @Override
    @NotNull
    public SharedPreferences getPreferences(@NotNull String fileName, int mode) {
        // Each call builds a new wrapper keyed only by fileName; the mode argument is not passed
        // on.
        return new DelegatingSharedPreferences(fileName);
    }
}
