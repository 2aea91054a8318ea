/*
 * Writes a byte array to a file path, replacing any existing content, and reports success as a
 * boolean instead of throwing.
 */
package bralarix.sdk.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.bralarix.BralaRixLog;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFileUtils {
    static {
        new ImageFileUtils();
    }

    @JvmStatic
    public static final boolean saveRawData(@NotNull byte[] data, @NotNull String fileName) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // ret becomes true only after both write and flush succeed. Any exception, such as a
        // missing parent directory, leaves it false and is logged with the file name.
        boolean ret = false;
        FileOutputStream fileOutputStream = null;
        try {
            File f = new File(fileName);
            fileOutputStream = new FileOutputStream(f);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            ret = true;
        } catch (Exception e) {
            BralaRixLog.error("BralaRixSDK.ImageUtils", "HImageUtils saveRawdata " + fileName + " fail");
        } finally {
            // A failure to close is swallowed, so a write that flushed cleanly still reports true.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }
}
