package multiplatform.io.file.system.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the multiplatform file-system library the package manager (teldalix) works
 * through (no registry serves it): the calls its callers make, done with java.io.File on the
 * device's own file system.
 */
public final class FileSystem {
    public static final FileSystem INSTANCE = new FileSystem();

    private FileSystem() {
    }

    public String getSeparator() {
        return File.separator;
    }

    public boolean exists(String path) {
        return new File(path).exists();
    }

    /** With isFolder the path must be a folder, else any file or folder counts. */
    public boolean exists(String path, boolean isFolder) {
        File file = new File(path);
        return isFolder ? file.isDirectory() : file.exists();
    }

    /**
     * Writes the text to the file, appended or over it; missing folders are made first. Answers
     * the number of bytes written.
     */
    public long writeFile(String path, String text, boolean append, CharsetNames charset) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        byte[] bytes = text.getBytes(Charset.forName(charset.getValue()));
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new FileSystemException(e.toString(), e);
        }
        return bytes.length;
    }

    public boolean createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }

    public boolean createDirs(String path, boolean withParents) {
        File dir = new File(path);
        return (withParents ? dir.mkdirs() : dir.mkdir()) || dir.isDirectory();
    }

    /** Deletes the file, or the folder with all it holds. */
    public boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** The entries of a folder, or null when it is no folder. */
    public List<FileMeta> listFiles(String dir) {
        File[] children = new File(dir).listFiles();
        if (children == null) {
            return null;
        }
        List<FileMeta> metas = new ArrayList<>(children.length);
        for (File child : children) {
            metas.add(new FileMeta(child.getName(), new FilePath(child.getPath())));
        }
        return metas;
    }

    public String readText(String path, CharsetNames charset) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), Charset.forName(charset.getValue()));
        } catch (IOException e) {
            throw new FileSystemException(e.toString(), e);
        }
    }

    public boolean renameFile(FilePath from, FilePath to) {
        return new File(from.getPath()).renameTo(new File(to.getPath()));
    }
}
