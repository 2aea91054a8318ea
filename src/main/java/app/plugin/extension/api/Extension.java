package app.plugin.extension.api;

/**
 * An extension a container's builder collects beside its plugins.
 */
public interface Extension {
}
