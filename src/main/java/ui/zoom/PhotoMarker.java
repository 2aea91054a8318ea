/*
 * Empty interface, so implementing it requires no methods.
 */
package ui.zoom;

public interface PhotoMarker {
}
