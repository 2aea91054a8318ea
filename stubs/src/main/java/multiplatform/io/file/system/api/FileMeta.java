package multiplatform.io.file.system.api;

/** Stands in for the file-system library's entry of a folder listing (see FileSystem). */
public final class FileMeta {
    private final String name;
    private final FilePath file;

    public FileMeta(String name, FilePath file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public FilePath getFile() {
        return file;
    }
}
