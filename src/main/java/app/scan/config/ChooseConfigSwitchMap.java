/*
 * Maps SearchMode constants to small case numbers: ONLY_ITEM_SEARCH to 1, ONLY_PAGE_CORRECT to 2,
 * and every other mode to the array default 0.
 */
package app.scan.config;

import k.c0.c.m.searchmode.SearchMode;

/**
 * Ordinal lookup table for switches over {@link SearchMode}.
 */
public final class ChooseConfigSwitchMap {
    public static final int[] $SwitchMap$app$solution$searchmode$SearchMode = new int[SearchMode.values().length];

    static {
        $SwitchMap$app$solution$searchmode$SearchMode[SearchMode.ONLY_ITEM_SEARCH.ordinal()] = 1;
        $SwitchMap$app$solution$searchmode$SearchMode[SearchMode.ONLY_PAGE_CORRECT.ordinal()] = 2;
    }
}
