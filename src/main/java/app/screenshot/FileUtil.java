/*
 * Deletes files and directory trees given as path strings, depth first, and can keep the starting
 * directory.
 */
package app.screenshot;

import java.io.File;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件操作函数
 */
public final class FileUtil {

    /**
     * Deletes a directory recursively.
     *
     * @param path Path to directory.
     */
    public static final void deleteRecursive(@Nullable String path, boolean includeSelf) {
        boolean pathInvalid = path == null || path.length() == 0;
        if (!pathInvalid) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    // listFiles returns null for a directory it cannot read; the exception that
                    // follows is caught below and ends the walk for that path.
                    for (File aFile : file.listFiles()) {
                        Intrinsics.checkNotNullExpressionValue(aFile, "aFile");
                        // Children are always removed themselves; includeSelf applies only to the
                        // top path. Example: with includeSelf false on a folder holding sub/x.txt,
                        // x.txt and sub are deleted and the folder stays.
                        deleteRecursive(aFile.getAbsolutePath(), true);
                    }
                }
                if (includeSelf) {
                    boolean isDir = file.isDirectory();
                    if (!isDir) {
                        file.delete();
                    } else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
