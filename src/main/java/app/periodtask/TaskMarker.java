/*
 * An empty interface with no methods, usable only as a type tag.
 */
package app.periodtask;

public interface TaskMarker {
}
