package video.preload.task.uri;

import java.io.File;

/**
 * Stands in for the preload SDK's file size calculator (video.preload, served by no registry): the
 * size in bytes of a file, or of a folder with everything under it (0 for a path that does not exist).
 */
public final class FileSizeCalculator {
    public static final FileSizeCalculator instance = new FileSizeCalculator();

    private FileSizeCalculator() {
    }

    public long sizeOf(String path) {
        return sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
