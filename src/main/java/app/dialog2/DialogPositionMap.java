package app.dialog2;

// Ordinal-to-case table for switches over DialogConfig.Position.
public final class DialogPositionMap {
    /**
     * Indexed by ordinal. TOP maps to 1 and BOTTOM to 2, and any other position stays 0, which
     * falls to a switch's default.
     */
    public static final int[] $SwitchMap$app$dialog2$DialogConfig$Position = new int[DialogConfig.Position.values().length];

    static {
        $SwitchMap$app$dialog2$DialogConfig$Position[DialogConfig.Position.TOP.ordinal()] = 1;
        $SwitchMap$app$dialog2$DialogConfig$Position[DialogConfig.Position.BOTTOM.ordinal()] = 2;
    }
}
