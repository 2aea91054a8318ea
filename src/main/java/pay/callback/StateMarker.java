/*
 * Marker interface with no members; implementing it adds no required behaviour.
 */
package pay.callback;

public interface StateMarker {
}
