/*
 * Lookup table from a SearchMode ordinal to a small int, so code can switch on the mode by number.
 * For example, PAGE_SEARCH maps to 3, and any mode not listed keeps the array default 0.
 */
package k.i.l0.a.renderer;

import app.search.mode.SearchMode;

/**
 * Maps each page type to its switch index.
 */
public final class PageTypeMapping {
    /**
     * Sized by values().length, so every ordinal is a valid index.
     */
    public static final int[] PAGE_TYPE_SWITCH = new int[SearchMode.values().length];

    static {
        PAGE_TYPE_SWITCH[SearchMode.PAGE_CORRECT.ordinal()] = 1;
        PAGE_TYPE_SWITCH[SearchMode.PAGE_CORRECT_GUIDE.ordinal()] = 2;
        PAGE_TYPE_SWITCH[SearchMode.PAGE_SEARCH.ordinal()] = 3;
        PAGE_TYPE_SWITCH[SearchMode.PAGE_SEARCH_GUIDE.ordinal()] = 4;
    }
}
