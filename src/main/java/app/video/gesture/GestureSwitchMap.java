/*
 * Same shape as GestureReverseSwitchMap but in enum order: VOLUME 1, BRIGHTNESS 2, PROGRESS 3; the
 * array is sized from the enum, so unlisted constants read 0.
 */
package app.video.gesture;

public final class GestureSwitchMap {
    public static final int[] $SwitchMap$app$video$player$core$callback$gesture$GestureType = new int[GestureType.values().length];

    static {
        $SwitchMap$app$video$player$core$callback$gesture$GestureType[GestureType.VOLUME.ordinal()] = 1;
        $SwitchMap$app$video$player$core$callback$gesture$GestureType[GestureType.BRIGHTNESS.ordinal()] = 2;
        $SwitchMap$app$video$player$core$callback$gesture$GestureType[GestureType.PROGRESS.ordinal()] = 3;
    }
}
