/*
 * Declares the settings the app reads, one accessor per stored key, under the storage key
 * h_s_settings. IAppSettings$$Impl implements it by parsing each key's stored JSON on first access
 * and caching the result.
 */
package com.fenrozo.commonbusiness.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.fenrozo.commonbusiness.settings.provider.OnlineClassSettings;
import com.fenrozo.commonbusiness.settings.provider.UploadSettings;
import com.fenrozo.commonbusiness.settings.provider.ProtocolSettings;

import app.lifecycle.core.settings.FileManagerSettings;
import app.lifecycle.core.settings.model.BaseComplianceSettings;
import app.lifecycle.core.settings.model.CropSettings;
import app.lifecycle.core.settings.model.DictionarySettings;
import app.lifecycle.core.settings.model.EyesConvertSettings;
import app.lifecycle.core.settings.model.HomeSettings;
import app.lifecycle.core.settings.model.ParentsBindingSettings;
import app.lifecycle.core.settings.model.PersonalNameCardSettings;
import app.lifecycle.core.settings.model.TapVideoSettings;
import app.lifecycle.core.settings.model.WebViewOfflineSettings;
import app.lifecycle.core.settings.model.WhiteListSettings;
import app.lifecycle.core.settings.model.WxShareAppIdSettings;

import org.jetbrains.annotations.NotNull;

/**
 * The storageKey reappears as the prefix of the version-store key used by the implementation's
 * updateSettings.
 */
@Settings(storageKey = "h_s_settings")
public interface IAppSettings extends ISettings {


    @NotNull
    HomeSettings studyRoomSettings();

    @NotNull
    FileManagerSettings fileManagerSettings();

    @NotNull
    TapVideoSettings newUserSettings();

    @NotNull
    OnlineClassSettings onlineClassSettings();

    /**
     * No stored key backs this accessor; the implementation returns a freshly created default on
     * every call.
     */
    @NotNull
    UploadSettings uploadSettings();

    @NotNull
    WhiteListSettings commonBrowserWhiteList();

    @NotNull
    BaseComplianceSettings baseComplianceSettings();

    @NotNull
    EyesConvertSettings urlSettings();

    @NotNull
    WebViewOfflineSettings webViewOfflineSettings();

    @NotNull
    ParentsBindingSettings profileSettings();

    @NotNull
    ProtocolSettings protocolSettings();

    @NotNull
    PersonalNameCardSettings shareCardSettings();

    @NotNull
    DictionarySettings dictionarySettings();

    @NotNull
    CropSettings fingerSettings();

    @NotNull
    WxShareAppIdSettings wxShareAppIdSettings();

    int newUserPopupDialogSettings();

}
