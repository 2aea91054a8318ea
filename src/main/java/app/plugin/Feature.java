/*
 * Marker interface for the handler objects stored in Settings2.
 */
package app.plugin;

public interface Feature {
}
