/*
 * Acts as a shared, stateless front over the IAppSettings service: each getter fetches the service
 * from ServiceLocator at call time and returns the matching settings object from it. Nothing is
 * cached here, so a getter always reflects what the service returns at that moment, and callers
 * need no set order of calls. Several getters return a model whose class name differs from the
 * getter's name; the pairing is set by the IAppSettings method each one calls.
 */
package app.lifecycle.core.settings;

import com.fenrozo.commonbusiness.settings.IAppSettings;
import com.fenrozo.commonbusiness.settings.provider.OnlineClassSettings;
import com.fenrozo.commonbusiness.settings.provider.ProtocolSettings;

import app.lifecycle.core.settings.model.BaseComplianceSettings;
import app.lifecycle.core.settings.model.CropSettings;
import app.lifecycle.core.settings.model.DictionarySettings;
import app.lifecycle.core.settings.model.EyesConvertSettings;
import app.lifecycle.core.settings.model.HomeSettings;
import app.lifecycle.core.settings.model.ParentsBindingSettings;
import app.lifecycle.core.settings.model.PersonalNameCardSettings;
import app.lifecycle.core.settings.model.TapVideoSettings;
import app.lifecycle.core.settings.model.WebViewOfflineSettings;
import app.lifecycle.core.settings.model.WxShareAppIdSettings;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class SettingsAccessor {
    
    @NotNull
    public static final SettingsAccessor instance;
    
    static {
        // Built in the static initializer, so the single instance exists as soon as the class
        // loads; the class has no fields for callers to share.
        instance = new SettingsAccessor();
    }

    @NotNull
    public final CropSettings getFingerSettings() {
        // Returns CropSettings from the service's fingerSettings method; this pairing, like the
        // others below, comes from the IAppSettings signature and not from this class.
        return ServiceLocator.getService(IAppSettings.class).fingerSettings();
    }

    @NotNull
    public final EyesConvertSettings getUrlSettings() {
        return ServiceLocator.getService(IAppSettings.class).urlSettings();
    }

    @NotNull
    public final TapVideoSettings getNewUserSettings() {
        return ServiceLocator.getService(IAppSettings.class).newUserSettings();
    }

    @NotNull
    public final WxShareAppIdSettings getWxShareAppIdSettings() {
        return ServiceLocator.getService(IAppSettings.class).wxShareAppIdSettings();
    }

    @NotNull
    public final FileManagerSettings getFileManagerSettings() {
        return ServiceLocator.getService(IAppSettings.class).fileManagerSettings();
    }

    @NotNull
    public final DictionarySettings getDictionarySettings() {
        return ServiceLocator.getService(IAppSettings.class).dictionarySettings();
    }

    /**
     * OnlineClassSettings and ProtocolSettings come from the common business provider package
     * rather than this module's model classes.
     */
    @NotNull
    public final OnlineClassSettings getOnlineClassSettings() {
        return ServiceLocator.getService(IAppSettings.class).onlineClassSettings();
    }

    @NotNull
    public final ProtocolSettings getProtocolSettings() {
        return ServiceLocator.getService(IAppSettings.class).protocolSettings();
    }

    @NotNull
    public final HomeSettings getStudyRoomSettings() {
        return ServiceLocator.getService(IAppSettings.class).studyRoomSettings();
    }

    @NotNull
    public final WebViewOfflineSettings getWebViewOfflineSettings() {
        return ServiceLocator.getService(IAppSettings.class).webViewOfflineSettings();
    }

    @NotNull
    public final BaseComplianceSettings getBaseComplianceSettings() {
        return ServiceLocator.getService(IAppSettings.class).baseComplianceSettings();
    }

    @NotNull
    public final ParentsBindingSettings getProfileSettings() {
        return ServiceLocator.getService(IAppSettings.class).profileSettings();
    }

    @NotNull
    public final PersonalNameCardSettings getShareCardSettings() {
        return ServiceLocator.getService(IAppSettings.class).shareCardSettings();
    }
}
