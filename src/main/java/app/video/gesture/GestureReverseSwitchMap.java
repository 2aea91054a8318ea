/*
 * Maps each GestureType ordinal to a case number, filled once at class load: BRIGHTNESS 1, VOLUME
 * 2, PROGRESS 3; any constant not listed here reads 0.
 */
package app.video.gesture;

public final class GestureReverseSwitchMap {
    public static final int[] $SwitchMap$app$video$player$core$callback$gesture$GestureType = new int[GestureType.values().length];

    static {
        $SwitchMap$app$video$player$core$callback$gesture$GestureType[GestureType.BRIGHTNESS.ordinal()] = 1;
        $SwitchMap$app$video$player$core$callback$gesture$GestureType[GestureType.VOLUME.ordinal()] = 2;
        $SwitchMap$app$video$player$core$callback$gesture$GestureType[GestureType.PROGRESS.ordinal()] = 3;
    }
}
