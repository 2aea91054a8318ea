/*
 * Kinds of operation; each operation subclass here fixes one in its constructor.
 */
package app.board.operation;

// 操作类型
public enum OperationType implements Cloneable {
    DRAW(1),
    ERASE(2),
    UNDO(3),
    REDO(4),
    CLEAN(5),
    SCALE(7);

    OperationType(int value) {}
}
