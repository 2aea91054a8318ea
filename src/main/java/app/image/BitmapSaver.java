/*
 * Writes a Bitmap as a quality-100 JPEG into a search_image folder under the app's external cache
 * directory and returns its absolute path, or returns an empty string when no external cache
 * directory is available.
 */
package app.image;

import android.graphics.Bitmap;

import app.common4.AppUtils2;
import app.util4.BitmapUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class BitmapSaver {

    @NotNull
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    @NotNull
    public final String saveBitmap(@NotNull String fileName, @NotNull Bitmap bitmap) {
        String path;
        File cacheDir = AppUtils2.getAppContext().getExternalCacheDir();
        if (cacheDir != null) {
            String dir = cacheDir.getAbsolutePath();
            if (dir != null) {
                path = dir + "/search_image";
                (new File(path)).mkdirs();
                // For example, fileName "query" saved at millisecond 1700 becomes
                // <cache>/search_image/query_1700.jpg, so saves made at different times get
                // different files.
                dir = path + "/" + fileName + '_' + System.currentTimeMillis() + ".jpg";
                BitmapUtils.saveBitmap(bitmap, dir, 100);
                path = dir;
                return path;
            }
        }

        path = "";
        return path;
    }
}
