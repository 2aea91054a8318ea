/*
 * Orientation categories carried by BalanceData, each declared with an integer rotation argument.
 */
package orientation.sensor;

public enum Direction {
    VERTICAL(0),
    LEFT_HORIZONTAL(270),
    RIGHT_HORIZONTAL(90),
    VERTICAL_INVERSE(180),
    UNKNOWN(0);

    Direction(int rotate) {
    }
}
