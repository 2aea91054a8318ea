/*
 * Names the four actions a dialog result can carry.
 */
package app.ui.dialog;

public enum DialogAction {
    LEFT,
    RIGHT,
    CLOSE,
    SINGLE
}
