/*
 * Holds a list of host names under the white_list key, mapped through Gson. Each new instance,
 * including the one from createDefault, starts with its own mutable list of six built-in hosts.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class WhiteListSettings implements SettingsDefault<WhiteListSettings> {


    @SerializedName("white_list")
    @NotNull
    public List<String> whiteList = CollectionsKt.mutableListOf(new String[]{"h5-boe.learnapp.example", "h5-boe.corp-internal.example", "h5.learnapp.example", "h5.learnapp-cn.example", "video.partner.example", "magic.learnapp.example"});

    @Override
    @NotNull
    public WhiteListSettings createDefault() {
        return new WhiteListSettings();
    }
}
