/*
 * Declares no members; BaseComponent implements it but adds nothing for it.
 */
package app.feed.base;

public interface Trackable {
}
