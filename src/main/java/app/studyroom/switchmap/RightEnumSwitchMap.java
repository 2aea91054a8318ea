/*
 * Two separate tables, each sized to Direction's constant count, map RIGHT's ordinal to 1. Every
 * other direction keeps the int default of 0.
 */
package app.studyroom.switchmap;

import app.widget.Direction;

public final class RightEnumSwitchMap {
    public static final int[] $SwitchMap$app$widget$Direction = new int[Direction.values().length];
    public static final int[] $SwitchMap$app$widget$Direction$;

    static {
        $SwitchMap$app$widget$Direction[Direction.RIGHT.ordinal()] = 1;
        $SwitchMap$app$widget$Direction$ = new int[Direction.values().length];
        $SwitchMap$app$widget$Direction$[Direction.RIGHT.ordinal()] = 1;
    }
}
