/*
 * Empty final class; nothing is declared inside it.
 */
package app.marker.epsilon;

public final class EpsilonMarker {
}
