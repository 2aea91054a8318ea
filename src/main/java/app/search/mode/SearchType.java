/*
 * Three search kinds with codes 1 to 3, numbered apart from SearchMode's 0 to 5.
 */
package app.search.mode;

/**
 * 搜题类型
 */
public enum SearchType {
    PAGE_SEARCH(0x1),
    ITEM_SEARCH(0x2),
    PAGE_CORRECT(0x3);

    public final int value;

    SearchType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
