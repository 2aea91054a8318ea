/*
 * Wraps a Config2 that carries only a settings id; Builder copies its id into a new Config2 on
 * build, and getSettingsId reads it back.
 */
package app.settings3;

/**
 * Config2的包装类
 */
public class SettingsHolder {
    public Config2 config;

    public SettingsHolder(Config2 config) {
        this.config = config;
    }

    /**
     * 获取设置对应的id
     * @return - settings id
     */
    public String getSettingsId() {
        return config.settingsId;
    }

    public static class Builder {
        public String settingsId;

        public Builder setSettingsId(String settingId) {
            this.settingsId = settingId;
            return this;
        }

        /**
         * Each build makes a fresh Config2, and an unset id stays null.
         */
        public SettingsHolder build() {
          Config2 config = new Config2();
            config.settingsId = this.settingsId;
            return new SettingsHolder(config);
        }
    }

    public static class Config2 {
        public String settingsId;
    }
}
