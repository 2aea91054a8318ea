package multiplatform.io.file.system.api;

/** Stands in for the file-system library's path value (see FileSystem). */
public final class FilePath {
    private final String path;

    public FilePath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
