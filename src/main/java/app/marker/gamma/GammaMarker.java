/*
 * Final class left empty, with no fields or methods.
 */
package app.marker.gamma;

public final class GammaMarker {
}
