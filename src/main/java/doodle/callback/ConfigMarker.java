/*
 * Empty marker interface with no members, extended by DoodleInitializer.
 */
package doodle.callback;

public interface ConfigMarker {
}
