/*
 * Holds two feature switches, photo search and question cards, mapped from JSON through Gson. Both
 * start as true, so each stays on unless the payload turns it off.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class BaseComplianceSettings implements SettingsDefault<BaseComplianceSettings> {

    @SerializedName("photo_search_enable")
    public boolean photoSearchEnable = true;

    @SerializedName("question_card_enable")
    public boolean questionCardEnable = true;

    public final boolean getPhotoSearchEnable() {
        return this.photoSearchEnable;
    }

    public final boolean getQuestionCardEnable() {
        return this.questionCardEnable;
    }

    @Override
    @NotNull
    public BaseComplianceSettings createDefault() {
        // Returns a new instance with both switches on.
        return new BaseComplianceSettings();
    }

}
