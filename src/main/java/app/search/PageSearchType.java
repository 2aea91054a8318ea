/*
 * Three request kinds whose explicit int values 2, 1 and 3 do not follow declaration order.
 */
package app.search;

/**
 * 分页请求类型
 */
public enum PageSearchType {
    SINGLE_SEARCH(2),

    PAGE_CORRECT(1),

    PAGE_SEARCH(3);

    public final int value;

    PageSearchType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
