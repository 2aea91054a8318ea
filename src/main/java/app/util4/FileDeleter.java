/*
 * Deletes a file or a whole directory tree depth first, removing children before their parent,
 * because File.delete only removes empty directories. The result of each delete is ignored, so a
 * partly failed run leaves the remaining entries without reporting it.
 */
package app.util4;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件删除工具类
 * 提供递归删除文件和文件夹的功能
 * 
 */
public final class FileDeleter {
    @NotNull
    public static final FileDeleter INSTANCE;

    static {
        FileDeleter instance = new FileDeleter();
        INSTANCE = instance;
    }

    public final void deleteRecursively(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        File file = new File(path);
        if (file.exists()) {
            // listFiles returns null for a plain file or an unreadable directory; in that case
            // only the final delete below is tried.
            File[] files = file.listFiles();
            if (files != null) {
                int count = files.length;

                for(int i = 0; i < count; ++i) {
                    File f = files[i];
                    Intrinsics.checkExpressionValueIsNotNull(f, "f");
                    if (f.isDirectory()) {
                        String absolutePath = f.getAbsolutePath();
                        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "f.absolutePath");
                        this.deleteRecursively(absolutePath);
                    } else {
                        f.delete();
                    }
                }
            }

            file.delete();
        }
    }
}
