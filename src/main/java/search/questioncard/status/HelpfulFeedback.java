/*
 * Helpfulness rating with a fixed integer code per constant, read through getValue.
 */
package search.questioncard.status;

public enum HelpfulFeedback {
    NONE(0),

    HELPFUL(1),

    UNHELPFUL(2);

    HelpfulFeedback(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() {
        return value;
    }
}
