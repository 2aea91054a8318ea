/*
 * Camera-facing choices, each with a fixed integer code: BACK 0, FRONT 1.
 */
package search.sdk.image;

public enum Facing {

    BACK(0), FRONT(1);

    public final int value;

    Facing(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
