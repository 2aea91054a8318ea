/*
 * Turns an integer code back into the SearchMode whose value equals it, comparing against each
 * constant in turn.
 */
package app.search.mode;

import org.jetbrains.annotations.NotNull;

public final class SearchModeParser {

    @NotNull
    public static final SearchMode fromValue(int value) {
        SearchMode result = null;
        if (value == SearchMode.ITEM_SEARCH.getValue()) {
            result = SearchMode.ITEM_SEARCH;
        } else if (value == SearchMode.ITEM_SEARCH_GUIDE.getValue()) {
            result = SearchMode.ITEM_SEARCH_GUIDE;
        } else if (value == SearchMode.PAGE_SEARCH.getValue()) {
            result = SearchMode.PAGE_SEARCH;
        } else if (value == SearchMode.PAGE_SEARCH_GUIDE.getValue()) {
            result = SearchMode.PAGE_SEARCH_GUIDE;
        } else if (value == SearchMode.PAGE_CORRECT.getValue()) {
            result = SearchMode.PAGE_CORRECT;
        } else if (value == SearchMode.PAGE_CORRECT_GUIDE.getValue()) {
            result = SearchMode.PAGE_CORRECT_GUIDE;
        } // else null

        // Any code with no match, for example 6 or -1, falls back to PAGE_CORRECT, so callers
        // never receive null.
        return result != null ? result : SearchMode.PAGE_CORRECT;
    }

}
