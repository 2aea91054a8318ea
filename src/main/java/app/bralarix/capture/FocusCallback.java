/*
 * Focus progress events that SimpleCamera forwards from its controller.
 */
package app.bralarix.capture;

public interface FocusCallback {

    void onFocusSuccess();

    void onFocusFail();

    void onFocusStart();
}
