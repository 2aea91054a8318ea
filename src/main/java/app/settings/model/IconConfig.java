/*
 * Model for an icon setting: a show flag and three icon strings for light, dark and keyboard.
 * SettingsManager.getAbInsuranceConfig builds it from JSON through JsonParser, and the defaults
 * constructor supplies false and empty strings.
 */
package app.settings.model;

import java.io.Serializable;

import galtanor.json.JsonModel;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class IconConfig implements JsonModel, Serializable {
    @JvmField
    public boolean show;
    @NotNull
    @JvmField
    public String light_icon;
    @NotNull
    @JvmField
    public String dark_icon;
    @NotNull
    @JvmField
    public String keyboard_icon;

    public IconConfig() {
        // Mask 15 sets all four bits, so every argument is replaced: show is false, the three
        // icons are "", and the nulls passed in are ignored.
        this(false, null, null, null, 15, null);
    }

    public IconConfig(boolean show, @NotNull String lightIcon, @NotNull String darkIcon, @NotNull String keyboardIcon) {
        this.show = show;
        this.light_icon = lightIcon;
        this.dark_icon = darkIcon;
        this.keyboard_icon = keyboardIcon;
    }

    // Bits of defaultsMask select which arguments are replaced by their defaults.
    public IconConfig(boolean show, String lightIcon, String darkIcon, String keyboardIcon, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so show and keyboardIcon are kept as passed while
        // lightIcon and darkIcon become "".
        this((defaultsMask & 1) != 0 ? false : show, (defaultsMask & 2) != 0 ? "" : lightIcon, (defaultsMask & 4) != 0 ? "" : darkIcon, (defaultsMask & 8) != 0 ? "" : keyboardIcon);
    }
}
