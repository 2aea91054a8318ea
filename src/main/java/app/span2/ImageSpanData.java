/*
 * Abstract image-span data: a selectable flag, a name, a value, and a description that returns an
 * empty string unless overridden.
 */
package app.span2;

public abstract class ImageSpanData {
    public abstract boolean isSelectable();

    public abstract String getName();

    public abstract String getValue();

    public String getDescription() {
        return "";
    }
}
