/*
 * Image display modes, each with a numeric code and a label that toString returns.
 */
package app.picture;

public enum ImageMode {
    NORMAL(1, "NORMAL"),
    SMALL_PICTURE(2, "SMALL_PICTURE");

    public final int code;
    public final String label;

    ImageMode(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
