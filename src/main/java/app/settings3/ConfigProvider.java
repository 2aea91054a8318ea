package app.settings3;

/**
 * 提供一个配置
 */
public interface ConfigProvider {

    /**
     * 返回配置
     * @return 配置
     */
    SettingsConfig provideConfig();
}
