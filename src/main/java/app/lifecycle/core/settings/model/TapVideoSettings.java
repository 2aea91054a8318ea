/*
 * Holds four video URL strings, split by word or read mode and by vertical or horizontal
 * orientation, mapped from JSON through Gson. Each initializer supplies a fallback URL that stays
 * in place when its key is absent.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class TapVideoSettings implements SettingsDefault<TapVideoSettings> {

    @SerializedName("tap_word_vertical")
    @NotNull
    public String tapWordVerticalUrl = "http://p1.learnapp.example/obj/h-img/1606915185838.mp4";

    @SerializedName("tap_word_horizontal")
    @NotNull
    public String tapWordHorizontalUrl = "http://p1.learnapp.example/obj/h-img/16069151858361606915185836.mp4";

    /**
     * The field names differ from their tap_read keys; Gson maps by the annotation, so renaming
     * these fields leaves the JSON mapping intact.
     */
    @SerializedName("tap_read_vertical")
    @NotNull
    public String bralaRixVerticalUrl = "http://p1.learnapp.example/obj/h-img/1606915185839.mp4";

    @SerializedName("tap_read_horizontal")
    @NotNull
    public String bralaRixHorizontalUrl =
        "http://p1.learnapp.example/obj/h-img/16069151858371606915185837.mp4";

    @NotNull
    public final String getBralaRixHorizontalUrl() {
        return this.bralaRixHorizontalUrl;
    }

    @NotNull
    public final String getBralaRixVerticalUrl() {
        return this.bralaRixVerticalUrl;
    }

    @NotNull
    public final String getTapWordHorizontalUrl() {
        return this.tapWordHorizontalUrl;
    }

    @NotNull
    public final String getTapWordVerticalUrl() {
        return this.tapWordVerticalUrl;
    }

    @Override
    @NotNull
    public TapVideoSettings createDefault() {
        // Returns a new instance holding the four built-in URLs.
        return new TapVideoSettings();
    }
}
