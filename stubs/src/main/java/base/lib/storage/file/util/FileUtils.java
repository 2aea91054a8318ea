package base.lib.storage.file.util;

import java.io.File;

/**
 * Stands in for the base library's file utility (base.lib.storage, served by no registry): deletes a
 * folder with everything under it.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteDir(String path) {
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
}
