/*
 * Holds a single appId string mapped from the appId key through Gson. The initializer value stays
 * when the key is absent and is what createDefault's fresh instance returns.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class WxShareAppIdSettings  implements SettingsDefault<WxShareAppIdSettings>{

    @SerializedName(value = "appId")
    @NotNull
    public String appId ="YOUR_WX_APP_ID";

    @NotNull
    public final String getAppId() {
        return this.appId;
    }

    @Override
    @NotNull
    public WxShareAppIdSettings createDefault() {
        return new WxShareAppIdSettings();
    }

}
