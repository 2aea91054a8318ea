/*
 * Two kinds of update, with the partial one declared first and the full one second.
 */
package app.feed.component;

public enum UpdateType {
    PartUpdate,
    FullUpdate
}
