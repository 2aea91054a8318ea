/*
 * Empty final class with no members of any kind.
 */
package app.marker.beta;

public final class BetaMarker {
}
