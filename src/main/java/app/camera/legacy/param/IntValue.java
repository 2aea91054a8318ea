/*
 * Pairs a name with an integer, both supplied at construction.
 */
package app.camera.legacy.param;

public class IntValue extends NamedValue {
    public int value;

    public IntValue(String name, int value) {
        super(name);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
