/*
 * Six search modes, each fixed to an integer code from 0 to 5 that SearchModeParser maps back to
 * its constant.
 */
package app.search.mode;

public enum SearchMode {

    ITEM_SEARCH(0),
    ITEM_SEARCH_GUIDE(1),
    PAGE_SEARCH(2),
    PAGE_SEARCH_GUIDE(3),
    PAGE_CORRECT(4),
    PAGE_CORRECT_GUIDE(5);

    public final int value;

    SearchMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
