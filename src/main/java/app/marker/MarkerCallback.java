/*
 * Declares an empty interface with no methods to implement.
 */
package app.marker;

public interface MarkerCallback {
}
