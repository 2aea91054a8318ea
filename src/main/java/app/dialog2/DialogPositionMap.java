/*
 * Maps each ActionPopup.Orientation ordinal to a case number: TOP to 1, BOTTOM to 2. Any other
 * constant stays 0, the array's default.
 */
package app.dialog2;

// Ordinal-to-case table for switches over DialogConfig.Position (ActionPopup.Orientation).
public final class DialogPositionMap {
    public static final int[] $SwitchMap$app$dialog2$DialogConfig$Position = new int[ActionPopup.Orientation.values().length];

    static {
        $SwitchMap$app$dialog2$DialogConfig$Position[ActionPopup.Orientation.TOP.ordinal()] = 1;
        $SwitchMap$app$dialog2$DialogConfig$Position[ActionPopup.Orientation.BOTTOM.ordinal()] = 2;
    }
}
