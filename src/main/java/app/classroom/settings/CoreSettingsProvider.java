/*
 * Builds the SettingsConfig that ClassroomSettingsManager.initialize installs: the application
 * context from ClassroomConfig plus a new SettingsRequester, made afresh on each provideConfig
 * call.
 */
package app.classroom.settings;

import app.settings3.SettingsConfig;
import app.settings3.ConfigProvider;
import classroom.config.ClassroomConfig;

public final class CoreSettingsProvider implements ConfigProvider {

  public static final CoreSettingsProvider INSTANCE = new CoreSettingsProvider();

  @Override
  public final SettingsConfig provideConfig() {
    SettingsConfig.Builder builder = new SettingsConfig.Builder();
    builder.setContext(ClassroomConfig.getInstance().getAppContext().getApplicationContext());
    builder.setRequester(new SettingsRequester());
    return builder.build();
  }
}
