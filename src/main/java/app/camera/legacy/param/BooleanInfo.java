/*
 * Named holder of a boolean flag; its name starts as null and its constructor is protected.
 */
package app.camera.legacy.param;

public class BooleanInfo extends NamedValue {
    public boolean enabled;

    protected BooleanInfo() {
        super(null);
    }

    public boolean getEnabled() {
        return enabled;
    }

}
