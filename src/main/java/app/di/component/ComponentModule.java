/*
 * Supplies four objects: the app context, the account info, the network client and the settings.
 * Each is read from the ClassroomConfig singleton on every call rather than stored. The
 * Provide*Factory classes call these methods through the shared INSTANCE and reject null results.
 */
package app.di.component;

import android.content.Context;

import app.classroom.featureconfig.FeatureConfig;
import classroom.config.ClassroomConfig;
import app.network3.ServiceFactory;
import classroom.user.UserConfig;

import dagger.Provides;

import org.jetbrains.annotations.NotNull;

@dagger.Module
public final class ComponentModule {

    public static final ComponentModule INSTANCE = new ComponentModule();

    @Provides
    @NotNull
    public final Context provideContext() {
        Context appContext = ClassroomConfig.Companion.getInstance().getAppContext();
        return appContext;
    }

    @Provides
    @NotNull
    public final UserConfig provideAnalytics() {
        UserConfig accountInfo = ClassroomConfig.Companion.getInstance().getAccountInfo();
        return accountInfo;
    }

    @Provides
    @NotNull
    public final ServiceFactory provideSettings() {
        ServiceFactory networkClient = ClassroomConfig.Companion.getInstance().getNetworkClient();
        return networkClient;
    }

    @Provides
    @NotNull
    public final FeatureConfig provideBusiness() {
        FeatureConfig settings = ClassroomConfig.Companion.getInstance().getSettings();
        return settings;
    }
}
