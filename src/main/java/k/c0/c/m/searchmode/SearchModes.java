/*
 * Maps an integer back to a SearchMode by comparing it with each mode's value; for example 1 gives
 * ONLY_PAGE_CORRECT, and 7 gives the supplied default.
 */
package k.c0.c.m.searchmode;

import org.jetbrains.annotations.NotNull;

public final class SearchModes {
    // 按整数值匹配模式，未匹配时返回 defaultMode
    @NotNull
    public static final SearchMode fromValue(int value, @NotNull SearchMode defaultMode) {
        return value == SearchMode.ONLY_ITEM_SEARCH.getValue() ? SearchMode.ONLY_ITEM_SEARCH : (value == SearchMode.ONLY_PAGE_CORRECT.getValue() ? SearchMode.ONLY_PAGE_CORRECT : (value == SearchMode.ITEM_AND_PAGE.getValue() ? SearchMode.ITEM_AND_PAGE : defaultMode));
    }
}
