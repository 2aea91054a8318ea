/*
 * Failure categories with codes 0 to 4; PerfReporter logs the code as error_type.
 */
package app.search.perf;

public enum ErrorType {
    NONE(0),
    NET_ERROR(1),
    BUSINESS_ERROR(2),
    CARD_TEMPLATE_ERROR(3),
    CARD_RENDER_ERROR(4);

    public final int value;

    ErrorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
