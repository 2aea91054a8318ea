/*
 * Empty interface with no methods, which bridge classes can implement as a common type.
 */
package app.bridge;

public interface BridgeHandler {
}
