// Stands in for the settings SDK's lazy config (no registry serves the SDK): the settings id the app gives
// it, kept by its builder.
package app.settings3;

public class SettingsLazyConfig {
    public String settingsId;

    public String getSettingsId() {
        return settingsId;
    }

    public static class Builder {
        private final SettingsLazyConfig config = new SettingsLazyConfig();

        public Builder setSettingsId(String settingsId) {
            config.settingsId = settingsId;
            return this;
        }

        public SettingsLazyConfig build() {
            return config;
        }
    }
}
