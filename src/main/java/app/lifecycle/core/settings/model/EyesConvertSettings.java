/*
 * Holds a single switch mapped from the eyes_convert_open key. It has no initializer, so it starts
 * false, like any Java boolean field, and the instance from createDefault stays off.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class EyesConvertSettings   implements SettingsDefault<EyesConvertSettings>{

    @SerializedName(value = "eyes_convert_open")
    public boolean eyesConvertOpen;

    public final boolean isEyesConvertOpen() {
        return this.eyesConvertOpen;
    }
    @Override
    @NotNull
    public EyesConvertSettings createDefault() {
        return new EyesConvertSettings();
    }
}
