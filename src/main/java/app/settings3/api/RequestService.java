package app.settings3.api;

/**
 * Fetches the settings from the server; IndividualSettingsManager.sync calls it on the config's
 * executor, never on the main thread.
 */
public interface RequestService {
    SettingsResponse request();
}
