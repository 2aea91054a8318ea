/*
 * Implements BridgeHandler without adding any fields, constructors or methods.
 */
package app.bridge;

public class BridgeImpl implements BridgeHandler {
}
