/*
 * Declares an empty interface with no methods, usable as a type tag.
 */
package app.webx.chrome;

public interface ProxyMarker {
}
