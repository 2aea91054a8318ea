package sdk.reader.core.common;

/**
 * Stand-in for the reader SDK's book directory holder of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). It keeps the directory it is given.
 */
public class BookDirHolder {
    private static final BookDirHolder INSTANCE = new BookDirHolder();
    private String value;

    public static BookDirHolder getInstance() {
        return INSTANCE;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
