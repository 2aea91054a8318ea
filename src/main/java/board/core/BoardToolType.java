/*
 * Ordinals follow declaration order, 0 to 2, so reordering the constants changes them.
 */
package board.core;

public enum BoardToolType {
    DOODLE,
    BLACKBOARD,
    CURSOR
}
