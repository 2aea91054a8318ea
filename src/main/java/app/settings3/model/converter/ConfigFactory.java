package app.settings3.model.converter;

/**
 * Makes the default config object of a settings key.
 */
public interface ConfigFactory<T> {
    T create();
}
