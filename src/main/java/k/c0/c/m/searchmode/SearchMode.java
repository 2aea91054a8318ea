/*
 * Lists three search modes, each tied to a fixed integer from 0 to 2 that getValue returns.
 */
package k.c0.c.m.searchmode;

/**
 * Desc:搜题模式
 */
public enum SearchMode {
    ONLY_ITEM_SEARCH(0),
    ONLY_PAGE_CORRECT(1),
    ITEM_AND_PAGE(2);

    SearchMode(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() {
        return value;
    }
}
