/*
 * Single-method callback with no arguments; it only signals that something changed.
 */
package app.user.listener;

public interface ChangeListener {
    void onChange();
}
