// Stands in for the remote-settings library's default-value provider (no registry serves it): a
// settings model gives the value to use until the server sends one.
package app.infra.settings.api.core.config.defaults;

public interface SettingsDefault<T> {
    T createDefault();
}
