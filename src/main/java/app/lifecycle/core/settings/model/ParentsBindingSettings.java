/*
 * Holds a single switch for the parents binding entrance, mapped from JSON through Gson. It has no
 * initializer, so it starts false and the entrance stays off unless the payload sets it true.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import app.infra.settings.api.core.config.defaults.SettingsDefault;

import org.jetbrains.annotations.NotNull;

public final class ParentsBindingSettings implements SettingsDefault<ParentsBindingSettings> {

    @SerializedName("parents_binding_entrance_enable")
    public boolean parentsBindingEntranceEnable;

    public final boolean getParentsBindingEntranceEnable() {
        return this.parentsBindingEntranceEnable;
    }

    @Override
    @NotNull
    public ParentsBindingSettings createDefault() {
        return new ParentsBindingSettings();
    }
}
