/*
 * Named holder of a text label; its name starts as null and the constructor leaves the label
 * unset.
 */
package app.camera.legacy.param;

public class StringValue extends NamedValue {
    public String label;

    protected StringValue() {
        super(null);
    }

    public String getLabel() {
        return label;
    }

}
