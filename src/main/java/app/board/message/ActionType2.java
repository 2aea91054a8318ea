/*
 * Kinds of board action; the pointer, hide and trace messages each pass one to their base
 * constructor.
 */
package app.board.message;

public enum ActionType2 {
    SEND_ACTION_DOWN(1),
    SEND_ACTION_MOVE(2),
    SEND_ACTION_UP(3),
    SEND_ACTION_HIDE(4),
    SEND_ACTION_CLEAN(5),
    SEND_ACTION_UNDO(6),
    SEND_ACTION_REDO(7),
    SEND_ACTION_TRACE(8);

    ActionType2(int value) {}
}
