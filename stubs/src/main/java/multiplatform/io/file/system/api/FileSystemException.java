package multiplatform.io.file.system.api;

/** Stands in for the file-system library's failure (see FileSystem). */
public class FileSystemException extends RuntimeException {
    public FileSystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
