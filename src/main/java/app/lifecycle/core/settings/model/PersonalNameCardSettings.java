/*
 * Holds the android_personal_name_card switch, mapped through Gson. It has no initializer, so both
 * a fresh object and the one from createDefault report false until JSON sets it.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

/**
 * 个人名片功能控制
 */
public final class PersonalNameCardSettings implements SettingsDefault<PersonalNameCardSettings> {

    @SerializedName(value = "android_personal_name_card")
    public boolean androidPersonalNameCard;


    public final boolean getAndroidPersonalNameCard() {
        return this.androidPersonalNameCard;
    }


    @Override
    @NotNull
    public PersonalNameCardSettings createDefault() {
        return new PersonalNameCardSettings();
    }

}
