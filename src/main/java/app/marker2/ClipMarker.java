/*
 * An empty marker interface with no methods, so implementing it only tags a type.
 */
package app.marker2;

public interface ClipMarker {
}
