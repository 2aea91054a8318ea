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
import app.infra.settings.api.core.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton front for IAppSettings. Every getter fetches the service again and reads one entry, so
 * results reflect the service at call time and nothing is held here.
 */
public final class SettingsAccessor {
    
    @NotNull
    public static final SettingsAccessor instance;
    
    static {
        instance = new SettingsAccessor();
    }

    @NotNull
    public final CropSettings getFingerSettings() {
        // Returns CropSettings from the fingerSettings entry. Several getters here are named after
        // the service method, not after the type they return.
        return StringUtils.getService(IAppSettings.class).fingerSettings();
    }

    @NotNull
    public final EyesConvertSettings getUrlSettings() {
        // Yields EyesConvertSettings despite the url name.
        return StringUtils.getService(IAppSettings.class).urlSettings();
    }

    @NotNull
    public final TapVideoSettings getNewUserSettings() {
        return StringUtils.getService(IAppSettings.class).newUserSettings();
    }

    @NotNull
    public final WxShareAppIdSettings getWxShareAppIdSettings() {
        return StringUtils.getService(IAppSettings.class).wxShareAppIdSettings();
    }

    @NotNull
    public final FileManagerSettings getFileManagerSettings() {
        return StringUtils.getService(IAppSettings.class).fileManagerSettings();
    }

    @NotNull
    public final DictionarySettings getDictionarySettings() {
        return StringUtils.getService(IAppSettings.class).dictionarySettings();
    }

    @NotNull
    public final OnlineClassSettings getOnlineClassSettings() {
        return StringUtils.getService(IAppSettings.class).onlineClassSettings();
    }

    @NotNull
    public final ProtocolSettings getProtocolSettings() {
        return StringUtils.getService(IAppSettings.class).protocolSettings();
    }

    @NotNull
    public final HomeSettings getStudyRoomSettings() {
        // Returns HomeSettings from the studyRoomSettings entry.
        return StringUtils.getService(IAppSettings.class).studyRoomSettings();
    }

    @NotNull
    public final WebViewOfflineSettings getWebViewOfflineSettings() {
        return StringUtils.getService(IAppSettings.class).webViewOfflineSettings();
    }

    @NotNull
    public final BaseComplianceSettings getBaseComplianceSettings() {
        return StringUtils.getService(IAppSettings.class).baseComplianceSettings();
    }

    @NotNull
    public final ParentsBindingSettings getProfileSettings() {
        // Returns ParentsBindingSettings from the profileSettings entry.
        return StringUtils.getService(IAppSettings.class).profileSettings();
    }

    @NotNull
    public final PersonalNameCardSettings getShareCardSettings() {
        // Returns PersonalNameCardSettings from the shareCardSettings entry.
        return StringUtils.getService(IAppSettings.class).shareCardSettings();
    }
}
