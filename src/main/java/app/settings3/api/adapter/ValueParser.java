package app.settings3.api.adapter;

/**
 * Turns the raw string stored for a settings key into its value.
 */
public interface ValueParser<T> {
    T parse(String value);
}
