/*
 * Holds two string lists for offline web content, one of channel names and one of URL prefixes,
 * mapped from JSON through Gson with built-in defaults.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class WebViewOfflineSettings  implements SettingsDefault<WebViewOfflineSettings> {


    /**
     * Built with mutableListOf in the initializer, so each instance gets its own fresh list that
     * callers can add to without touching other instances.
     */
    @SerializedName("gecko_channels")
    @NotNull
    public List<String> geckoChannels = CollectionsKt.mutableListOf(new String[]{"question_card",  "mathjax", "scholarship", "invite", "upload_answer"});


    @SerializedName("gecko_patterns")
    @NotNull
    public List<String> geckoPatterns = CollectionsKt.mutableListOf(new String[]{"https://sf1-tos.learnapp.example/obj/goofy/eh/lightning/",  "https://s3.learnapp.example/em/static/lib/"});


    @NotNull
    public final List<String> getGeckoPatterns() {
        // Returns the live list, not a copy, so changes made through it show up in this object.
        return this.geckoPatterns;
    }


    @Override
    @NotNull
    public WebViewOfflineSettings createDefault() {
        return new WebViewOfflineSettings();
    }
}
