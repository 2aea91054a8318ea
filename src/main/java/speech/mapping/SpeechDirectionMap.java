/*
 * Lookup table from SwipeAction to small integers, filled once when the class loads.
 */
package speech.mapping;

import app.edu.common.gesture.swipe.SwipeAction;

// Maps SwipeAction ordinals to switch case labels.
public final class SpeechDirectionMap {
    /**
     * Sized to all SwipeAction constants; any constant other than LEFT, RIGHT and CLOSE keeps 0.
     */
    public static final int[] $SwitchMap$app$edu$common$gesture$swipe$SwipeAction = new int[SwipeAction.values().length];

    static {
        // Ordinals are read at class load, so the table follows the enum's current order.
        $SwitchMap$app$edu$common$gesture$swipe$SwipeAction[SwipeAction.LEFT.ordinal()] = 1;
        $SwitchMap$app$edu$common$gesture$swipe$SwipeAction[SwipeAction.RIGHT.ordinal()] = 2;
        $SwitchMap$app$edu$common$gesture$swipe$SwipeAction[SwipeAction.CLOSE.ordinal()] = 3;
    }
}
