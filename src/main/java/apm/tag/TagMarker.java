/*
 * Empty marker interface; it declares no methods at all.
 */
package apm.tag;

public interface TagMarker {
}
