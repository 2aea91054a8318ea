package app.plugin.context;

/**
 * What a plugin context hands out: plugins and the data they extend implement it.
 */
public interface Lifecycle2 {
}
