/*
 * Single callback fired when a screen's back control is clicked.
 */
package app.scan.ui.callback;

public interface BackListener {
    void onBack();
}
