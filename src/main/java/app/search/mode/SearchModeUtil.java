/*
 * Classifies a SearchMode as a page mode or an item mode.
 */
package app.search.mode;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public final class SearchModeUtil {

    /**
     * Returns true for the four PAGE_* modes and false for the two ITEM_* modes.
     */
    public static final boolean isPageMode(@NotNull SearchMode $this$isPageMode) {
        boolean isPage;
        switch ($this$isPageMode) {
            case ITEM_SEARCH:
                isPage = false;
                break;
            case ITEM_SEARCH_GUIDE:
                isPage = false;
                break;
            case PAGE_SEARCH:
                isPage = true;
                break;
            case PAGE_SEARCH_GUIDE:
                isPage = true;
                break;
            case PAGE_CORRECT:
                isPage = true;
                break;
            case PAGE_CORRECT_GUIDE:
                isPage = true;
                break;
            // Reached by none of the six current constants; a constant added to SearchMode without
            // a case here throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return isPage;
    }

}
