package app.settings3.model.converter;

/**
 * Turns the JSON string stored for a settings key into its config object.
 */
public interface ConfigParser<T> {
    T parseConfig(String value);
}
