/*
 * Name/value pair whose fields are final and public. The constructor rejects a null name with
 * IllegalArgumentException but accepts a null value, so getValue may return null.
 */
package app.core.util;

public class NameValue implements Cloneable {
    public final String name;
    public final String value;

    public NameValue(String name, String value) {
        if (name != null) {
            this.name = name;
            this.value = value;
            return;
        }
        throw new IllegalArgumentException("Name may not be null");
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }
}
