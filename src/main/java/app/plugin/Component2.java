/*
 * Marker interface bounding the component types that the registry and containers look up.
 */
package app.plugin;

public interface Component2 {
}
