/*
 * Writes image data to a file path, either as raw bytes or as a Bitmap compressed in a format
 * picked from the file extension. Both methods open a FileOutputStream, flush it, and close it in
 * a finally block that swallows any close failure. They differ on error: saveRawData logs the
 * error and returns false, while saveBitmap logs it with the file name and rethrows.
 */
package app.onlineclass.studyroom;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import online.drariza.trace.LoggerFactory;

public final class ImageUtils {
    public static final ImageUtils INSTANCE;

    @JvmStatic
    public static final boolean saveRawData(@NotNull byte[] data, @NotNull String fileName) {
        // Stays null until the stream opens, so finally closes only a stream that was created.
        FileOutputStream output = null;

        boolean status;
        try {
            File img = new File(fileName);
            output = new FileOutputStream(img);
            output.write(data);
            output.flush();
            // True only after both write and flush succeed. Any exception, such as a missing
            // parent directory, gives false.
            status = true;
        } catch (Exception err) {
            LoggerFactory.getLogger("OnlineClass.ImageUtil").log("saveRawdata %s fail " + err.getMessage());
            status = false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException err) {
                }
            }
        }

        return status;
    }

    /**
     * The format comes from the extension of the lowercased path: ".png" is saved as PNG and
     * ".webp" as WEBP. Any other path is saved as JPEG.
     */
    public final void saveBitmap(@NotNull Bitmap target, @NotNull String fileName, int quality) throws Exception {
        CompressFormat compressFormat = CompressFormat.JPEG;
        // Lowercasing makes the check case-insensitive, so "Photo.PNG" is saved as PNG.
        String normalizedOutputPath = fileName.toLowerCase();
        if (normalizedOutputPath.endsWith(".png")) {
            compressFormat = CompressFormat.PNG;
        } else if (normalizedOutputPath.endsWith(".webp")) {
            compressFormat = CompressFormat.WEBP;
        }

        FileOutputStream output = null;

        try {
            File img = new File(fileName);
            output = new FileOutputStream(img);
            // quality is passed on to Bitmap.compress. PNG ignores it because PNG is lossless.
            target.compress(compressFormat, quality, output);
            output.flush();
        } catch (Exception err) {
            LoggerFactory.getLogger("OnlineClass.ImageUtil").logf("HImageUtils saveBitmap %s fail " + err.getMessage(), fileName);
            // Rethrown after logging so the caller sees the failure. The finally block still
            // closes the stream.
            throw err;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException err) {
                }
            }
        }

    }

    private ImageUtils() {
    }

    static {
        ImageUtils instance = new ImageUtils();
        INSTANCE = instance;
    }
}
