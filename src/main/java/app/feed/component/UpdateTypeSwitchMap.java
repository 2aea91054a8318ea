/*
 * The array is sized from UpdateType.values(), so a new constant gets a slot that holds 0 until
 * this block assigns it.
 */
package app.feed.component;

// Maps UpdateType ordinals to switch case indices.
public final class UpdateTypeSwitchMap {
    public static final int[] $SwitchMap$app$feed$component$UpdateType = new int[UpdateType.values().length];

    static {
        // FullUpdate has ordinal 1, so slot 1 holds case 1, and PartUpdate at ordinal 0 gets case
        // 2.
        $SwitchMap$app$feed$component$UpdateType[UpdateType.FullUpdate.ordinal()] = 1;
        $SwitchMap$app$feed$component$UpdateType[UpdateType.PartUpdate.ordinal()] = 2;
    }
}
