package multiplatform.io.file.system.api;

/** Stands in for the file-system library's charset names (see FileSystem). */
public enum CharsetNames {
    Utf8("UTF-8");

    private final String value;

    CharsetNames(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
