/*
 * Marker interface with no members, usable only as a type tag.
 */
package rtc.engine.bridge;

public interface EngineTag {
}
