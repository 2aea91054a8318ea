/*
 * Declares an empty interface with no methods to implement.
 */
package app.photo.core.gesture;

public interface PhotoEventListener {
}
