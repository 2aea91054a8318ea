/*
 * Abstract base that gives each parameter holder a public name field.
 */
package app.camera.legacy.param;

public abstract class NamedValue {
    public String name;

    public NamedValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
