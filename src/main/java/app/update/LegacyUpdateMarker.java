/*
 * Empty deprecated marker interface that declares no methods.
 */
package app.update;

@Deprecated
public interface LegacyUpdateMarker {
}
