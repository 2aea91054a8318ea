/*
 * An empty interface; it declares no methods or constants.
 */
package courseware.error.keynote;

public interface KeynoteMarker {
}
