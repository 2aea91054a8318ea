/*
 * Keeps one shared instance that passes a single popup setting through from the IAppSettings
 * service, which it looks up through ServiceLocator on every call instead of storing.
 */
package app.lifecycle.core.settings;

import com.fenrozo.commonbusiness.settings.IAppSettings;

import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class PopupSettingsAccessor {

    @NotNull
    public static final PopupSettingsAccessor instance;

    static {
        instance = new PopupSettingsAccessor();
    }

    public final int getNewUserPopupDialogSettings() {
        return ServiceLocator.getService(IAppSettings.class).newUserPopupDialogSettings();
    }
}
