/*
 * Marker interface with no methods; ServiceLocator.register accepts only implementations of it.
 */
package app.service.locator2;

public interface Service2 {
}
