/*
 * Three result kinds, each constructed with a distinct integer argument.
 */
package search.questioncard.status;

public enum ResultStatus {
    NO_RESULT(0),
    ALL_RIGHT(1),
    NORMAL(2);

    ResultStatus(int value) {
    }
}
