/*
 * Final class with an empty body and no declared members.
 */
package app.marker.delta;

public final class DeltaMarker {
}
