/*
 * Callback for a confirm or cancel answer, passed along with DiffListener state changes.
 */
package doodle.callback;

public interface ConfirmCallback {

    void onConfirm();

    void onCancel();
}
