/*
 * Callback interface with one method, onBack, taking no arguments.
 */
package app.user;

public interface BackListener {
    void onBack();
}
