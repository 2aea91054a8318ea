/*
 * Listener for settings updates that passes the new app settings, together with the application
 * instance, to the push service implementation.
 */
package push;

import com.fenrozo.common.utility.context.BaseApplication;

import app.settings3.SettingsUpdateListener;
import app.settings3.api.SettingsData;

import push.core.ServiceRegistry;
import app.push.core.PushService;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsUpdater implements SettingsUpdateListener {
    public static final SettingsUpdater INSTANCE = new SettingsUpdater();

    @Override
    public final void onSettingsUpdated(SettingsData settingData) {
        PushService pushService = ServiceRegistry.getImpl();
        BaseApplication application = BaseApplication.Companion.getInstance();
        // A null settingData throws here, before the push service is updated.
        Intrinsics.checkExpressionValueIsNotNull(settingData, "settingData");
        pushService.updateSettings(application, settingData.getAppSettings());
    }
}
