/*
 * Empty final class that declares no fields or methods.
 */
package app.marker.alpha;

public final class AlphaMarker {
}
