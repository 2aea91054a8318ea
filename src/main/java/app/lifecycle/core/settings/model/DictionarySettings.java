/*
 * Holds dictionary options mapped from JSON through Gson: a font URL string that starts empty and
 * two switches that start on.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class DictionarySettings implements SettingsDefault<DictionarySettings> {

    @SerializedName("hanzi_render_font_url")
    @NotNull
    public String hanziRenderFontUrl = "";

    /**
     * Uses the annotation's value attribute, which maps the key the same way as the short form
     * used on the other fields.
     */
    @SerializedName(
        value = "voiceassistant_cloud_recommend_enabled"
    )
    public boolean voiceAssistantCloudRecommendEnabled = true;

    @SerializedName("speech_enable")
    public boolean speechEnable = true;

    @NotNull
    public final String getHanziRenderFontUrl() {
        return this.hanziRenderFontUrl;
    }

    public final boolean getSpeechEnable() {
        return this.speechEnable;
    }

    public final boolean getVoiceAssistantCloudRecommendEnabled() {
        return this.voiceAssistantCloudRecommendEnabled;
    }

    @Override
    @NotNull
    public DictionarySettings createDefault() {
        // Returns a new instance with an empty font URL and both switches on.
        return new DictionarySettings();
    }
}
