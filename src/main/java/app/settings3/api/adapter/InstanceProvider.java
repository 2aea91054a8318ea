package app.settings3.api.adapter;

/**
 * Makes the default instance of a settings value, used when the settings hold none for its key.
 */
public interface InstanceProvider<T> {
    T create();
}
