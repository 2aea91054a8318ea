/*
 * Empty marker interface; it declares no methods at all.
 */
package apm.core;

public interface ConfigMarker {
}
