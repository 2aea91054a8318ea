/*
 * Empty marker interface with no members, implemented by DoodleDispatcher.
 */
package doodle.callback;

public interface DoodleMarker {
}
