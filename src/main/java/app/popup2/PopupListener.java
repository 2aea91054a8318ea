/*
 * A confirm and a cancel callback for a popup; PopupViewModel carries one.
 */
package app.popup2;

public interface PopupListener {
    void onConfirm();

    void onCancel();
}
